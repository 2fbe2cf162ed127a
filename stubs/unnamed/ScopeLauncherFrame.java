// Stand-in for the continuation frame of ScopeLauncher (label, result, saved collector and value).
package unnamed;

public class ScopeLauncherFrame implements ActionDataType {
    public int label;
    public Object result;
    public Object value;
    public ScopeLauncher collector;

    public ScopeLauncherFrame(ScopeLauncher collector, ActionDataType completion) {
    }
}
