// Stand-in for the UI toolkit's ScrollingLogic as the drag dispatcher uses it.
package unnamed;

public class ScrollingLogicView {
    public long applyOffset(long offset) {
        return offset;
    }

    public long singleAxis(long offset) {
        return offset;
    }

    public long reverseIfNeeded(long offset) {
        return offset;
    }

    public long toOffset(float delta) {
        return 0L;
    }
}
