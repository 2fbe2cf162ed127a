package unnamed;

import java.util.Map;

/**
 * Keyed lookup and entry creation; getAll exposes the whole map.
 */
public interface ViewModel {
    Job createEntry(String key, Supplier value);

    boolean contains(Object key);

    Map getAll();

    Object lookup(String key);
}
