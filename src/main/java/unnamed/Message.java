package unnamed;

/**
 * A request to open a container, shown as the unlock dialog once it is the active entry. An
 * owner-bound message (owner set) belongs to one activity instance, which compares the owner by
 * identity with its own token; others do not show it. showProgress asks for the saved-password
 * progress while the container is tried with its saved password first.
 */
public final class Message extends UnlockPrompt {
    public final Object owner;
    public final boolean showProgress;

    public Message(ArchiveInfo archive, boolean attachment, Object owner, Integer messageRes, boolean showProgress) {
        super(archive, messageRes, attachment);
        this.owner = owner;
        this.showProgress = showProgress;
    }

    /**
     * Kotlin default mask: bit 2 makes attachment false; bit 8 leaves the message empty and asks
     * for progress.
     */
    public Message(ArchiveInfo archive, boolean attachment, Object owner, int mask) {
        this(archive, (mask & 2) != 0 ? false : attachment, owner, null, (mask & 8) != 0);
    }

    public final boolean isOwnerBound() {
        return owner != null;
    }

    /** The same request with a message above the password field. */
    public static Message withText(Message message, int messageRes) {
        return new Message(message.archive, message.attachment, message.owner, messageRes, false);
    }
}
