// Stand-in for the UI toolkit's LocalShapes (MaterialTheme.shapes).
package unnamed;

public final class ShapeLocal {
    public static final LocalKey LOCAL = new LocalKey((kotlin.jvm.functions.Function0) Shapes::new);

    private ShapeLocal() {
    }
}
