// Stand-in for the UI toolkit's layer/popup layout callback (a Function1; built with an owner and a byte kind).
package unnamed;

import kotlin.jvm.functions.Function1;

public class LayoutCallback implements Function1 {
    public LayoutCallback() {
    }

    public LayoutCallback(Object owner, byte kind) {
    }

    @Override
    public Object invoke(Object argument) {
        return null;
    }
}
