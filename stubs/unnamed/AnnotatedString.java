// Stand-in for the UI toolkit's AnnotatedString (its plain text).
package unnamed;

public class AnnotatedString {
    public String text = "";
}
