// Stand-in for the UI toolkit's PlatformTextInputModifierNode owner of an input session.
package unnamed;

public class TextInputSessionOwner {
}
