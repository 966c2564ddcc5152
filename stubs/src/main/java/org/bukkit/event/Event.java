package org.bukkit.event;

import java.util.*;

/** Paper API stand-in: events are mostly records, so cancelled ones are kept here. */
public interface Event {
    Set<Event> CANCELLED = Collections.newSetFromMap(new IdentityHashMap<>());

    default boolean isCancelled() { return CANCELLED.contains(this); }
    default void setCancelled(boolean cancel) { if (cancel) CANCELLED.add(this); else CANCELLED.remove(this); }
}
