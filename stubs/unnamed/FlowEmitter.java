// Stand-in for kotlinx FlowKt.emitAll (collector, channel).
package unnamed;

public final class FlowEmitter {
    private FlowEmitter() {
    }

    public static Object emitAll(Object collector, Object channel, boolean consume, Continuation continuation) {
        return null;
    }
}
