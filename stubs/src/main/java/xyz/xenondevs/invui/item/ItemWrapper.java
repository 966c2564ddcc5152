package xyz.xenondevs.invui.item;

import org.bukkit.inventory.ItemStack;

/** InvUI stand-in. */
public record ItemWrapper(ItemStack get) implements ItemProvider {}
