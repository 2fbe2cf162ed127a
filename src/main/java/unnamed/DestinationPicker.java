/*
 * An immutable value compared field by field: two pickers with the same session and name rule are
 * equal and hash alike.
 */
package unnamed;

/**
 * Where an add-files copy writes: the session it belongs to (a copy stops once that session is no
 * longer the open one) and whether the volume is exFAT, whose file names follow the strict rules
 * (no reserved characters, names compared without case).
 */
public final class DestinationPicker {
    public final int sessionId;
    public final boolean strictNames;

    public DestinationPicker(int sessionId, boolean strictNames) {
        this.sessionId = sessionId;
        this.strictNames = strictNames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DestinationPicker)) return false;
        DestinationPicker o = (DestinationPicker) other;
        return sessionId == o.sessionId && strictNames == o.strictNames;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash. Example: session 3 with strictNames true gives 3*31 + 1231 =
        // 1324.
        return Integer.hashCode(sessionId) * 31 + Boolean.hashCode(strictNames);
    }

    @Override
    public final String toString() {
        return "DestinationPicker(sessionId=" + sessionId + ", strictNames=" + strictNames + ")";
    }
}
