package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.function.Function;

/** Brigadier stand-in: makes an argument node, its own builder. */
public final class RequiredArgumentBuilder {
    public static <S, T> LiteralCommandNode<S> argument(String name, Function<String, T> type) { return new LiteralCommandNode<>(name, type); }
}
