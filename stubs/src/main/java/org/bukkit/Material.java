package org.bukkit;

/** Paper API stand-in: those the plug-ins name, and STONE. */
public enum Material {
    AIR, STONE, SPAWNER, COMPASS, LIGHT_BLUE_STAINED_GLASS_PANE, NETHER_STAR, RED_BED, OAK_PLANKS, GRAY_CONCRETE, DIAMOND_SWORD, COMMAND_BLOCK
}
