// Stand-in for the UI toolkit's AnimationSpec.
package unnamed;

public interface AnimationSpecRef {
}
