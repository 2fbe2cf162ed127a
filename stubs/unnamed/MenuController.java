// Stand-in for the UI toolkit's text context menu controller.
package unnamed;

import kotlin.jvm.functions.Function1;

public class MenuController {
    public Function1 onClick;

    public MenuController() {
    }
}
