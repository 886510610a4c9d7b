/*
 * Immutable two-value holder whose equality and hash use both values, with null allowed in either
 * slot.
 */
package app.util;

import java.util.Objects;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) obj;
        return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
    }

    @Override
    public final int hashCode() {
        // The XOR of both hashes, with 0 for null, agrees with equals; swapped values hash alike,
        // so Pair(a, b) and Pair(b, a) collide.
        return (this.first != null ? this.first.hashCode() : 0)
                ^ (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }


    public Pair(F a, S b) {
        super();
        this.first = a;
        this.second = b;
    }
}
