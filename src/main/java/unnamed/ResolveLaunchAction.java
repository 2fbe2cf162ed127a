/*
 * Given a SessionHandle, hands the captured context, resolve info, enabled flag, text and a
 * PackedRange made from the timeout to the shared Launcher, then closes the handle.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveLaunchAction implements Function1 {
   public final Context context;
   public final ResolveInfo resolveInfo;
   public final boolean enabled;
   public final String text;
   public final long timeoutMillis;

   public ResolveLaunchAction(Context context, ResolveInfo resolveInfo, boolean enabled, final String text, long timeoutMillis) {
      this.context = context;
      this.resolveInfo = resolveInfo;
      this.enabled = enabled;
      this.text = text;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object invoke(Object argument) {
      SessionHandle handle = (SessionHandle)argument;
      Launcher launcher = ResourceCloser.launcher;
      Boolean enabled = this.enabled;
      PackedRange range = new PackedRange(this.timeoutMillis);
      launcher.launch(this.context, this.resolveInfo, enabled, this.text, range);
      // The handle is closed after launch returns, so if launch throws it stays open.
      handle.close();
      return Unit.INSTANCE;
   }
}
