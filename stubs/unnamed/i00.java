// Stand-in for kotlinx.coroutines.EventLoop under its obfuscated name i00.
package unnamed;

public abstract class i00 {
}
