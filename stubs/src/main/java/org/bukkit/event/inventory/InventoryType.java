package org.bukkit.event.inventory;

/** Paper API stand-in: for its SlotType. */
public interface InventoryType {
    enum SlotType { CONTAINER, QUICKBAR }
}
