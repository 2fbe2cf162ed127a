// Stand-in for the UI toolkit's token read from a supplier in an animation lambda.
package unnamed;

public class Token {
}
