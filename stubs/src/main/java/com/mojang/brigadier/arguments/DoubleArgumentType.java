package com.mojang.brigadier.arguments;

import java.util.function.Function;

/** Brigadier stand-in: a number no less than min. */
public final class DoubleArgumentType {
    public static Function<String, Double> doubleArg(double min) {
        return word -> {
            double value = Double.parseDouble(word);
            // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
            if (value < min) throw new IllegalArgumentException("Double must not be less than " + min);
            return value;
        };
    }
}
