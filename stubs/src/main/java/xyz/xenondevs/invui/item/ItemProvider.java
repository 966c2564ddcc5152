package xyz.xenondevs.invui.item;

import org.bukkit.inventory.ItemStack;

/** InvUI stand-in. */
public interface ItemProvider {
    ItemStack get();
}
