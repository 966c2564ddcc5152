package org.bukkit;

import java.util.UUID;

/** Paper API stand-in. */
public final class Bukkit {
    public static Server getServer() { return Server.SERVER; }
    public static OfflinePlayer getOfflinePlayer(String name) { return Server.SERVER.getOfflinePlayer(name); }
    public static OfflinePlayer getOfflinePlayer(UUID id) { return Server.SERVER.getOfflinePlayer(id); }
}
