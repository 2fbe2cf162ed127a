/*
 * Given the worker as its argument, this checks for cancellation, sanitizes the entry's name and
 * lets CopyEngine.resolveTarget pick the folder path, creating the folder through the worker.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Creates the folder of one folder entry inside the staged copy (run in the session, given the
 * worker) under a free name, and returns its path, or null when no free name was found.
 */
public final class ReadbackRunnable implements Function1 {
    public final byte kind;
    public final String parentPath;
    public final FolderEntry entry;
    public final DestinationPicker destination;
    public final Map pathMap;
    public final AtomicBoolean cancel;

    public ReadbackRunnable(String parentPath, FolderEntry entry, DestinationPicker destination, Map pathMap, AtomicBoolean cancel, byte kind) {
        this.kind = kind;
        this.parentPath = parentPath;
        this.entry = entry;
        this.destination = destination;
        this.pathMap = pathMap;
        this.cancel = cancel;
    }

    @Override
    public final Object invoke(Object worker) {
        WorkerClient client = (WorkerClient) worker;
        // This check runs before any name is sanitized or any folder is created.
        CopyEngine.ensureActive(cancel, destination);
        String name = DocumentFileUtils.sanitizeName(entry.name, true, destination.strictNames);
        // resolveTarget receives a callback that asks the worker to create a directory at the path
        // it passes; pathMap and the destination go along unchanged.
        return CopyEngine.resolveTarget(name, parentPath, true, destination, pathMap, path -> {
            client.createDirectory((String) path);
            return Unit.INSTANCE;
        });
    }
}
