package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Paper API stand-in; blocks here drop nothing of their own. */
public record BlockBreakEvent(Block getBlock, Player getPlayer) implements Event {
    public void setDropItems(boolean dropItems) {}
}
