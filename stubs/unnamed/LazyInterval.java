// Stand-in for the UI toolkit's IntervalList.Interval (start, size, content).
package unnamed;

public class LazyInterval {
    public int start;
    public int size;
    public LazyIntervalContent content = new LazyIntervalContent();
}
