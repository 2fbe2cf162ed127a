// Stand-in for the UI toolkit's empty map constant.
package unnamed;

public class EmptyMapSource {
    public static java.util.Map EMPTY;
}
