// Stand-in for the UI toolkit's style configuration (four parts).
package unnamed;

public class StyleConfig {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
