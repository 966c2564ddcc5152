/*
 * Enables the lobby plug-in: keeps the instance in PLUGIN, gives it to InvUI, opens the outgoing
 * BungeeCord channel and registers Compass both as a listener and, at the commands lifecycle
 * event, for its join command.
 */
package com.drarivia.bbm.lobby;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import org.bukkit.plugin.java.JavaPlugin;

import xyz.xenondevs.invui.InvUI;

public final class BBMLobby extends JavaPlugin {
    public static BBMLobby PLUGIN;

    @Override
    public void onEnable() {
        PLUGIN = this;
        InvUI.getInstance().setPlugin(this);

        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        getServer().getPluginManager().registerEvents(new Compass(), this);
        getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, event ->
                event.registrar().register(Compass.joinCommand())
        );
    }
}
