// Stand-in for the UI toolkit's change-list recorder.
package unnamed;

public class OperationRecorder {
    public final Operations operations = new Operations();
    public MeasureHost host;
    public boolean enabled = true;
}
