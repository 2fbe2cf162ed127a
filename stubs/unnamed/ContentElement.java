// Stand-in for the UI toolkit's Interaction base interface.
package unnamed;

public interface ContentElement {
}
