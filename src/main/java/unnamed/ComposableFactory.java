/*
 * Wraps composable content in a theme. RenderContent provides a color scheme, motion scheme,
 * shapes, typography, a remembered BorderState and a layout style to content as composition
 * locals. RenderContentWithDefaults can read shapes and typography from the current locals, takes
 * the motion scheme from DEFAULT_STYLE, and then calls RenderContent. Each method opens a restart
 * group, builds dirty bits from changed, runs or skips its body, then closes the group and stores
 * a lambda that repeats the call.
 */
package unnamed;

public abstract class ComposableFactory {

    public static final Interpolator DEFAULT_STYLE;

    static {
        SubcomposeSupport.register(new ByteBuffer2((byte) 8));
        ByteBuffer2 styleFactory = new ByteBuffer2((byte) 9);
        Interpolator interpolator = new Interpolator(styleFactory, (byte) 1);
        DEFAULT_STYLE = interpolator;
    }

    public static final void RenderContent(BaseColor colorScheme, Scheme motionScheme, Shapes shapes, TypographyProvider typography, Config content, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(904511636);
        // Each parameter has a three-bit slot in changed. When the caller left a slot zero, the
        // value is compared here, giving 4 if it differs and 2 if it matches. For example, changed
        // 0 with an equal colorScheme gives dirty 2.
        if ((changed & 6) == 0) {
            if (composer.changed(colorScheme)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // The later slots shift by three bits each: motionScheme uses 16 or 32, shapes 128 or 256,
        // typography 1024 or 2048, and content 8192 or 16384, compared by instance.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(motionScheme) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(shapes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(typography) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // The second argument is false only when bit 0 is clear and every slot's low bit is set.
        // For example, all five equal gives 2|16|128|1024|8192 = 9362.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            composer.endReplaceable();
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // This layout style is built on every run of the body, unlike BorderState, which is
            // remembered.
            LayoutStyle rippleIndication = LayoutFactory.create(false, 0.0f, 7);
            long primaryColor = colorScheme.value;
            boolean colorChanged = composer.changed(primaryColor);
            Object objRememberedValue = composer.rememberedValue();
            // BorderState is rebuilt only when primaryColor changes or nothing is remembered yet.
            // Its second color is primaryColor at alpha 0.4.
            if (colorChanged || objRememberedValue == RememberSentinel.EMPTY) {
                objRememberedValue = new BorderState(primaryColor, ColorValue.withAlpha(0.4f, primaryColor));
                composer.updateRememberedValue(objRememberedValue);
            }
            ProvidedValue[] values = new ProvidedValue[6];
            BorderState selectionColors = (BorderState) objRememberedValue;
            values[0] = BaseColorLocal.LOCAL.provide(colorScheme);
            values[1] = DEFAULT_STYLE.provide(motionScheme);
            values[2] = ModifierFactory.LOCAL.provide(rippleIndication);
            values[3] = ShapesLocal.LOCAL.provide(shapes);
            values[4] = ColorLocal.LOCAL.provide(selectionColors);
            values[5] = TypographyLocal.LOCAL.provide(typography);
            Scaffold.provideLocals(values, CamMatrices.composableLambda(-1750539308, new ComposeLambda2(typography, content, (byte) 3), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        Binder2 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Recomposition calls the method again with the same arguments and the original changed flags.
            restartScope.updater = new RenderContentLambda(colorScheme, motionScheme, shapes, typography, content, changed, (byte) 1);
        }
    }

    /**
     * Slots are colorScheme 0, shapes 1, typography 2 and content 3. 0x90 marks shapes and
     * typography as unchanged, and content is never compared, so its bits come only from changed.
     */
    public static final void RenderContentWithDefaults(BaseColor colorScheme, Shapes givenShapes, TypographyProvider givenTypography, Config content, Composer composer, int changed) {
        composer.startRestartGroup(-449719819);
        int dirty = (composer.changed(colorScheme) ? 4 : 2) | changed | 0x90;
        TypographyProvider typography;
        Shapes shapes;
        // This is false only when colorScheme matched, the caller set content's bit 1024 and bit 0
        // is clear: 2|16|128|1024 = 1170.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.endReplaceable();
            int defaultsDirty;
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                defaultsDirty = dirty & ~0x3f0;
                shapes = givenShapes;
                typography = givenTypography;
            } else {
                // In this branch the given shapes and typography are ignored, and the restart
                // lambda stores the values read from the locals instead.
                shapes = (Shapes) composer.consume(ShapesLocal.LOCAL);
                typography = (TypographyProvider) composer.consume(TypographyLocal.LOCAL);
                defaultsDirty = dirty & ~0x3f0;
            }
            composer.endDefaults();
            // The bits of slot 1 (0xe) are passed on, and content's slot 4 moves to slot 5, so
            // RenderContent compares content unless the caller already did.
            RenderContent(colorScheme, (Scheme) composer.consume(DEFAULT_STYLE), shapes, typography, content, composer, defaultsDirty & 0xe | (defaultsDirty << 3) & 0xe000);
        } else {
            composer.skipToGroupEnd();
            shapes = givenShapes;
            typography = givenTypography;
        }
        Binder2 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new RenderContentWithDefaultsLambda(colorScheme, shapes, typography, content, changed, (byte) 4);
        }
    }
}
