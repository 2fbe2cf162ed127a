// Stand-in for the UI toolkit's shared default built from an int.
package unnamed;

public class bs0 {
    public bs0(int p0) {
    }
}
