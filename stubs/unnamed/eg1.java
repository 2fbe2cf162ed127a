// Stand-in for the UI toolkit's Shape (obfuscated eg1).
package unnamed;

public class eg1 {
}
