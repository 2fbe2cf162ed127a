// Stand-in for the UI toolkit's layer block passed to Placeable placement (a Function1).
package unnamed;

public interface LayoutCallback extends kotlin.jvm.functions.Function1 {
}
