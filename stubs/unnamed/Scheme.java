// Stand-in for the UI toolkit's Material theme scheme param.
package unnamed;

public class Scheme {
}
