/*
 * A value holder whose equality and hash follow the archive, so two requests for equal archives
 * count as the same event.
 */
package unnamed;

/** The screen's event asking to confirm that a container (and every file in it) be deleted. */
public final class DeleteRequest {
    public final ArchiveInfo archive;

    public DeleteRequest(ArchiveInfo archive) {
        // Calling getClass on a null archive throws NullPointerException, so null is refused at
        // construction.
        archive.getClass();
        this.archive = archive;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DeleteRequest && ((DeleteRequest) other).archive.equals(archive);
    }

    @Override
    public final int hashCode() {
        return archive.hashCode();
    }
}
