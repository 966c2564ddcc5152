package com.velocitypowered.api.command;

import net.kyori.adventure.text.Component;

/** Velocity API stand-in. */
public interface CommandSource {
    /**
     * Velocity's CommandSource also answers permission checks; this one only receives messages.
     */
    void sendMessage(Component message);
}
