// Stand-in for the UI toolkit's SetCompositeKeyHash setter type (NodeSetter extends it).
package unnamed;

public interface KeyHashSetter {
}
