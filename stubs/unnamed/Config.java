// Stand-in for the UI toolkit's ComposableLambdaImpl (key, tracked, block), running the block in a group; called as invoke(composer, changed) or invoke(x, composer, changed).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class Config implements Function2, Function3 {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public Config(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Runs the block in a group of this key. */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Opens a replace group and ignores tracked; the toolkit starts a restart group and tracks
        // recompose scopes.
        c.startReplaceGroup(key);
        Fns.call2(block, c, ((Number) changed).intValue());
        c.end(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        Fns.call3(block, arg, c, ((Number) changed).intValue());
        c.end(false);
        return Unit.INSTANCE;
    }

    public void render(ItemData p0, Composer p1, int p2) {
        invoke(p0, p1, p2);
    }
}
