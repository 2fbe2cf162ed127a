// Stand-in for the UI toolkit's RememberManager (change-list visitor).
package unnamed;

public interface Visitor {
}
