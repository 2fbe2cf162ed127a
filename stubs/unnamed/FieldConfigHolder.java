// Stand-in for the UI toolkit's text field part FieldConfigHolder.
package unnamed;

public class FieldConfigHolder {
}
