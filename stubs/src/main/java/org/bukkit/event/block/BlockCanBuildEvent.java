package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Paper API stand-in: buildable while not cancelled. */
public record BlockCanBuildEvent(Block getBlock) implements Event {
    public boolean isBuildable() { return !isCancelled(); }
    public void setBuildable(boolean buildable) { setCancelled(!buildable); }
}
