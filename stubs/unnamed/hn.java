// Stand-in for the UI toolkit's ComposeUiNode.Companion setters (obfuscated hn: b constructor, f measure policy, e locals, g key hash, h apply key hash, d modifier).
package unnamed;

public final class hn {
    public static final bo b = null;
    public static final Object d = new Object();
    public static final Object e = new Object();
    public static final Object f = new Object();
    public static final Object g = new Object();
    public static final Object h = new Object();

    private hn() {
    }
}
