// Stand-in for the UI toolkit's DerivedState record.
package unnamed;

public class DerivedRecord {
    public Object result;

    public ObjectIntTable dependencies;
}
