// Stand-in for kotlinx.coroutines.ChildHandleNode under its obfuscated name ij.
package unnamed;

public class ij {
}
