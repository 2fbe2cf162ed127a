// Stand-in for the UI toolkit's EnterExitState enum (VisibilityPhase at some call sites is the same enum).
package unnamed;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
