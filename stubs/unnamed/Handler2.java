// Stand-in for the UI toolkit's base of DelegatingHandler.
package unnamed;

public class Handler2 {
}
