// Stand-in for the UI toolkit's row content lambda.
package unnamed;

public class RowContent {
    public void invoke(Composer p0, int p1) {
    }
}
