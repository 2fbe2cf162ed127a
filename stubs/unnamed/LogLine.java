// Stand-in for an unidentified paged log view's line (no caller in the tree).
package unnamed;

public class LogLine {
    public final int id;
    public final Integer groupId;

    public LogLine(int id, Object text, Integer groupId) {
        this.id = id;
        this.groupId = groupId;
    }
}
