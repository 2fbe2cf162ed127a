// Stand-in for the UI toolkit's TextFieldState (password fields).
package unnamed;

public class TextField {
    public Object getValue() {
        return null;
    }
}
