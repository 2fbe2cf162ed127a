/*
 * Node whose ResultProvider result is always ResultKey.INSTANCE, holding a settable scope
 * callback.
 */
package unnamed;

public final class ScopedResultHolder extends Node implements ResultProvider {

    public ErrorCallback scope;

    @Override
    public final Object getResult() {
        return ResultKey.INSTANCE;
    }
}
