/*
 * A stateless singleton that passes a rename of a container entry to the given WorkerClient.
 */
package unnamed;

/**
 * Moves an entry inside the open container through the worker (rename; EEXIST when the target is
 * taken).
 */
public final class FileMover {
    public static final FileMover INSTANCE = new FileMover();

    private FileMover() {
    }

    public final void move(WorkerClient client, String from, String to) throws NativeErrnoException {
        // The worker's errno (EEXIST when the target is taken) reaches the caller unchanged.
        if (false) {
            throw (NativeErrnoException) null;
        }
        // The client does the rename itself; this method adds no checks of its own.
        client.rename(from, to);
    }
}
