/*
 * EdgeEffect subclass that keeps a pull distance and the context's display density. Every pull,
 * absorb and release callback sets pullDistance to zero before the platform handles the event.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class OverscrollEdgeEffect extends EdgeEffect {

    public float pullDistance;

    public final float density;

    public OverscrollEdgeEffect(Context context) {
        super(context);
        // The density comes from EntryMapper.densityOf for the given context and is fixed at
        // construction.
        this.density = EntryMapper.densityOf(context).density * 1.0F;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }
}
