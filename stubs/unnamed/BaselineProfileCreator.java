// Stand-in for kotlin.coroutines.Continuation under the name a suspend fun gives its continuation parameter (part of the Continuation name chain).
package unnamed;

public interface BaselineProfileCreator extends Continuation {
}
