// Stand-in for an onError callback type.
package unnamed;

public interface ErrorCallback {
}
