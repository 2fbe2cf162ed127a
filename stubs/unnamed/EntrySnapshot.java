// Stand-in for the UI toolkit's SaveableStateRegistry entry (snapshot of its values).
package unnamed;

public interface EntrySnapshot {
    java.util.Map snapshot();
}
