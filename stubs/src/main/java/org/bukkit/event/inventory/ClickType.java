package org.bukkit.event.inventory;

/** Paper API stand-in. */
public enum ClickType { LEFT }
