/*
 * An immutable carrier of the shortcut's archive; building one with a null archive throws
 * NullPointerException.
 */
package unnamed;

/**
 * The screen's event for a container opened from a launcher shortcut while another screen was
 * shown: confirming it dismisses the current screen and opens the container.
 */
public final class ShortcutEvent {
    public final ArchiveInfo entry;

    public ShortcutEvent(ArchiveInfo entry) {
        entry.getClass();
        this.entry = entry;
    }
}
