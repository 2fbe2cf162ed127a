// Stand-in for the UI toolkit's lazy layout prefetch owner (obfuscated o31).
package unnamed;

public class o31 {
    public o31() {
    }
}
