/*
 * Holds one two-argument callback whose behaviour is chosen by the kind byte and applied to the
 * captured target. Most kinds treat the arguments as a Composer and an integer change mask and
 * render or emit content into that composer. Kind 3 instead folds a modifier element into a
 * modifier chain, using the captured Composer. The target's expected type depends on the kind, so
 * each kind must be paired with a matching target or the casts in invoke fail.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda3 extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 5 takes the default branch.
     */
    public final byte kind;
    public final Object target;

    public ComposableLambda3(ComposableContent content, int i, byte kind) {
        super(2);
        this.kind = kind;
        this.target = content;
    }

    public ComposableLambda3(Object target, byte kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Passes bit 0 of the mask and whether the low two bits differ from 2; when the
                // composer reports nothing to do, the whole group is skipped instead of rendered.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ((ComposableContent) this.target).render(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // On first composition the sentinel is returned, and the default semantics
                    // lambda is stored in the remembered slot so later passes reuse that same
                    // instance.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == ComposeSentinels.INSTANCE) {
                        remembered = DefaultLambdas.emptySemantics;
                        composer2.updateRememberedValue(remembered);
                    }
                    StreamUtils.layoutBox(SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, (Function1) remembered), (Function2) ((TextField) this.target).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj;
                ((ContentBlock) this.target).render(TextMeasureUtils.changedFlags(1), composer3);
                return Unit.INSTANCE;
            case 3:
                Modifier modifier = (Modifier) obj;
                Modifier element = (ModifierElement) obj2;
                Composer composer7 = (Composer) this.target;
                // Composed modifiers are materialized before being chained.
                if (element instanceof ComposedModifier) {
                    // The factory must take three arguments. It is called with an empty modifier,
                    // the composer and 0, and its result is materialized, so the composed element
                    // itself is not chained.
                    Function3 factory = ((ComposedModifier) element).factory;
                    ResourceCloser.checkArity(3, factory);
                    element = ModifierUtils.materialize(composer7, (Modifier) factory.invoke(EmptyModifier.INSTANCE, composer7, 0));
                }
                return modifier.then(element);
            case 4:
                ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj;
                ((ContentPanel) this.target).render(TextMeasureUtils.changedFlags(1), composer4);
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    List list = (List) this.target;
                    int size = list.size();
                    // Each list entry gets its own reusable node: a new one is created while the
                    // composer is inserting, otherwise the existing node is used. The compound key
                    // hash is set on the node before the entry's content runs inside it and the
                    // node is ended.
                    for (int i = 0; i < size; i++) {
                        Function2 actionFunction = (Function2) list.get(i);
                        int keyHash = Long.hashCode(composer5.compoundKeyHash);
                        NodeFactory adapter = NodeDefaults.constructor;
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(adapter);
                        } else {
                            composer5.useNode();
                        }
                        ComposeHelpers.applySetter(NodeDefaults.setCompositeKeyHash, composer5, Integer.valueOf(keyHash));
                        actionFunction.invoke(composer5, 0);
                        composer5.endNode(true);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                Composer composer6 = (Composer) obj;
                ((BottomSheetState) this.target).render(TextMeasureUtils.changedFlags(1), composer6);
                return Unit.INSTANCE;
        }
    }
}
