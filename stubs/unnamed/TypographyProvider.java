// Stand-in for the UI toolkit's Typography.
package unnamed;

public class TypographyProvider {
}
