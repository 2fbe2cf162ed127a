// Stand-in for an obfuscated toolkit lambda input (ii1), unused by its converter.
package unnamed;

public class ii1 {
}
