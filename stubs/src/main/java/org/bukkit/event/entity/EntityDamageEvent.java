package org.bukkit.event.entity;

import org.bukkit.damage.DamageSource;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Paper API stand-in: players are the only entities here. */
public record EntityDamageEvent(Player getEntity, DamageCause getCause, DamageSource getDamageSource) implements Event {
    public enum DamageCause { FALL, ENTITY_ATTACK }
}
