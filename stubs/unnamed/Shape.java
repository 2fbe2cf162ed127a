// Stand-in for the UI toolkit's Shape.
package unnamed;

public interface Shape {
    default OutlineShape createOutline(long size, LayoutDirection layoutDirection, MeasureScope density) {
        // Null here, while a Compose Shape always returns an Outline.
        return null;
    }
}
