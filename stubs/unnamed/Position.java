// Stand-in for the UI toolkit's position value (saver / lazy item position).
package unnamed;

public class Position {
    public Position(float p0, float p1) {
    }
    public int group;
    public Integer slot;

    public Position(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
