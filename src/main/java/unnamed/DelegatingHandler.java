/*
 * A Handler2 that keeps the given Handler3 in a final field.
 */
package unnamed;

public final class DelegatingHandler extends Handler2 {
    public final Handler3 delegate;

    public DelegatingHandler(Handler3 delegate) {
        this.delegate = delegate;
    }
}
