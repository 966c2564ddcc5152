package org.bukkit;

import java.util.UUID;

/** Paper API stand-in. */
public interface OfflinePlayer {
    String getName();
    UUID getUniqueId();
}
