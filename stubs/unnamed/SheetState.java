// Stand-in for the UI toolkit's sheet/swipe state (current value, target).
package unnamed;

public class SheetState {
    public Object currentValue() {
        return null;
    }

    public void setTarget(Object target) {
    }
}
