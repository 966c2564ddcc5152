package com.drarivia.libpg.storing;

/**
 * Two values.
 *
 * @param left The left value.
 * @param right The right value.
 */
public record Pair<L, R>(L left, R right) {}
