package com.velocitypowered.api.event.proxy;

/** Velocity API stand-in. */
public record ProxyInitializeEvent() {}
