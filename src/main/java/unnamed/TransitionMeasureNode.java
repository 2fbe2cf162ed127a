/*
 * Layout modifier node that animates a child's size and offset during an enter/exit transition. In
 * the lookahead pass, measure records the child's packed size. In the main pass, when condition
 * holds, it builds a size animation from a target size (the lookahead size, or the measured size
 * if there is none). It then constrains the result, adds slide and alignment offsets, and places
 * the child with layer alpha, scale and origin animations. When condition is false, the child is
 * placed at its measured size. The alignment is resolved once per transition and cleared at the
 * target state, and intrinsic sizes pass straight through.
 */
package unnamed;

public final class TransitionMeasureNode extends Node implements LayoutNodeModifier {
    public DurationMapper cachedOutline;
    public SegmentTransition transition;
    public DeferredAnimation sizeAnimation;
    public DeferredAnimation offsetAnimation;
    public EnterTransitionData enterData;
    public ExitTransitionData exitData;
    public BooleanProvider condition;
    public LayerSpec layerData;
    /**
     * Holds the width in the high 32 bits and the height in the low 32 bits, or the not-measured
     * sentinel.
     */
    public long lookaheadSize;
    public final TransitionLookup sizeLookup;

    public TransitionMeasureNode(SegmentTransition transition, DeferredAnimation sizeAnimation, DeferredAnimation offsetAnimation, EnterTransitionData enterData, ExitTransitionData exitData, BooleanProvider condition, LayerSpec layerData) {
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.enterData = enterData;
        this.exitData = exitData;
        this.condition = condition;
        this.layerData = layerData;
        // marks the lookahead size as not measured yet
        this.lookaheadSize = -9223372034707292160L;
        ConstraintsUtil.constraints(0, 0, 0, 0, 15);
        this.sizeLookup = new TransitionLookup(this, (byte) 0);
        new TransitionLookup(this, (byte) 1);
    }

    /**
     * Intrinsic measurements go straight to the child and are unaffected by any animation.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int extent) {
        return measurable.minIntrinsicWidth(extent);
    }

    @Override
    public final void onReset() {
        // Resetting to the sentinel makes the next main pass use the child's measured size until a
        // lookahead pass runs again.
        this.lookaheadSize = -9223372034707292160L;
    }

    /**
     * While entering from PreEnter to Visible, the enter size change's alignment wins and the exit
     * one is the fallback. In any other segment the order is reversed. The fallback's alignment is
     * returned as is, so the result is null when neither side sets one.
     */
    public final DurationMapper resolveAlignment() {
        if (this.transition.currentSegment().isTransition(EnterExitState.PreEnter, EnterExitState.Visible)) {
            SizeChange enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                DurationMapper alignment = enterChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            SizeChange exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            SizeChange exitChange = this.exitData.data.sizeChange;
            if (exitChange != null) {
                DurationMapper alignment = exitChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            SizeChange enterChange = this.enterData.data.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int extent) {
        return measurable.maxIntrinsicWidth(extent);
    }

    @Override
    public final MeasuredResult measure(MeasuringScope scope, MeasurableItem measurable, long constraints) {
        // At the target state the cached alignment is dropped. During a transition it is resolved
        // only once and kept, with RememberScope.DEFAULT used when none is found.
        if (this.transition.currentState() == this.transition.targetState.getValue()) {
            this.cachedOutline = null;
        } else if (this.cachedOutline == null) {
            DurationMapper resolved = resolveAlignment();
            this.cachedOutline = resolved == null ? RememberScope.DEFAULT : resolved;
        }
        boolean lookingAhead = scope.isLookingAhead();
        EmptyLineMap lines = EmptyLineMap.INSTANCE;
        if (lookingAhead) {
            LayoutBase placeable = measurable.measure(constraints);
            // Packs the width into the high 32 bits and the height into the low 32 bits. A 100x50
            // child gives 100 << 32 | 50, and the layout call below unpacks the same two halves.
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lookaheadSize = size;
            return scope.layout((int) (size >> 32), (int) (0xffffffffL & size), lines, new PlaceAction(placeable, (byte) 3));
        }
        if ((Boolean) this.condition.get()) {
            LayerSpec layer = this.layerData;
            DeferredAnimation alphaAnimation = layer.alphaAnimation;
            DeferredAnimation scaleAnimation = layer.scaleAnimation;
            SegmentTransition layerTransition = layer.transition;
            EnterTransitionData enter = layer.enter;
            TransitionData enterTransitionData = enter.data;
            ExitTransitionData exit = layer.exit;
            DeferredAnimation originAnimation = layer.originAnimation;
            // The alpha and scale animations exist only when the layer defines them, and each is
            // built from selectors over the enter and exit data.
            AnimatedValue alpha = alphaAnimation != null ? alphaAnimation.animate(new SpecSelector(enter, exit, (byte) 0), new SpecSelector(enter, exit, (byte) 1)) : null;
            AnimatedValue scale = scaleAnimation != null ? scaleAnimation.animate(new SpecSelector(enter, exit, (byte) 2), new SpecSelector(enter, exit, (byte) 3)) : null;
            ScalePivot pivot;
            // Before entering, the enter scale origin is preferred over the exit one; otherwise
            // the exit origin comes first. With no scale spec on either side, pivot stays null.
            if (layerTransition.currentState() == EnterExitState.PreEnter) {
                ScaleSpec enterScale = enterTransitionData.scale;
                if (enterScale != null) {
                    pivot = new ScalePivot(enterScale.origin);
                } else {
                    ScaleSpec exitScale = exit.data.scale;
                    if (exitScale != null) {
                        pivot = new ScalePivot(exitScale.origin);
                    } else {
                        pivot = null;
                    }
                }
            } else {
                ScaleSpec exitScale = exit.data.scale;
                if (exitScale != null) {
                    pivot = new ScalePivot(exitScale.origin);
                } else {
                    ScaleSpec enterScale = enterTransitionData.scale;
                    if (enterScale != null) {
                        pivot = new ScalePivot(enterScale.origin);
                    } else {
                        pivot = null;
                    }
                }
            }
            AnimatedValue origin = originAnimation != null ? originAnimation.animate(SpecDefaults.defaultSpec, new LayerBlock(pivot, enter, exit, (byte) 2)) : null;
            LayerBlock layerBlock = new LayerBlock(alpha, scale, origin, (byte) 1);
            LayoutBase placeable = measurable.measure(constraints);
            long measuredSize = placeable.height & 0xffffffffL | (long) placeable.width << 32;
            long targetSize;
            // A measured lookahead size is the target. Before any lookahead pass, the child's own
            // measured size is used instead.
            if (!SizeValue.equal(this.lookaheadSize, -9223372034707292160L)) {
                targetSize = this.lookaheadSize;
            } else {
                targetSize = measuredSize;
            }
            DeferredAnimation sizeAnim = this.sizeAnimation;
            AnimatedValue animatedSize;
            if (sizeAnim != null) {
                TargetLookup lookup = new TargetLookup(this, targetSize, (byte) 0);
                animatedSize = sizeAnim.animate(this.sizeLookup, lookup);
            } else {
                animatedSize = null;
            }
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the incoming constraints.
            long constrained = ConstraintsUtil.constrain(constraints, animatedSize != null ? ((SizeValue) animatedSize.getValue()).packed : measuredSize);
            DeferredAnimation offsetAnim = this.offsetAnimation;
            // Without an offset animation, the slide offset is zero.
            long slideOffset = offsetAnim != null ? ((OffsetValue) offsetAnim.animate(SpecDefaults.offsetSpec, new TargetLookup(this, targetSize, (byte) 1)).getValue()).packed : 0L;
            DurationMapper alignment = this.cachedOutline;
            // The alignment maps the target size into the constrained size in left-to-right
            // direction. With no cached alignment, the offset is zero.
            long alignOffset = OffsetValue.subtract(alignment != null ? alignment.combine(targetSize, constrained, LayoutDirection.Ltr) : 0L, 0L);
            return scope.layout((int) (constrained >> 32), (int) (constrained & 0xffffffffL), lines, new OffsetPlaceAction(placeable, alignOffset, slideOffset, layerBlock));
        }
        // When the condition is false nothing animates, and the child keeps its measured size.
        LayoutBase placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, lines, new PlaceAction(placeable, (byte) 4));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int extent) {
        return measurable.minIntrinsicHeight(extent);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int extent) {
        return measurable.maxIntrinsicHeight(extent);
    }
}
