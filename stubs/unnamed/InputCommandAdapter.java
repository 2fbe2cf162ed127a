// Stand-in for the UI toolkit's input command adapter of a text input session.
package unnamed;

public class InputCommandAdapter {
    public InputCommandAdapter(TextInputSessionOwner owner) {
    }
}
