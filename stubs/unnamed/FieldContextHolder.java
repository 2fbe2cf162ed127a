// Stand-in for the UI toolkit's text field part FieldContextHolder.
package unnamed;

public class FieldContextHolder {
}
