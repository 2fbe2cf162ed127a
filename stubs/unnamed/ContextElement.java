// Stand-in for a coroutine context element handed to a toolkit listener registration.
package unnamed;

public class ContextElement {
}
