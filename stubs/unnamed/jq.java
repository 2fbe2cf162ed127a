// Stand-in for kotlin.coroutines.CoroutineContext under its obfuscated name jq.
package unnamed;

public interface jq extends Kind {
}
