// Stand-in for the UI toolkit's node key setter, applied through Composer.apply (NodeSetter extends it).
package unnamed;

public interface NodeKeySetter extends Applier {
}
