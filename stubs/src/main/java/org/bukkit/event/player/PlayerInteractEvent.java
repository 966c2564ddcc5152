package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/** Paper API stand-in. */
public record PlayerInteractEvent(Player getPlayer, Action getAction, ItemStack getItem) implements Event {}
