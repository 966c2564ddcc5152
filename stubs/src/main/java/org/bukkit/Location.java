package org.bukkit;

/** Paper API stand-in: block coordinates in the one world. */
public record Location(int getBlockX, int getBlockY, int getBlockZ) {
    @Override public String toString() { return getBlockX + " " + getBlockY + " " + getBlockZ; }
}
