// Stand-in for the UI toolkit's semantics Role (1 checkbox, 2 switch).
package unnamed;

public final class SemanticRole {
    public final int value;

    public SemanticRole(int value) {
        this.value = value;
    }
}
