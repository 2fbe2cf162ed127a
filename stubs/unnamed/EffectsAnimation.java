// Stand-in for the UI toolkit's effects animation value.
package unnamed;

public class EffectsAnimation {
}
