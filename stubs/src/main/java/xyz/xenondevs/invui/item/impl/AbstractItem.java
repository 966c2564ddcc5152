/*
 * Unlike InvUI's, implements no Item interface.
 */
package xyz.xenondevs.invui.item.impl;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import xyz.xenondevs.invui.item.ItemProvider;

/** InvUI stand-in. */
public abstract class AbstractItem {
    public abstract ItemProvider getItemProvider();
    public abstract void handleClick(ClickType clickType, Player player, InventoryClickEvent event);
}
