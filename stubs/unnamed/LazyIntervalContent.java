// Stand-in for the UI toolkit's LazyLayoutIntervalContent (key factory).
package unnamed;

public class LazyIntervalContent {
    public Object key;
}
