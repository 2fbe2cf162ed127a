// Stand-in for the text field's layout result provider (called as run()).
package unnamed;

public interface LayoutResultSource {
    Object run();
}
