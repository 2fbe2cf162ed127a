/*
 * Runs as a function on a worker connection. It sends a request carrying the held integer id,
 * clears that holder, closes the handle, and then has CopyEngine.resolveTarget pick a target name
 * under the held target directory. Results come back through the shared Ref holders: a null result
 * puts NameConflict in the error holder, while a name puts its last path segment in the result
 * name holder and clears the busy flag.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ResolveAction implements Function1 {
    public final ChunkInfo scope;
    /**
     * This holder must hold an id when invoke runs. Because invoke empties it after use, a second
     * call reaches the illegalState path.
     */
    public final Ref.ObjectRef requestIdHolder;
    public final String sourceName;
    public final Ref.ObjectRef targetDirHolder;
    public final DestinationPicker cache;
    public final LinkedHashMap pathMap;
    public final Ref.ObjectRef errorHolder;
    public final Ref.ObjectRef resultNameHolder;
    public final Ref.BooleanRef busyFlag;
    public final Ref.ObjectRef statusHolder;
    public final String operation;

    public ResolveAction(ChunkInfo scope, Ref.ObjectRef requestIdHolder, String sourceName, Ref.ObjectRef targetDirHolder, DestinationPicker cache, LinkedHashMap pathMap, Ref.ObjectRef errorHolder, Ref.ObjectRef resultNameHolder, Ref.BooleanRef busyFlag, Ref.ObjectRef statusHolder, String operation) {
        this.scope = scope;
        this.requestIdHolder = requestIdHolder;
        this.sourceName = sourceName;
        this.targetDirHolder = targetDirHolder;
        this.cache = cache;
        this.pathMap = pathMap;
        this.errorHolder = errorHolder;
        this.resultNameHolder = resultNameHolder;
        this.busyFlag = busyFlag;
        this.statusHolder = statusHolder;
        this.operation = operation;
    }

    @Override
    public final Object invoke(Object o) {
        WorkerClient connection = (WorkerClient) o;
        ChunkInfo scope = this.scope;
        scope.prepare();
        Ref.ObjectRef requestIdHolder = this.requestIdHolder;
        Object requestId = requestIdHolder.element;
        if (requestId != null) {
            int id = ((Number) requestId).intValue();
            Request request = new Request(11);
            request.putInt(id);
            Callback callback = new Callback((byte) 21);
            connection.request(request, 180L, callback);
            requestIdHolder.element = null;
            connection.closeHandle(id);
            String targetDir = (String) targetDirHolder.element;
            // The task bundles the scope, status holder, connection and operation, and is passed
            // into resolveTarget.
            FileOpTask task = new FileOpTask(scope, statusHolder, connection, operation, (byte) 0);
            String resolved = CopyEngine.resolveTarget(sourceName, targetDir, false, this.cache, pathMap, task);
            if (resolved == null) {
                errorHolder.element = ConflictCode.NameConflict;
            } else {
                // Keep only the last path segment of the resolved target.
                String resultName = PathUtils.substringAfterLast(resolved, '/', resolved);
                // For a resolved value of "out/docs/a.txt" the name is "a.txt". A result without
                // '/' is kept whole, since it is also passed as the fallback.
                resultNameHolder.element = resultName;
                busyFlag.element = false;
            }
            return Unit.INSTANCE;
        }
        // This point is reached only when no request id was held.
        Assertions.illegalState("Required value was null.");
        return null;
    }
}
