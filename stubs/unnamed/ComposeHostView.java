// Stand-in for the UI toolkit's ComposeView (hosts a composition; setContent takes the content lambda).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Composes its content at once in setContent, again when attached, and again after any state
 * write (SnapshotManager.notifyWrite schedules one pass of every host on the main thread).
 */
public class ComposeHostView extends FrameLayout {
    /** The live host views (ServiceTask reposts work to each). */
    public static final InstanceList instances = new InstanceList();

    /** Hosts with content, recomposed after a state write. */
    private static final Set<ComposeHostView> hosts = Collections.newSetFromMap(new WeakHashMap<>());
    private static final AtomicBoolean scheduled = new AtomicBoolean();
    /** Passes scheduled by writes made during a pass, in a row (stops a composition that writes on every pass). */
    private static int chained;
    private static boolean composingNow;

    private final ComposerImpl composer = new ComposerImpl();
    private Object content;

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setContent(Object content) {
        this.content = content;
        synchronized (hosts) {
            hosts.add(this);
        }
        // Composes at once even while detached, whereas ComposeView waits for attach.
        recompose();
    }

    /**
     * Ignored here; ComposeView composes under this parent.
     */
    public void setParentCompositionContext(Object parent) {
    }

    /** The composer of this host. */
    public final Composer composer() {
        return composer;
    }

    /** Runs one pass of the content now. */
    public final void recompose() {
        if (content == null) {
            return;
        }
        boolean outer = !composingNow;
        composingNow = true;
        try {
            composer.composeInto(this, content);
        } finally {
            if (outer) {
                composingNow = false;
            }
        }
    }

    /** A state was written: one pass of every host, on the main thread. */
    public static void invalidateAll() {
        if (composingNow) {
            if (++chained > 10) {
                return;
            }
        } else {
            chained = 0;
        }
        if (scheduled.compareAndSet(false, true)) {
            EffectRunner.post(ComposeHostView::recomposeAll);
        }
    }

    private static void recomposeAll() {
        scheduled.set(false);
        ArrayList<ComposeHostView> all;
        synchronized (hosts) {
            all = new ArrayList<>(hosts);
        }
        for (ComposeHostView host : all) {
            host.recompose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (instances) {
            if (instances.size == instances.items.length) {
                instances.items = java.util.Arrays.copyOf(instances.items, instances.size * 2);
            }
            instances.items[instances.size++] = this;
        }
        // A pass posted to a looper that was dropped since (a new activity, a new main looper) never runs.
        scheduled.set(false);
        recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (instances) {
            for (int i = 0; i < instances.size; i++) {
                if (instances.items[i] == this) {
                    System.arraycopy(instances.items, i + 1, instances.items, i, instances.size - i - 1);
                    instances.items[--instances.size] = null;
                    break;
                }
            }
        }
        synchronized (hosts) {
            hosts.remove(this);
        }
        composer.dispose();
    }
}
