/*
 * Runs one of four zero-argument actions against a HostView, picked by the variant byte fixed at
 * construction: reading the enabled state, listing the view's locales, re-posting a hover event,
 * or refreshing the view. invoke reads both final fields and switches once, so a given instance
 * always performs the same action.
 */
package unnamed;

import android.os.LocaleList;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigLambda extends Lambda implements Function0
{
    /**
     * Values other than 0, 1 and 2 all fall to the refresh branch.
     */
    public final byte variant;
    public final HostView view;
    
    public ConfigLambda(final HostView view, final byte variant) {
        super(0);
        this.variant = variant;
        this.view = view;
    }
    
    @Override
    public final Object invoke() {
        final byte variant = this.variant;
        final HostView view = this.view;
        switch (variant) {
            default: {
                // This branch returns null, not Unit.
                HostView.refresh(view);
                return null;
            }
            case 2: {
                final MotionEvent previous = view.previousMotionEvent;
                if (previous != null) {
                    final int actionMasked = previous.getActionMasked();
                    // 7 and 9 are ACTION_HOVER_MOVE and ACTION_HOVER_ENTER; only for these is the
                    // time stamped and the resend runnable posted, and a missing previous event
                    // does nothing.
                    if (actionMasked == 7 || actionMasked == 9) {
                        view.lastHoverTime = SystemClock.uptimeMillis();
                        view.post(view.resendHoverRunnable);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final LocaleList locales = view.getConfiguration().getLocales();
                LocaleListHolder holder = new LocaleListHolder(new PlatformLocales(locales));
                // An empty configuration list is replaced by the system default list before the
                // entries are built.
                if (locales.isEmpty()) {
                    final LocaleList defaultList = LocaleList.getDefault();
                    holder = new LocaleListHolder(new PlatformLocales(defaultList));
                }
                final LocaleList localeList = holder.impl.locales;
                final int size = localeList.size();
                final ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; ++i) {
                    list.add(new LocaleEntry(Objects.requireNonNull(localeList.get(i))));
                }
                return new LocaleEntries(list);
            }
            case 0: {
                final Boolean value = (Boolean)view.enabledState.getValue();
                return value;
            }
        }
    }
}
