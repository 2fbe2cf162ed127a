/*
 * Composable two-argument lambda whose kind selects the body. Kind 0 emits a row node whose
 * padding, minimum width and arrangement follow visible, runs fixed row content inside it, then
 * shows a block that fades and expands in and fades and shrinks out as visible changes. Every
 * other kind passes visible to VisibilityContent.show. Both bodies read the second argument as an
 * int of flags and either run or call skipToGroupEnd, so the group structure stays consistent when
 * a run is skipped.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Selects the body in invoke: 0 for the animated row, any other value for VisibilityContent.
     */
    public final byte kind;
    public final boolean visible;

    public ContentLambda(byte kind, boolean visible) {
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The low bit and whether the low two bits differ from 2 decide execution: flags 2
                // gives bit 0 and false, flags 3 gives bit 1 and true.
                int intValue = ((Number) obj2).intValue();
                boolean visible = this.visible;
                boolean z2 = false;
                Unit unit = Unit.INSTANCE;
                Composer composer = (Composer) obj;
                int i = intValue & 1;
                int i2 = intValue & 3;
                if (composer.shouldExecute(i, i2 != 2 ? true : z2)) {
                    float startPadding;
                    // When visible, padding is 16 start and 20 end with an 80 minimum width; when
                    // hidden, both paddings are 0 and the minimum width is SizeDefaults.WIDTH.
                    if (visible) {
                        float defaultStart = Spacing.startPadding;
                        startPadding = 16.0F;
                    } else {
                        startPadding = 0.0F;
                    }
                    float endPadding;
                    if (visible) {
                        float defaultEnd = Spacing.endPadding;
                        endPadding = 20.0F;
                    } else {
                        endPadding = 0.0F;
                    }
                    float minWidth;
                    if (visible) {
                        float defaultMinWidth = Spacing.minWidth;
                        minWidth = 80.0F;
                    } else {
                        minWidth = SizeDefaults.WIDTH;
                    }
                    Modifier modifier = Spacing.padding(SizeModifiers.widthIn(EmptyModifier.INSTANCE, minWidth, 0.0F, 14), startPadding, 0.0F, endPadding, 10);
                    VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
                    // The arrangement switches with visible and is fixed into the measure policy
                    // together with centered vertical alignment.
                    HorizontalArrangement arrangement = visible ? LayoutDefaults.expandedArrangement : LayoutDefaults.collapsedArrangement;
                    RowContent rowContent = ComposableLambdas.rowContent;
                    MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                    int keyHash = CompositionUtils.currentCompositeKeyHash(composer);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposeRuntime.materialize(composer, modifier);
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    // A node is created from CONSTRUCTOR only while inserting; on recomposition
                    // the existing node is reused and only its properties are set again.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(UiNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updaters.set(UiNodeSetters.SET_LOCALS, composer, localMap);
                    KeyHashSetter keyHashSetter = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written when inserting or when it differs from the
                    // remembered value, so an unchanged hash needs no update.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        MiscUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updaters.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                    // Row content runs after every node property is set, so its children go into
                    // the configured row.
                    rowContent.invoke(composer, 0);
                    // The enter transition is a fade with the DefaultEffects spec plus a size
                    // change. 12 & 1 and 12 & 2 are both 0, so sizeSpec keeps the FastSpatial spec
                    // and expansion starts from START, which maps to CENTER_START.
                    EnterTransition fadeIn = Transitions.fadeIn(MotionTokens.value(MotionSpec.DefaultEffects, composer), 2);
                    AnimationSpec sizeSpec = MotionTokens.value(MotionSpec.FastSpatial, composer);
                    HorizontalAlignment endAlignment = Alignments.END;
                    HorizontalAlignment startAlignment = Alignments.START;
                    if ((0xc & 1) != 0) {
                        Map thresholds = VisibilityThresholds.MAP;
                        sizeSpec = LayoutDefaults.spring(0.0F, 400.0F, new Stack(4294967297L), 1);
                    }
                    HorizontalAlignment expandFrom;
                    if ((0xc & 2) != 0) {
                        expandFrom = endAlignment;
                    } else {
                        expandFrom = startAlignment;
                    }
                    DurationMapper expandAlignment = Equality.areEqual(expandFrom, startAlignment) ? Alignments.CENTER_START
                            : Equality.areEqual(expandFrom, endAlignment) ? Alignments.CENTER_END : Alignments.CENTER;
                    SizeLambda expandSize = new SizeLambda(1, (byte) 15);
                    EnterTransition enter = fadeIn.plus(new EnterTransition(new TransitionData(null, new ChangeSize(expandAlignment, expandSize, sizeSpec), null, null, 123)));
                    AnimationSpec fadeSpec = MotionTokens.value(MotionSpec.FastEffects, composer);
                    // 2 & 1 is 0, so the fade-out uses the FastEffects spec.
                    AnimationSpec fadeOutSpec = (2 & 1) != 0 ? LayoutDefaults.spring(0.0F, 400.0F, null, 5) : fadeSpec;
                    ExitTransition fadeOut = new ExitTransition(new TransitionData(new Fade(fadeOutSpec), null, null, null, 126));
                    // The shrink mirrors the expand with the same masks, so it keeps the
                    // DefaultSpatial spec and shrinks toward CENTER_START.
                    AnimationSpec shrinkSpec = MotionTokens.value(MotionSpec.DefaultSpatial, composer);
                    HorizontalAlignment endAlignment2 = Alignments.END;
                    HorizontalAlignment startAlignment2 = Alignments.START;
                    if ((0xc & 1) != 0) {
                        Map thresholds = VisibilityThresholds.MAP;
                        shrinkSpec = LayoutDefaults.spring(0.0F, 400.0F, new Stack(4294967297L), 1);
                    }
                    HorizontalAlignment shrinkFrom;
                    if ((0xc & 2) != 0) {
                        shrinkFrom = endAlignment2;
                    } else {
                        shrinkFrom = startAlignment2;
                    }
                    DurationMapper shrinkAlignment = Equality.areEqual(shrinkFrom, startAlignment2) ? Alignments.CENTER_START
                            : Equality.areEqual(shrinkFrom, endAlignment2) ? Alignments.CENTER_END : Alignments.CENTER;
                    SizeLambda shrinkSize = new SizeLambda(1, (byte) 16);
                    VisibilityAnimations.animate(visible, null, enter,
                            fadeOut.plus(new ExitTransition(new TransitionData(null, new ChangeSize(shrinkAlignment, shrinkSize, shrinkSpec), null, null, 123))), null,
                            ComposableLambdas.composableLambda(-660008666, new ContentBlock((byte) 3), composer), composer, 1572870);
                    // The group ends only after the row content and the animated block are both
                    // emitted, so both are emitted inside the row node.
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                int intValue2 = ((Number) obj2).intValue();
                boolean isVisible = this.visible;
                Unit unit2 = Unit.INSTANCE;
                Composer composer2 = (Composer) obj;
                int i3 = intValue2 & 1;
                int i4 = intValue2 & 3;
                if (composer2.shouldExecute(i3, i4 != 2)) {
                    VisibilityContent.INSTANCE.show(isVisible, null, composer2, 3072);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit2;
        }
    }
}
