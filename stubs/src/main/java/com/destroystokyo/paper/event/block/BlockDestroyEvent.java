package com.destroystokyo.paper.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Paper API stand-in. */
public record BlockDestroyEvent(Block getBlock) implements Event {}
