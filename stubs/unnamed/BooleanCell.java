// Stand-in for the UI toolkit's mutable Boolean state (value).
package unnamed;

public class BooleanCell {
    public boolean value;
}
