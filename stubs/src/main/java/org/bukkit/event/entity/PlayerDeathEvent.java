/*
 * Unlike Paper's, carries no drops or keep-inventory state.
 */
package org.bukkit.event.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Paper API stand-in. */
public class PlayerDeathEvent implements Event {
    private final Player player;
    private Component deathMessage;

    public PlayerDeathEvent(Player player, Component deathMessage) { this.player = player; this.deathMessage = deathMessage; }
    public Player getPlayer() { return player; }
    public Component deathMessage() { return deathMessage; }
    public void deathMessage(Component deathMessage) { this.deathMessage = deathMessage; }
}
