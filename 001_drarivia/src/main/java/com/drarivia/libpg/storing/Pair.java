package com.drarivia.libpg.storing;

/**
 * Two values.
 */
public record Pair<L, R>(L left, R right) {}
