// Stand-in for the UI toolkit's lazy layout prefetch owner.
package unnamed;

public class o31 {
    public o31() {
    }
}
