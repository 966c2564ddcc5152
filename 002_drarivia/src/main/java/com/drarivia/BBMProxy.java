/*
 * Entry point of a Velocity proxy plugin. The injected constructor stores the logger and proxy in
 * static fields, which other classes read. When the proxy initializes, the plugin opens the
 * player-data database connection, registers the server-stats command (alias admin-stats) and
 * registers a ServerStats event listener.
 */
package com.drarivia;

import com.google.inject.Inject;
import com.drarivia.libpg.data.database.sql.AutoCatchingSQLConnection;
import com.drarivia.libpg.data.database.sql.SQLConnection;
import com.velocitypowered.api.command.BrigadierCommand;
import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.proxy.ProxyServer;

import java.util.UUID;

import org.slf4j.Logger;

/**
 * Main class for the plugin.
 */
@Plugin(
        id = "bbmproxy",
        name = "BBMProxy",
        version = "0.1.0",
        description = "Proxy plugin for the Big Bite Militia server, by ExampleDev.",
        url = "https://plugin-author.example/",
        authors = "ExampleDev"
)
public class BBMProxy {
    public static Logger LOG;
    public static ProxyServer SERVER;

    /**
     * Stays null until onProxyInitialize runs, and stays null if the connection attempt throws, so
     * readers must handle null.
     */
    public static AutoCatchingSQLConnection<UUID> DATABASE;

    @Inject
    public BBMProxy(Logger logger, ProxyServer server) {
        LOG = logger;
        SERVER = server;
    }

    @Subscribe
    public void onProxyInitialize(ProxyInitializeEvent event) {
        DATABASE = connectPlayerDataDatabase("playerdata");

        CommandManager cm = SERVER.getCommandManager();
        cm.register(cm.metaBuilder("server-stats").plugin(this).aliases("admin-stats").build(), new BrigadierCommand(ServerStats.serverStatsCommand()));

        SERVER.getEventManager().register(this, new ServerStats());
    }

    AutoCatchingSQLConnection<UUID> connectPlayerDataDatabase(String table) {
        try {
            // The host comes from the bbmproxy.database.host system property when it is set. Rows
            // are keyed by the uuid column, and later query errors only reach the log through the
            // handler.
            return new AutoCatchingSQLConnection<>(SQLConnection.DatabaseType.POSTGRESQL, System.getProperty("bbmproxy.database.host", "203.0.113.10"), 3306, "DATABASE_NAME", "DATABASE_USER", "DATABASE_PASSWORD", table, "uuid", e -> LOG.error("Database error: {}", e.getMessage()));
        } catch (Exception e) {
            LOG.error("Couldn't establish connection to playerdata database!", e);
            // Returning null lets initialization continue without a database instead of aborting
            // it.
            return null;
        }
    }
}
