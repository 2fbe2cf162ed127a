package unnamed;

/**
 * The unlock dialog's request: the container to open, an optional message shown above the password
 * field, and whether it is an attachment just imported (those get their own help text and no write
 * switch).
 */
public abstract class UnlockPrompt implements ActivityRef {
    public final ArchiveInfo archive;
    public final Integer messageRes;
    public final boolean attachment;

    protected UnlockPrompt(ArchiveInfo archive, Integer messageRes, boolean attachment) {
        archive.getClass();
        this.archive = archive;
        this.messageRes = messageRes;
        this.attachment = attachment;
    }

    public final boolean isAttachment() {
        return attachment;
    }
}
