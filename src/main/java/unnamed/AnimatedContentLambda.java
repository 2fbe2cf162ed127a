/*
 * Captured body for a composition call: when invoked with a composer and change flags, it either
 * skips its group or renders an item through ItemLayouts.render. It remembers an OverlayContent
 * lambda built from overlay and transition, resolves one color from the composition, and forwards
 * the stored content, background, shape and colors in the order render expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentLambda implements Function2 {
    public final Function2 content, background;
    public final Color shape;
    public final long startColor, endColor, rippleColor, outlineColor;
    public final Function2 overlay;
    public final Config transition;

    public AnimatedContentLambda(Function2 content, Function2 background, Color shape, long startColor, long endColor, long rippleColor, long outlineColor, Function2 overlay, Config transition) {
        this.content = content;
        this.background = background;
        this.shape = shape;
        this.startColor = startColor;
        this.endColor = endColor;
        this.rippleColor = rippleColor;
        this.outlineColor = outlineColor;
        this.overlay = overlay;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The second argument is false only when the low two bits of changed equal 2; for example
        // changed = 2 gives false and changed = 0 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Config contentLambda = LambdaFactory.remember(
                    1367541877,
                    new OverlayContent(this.overlay, this.transition, (byte) 1),
                    composer);
            // Resolved on every execution rather than stored in a field, and passed between
            // startColor and endColor.
            long selectedColor = ColorResolver.resolve(StringUtils.defaultColorKey, composer);
            long nonSelectedColor = this.outlineColor;
            ItemLayouts.render(contentLambda, null, this.content, this.background, this.shape, this.startColor, selectedColor, this.endColor, this.rippleColor, nonSelectedColor, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
