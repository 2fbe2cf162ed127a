/*
 * Composable body that wraps a child in a layout node whose graphics layer takes its scale and
 * alpha from animated values keyed on whether startState equals endState. Each remembered object
 * lives in the composer's next slot and is rebuilt only when its inputs report a change or the
 * slot holds the empty marker, so the slot reads must keep this order on every recomposition.
 * Alpha starts at 1 or 0 and scale at 1 or 0.8. Effect objects built from each value, the equality
 * flag and a motion spec are passed to rememberRetainedCallback with that flag as key, and the
 * layer then reads the values' current states.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandableLambda implements ComposableFunction3 {
    public final ExpandableState startState;
    public final ExpandableState endState;
    public final StateHolder2 animationSpec;
    public final String label;

    public ExpandableLambda(ExpandableState startState, ExpandableState endState, StateHolder2 animationSpec, String label) {
        this.startState = startState;
        this.endState = endState;
        this.animationSpec = animationSpec;
        this.label = label;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        Sink sink = (Sink) contentArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When neither bit of mask 6 is set, the composer is asked about sink: 4 marks it changed,
        // 2 marks it unchanged.
        if ((intValue & 6) == 0) {
            intValue |= (composer.changed(sink) ? 4 : 2);
        }
        // Mask 19 keeps bits 0, 1 and 4, so the body is skipped only when the result is exactly
        // 18; for example, intValue 2 | 16 = 18 skips, while 2 | 16 | 1 runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            ExpandableState endState = this.endState;
            ExpandableState startState = this.startState;
            // This single flag picks the starting values and serves as the key for both retained
            // callbacks below, boxed as alphaKey and scaleKey.
            boolean equals = ObjectsUtil.equals(startState, endState);
            MotionSpec effectsSpec = AnimationDefaults.motionSpec(MotionScheme.FastEffects, composer);
            boolean changedInstance = composer.changedInstance(startState);
            StateHolder2 animationSpec = this.animationSpec;
            boolean changed = changedInstance | composer.changed(animationSpec);
            Object slot = composer.nextSlot();
            SnapshotDefault empty = SlotDefaults.empty;
            // The lambda is rebuilt when the startState instance or animationSpec changed, or on
            // first composition when the slot is still empty.
            if (changed || slot == empty) {
                slot = new DispatchTask(startState, animationSpec, (byte) 29);
                composer.updateValue(slot);
            }
            Function0 lambda = (Function0) slot;
            Object slot2 = composer.nextSlot();
            float fullScale = 1.0f;
            // Set only on first composition, to 1 when the states differ and 0 when they are
            // equal; later recompositions keep the stored value even if equals flips.
            if (slot2 == empty) {
                slot2 = ObjectsUtil.wrapFloat(!equals ? 1.0f : 0.0f);
                composer.updateValue(slot2);
            }
            AnimatedValue alpha = (AnimatedValue) slot2;
            Boolean alphaKey = equals;
            boolean changed2 = composer.changed(alpha) | composer.changed(equals) | composer.changed(effectsSpec) | composer.changedInstance(lambda);
            Object slot3 = composer.nextSlot();
            // Recreated when alpha, the equality flag, the effects spec or the lambda changes, and
            // stored in the slot before being registered.
            if (changed2 || slot3 == empty) {
                EffectsAnimation effectsAnimation = new EffectsAnimation(alpha, equals, effectsSpec, lambda, null);
                composer.updateValue(effectsAnimation);
                slot3 = effectsAnimation;
            }
            AppUtils.rememberRetainedCallback((Sink) slot3, composer, alphaKey);
            AnimatedState alphaState = alpha.state;
            MotionSpec spatialSpec = AnimationDefaults.motionSpec(MotionScheme.FastSpatial, composer);
            Object slot4 = composer.nextSlot();
            if (slot4 == empty) {
                // Initial scale is 0.8 when the states are equal and 1 otherwise, written only
                // while the slot is empty.
                slot4 = ObjectsUtil.wrapFloat(equals ? 0.8f : fullScale);
                composer.updateValue(slot4);
            }
            AnimatedValue scale = (AnimatedValue) slot4;
            Boolean scaleKey = equals;
            boolean changed3 = composer.changed(scale) | composer.changed(equals) | composer.changed(spatialSpec);
            Object slot5 = composer.nextSlot();
            if (changed3 || slot5 == empty) {
                slot5 = new SpatialAnimation(scale, equals, spatialSpec, null);
                composer.updateValue(slot5);
            }
            AppUtils.rememberRetainedCallback((Sink) slot5, composer, scaleKey);
            AnimatedState scaleState = scale.state;
            // The same scale value is passed as the first two arguments and alpha as the third;
            // these state reads happen during composition.
            Modifier layer = ComposerUtils.graphicsLayer(((Number) scaleState.valueState.getValue()).floatValue(), ((Number) scaleState.valueState.getValue()).floatValue(),
                    ((Number) alphaState.valueState.getValue()).floatValue(), 0.0f, null, 131064);
            boolean changed4 = composer.changed(equals) | composer.changedInstance(startState);
            String label = this.label;
            boolean changed5 = changed4 | composer.changedInstance(label);
            Object slot6 = composer.nextSlot();
            // The label callback is rebuilt when equals, the startState instance or label changes.
            if (changed5 || slot6 == empty) {
                slot6 = new LabelFunction(equals, label, startState);
                composer.updateValue(slot6);
            }
            Modifier chained = ModifierFactory.chain(layer, false, (Callback) slot6);
            LayoutPolicy layoutPolicy = ScopeFactory.create(RememberScope.scopeKey, false);
            int keyHash = ComposerUtils.currentCompoundKeyHash(composer);
            Density density = composer.density();
            Modifier materialized = ComposeRuntime.materialize(composer, chained);
            LayoutNodes.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, layoutPolicy);
            Updater.set(NodeSetters.setDensity, composer, density);
            NodeKeySetter keySetter = NodeSetters.setKey;
            if (composer.inserting || !ObjectsUtil.equals(composer.nextSlot(), keyHash)) {
                MiscUtils.configure(keyHash, composer, keyHash, keySetter);
            }
            Updater.set(NodeSetters.setModifier, composer, materialized);
            // Only the sink's own bits of changed (mask 14) are forwarded to the child.
            sink.invoke(composer, intValue & 14);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
