package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

/** Brigadier stand-in: makes a literal node, its own builder. */
public final class LiteralArgumentBuilder {
    public static <S> LiteralCommandNode<S> literal(String name) { return new LiteralCommandNode<>(name, null); }
}
