// Stand-in for an obfuscated toolkit lambda input (wb), unused by its converter.
package unnamed;

public class wb {
}
