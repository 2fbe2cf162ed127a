// Stand-in for the UI toolkit's list iteration helper.
package unnamed;

import java.util.List;

public final class Listeners {
    private Listeners() {
    }

    public static void forEach(List items, Notifier notifier) {
    }
}
