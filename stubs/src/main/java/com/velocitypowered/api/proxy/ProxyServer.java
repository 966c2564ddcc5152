package com.velocitypowered.api.proxy;

import com.google.inject.Guice;
import com.velocitypowered.api.command.*;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.connection.PostLoginEvent;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;

import java.util.*;

import org.slf4j.*;

import stub.Console;

/** Velocity API stand-in: the proxy, also its event manager; main makes the given plug-in class through Guice, initializes it and follows typed lines. */
public class ProxyServer {
    private final CommandManager commandManager = new CommandManager();
    private final Map<String, Player> players = new HashMap<>();
    private final List<Object> listeners = new ArrayList<>();

    public CommandManager getCommandManager() { return commandManager; }
    public ProxyServer getEventManager() { return this; }
    public int getPlayerCount() { return players.size(); }
    public void register(Object plugin, Object listener) { listeners.add(listener); }
    public void fire(Object event) { Console.call(listeners, event, Subscribe.class, subscribe -> false); }

    public static void main(String[] args) throws Exception {
        ProxyServer server = new ProxyServer();
        Class<?> main = Class.forName(args[0]);
        Object plugin = Guice.createInjector(binder -> {
            binder.bind(Logger.class).toInstance(LoggerFactory.getLogger(main));
            binder.bind(ProxyServer.class).toInstance(server);
        }).getInstance(main);
        server.register(plugin, plugin);
        server.fire(new ProxyInitializeEvent());
        Console.read((w, line) -> {
            CommandSource source = line.startsWith("/") ? message -> Console.print("console", message) : server.players.get(w[0]);
            if (w.length > 1 && w[1].equals("login")) server.fire(new PostLoginEvent(server.players.computeIfAbsent(w[0], Player::new)));
            else server.commandManager.commands.execute(line.substring(line.indexOf('/') + 1), Objects.requireNonNull(source, w[0] + " has not logged in"));
        });
    }
}
