package org.bukkit.event.inventory;

import org.bukkit.event.Event;

/** Paper API stand-in. */
public record InventoryClickEvent(InventoryType.SlotType getSlotType, int getSlot) implements Event {}
