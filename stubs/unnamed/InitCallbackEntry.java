// Stand-in for an emoji2 init callback of the UI toolkit's emoji status (load tracker and loaded state).
package unnamed;

public class InitCallbackEntry {
    public Tracker tracker;
    public MutableState loadedState;

    public static class Tracker {
        public Object state;
    }
}
