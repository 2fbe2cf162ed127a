/*
 * Abstract subclass of ComposeRuntime that declares no members of its own.
 */
package unnamed;

public abstract class AbstractLayoutNode extends ComposeRuntime {}
