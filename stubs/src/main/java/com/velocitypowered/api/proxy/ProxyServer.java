package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.*;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.connection.PostLoginEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;

import java.util.*;

import net.kyori.adventure.text.Component;

import org.slf4j.*;

import stub.Console;

/** Velocity API stand-in: the proxy, also its command and event manager; main makes the named plug-in and follows typed lines. */
public class ProxyServer extends CommandManager {
    private final Map<String, Player> players = new HashMap<>();
    private final List<Object> listeners = new ArrayList<>();

    /** An offline-mode player. */
    public record Player(String getUsername) implements CommandSource {
        /**
         * Always the offline-mode id; Velocity in online mode gives the account's id.
         */
        public UUID getUniqueId() { return Console.offlineId(getUsername); }
        public void sendMessage(Component message) { Console.print(getUsername, message); }
    }

    public CommandManager getCommandManager() { return this; }
    public ProxyServer getEventManager() { return this; }
    /**
     * Counts everyone who has logged in, as nothing removes players; Velocity counts only
     * connected ones.
     */
    public int getPlayerCount() { return players.size(); }
    public void register(Object plugin, Object listener) { listeners.add(listener); }
    void fire(Object event) { Console.call(listeners, event, method -> method.isAnnotationPresent(Subscribe.class)); }

    public static void main(String[] args) throws Exception {
        ProxyServer server = new ProxyServer();
        Object plugin = Class.forName(args[0]).getConstructor(Logger.class, ProxyServer.class).newInstance(LoggerFactory.getLogger(args[0]), server);
        server.register(plugin, plugin);
        server.fire(new ProxyInitializeEvent());
        Console.read((w, line) -> {
            if (line.endsWith(" login")) server.fire(new PostLoginEvent(server.players.computeIfAbsent(w[0], Player::new)));
            else server.commands.execute(line.substring(line.indexOf('/') + 1), line.startsWith("/") ? message -> Console.print("console", message) : Objects.requireNonNull(server.players.get(w[0]), w[0] + " has not logged in"), false);
        });
    }
}
