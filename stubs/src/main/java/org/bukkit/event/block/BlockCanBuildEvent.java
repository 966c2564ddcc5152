package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Paper API stand-in: not buildable is kept as cancelled. */
public record BlockCanBuildEvent(Block getBlock) implements Event {
    public void setBuildable(boolean buildable) { setCancelled(!buildable); }
}
