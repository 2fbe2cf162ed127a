// Stand-in for the UI toolkit's ComposeUiNode constructor type (obfuscated bo).
package unnamed;

public interface bo {
}
