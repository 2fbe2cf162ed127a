package unnamed;

/**
 * What a container screen looks up in the background: the library entry it shows.
 */
public final class ActivityParams {
    public final ArchiveInfo archive;

    public ActivityParams(ArchiveInfo archive) {
        archive.getClass();
        this.archive = archive;
    }
}
