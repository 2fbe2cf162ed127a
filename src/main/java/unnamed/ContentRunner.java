/*
 * Defers a text-button render: the constructor captures every argument for
 * MaterialButtons.textButton, and invoke replays them with the ComposerImpl given as its first
 * argument and returns Unit. The second invoke argument is never read, so the flags passed on come
 * only from the stored value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRunner implements Function2 {
   public final Function0 content;
   public final Modifier style;
   public final boolean enabled;
   public final Shape shape;
   public final ButtonColors handle;
   public final ry0 state;
   public final Function3 callback;
   public final int flags;
   public final short size;

   public ContentRunner(Function0 content, Modifier style, boolean enabled, Shape shape, ButtonColors handle, ry0 state, Function3 callback, int flags, int size) {
      this.content = content;
      this.style = style;
      this.enabled = enabled;
      this.shape = shape;
      this.handle = handle;
      this.state = state;
      this.callback = callback;
      this.flags = flags;
      // The int size is narrowed to 16 bits, so 70000 is stored as 4464 and reaches textButton
      // that way.
      this.size = (short)size;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      // Bit 1 is always set on flags before ChangeFlags.update is applied.
      int updatedFlags = ChangeFlags.update(this.flags | 1);
      MaterialButtons.textButton(this.content, this.style, this.enabled, this.shape, this.handle, this.state, this.callback, composer, updatedFlags, this.size);
      return Unit.INSTANCE;
   }
}
