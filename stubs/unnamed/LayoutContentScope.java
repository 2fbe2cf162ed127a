// Stand-in for the UI toolkit's layout content scope (BoxScope-like).
package unnamed;

public class LayoutContentScope {
    public static Object INSTANCE;
}
