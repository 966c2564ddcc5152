package com.velocitypowered.api.event.connection;

import com.velocitypowered.api.proxy.ProxyServer.Player;

/** Velocity API stand-in. */
public record PostLoginEvent(Player getPlayer) {}
