// Stand-in for the UI toolkit's suspend lambda launched for a text classification action.
package unnamed;

import kotlin.jvm.functions.Function2;

public class LaunchTask implements Function2 {
    public LaunchTask(Object callback, Object continuation, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
