package org.bukkit.command;

import net.kyori.adventure.text.Component;

/** Paper API stand-in. */
public interface CommandSender {
    /**
     * Bukkit's CommandSender also has a name and permissions; this one only takes messages.
     */
    void sendMessage(Component message);
}
