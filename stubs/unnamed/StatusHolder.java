// Stand-in for the UI toolkit's saver value holder.
package unnamed;

public class StatusHolder {
    public int state;
}
