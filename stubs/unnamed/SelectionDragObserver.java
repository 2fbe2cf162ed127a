// Stand-in for the UI toolkit's TextDragObserver of text selection.
package unnamed;

public interface SelectionDragObserver {
}
