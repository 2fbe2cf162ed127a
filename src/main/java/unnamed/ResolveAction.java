package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class ResolveAction implements Action {
    public final TaskScope scope;
    public final Holder requestIdHolder;
    public final String sourceName;
    public final Holder targetDirHolder;
    public final Cache cache;
    public final LinkedHashMap pathMap;
    public final Holder errorHolder;
    public final Holder resultNameHolder;
    public final Flag busyFlag;
    public final Holder statusHolder;
    public final String operation;

    public ResolveAction(TaskScope scope, Holder requestIdHolder, String sourceName, Holder targetDirHolder, Cache cache, LinkedHashMap pathMap, Holder errorHolder, Holder resultNameHolder, Flag busyFlag, Holder statusHolder, String operation) {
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
        Connection connection = (Connection) o;
        TaskScope scope = this.scope;
        scope.prepare();
        Holder requestIdHolder = this.requestIdHolder;
        Object requestId = requestIdHolder.value;
        // The request id is required; without it the action fails with "Required value was null."
        if (requestId != null) {
            int id = ((Number) requestId).intValue();
            Request request = new Request(11);
            request.writeInt(id);
            Callback callback = new Callback((byte) 21);
            connection.sendRequest(request, 180L, callback);
            // The holder is cleared after the id is sent, so a second invoke on the same holder
            // fails instead of sending again.
            requestIdHolder.value = null;
            connection.sendIntRequest(id);
            Set reserved = CopyEngine.reservedNames;
            String targetDir = (String) targetDirHolder.value;
            FileOpTask task = new FileOpTask(scope, statusHolder, connection, operation, (byte) 0);
            String resolved = CopyEngine.resolveTarget(sourceName, targetDir, false, this.cache, pathMap, task);
            // A null target is recorded as a name conflict, and the busy flag is left unchanged.
            if (resolved == null) {
                ConflictCode conflict = ConflictCode.NameConflict;
                errorHolder.value = conflict;
            } else {
                // Keep only the last path segment of the resolved target.
                String resultName = PathStrings.substringAfterLast(resolved, '/', resolved);
                // For "docs/report.txt" the stored name is "report.txt".
                resultNameHolder.value = resultName;
                // The busy flag is cleared only when a target name was resolved.
                busyFlag.value = false;
            }
            return VoidResult.INSTANCE;
        }
        Failures.illegalState("Required value was null.");
        return null;
    }
}
