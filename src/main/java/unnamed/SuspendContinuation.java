/*
 * Holds the suspension state for TextClassificationHelper.classifyText: the input, buffer, offset
 * and other values kept across a suspension, plus the result and a label.
 */
package unnamed;

public final class SuspendContinuation extends ManagedNode {
	public CharSequence input;
	public Object state;
	public TextBuffer buffer;
	public long offset;
	public Object result;
	public int label;
	public final TextClassificationHelper owner;

	public SuspendContinuation(TextClassificationHelper textClassificationHelper, ManagedNode continuation) {
		super(continuation);
		this.owner = textClassificationHelper;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		// Stores the resumed value and sets the top bit of label before calling classifyText
		// again. That call passes null and zero arguments and this object as the continuation.
		this.label |= 0x80000000;
		return this.owner.classifyText(null, 0L, null, (kotlin.coroutines.Continuation) (Object) this);
	}
}
