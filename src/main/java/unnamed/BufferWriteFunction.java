/*
 * Calls writeAt on the WorkerClient passed as the single argument, passing the stored key, payload
 * and flags. The int position comes from the shared ObjectRef, read at call time. The owning
 * ChunkInfo must pass ensureOpen before anything is read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class BufferWriteFunction implements Function1 {
	public final ChunkInfo owner;
	public final Ref.ObjectRef state;
	public final long key;
	public final byte[] data;
	public final int flags;

	public BufferWriteFunction(ChunkInfo chunkInfo, Ref.ObjectRef holder, long key, byte[] data, int flags) {
		this.owner = chunkInfo;
		this.state = holder;
		this.key = key;
		this.data = data;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object argument) {
		WorkerClient workerClient = (WorkerClient)argument;
		// getClass on the cast argument throws NullPointerException for a null client, so a null
		// argument fails here rather than inside writeAt.
		workerClient.getClass();
		this.owner.ensureOpen();
		// The ref is read on each call, not captured in the constructor, so a value stored after
		// construction is the one used.
		Object stateValue = this.state.element;
		if(stateValue != null) {
			return workerClient.writeAt(((Number)stateValue).intValue(), this.key, this.data, this.flags);
		}
		// An unset ref goes to Assertions.failNull. If that returns, the result is null and no
		// write is made.
		Assertions.failNull("Required value was null.");
		return null;
	}
}
