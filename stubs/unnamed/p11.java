// Stand-in for the UI toolkit's Placeable.PlacementScope (obfuscated p11; j = place).
package unnamed;

public class p11 extends Placer {
    public static void j(Placer placer, LayoutBase placeable, int x, int y) {
    }
}
