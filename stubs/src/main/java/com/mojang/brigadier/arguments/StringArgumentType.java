package com.mojang.brigadier.arguments;

import java.util.function.Function;

/** Brigadier stand-in. */
public final class StringArgumentType {
    /**
     * Any word passes here; Brigadier's word takes only unquoted-string characters.
     */
    public static Function<String, String> word() { return word -> word; }
}
