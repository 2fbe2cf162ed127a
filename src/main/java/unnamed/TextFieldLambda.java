package unnamed;

public final class TextFieldLambda implements ActionFunction {
    public final ActionFunction content, overlay;
    public final Supplier style;
    public final Modifier density;
    public final ShapeSpec shape;
    public final ScaleProvider colors;
    public final boolean enabled;
    public final short startFlags, endFlags;

    public TextFieldLambda(ActionFunction content, Supplier style, Modifier density, ActionFunction overlay, boolean enabled, ShapeSpec shape, ScaleProvider colors, int startFlags, int endFlags) {
        this.content = content;
        this.style = style;
        this.density = density;
        this.overlay = overlay;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        // Only the low 16 bits of each flag word are kept.
        this.startFlags = (short) startFlags;
        this.endFlags = (short) endFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on before the flags are passed, and changedArg is ignored.
        int dirty1 = TextMeasureUtils.updateChangedFlags(this.startFlags | 1);
        int dirty2 = this.endFlags;
        FieldLayouts.render(this.content, this.style, this.density, this.overlay, this.enabled, this.shape, this.colors, composer, dirty1, dirty2);
        return UnitResult.INSTANCE;
    }
}
