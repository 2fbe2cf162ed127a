// Stand-in for the options argument of the DocumentTaskLambda resume form (unused).
package unnamed;

public class DocumentOptions {
}
