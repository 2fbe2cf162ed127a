// Stand-in for the UI toolkit's ComposeUiNode companion holder (obfuscated in; b = Companion).
package unnamed;

public final class in {
    public static final Object b = new Object();

    private in() {
    }
}
