// Stand-in for the UI toolkit's Velocity (packed as a float here).
package unnamed;

public class Velocity {
    /**
     * The value is dropped; the toolkit's Velocity keeps it.
     */
    public Velocity(float value) {
    }
}
