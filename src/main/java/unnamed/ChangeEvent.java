/*
 * Wraps a staged ImportedFile as an event. Two events are equal only when they hold the very same
 * record object, and the hash follows that identity.
 */
package unnamed;

/**
 * The event shown after a container file from outside was staged for an upgrade: the screen offers
 * the staged copy (record) for conversion; dismissing it leaves the staging to be removed.
 */
public final class ChangeEvent {
    public final ImportedFile record;

    public ChangeEvent(ImportedFile record) {
        // getClass on a null record throws NullPointerException, so a null is refused before it is
        // stored.
        record.getClass();
        this.record = record;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ChangeEvent && ((ChangeEvent) other).record == record;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(record);
    }
}
