// Stand-in for the UI toolkit's owner of ActionRunner.
package unnamed;

import kotlin.jvm.functions.Function0;

public class vm {
    public Function0 c;
}
