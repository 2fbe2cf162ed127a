package unnamed;

import kotlin.Unit;

/** Shows the progress of a streamed worker copy as the running job's progress, under title (kind 6). */
public final class SessionCallback implements ResultHandler {
    public final String title;
    public final byte kind;

    public SessionCallback(String title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object progress) {
        SessionManager.INSTANCE.setJobProgress(title, ((Number) progress).floatValue());
        return Unit.INSTANCE;
    }
}
