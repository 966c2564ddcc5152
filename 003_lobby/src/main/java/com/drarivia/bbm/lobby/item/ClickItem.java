/*
 * Wraps a fixed ItemStack as an InvUI item and forwards every click to a stored action, together
 * with the clicking player and the event.
 */
package com.drarivia.bbm.lobby.item;

import java.util.function.BiConsumer;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import xyz.xenondevs.invui.item.ItemProvider;
import xyz.xenondevs.invui.item.ItemWrapper;
import xyz.xenondevs.invui.item.impl.AbstractItem;

public final class ClickItem extends AbstractItem {
    private final ItemStack item;
    private final BiConsumer<Player, InventoryClickEvent> action;

    public ClickItem(ItemStack item, BiConsumer<Player, InventoryClickEvent> action) {
        this.item = item;
        this.action = action;
    }

    @Override
    public ItemProvider getItemProvider() {
        return new ItemWrapper(item);
    }

    @Override
    public void handleClick(@NotNull ClickType clickType, @NotNull Player player, @NotNull InventoryClickEvent event) {
        // The click type is not passed on; an action that needs it can read it from the event.
        action.accept(player, event);
    }
}
