package org.bukkit.event.inventory;

/** Paper API stand-in: for its SlotType. */
public enum InventoryType {
    PLAYER;

    public enum SlotType { CONTAINER, QUICKBAR }
}
