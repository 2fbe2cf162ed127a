// Stand-in for kotlin.coroutines.Continuation under its obfuscated name mp (part of the Continuation name chain).
package unnamed;

public interface mp extends Continuation {
}
