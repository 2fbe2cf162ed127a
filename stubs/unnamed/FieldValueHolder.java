// Stand-in for the UI toolkit's text field part FieldValueHolder.
package unnamed;

public class FieldValueHolder {
}
