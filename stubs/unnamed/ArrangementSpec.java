// Stand-in for the UI toolkit's Arrangement.Horizontal (row arrangement).
package unnamed;

public class ArrangementSpec {
    public ArrangementSpec() {
    }
}
