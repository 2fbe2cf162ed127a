/*
 * Any lambda that returns a ProvidedValue can implement this interface.
 */
package unnamed;

/**
 * Single-method source of a ProvidedValue, usable as a lambda.
 */
public interface ProvidedValueSource {
    ProvidedValue provide();
}
