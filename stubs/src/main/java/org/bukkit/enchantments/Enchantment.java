package org.bukkit.enchantments;

/** Paper API stand-in. */
public enum Enchantment { SILK_TOUCH }
