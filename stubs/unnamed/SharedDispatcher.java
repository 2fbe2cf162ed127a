// Stand-in for kotlinx.coroutines' shared default dispatcher.
package unnamed;

public class SharedDispatcher {
}
