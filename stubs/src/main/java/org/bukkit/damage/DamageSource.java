package org.bukkit.damage;

import org.bukkit.entity.Player;

/** Paper API stand-in. */
public record DamageSource(Player getCausingEntity) {}
