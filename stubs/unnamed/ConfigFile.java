// Stand-in for kotlinx.coroutines.Job under the name ConfigFile (join takes its continuation explicitly).
package unnamed;

public interface ConfigFile extends Job {
    default Object join(Object continuation) {
        return null;
    }
}
