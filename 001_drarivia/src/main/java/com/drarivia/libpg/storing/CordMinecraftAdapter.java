/*
 * Turns a Bukkit location into a cord of the whole-block coordinates it falls in.
 */
package com.drarivia.libpg.storing;

import org.bukkit.Location;

/**
 * Converts Minecraft's types to cords.
 */
public final class CordMinecraftAdapter {
    public static Cord ofLocation(Location location) {
        return new Cord(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
