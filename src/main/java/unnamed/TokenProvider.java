/*
 * Provider that only stores the ComposableFunction3 given at construction.
 */
package unnamed;

public final class TokenProvider implements Provider {

    public final ComposableFunction3 source;

    public TokenProvider(ComposableFunction3 source) {
        this.source = source;
    }
}
