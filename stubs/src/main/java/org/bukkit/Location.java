package org.bukkit;

/** Paper API stand-in: block coordinates. */
public record Location(int getBlockX, int getBlockY, int getBlockZ) {
    @Override public String toString() { return getBlockX + " " + getBlockY + " " + getBlockZ; }
}
