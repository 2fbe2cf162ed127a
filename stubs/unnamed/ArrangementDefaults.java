// Stand-in for the UI toolkit's default arrangements (Arrangement.Start).
package unnamed;

public final class ArrangementDefaults {
    public static final ArrangementSpec standard = new ArrangementSpec();

    private ArrangementDefaults() {
    }
}
