package org.bukkit;

import java.util.*;
import stub.Console;

/** Paper API stand-in: offline players' names are known while online. */
public final class Bukkit {
    record Offline(String getName, UUID getUniqueId) implements OfflinePlayer {}

    public static Server getServer() { return Server.SERVER; }
    /**
     * Always offline-mode ids; online-mode servers look names up.
     */
    public static OfflinePlayer getOfflinePlayer(String name) { return new Offline(name, Console.offlineId(name)); }
    public static OfflinePlayer getOfflinePlayer(UUID id) { return Objects.requireNonNullElse(Server.SERVER.players.get(id), new Offline(null, id)); }
}
