// Stand-in for the UI toolkit's button elevation/state (obfuscated ry0).
package unnamed;

public class ry0 {
}
