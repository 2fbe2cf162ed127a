// Stand-in for a UI toolkit state value compared by its keys and label before it is written.
package unnamed;

public class KeyedLabel {
    public Object key;
    public Object label;
}
