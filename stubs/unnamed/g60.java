// Stand-in for an obfuscated Kotlin marker interface (super-interface of n50).
package unnamed;

public interface g60 {
}
