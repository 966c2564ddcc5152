package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;
import java.util.UUID;
import net.kyori.adventure.text.Component;
import stub.Console;

/** Velocity API stand-in, in offline mode. */
public record Player(String getUsername) implements CommandSource {
    public UUID getUniqueId() { return Console.offlineId(getUsername); }
    public void sendMessage(Component message) { Console.print(getUsername, message); }
}
