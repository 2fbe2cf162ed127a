/*
 * Declares a three-argument function over untyped objects that returns an untyped result.
 */
package unnamed;

public interface ComposableFunction3 extends kotlin.Function {
    Object invoke(Object first, Object second, Object third);
}
