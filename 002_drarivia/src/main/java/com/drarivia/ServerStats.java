/*
 * Keeps each player's username in the shared BBMProxy.DATABASE at login and serves a server-stats
 * command reporting players online and the database's count of players who ever joined; both skip
 * the database or report it unavailable when it is null.
 */
package com.drarivia;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.connection.PostLoginEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class ServerStats {
    @Subscribe
    public void onPostLogin(PostLoginEvent event) {
        if (BBMProxy.DATABASE != null) {
            BBMProxy.DATABASE.set(event.getPlayer().getUniqueId(), "username", event.getPlayer().getUsername());
        }
    }

    public static LiteralCommandNode<CommandSource> serverStatsCommand() {
        return LiteralArgumentBuilder.<CommandSource>literal("server-stats")
                .executes(context -> {
                    // -1 stands in for a null database, so any negative count, whatever its cause,
                    // gives the red message.
                    long joined = BBMProxy.DATABASE == null ? -1 : BBMProxy.DATABASE.count();
                    context.getSource().sendMessage(joined < 0
                            ? Component.text("The player database is unavailable.", NamedTextColor.RED)
                            : Component.text("Players online: " + BBMProxy.SERVER.getPlayerCount() + ". Players who ever joined: " + joined + ".", NamedTextColor.YELLOW));
                    return 1;
                })
                .build();
    }
}
