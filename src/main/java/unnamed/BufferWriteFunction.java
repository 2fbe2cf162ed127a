package unnamed;

public final class BufferWriteFunction implements Function {
	public final ChunkInfo owner;
	public final Holder state;
	public final long key;
	public final byte[] data;
	public final int flags;

	public BufferWriteFunction(ChunkInfo chunkInfo, Holder holder, long key, byte[] data, int flags) {
		this.owner = chunkInfo;
		this.state = holder;
		this.key = key;
		this.data = data;
		this.flags = flags;
	}

	@Override
	public final Object apply(Object argument) {
		WorkerClient workerClient = (WorkerClient)argument;
		// getClass throws at once if the argument is null.
		workerClient.getClass();
		// The chunk must be open before its state is read.
		this.owner.ensureOpen();
		Object stateValue = this.state.value;
		// The state must hold a Number; null goes to failNull, and null is returned only if that
		// call returns.
		if(stateValue != null) {
			return workerClient.sendWriteBlock(((Number)stateValue).intValue(), this.key, this.data, this.flags);
		}
		Assertions.failNull("Required value was null.");
		return null;
	}
}
