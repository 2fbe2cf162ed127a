// Stand-in for the option a flattening sequence is built with (FileTreeIterable kind 1).
package unnamed;

public interface IterationOptions {
}
