package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Paper API stand-in. */
public record PlayerJoinEvent(Player getPlayer) implements Event {}
