package com.drarivia.libpg.storing;

import java.util.List;

/**
 * Block coordinates.
 */
public record Cord(int x, int y, int z) {
    /**
     * Makes a cord from a list of [x, y, z], as configs hold them.
     */
    public static Cord ofList(List<Integer> list) {
        return new Cord(list.get(0), list.get(1), list.get(2));
    }

    /**
     * The lowest and the highest corner of the box two cords span, given in any order.
     */
    public static Pair<Cord, Cord> corners(Cord a, Cord b) {
        return new Pair<>(new Cord(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z)),
                new Cord(Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z)));
    }

    /**
     * Whether this cord lies in the box from low to high, edges included.
     */
    public boolean inBounds(Cord low, Cord high) {
        return x >= low.x && x <= high.x && y >= low.y && y <= high.y && z >= low.z && z <= high.z;
    }
}
