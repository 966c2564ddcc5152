package io.papermc.paper.plugin.lifecycle.event.types;

/** Paper API stand-in. */
public enum LifecycleEvents { COMMANDS }
