// Stand-in for the UI toolkit's ComposerImpl: the concrete end of the Composer type chain, the one a host composes with.
package unnamed;

public class ComposerImpl extends ComposerHandle {
}
