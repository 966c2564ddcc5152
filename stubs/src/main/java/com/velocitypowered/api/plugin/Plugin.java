package com.velocitypowered.api.plugin;

/** Velocity API stand-in. */
public @interface Plugin {
    /**
     * Velocity gives every element but id a default; none here, so each must be set.
     */
    String id();
    String name();
    String version();
    String description();
    String url();
    String[] authors();
}
