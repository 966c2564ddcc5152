package org.bukkit.event.block;

/** Paper API stand-in. */
public enum Action { LEFT_CLICK_AIR, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
