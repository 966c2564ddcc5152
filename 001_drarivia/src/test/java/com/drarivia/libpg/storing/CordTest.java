package com.drarivia.libpg.storing;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CordTest {
    @Test
    void cornersComeFromEitherOrderAndTheirEdgesAreInBounds() {
        Pair<Cord, Cord> box = Cord.corners(new Cord(5, -1, 0), new Cord(-5, 1, 2));
        assertEquals(new Pair<>(new Cord(-5, -1, 0), new Cord(5, 1, 2)), box);
        assertTrue(new Cord(5, -1, 2).inBounds(box.left(), box.right()));
        assertFalse(new Cord(5, 2, 2).inBounds(box.left(), box.right()));
    }
}
