package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.event.Event;

/** Paper API stand-in. */
public record EntitySpawnEvent(Location getLocation) implements Event {}
