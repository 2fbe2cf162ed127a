/*
 * Runs one of two node actions chosen by the type byte. Type 0 re-reads the indication factory
 * from the composition local and, when it changed, drops and re-creates the node's indication
 * delegate. Any other type runs the node's onClick and returns true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndicationClickAction implements Function0 {
	public final byte type;
	public final ClickableNode node;

	public IndicationClickAction(ClickableNode receiver, byte type) {
		this.type = type;
		this.node = receiver;
	}

	@Override
	public final Object invoke() {
		byte type = this.type;
		ClickableNode node = this.node;
		switch(type) {
		case 0: {
			IndicationFactory factory = (IndicationFactory) ObjectsUtil.readLocal(node, ModifierFactory.KEY);
			if(factory == null) {
				// A missing factory is reported through Checks.fail with the message. The null is
				// still stored below if that call returns.
				Checks.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + factory);
			}
			IndicationFactory oldFactory = node.indicationFactory;
			node.indicationFactory = factory;
			// Nothing is rebuilt on the first assignment or when the factory is equal. Only a
			// change from an existing factory replaces the delegate.
			if(oldFactory != null && !ObjectsUtil.areEqual(factory, oldFactory)) {
				NodeDelegate interaction = node.indicationNode;
				// A lazy node that has not yet created its indication node is left alone, so
				// creation still waits for first use.
				if(interaction != null || !node.lazyIndication) {
					if(interaction != null) {
						// The old delegate is detached before the field is cleared and
						// initIndication runs, so the old and new indication nodes are never both
						// delegated.
						node.undelegate(interaction);
					}
					node.indicationNode = null;
					node.initIndication();
				}
			}
			return Unit.INSTANCE;
		}
		default: {
			node.onClick.invoke();
			return true;
		}
		}
	}
}
