package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Paper API stand-in. */
public record BlockPlaceEvent(Block getBlock) implements Event {}
