// Stand-in for the UI toolkit's change-list operation context (OperationErrorContext).
package unnamed;

public interface ResolveContext {
}
