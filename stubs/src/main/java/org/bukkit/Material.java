package org.bukkit;

/** Paper API stand-in: those the plug-ins name, and some to try them with. */
public enum Material {
    AIR, STONE, DIAMOND_PICKAXE, SPAWNER, COMPASS, LIGHT_BLUE_STAINED_GLASS_PANE, NETHER_STAR, RED_BED, OAK_PLANKS, GRAY_CONCRETE, DIAMOND_SWORD, COMMAND_BLOCK
}
