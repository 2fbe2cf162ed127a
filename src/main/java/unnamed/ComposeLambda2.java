/*
 * Packs several small composable bodies into one Function2 class: the kind byte chosen at
 * construction picks which body invoke runs, and target and content carry that body's two captured
 * values, with different types per kind. Each body first asks the composer whether to execute,
 * using bit 0 of the changed flags and whether its low two bits differ from 2; if not, it skips to
 * the group end. Kinds 0, 4 and 5 emit a layout node through a fixed sequence (start node, create
 * or reuse, set measure policy, density, key and modifier, run children, end group), while kinds
 * 1, 2, 3 and the default branch hand off to another call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 5 each have their own case, and any other value,
     * including the 6 set by the first constructor, runs the default branch.
     */
    public final byte kind;
    public final Object target;
    public final Object content;

    /**
     * Fixes kind to 6, which has no case of its own, so invoke takes the default branch and calls
     * content with target as its first argument.
     */
    public ComposeLambda2(ComposableFunction3 content, ContentSlot target) {
        this.kind = 6;
        this.content = content;
        this.target = target;
    }

    /**
     * No check ties kind to the argument types; target and content must match what the chosen case
     * casts them to, or invoke throws ClassCastException.
     */
    public ComposeLambda2(Object target, Object content, byte kind) {
        this.kind = kind;
        this.target = target;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object content = this.content;
        // Always false, so in every case the second shouldExecute argument reduces to whether the
        // low two changed bits are not 2; for example, changed 2 gives false and changed 3 gives
        // true.
        boolean fallback = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    // The empty modifier is constrained to the default width and height, then the
                    // target, cast to a scale provider, is applied to it.
                    Modifier modifier = EntryMapper.applyScale(SizeModifiers.constrain(emptyModifier, DefaultSizes.width, DefaultSizes.height), (ScaleProvider) target);
                    SnapshotDefault arrangement = Arrangements.defaultArrangement;
                    DurationMapper alignment = RememberScope.alignment;
                    ComposableFunction3 rowContent = (ComposableFunction3) content;
                    MeasurePolicy measurePolicy = MeasurePolicies.forArrangement(arrangement, alignment, composer, 54);
                    // The key hash and density are read before the node is started; the hash is
                    // later compared against the next slot to decide whether the key must be
                    // written.
                    int keyHash = ComposerUtils.currentCompoundKeyHash(composer);
                    Density density = composer.density();
                    Modifier materialized = ComposeRuntime.materialize(composer, modifier);
                    LayoutNodes.companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    composer.startNode();

                    // When inserting, a fresh node is built from the constructor; on recomposition
                    // the existing node is reused, and the setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(NodeSetters.setDensity, composer, density);
                    NodeKeySetter keySetter = NodeSetters.setKey;
                    // The key is written only when inserting or when the stored slot no longer
                    // equals the current hash, so an unchanged key is not set again.
                    if (composer.inserting || !ObjectsUtil.equals(composer.nextSlot(), keyHash)) {
                        MiscUtils.configure(keyHash, composer, keyHash, keySetter);
                    }
                    Updater.set(NodeSetters.setModifier, composer, materialized);
                    // The row content runs between startNode and endGroup, so whatever it emits
                    // lands inside this node; it receives changed flags 6.
                    rowContent.invoke(LayoutContentScope.INSTANCE, composer, 6);

                    // Closes the group opened by startNode; every case that starts a node must
                    // reach this call before returning.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    // Passes the target's primaryText with the default style and content as a
                    // Config; case 2 differs only in using secondaryText, the content style and
                    // content as a Function2.
                    TextMeasureUtils.measure(((TextConfig) target).primaryText, NodeUtils.defaultStyle, (Config) content, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    TextMeasureUtils.measure(((TextConfig) target).secondaryText, NodeUtils.contentStyle, (Function2) content, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // No fallback term appears here, but the condition is identical to the one in
                // cases 0 to 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextCompose.compose(((TextConfig2) target).textValue, (Config) content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The fourth size argument is 12 when target is non-null and 0 otherwise; in
                    // this case target is only tested for null and never invoked.
                    Modifier modifier = EntryMapper.sized(new SpacerSpec(1.0f, true), 0.0f, 0.0f, (Function2) target != null ? 12.0f : 0.0f, 10);
                    Function2 child = (Function2) content;
                    LayoutPolicy layoutPolicy = ScopeFactory.create(RememberScope.scopeKey, false);
                    int keyHash = ComposerUtils.currentCompoundKeyHash(composer);
                    Density density = composer.density();
                    Modifier materialized = ComposeRuntime.materialize(composer, modifier);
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
                    // The child is invoked inside the node with changed flags 0.
                    child.invoke(composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Config config = (Config) target;
                    ItemData item = (ItemData) content;
                    // Same node sequence as case 4, but with the plain empty modifier, and the
                    // children come from config.render called with item.
                    LayoutPolicy layoutPolicy = ScopeFactory.create(RememberScope.scopeKey, false);
                    int keyHash = ComposerUtils.currentCompoundKeyHash(composer);
                    Density density = composer.density();
                    Modifier materialized = ComposeRuntime.materialize(composer, emptyModifier);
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
                    config.render(item, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for kind 6 from the first constructor and for any kind outside 0 to 5.
            default:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    ((ComposableFunction3) content).invoke((ContentSlot) target, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
