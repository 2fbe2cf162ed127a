// Stand-in for the seed StateHolder builds its state from.
package unnamed;

public class StateSeed {
    public StateSeed() {
    }
}
