// Stand-in for the UI toolkit's RowScope/ColumnScope instance handed to button and menu content (ContentScope, Provider).
package unnamed;

public final class RowScopeRef implements ContentScope, Provider {
    public static final RowScopeRef INSTANCE = new RowScopeRef();

    private RowScopeRef() {
    }
}
