// Stand-in for kotlin.coroutines.Continuation as suspend lambdas name their continuation parameter (part of the Continuation name chain).
package unnamed;

public interface ActionDataType extends Continuation {
}
