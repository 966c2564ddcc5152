package org.bukkit.block;

import org.bukkit.*;

/** Paper API stand-in; the server is its world. */
public record Block(Location getLocation, Material getType) {
    public Server getWorld() { return Server.SERVER; }
}
