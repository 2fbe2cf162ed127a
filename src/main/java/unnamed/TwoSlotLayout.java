/*
 * Composes a padded column holding an optional leading slot, an optional trailing slot and a box
 * with the content. Each part is placed through ViewModelHelper.layoutSlot with its own style and
 * stored width value. invoke follows the composer's node protocol twice, once for the column and
 * once for the box: start a node, create it or reuse it, set measure policy, locals, key hash and
 * modifier, and end it afterwards. When shouldExecute declines, the whole group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoSlotLayout implements Function2 {
    public final Config content;
    public final Function2 leading;
    public final long leadingWidth;
    public final Function2 trailing;
    public final long spacing;
    public final long trailingWidth;

    /**
     * leadingWidth takes reservedWidth, and trailingWidth takes the spacing parameter. The spacing
     * field takes unconstrainedWidth.
     */
    public TwoSlotLayout(Function2 leading, Function2 trailing, long availableWidth, long reservedWidth, long spacing, long unconstrainedWidth, Config content) {
        this.leading = leading;
        this.trailing = trailing;
        this.leadingWidth = reservedWidth;
        this.trailingWidth = spacing;
        this.spacing = unconstrainedWidth;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg0) {
        Composer composer = (Composer) arg1;
        int _TOP = ((Number) arg0).intValue();
        // The low bits of the second argument decide whether to compose. A value of 2 passes 0 and
        // false, while a value of 3 passes 1 and true.
        if (composer.shouldExecute(_TOP & 1, (_TOP & 3) != 2)) {
            Modifier modifier = ModifierOps.combine(EmptyModifier.INSTANCE, ItemDefaults.padding);
            ColumnPolicy measurePolicy = ColumnLayouts.policy(Arrangements.vertical, RememberScope.columnAlignment, composer, 0);
            int compoundKeyHash = ComposerUtils.currentHash(composer);
            CompositionLocals compositionLocals = composer.getCompositionLocals();
            Modifier materialized2 = ComposeRuntime.materialize(composer, modifier);
            factory factory = LayoutNodes.nodeFactory;
            composer.startNode();
            // A node is created with the shared factory only while inserting. On recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater updater = LayoutNodes.setMeasurePolicy;
            Updaters.set(updater, composer, measurePolicy);
            Updater updater2 = LayoutNodes.setLocals;
            Updaters.set(updater2, composer, compositionLocals);
            Updater updater3 = LayoutNodes.setCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the cached hash.
            if (composer.inserting || !ObjectsUtil.equal(composer.getCachedHash(), Integer.valueOf(compoundKeyHash))) {
                CompositionHelper.updateHash(compoundKeyHash, composer, compoundKeyHash, updater3);
            }
            Updater updater4 = LayoutNodes.setModifier;
            Updaters.set(updater4, composer, materialized2);
            composer.startGroup(346092326);
            composer.endGroup(false);
            // Present and absent slots use different group keys, so toggling a slot changes the
            // group structure instead of reusing the other branch's slots.
            if (this.leading == null) {
                composer.startGroup(346396529);
            } else {
                composer.startGroup(346396530);
                SlotStyle layoutFor = LayoutModifiers.layoutFor(ObjectsUtil.leadingStyle, composer);
                // The leading lambda is wrapped in SlotLambda mode 0 and laid out with
                // leadingWidth. The trailing slot below does the same with mode 1 and
                // trailingWidth.
                ViewModelHelper.layoutSlot(this.leadingWidth, layoutFor, CamMatrices.composableLambda(71284337, new SlotLambda(this.leading, (byte) 0), composer), composer, 384);
            }
            composer.endGroup(false);
            if (this.trailing == null) {
                composer.startGroup(347174009);
            } else {
                composer.startGroup(347174010);
                SlotStyle layoutFor2 = LayoutModifiers.layoutFor(ObjectsUtil.trailingStyle, composer);
                ViewModelHelper.layoutSlot(this.trailingWidth, layoutFor2, CamMatrices.composableLambda(705583346, new SlotLambda(this.trailing, (byte) 1), composer), composer, 384);
            }
            composer.endGroup(false);
            // The content sits in a box aligned by RememberScope.contentAlignment and is laid out
            // with the spacing field.
            AlignmentModifier alignmentModifier = new AlignmentModifier(RememberScope.contentAlignment);
            MeasurePolicy m = BoxMeasure.measure(RememberScope.boxAlignment, false);
            int g = ComposerUtils.currentHash(composer);
            CompositionLocals compositionLocals2 = composer.getCompositionLocals();
            Modifier materialized3 = ComposeRuntime.materialize(composer, alignmentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(updater, composer, m);
            Updaters.set(updater2, composer, compositionLocals2);
            if (composer.inserting || !ObjectsUtil.equal(composer.getCachedHash(), Integer.valueOf(g))) {
                CompositionHelper.updateHash(g, composer, g, updater3);
            }
            Updaters.set(updater4, composer, materialized3);
            SlotStyle layoutFor3 = LayoutModifiers.layoutFor(ObjectsUtil.contentStyle, composer);
            ViewModelHelper.layoutSlot(this.spacing, layoutFor3, this.content, composer, 0);
            // The first endGroup(true) closes the box node, and the second closes the column node
            // started at the top.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
