/*
 * Packs one of three two-argument callbacks into a single Function2, using five untyped slots that
 * invoke casts back by kind. Each constructor fixes the kind, so the casts in invoke match what
 * that constructor stored. Kind 0 records bytes copied so far and reports progress. Kind 1
 * forwards its captured builders to TextMeasureUtils.show. Kind 2 emits one layout node, carrying
 * a remembered callback and two child builders, through the Renderer passed as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class CompositeAction implements Function2 {
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final byte kind;

  /**
   * Builds the kind-1 action; the slots hold the builders in parameter order.
   */
  public CompositeAction(final Function2 first, final Function2 second, final Config third, final Function2 fourth, final Function2 fifth, final int kind) {
    this.kind = (byte) 1;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  /**
   * Slots are filled out of parameter order: the progress reporter goes to third, the current
   * counter to fourth, and the tree byte source to second. Case 0 reads them back from the same
   * slots.
   */
  public CompositeAction(final DataSource first, final ProgressReporter second, final Ref.IntRef third, final DataSource fourth, final Ref.IntRef fifth) {
    this.kind = (byte) 0;
    this.first = first;
    this.third = second;
    this.fourth = third;
    this.second = fourth;
    this.fifth = fifth;
  }

  public CompositeAction(final Modifier first, final MutableState second, final Config third, final ContentLambda fourth, final Function0 fifth) {
    this.kind = (byte) 2;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final Object invoke(final Object arg1, final Object arg2) {
    switch (this.kind) {
      case 0:
        final DataSource attemptBytes = (DataSource) this.first;
        final ProgressReporter progress = (ProgressReporter) this.third;
        final Ref.IntRef current = (Ref.IntRef) this.fourth;
        final DataSource treeBytes = (DataSource) this.second;
        final Ref.IntRef totalFiles = (Ref.IntRef) this.fifth;
        // arg1 must be a Long. It is stored in attemptBytes and added to treeBytes in the reported
        // progress.
        final long copied = (Long) arg1;
        // For example, if treeBytes.bytes is 1000 and arg1 is 250, attemptBytes.bytes becomes 250
        // and the reported byte count is 1250; treeBytes itself is left unchanged.
        attemptBytes.bytes = copied;
        progress.update(
            new AddProgress(
                current.element,
                treeBytes.bytes + copied,
                0L,
                totalFiles.element,
                4));
        return Unit.INSTANCE;
      case 1:
        final Function2 selectAction = (Function2) this.first;
        final Function2 pasteAction = (Function2) this.second;
        final Config menuBuilder = (Config) this.third;
        final Function2 editMenuBuilder = (Function2) this.fourth;
        final Function2 nav = (Function2) this.fifth;
        final Renderer renderer = (Renderer) arg1;
        TextMeasureUtils.show(selectAction, pasteAction, menuBuilder, editMenuBuilder, nav, renderer, TextMeasureUtils.changedFlags(385));
        return Unit.INSTANCE;
      default:
        final Modifier bodyModifier = (Modifier) this.first;
        final MutableState heightPx = (MutableState) this.second;
        final Config menuBuilder2 = (Config) this.third;
        final ContentLambda paddingBuilder = (ContentLambda) this.fourth;
        final Function0 body = (Function0) this.fifth;
        final Renderer bodyRenderer = (Renderer) arg1;
        // arg2 is an Integer of change flags. For arg2 = 2, bit 0 is 0 and (2 & 3) == 2, so the
        // second argument is false; for arg2 = 3 both inputs differ. When shouldRender is false,
        // the whole group is skipped.
        if (bodyRenderer.shouldRender(((Integer) arg2).intValue() & 1, (((Integer) arg2).intValue() & 3) != 2)) {
          Object next = bodyRenderer.rememberedValue();
          // The StateCallback is created only on the first pass, when nothing is remembered yet.
          // After that, the stored instance is reused so the modifier gets the same callback each
          // time.
          if (next == ComposeSentinels.EMPTY) {
            next = new StateCallback(heightPx, (byte) 5);
            bodyRenderer.updateRememberedValue(next);
          }
          final Modifier measured = StringUtils.withCallback(bodyModifier, (Function1) next);
          final LayoutPolicy outerMeasure = BoxPolicies.policyFor(Alignments.DEFAULT, true);
          final int compositeKeyHash = Long.hashCode(bodyRenderer.compoundKeyHash);
          final LocalMap currentCompositionLocalMap = bodyRenderer.currentLocals();
          final Modifier bodyMods = ComposeRuntime.materialize(bodyRenderer, measured);
          UiNode.COMPANION.getClass();
          final NodeFactory applier = NodeSetters.factory;
          // startNode, then either createNode when inserting or reuseNode otherwise, must come
          // before the NodeUpdater setters, which write to the node opened here.
          bodyRenderer.startNode();
          if (bodyRenderer.inserting) {
            bodyRenderer.createNode(applier);
          } else {
            bodyRenderer.reuseNode();
          }
          NodeUpdater.set(NodeSetters.setPolicy, bodyRenderer, outerMeasure);
          NodeUpdater.set(NodeSetters.setLocals, bodyRenderer, currentCompositionLocalMap);
          NodeUpdater.set(NodeSetters.setKeyHash, bodyRenderer, Integer.valueOf(compositeKeyHash));
          NodeUpdater.runInit(bodyRenderer, NodeSetters.attach);
          NodeUpdater.set(NodeSetters.setModifier, bodyRenderer, bodyMods);
          // Both child builders run before endNode(true), so whatever they emit is nested inside
          // this node.
          menuBuilder2.invoke(bodyRenderer, 0);
          paddingBuilder.invoke(bodyRenderer, 6);
          bodyRenderer.endNode(true);
        } else {
          bodyRenderer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
