// Stand-in for the UI toolkit's restart scope (ScopeUpdateScope) returned by endRestartGroup.
package unnamed;

public class Binder2 {
    public Object updater;
    public Object block;
}
