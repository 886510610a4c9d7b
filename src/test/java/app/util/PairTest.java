/*
 * Checks Pair's equals, hashCode and toString, including pairs that hold null elements.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PairTest {

    @Test
    public void equalityAndHashAcceptNullElements() {
        assertEquals(new Pair<>(null, "b"), new Pair<>(null, "b"));
        assertEquals(new Pair<>("a", null).hashCode(), new Pair<>("a", null).hashCode());
        assertNotEquals(new Pair<>("a", null), new Pair<>("a", "b"));
        // A Pair never equals null or an object of another type.
        assertNotEquals(new Pair<>("a", "b"), null);
        assertNotEquals(new Pair<>("a", "b"), "a b");
        // The hash is the XOR of the two elements' hashes.
        assertEquals("a".hashCode() ^ "b".hashCode(), new Pair<>("a", "b").hashCode());
    }

    @Test
    public void toStringShowsBothElements() {
        // A null element prints as null, and a space separates the two elements.
        assertEquals("Pair{a null}", new Pair<>("a", null).toString());
    }
}
