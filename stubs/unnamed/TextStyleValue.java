// Stand-in for the UI toolkit's TextStyle value.
package unnamed;

public class TextStyleValue {
}
