// Stand-in for the UI toolkit's Recomposer state (ShutDown).
package unnamed;

public enum RunState {
    ShutDown
}
