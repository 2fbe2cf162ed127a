// Stand-in for the view handle a ViewFactory creates.
package unnamed;

public interface ViewHandle {
}
