// Stand-in for the UI toolkit's Composer (obfuscated q60): the concrete end of the Composer type chain, the one a host composes with.
package unnamed;

public class q60 extends ComposerHandle {
}
