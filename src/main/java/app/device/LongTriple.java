package app.device;

/**
 * Immutable value made of three longs, compared and hashed field by field.
 */
public final class LongTriple {
    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fields are compared in order first, second, third, and the first mismatch returns false; any
     * object that is not a LongTriple, including null, is unequal.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongTriple)) {
            return false;
        }
        LongTriple longTriple = (LongTriple) obj;
        if (this.first != longTriple.first) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return false;
        }
        if (this.second != longTriple.second) {
            return false;
        }
        if (this.third != longTriple.third) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier fold. Example for (1, 2, 3): Long.hashCode of a small non-negative
     * value is the value itself, so (1*31 + 2)*31 + 3 = 1026.
     */
    public int hashCode() {
        return (((Long.hashCode(this.first) * 31) + Long.hashCode(this.second)) * 31) + Long.hashCode(this.third);
    }

    public String toString() {
        return "";
    }
}
