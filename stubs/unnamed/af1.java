// Stand-in for the UI toolkit's SemanticsPropertyReceiver (obfuscated af1; a = set).
package unnamed;

public interface af1 {
    void a(ze1 key, Object value);
}
