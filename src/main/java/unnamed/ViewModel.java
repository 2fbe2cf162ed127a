/*
 * Keyed store: createEntry takes a key and a Function0 and returns a Job, and entries can be
 * tested, listed or looked up.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public interface ViewModel {
    Job createEntry(String key, Function0 value);

    boolean contains(Object key);

    Map getAll();

    Object lookup(String key);
}
