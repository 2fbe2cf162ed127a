// Stand-in for the UI toolkit's indication draw state (shown, highlighted).
package unnamed;

public class IndicatorState {
    public MutableState shown;
    public MutableState highlighted;
}
