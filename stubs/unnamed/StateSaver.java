// Stand-in for the UI toolkit's Saver (save(scope, value)).
package unnamed;

public interface StateSaver {
    Object save(Object scope, Object value);
}
