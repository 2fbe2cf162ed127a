// Stand-in for kotlin.coroutines.ContinuationInterceptor as ManagedNode casts the context's interceptor.
package unnamed;

public interface ElementImpl extends Element {
}
