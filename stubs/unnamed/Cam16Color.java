// Stand-in for the UI toolkit's CAM16 colour (hue, chroma, J, J*, a*, b*).
package unnamed;

public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jstar;
    public final float astar;
    public final float bstar;

    public Cam16Color(float hue, float chroma, float j, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }
}
