// Stand-in for the UI toolkit's Composer (obfuscated q60): the concrete end of the Composer type chain.
package unnamed;

public class q60 extends ComposerHandle {
}
