// Stand-in for the UI toolkit's holder of a sheet state.
package unnamed;

public class DismissHost {
    public SheetState state;
}
