// Stand-in for a display inset side read before API 30 (size in pixels).
package unnamed;

public class InsetInfo {
    public int size;
}
