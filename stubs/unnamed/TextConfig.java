// Stand-in for the UI toolkit's text slot config.
package unnamed;

public class TextConfig {
    public Object primaryText;

    public Object secondaryText;
}
