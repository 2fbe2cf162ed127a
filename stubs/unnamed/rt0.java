// Stand-in for the UI toolkit's base of ActionRunner.
package unnamed;

public abstract class rt0 {
    public le a;
    public boolean b;

    public abstract void b();
}
