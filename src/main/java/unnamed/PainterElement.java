/*
 * Describes a painter-drawing modifier whose sizing, alignment, content scale and alpha are fixed,
 * leaving only the painter and an optional color filter to vary. createNode builds a
 * PainterModifier with these settings, and updateNode rewrites an existing node in place,
 * requesting relayout only when the intrinsic size may differ and requesting a redraw on every
 * update. equals, hashCode and toString reflect the same fixed values.
 */
package unnamed;

final class PainterElement extends ModifierNodeElement {
    public final Painter painter;
    public final BlendModeFilter colorFilter;

    public PainterElement(Painter painter, BlendModeFilter colorFilter) {
        this.painter = painter;
        this.colorFilter = colorFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PainterElement)) {
            return false;
        }

        // Only the painter and the color filter can differ between two elements, since the
        // remaining settings are the same constants for every instance.
        PainterElement that = (PainterElement) other;
        if (!ObjectsUtil.areEqual(this.painter, that.painter)) {
            return false;
        }

        if (!RememberScope.alignment.equals(RememberScope.alignment)) {
            return false;
        }

        if (Float.compare(1.0f, 1.0f) != 0) {
            return false;
        }

        if (!ObjectsUtil.areEqual(this.colorFilter, that.colorFilter)) {
            return false;
        }

        return true;
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=true, alignment=" + RememberScope.alignment + ", contentScale=" + ContentScale.DEFAULT + ", alpha=1.0, colorFilter=" + this.colorFilter + ")";
    }

    @Override
    public final Node createNode() {
        PainterModifier node = new PainterModifier();
        node.painter = this.painter;
        node.sizeToIntrinsics = true;
        node.alignment = RememberScope.alignment;
        node.contentScale = ContentScale.DEFAULT;
        node.alpha = 1.0f;
        node.colorFilter = this.colorFilter;
        return node;
    }

    @Override
    public final int hashCode() {
        int hash = this.painter.hashCode();

        int withSizing = MiscUtils.hashBoolean(hash * 31, 31, true);
        int zeroHash = Float.hashCode(0.0f);
        int withBias = ((zeroHash * 31) + zeroHash + withSizing) * 31;
        int withAlpha = MiscUtils.hashFloat(1.0f, (ContentScale.DEFAULT.hashCode() + withBias) * 31, 31);
        BlendModeFilter colorFilter = this.colorFilter;
        // A null color filter contributes 0 to the hash.
        if (colorFilter == null) {
            hash = 0;
        } else {
            hash = colorFilter.hashCode();
        }
        return withAlpha + hash;
    }

    @Override
    public final void updateNode(Node node) {
        PainterModifier painterModifier = (PainterModifier) node;
        Painter painter = this.painter;
        boolean sizeChanged = true;
        boolean sizeToIntrinsics = true;
        // Relayout is skipped only when the node was already sized to intrinsics and the old and
        // new painters report the same size; this check reads the old painter, so it has to run
        // before the painter field is overwritten below.
        if (painterModifier.sizeToIntrinsics && SizeCompare.sameSize(painterModifier.painter.getSize(), painter.getSize())) {
            sizeChanged = false;
        }
        painterModifier.painter = painter;
        painterModifier.sizeToIntrinsics = sizeToIntrinsics;
        painterModifier.alignment = RememberScope.alignment;
        painterModifier.contentScale = ContentScale.DEFAULT;
        painterModifier.alpha = 1.0f;
        painterModifier.colorFilter = this.colorFilter;
        if (sizeChanged) {
            LayoutInvalidation.requestRelayout(painterModifier);
        }
        // A redraw is requested on every update, even when no layout work is needed.
        CamMatrices.requestRedraw(painterModifier);
    }
}
