// Stand-in for a UI toolkit batch progress source.
package unnamed;

public class ProgressSource {
}
