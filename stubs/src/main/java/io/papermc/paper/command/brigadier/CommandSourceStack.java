package io.papermc.paper.command.brigadier;

import org.bukkit.command.CommandSender;

/** Paper API stand-in. */
public interface CommandSourceStack {
    /**
     * Paper's also gives a location and an executor; only the sender here.
     */
    CommandSender getSender();
}
