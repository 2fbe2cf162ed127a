package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Finishes an add-folder copy (run in the session, given the worker): the staged root is renamed
 * to the folder's name, numbered when taken. rootName gets the name used, and stays null when no
 * free name was found. When the rename fails, possibleName gets the name that was being tried,
 * since the folder may already carry it.
 */
public final class ToggleLambda implements Function1 {
    public final Ref.ObjectRef rootName;
    public final List entries;
    public final DestinationPicker destination;
    public final Map pathMap;
    public final Ref.ObjectRef possibleName;
    public final ExportOptions options;
    public final String stagingPath;
    public final AtomicBoolean cancel;

    public ToggleLambda(Ref.ObjectRef rootName, List entries, DestinationPicker destination, Map pathMap, Ref.ObjectRef possibleName, ExportOptions options, String stagingPath, AtomicBoolean cancel) {
        this.rootName = rootName;
        this.entries = entries;
        this.destination = destination;
        this.pathMap = pathMap;
        this.possibleName = possibleName;
        this.options = options;
        this.stagingPath = stagingPath;
        this.cancel = cancel;
    }

    @Override
    public final Object invoke(Object worker) {
        WorkerClient client = (WorkerClient) worker;
        String name = DocumentFileUtils.sanitizeName(((FolderEntry) entries.get(0)).name, options.ignoreExtension, destination.strictNames);
        Ref.ObjectRef moving = new Ref.ObjectRef();
        try {
            String placed = CopyEngine.resolveTarget(name, "/", options.ignoreExtension, destination, pathMap,
                    new CheckedAction(moving, FileMover.INSTANCE, client, stagingPath, cancel, destination, (byte) 0));
            if (placed != null) {
                rootName.element = placed.substring(1);
            }
        } catch (Throwable failed) {
            possibleName.element = moving.element;
            throw failed;
        }
        return Unit.INSTANCE;
    }
}
