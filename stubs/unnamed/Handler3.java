// Stand-in for the UI toolkit's handler DelegatingHandler forwards to.
package unnamed;

public class Handler3 {
    public Object position;
}
