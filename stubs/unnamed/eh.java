// Stand-in for the UI toolkit's ButtonColors (obfuscated eh).
package unnamed;

public class eh {
}
