/*
 * Holds every argument of a ComposeSupport.renderContent call and replays that call when invoked
 * with a Composer, so the same content can be rendered again. The second invoke argument is
 * ignored, and width and height are not passed as-is but run through ComposeSupport.adjustFlags
 * first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamInvoker implements Function2 {
   public final Function2 scope;
   public final ComposableFunction3 state;
   public final Function2 content;
   public final Function2 background;
   public final Function2 foreground;
   public final Function2 decoration;
   public final Function2 overlay;
   public final boolean enabled;
   public final Shape shape;
   public final Border border;
   public final Function1 clip;
   public final Config modifier;
   public final Function2 footer;
   public final ScaleProvider header;
   public final int width;
   public final int height;

   public ParamInvoker(Function2 scope, ComposableFunction3 state, Function2 content, Function2 background, Function2 foreground, Function2 decoration, Function2 overlay, boolean enabled, Shape shape, Border border, Function1 clip, Config modifier, Function2 footer, ScaleProvider header, int width, int height) {
      this.scope = scope;
      this.state = state;
      this.content = content;
      this.background = background;
      this.foreground = foreground;
      this.decoration = decoration;
      this.overlay = overlay;
      this.enabled = enabled;
      this.shape = shape;
      this.border = border;
      this.clip = clip;
      this.modifier = modifier;
      this.footer = footer;
      this.header = header;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The lowest bit of width is forced on before adjusting, while height is adjusted unchanged;
      // for example a width of 6 is adjusted as 7.
      int adjustedWidth = ComposeSupport.adjustFlags(this.width | 1);
      int adjustedHeight = ComposeSupport.adjustFlags(this.height);
      ComposeSupport.renderContent(this.scope, this.state, this.content, this.background, this.foreground, this.decoration, this.overlay, this.enabled, this.shape, this.border, this.clip, this.modifier, this.footer, this.header, composer, adjustedWidth, adjustedHeight);
      // Returns Unit so the object satisfies Function2 the way a Kotlin lambda does.
      return Unit.INSTANCE;
   }
}
