// Stand-in for the UI toolkit's text slot config.
package unnamed;

public class TextConfig2 {
    public Object textValue;
}
