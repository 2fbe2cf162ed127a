// Stand-in for the UI toolkit's Popup restart lambda.
package unnamed;

public class PopupRestarter {
    public PopupRestarter(PositionResolver p0, Supplier p1, SecureWindowFlags p2, Config p3, int p4, int p5) {
    }
}
