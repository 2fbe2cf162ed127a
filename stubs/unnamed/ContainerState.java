// Stand-in for the UI toolkit's restored saver value (locale-like) in ArgumentDecoder.
package unnamed;

public class ContainerState {
    public ContainerState(java.util.Locale p0) {
    }
}
