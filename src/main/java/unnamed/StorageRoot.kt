package unnamed

/**
 * One snapshot of the session state held by SessionManager: the phase and, depending on it, the
 * container being opened or open (containerId, storage root id = its grant token, the worker's
 * VolumeInfo, title), the running job (title, progress 0..1, cancellable), or the error left by
 * the last failure (wrongPassword when the worker refused the password). networkEnabled is set
 * only for a session served over the network, which this app version never starts.
 */
data class StorageRoot(
    @JvmField val phase: SessionPhase,
    @JvmField val containerId: String? = null,
    @JvmField val rootId: String? = null,
    @JvmField val volume: VolumeInfo? = null,
    @JvmField val title: String? = null,
    @JvmField val writeOnly: Boolean = false,
    @JvmField val progress: Float? = null,
    @JvmField val cancellable: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val wrongPassword: Boolean = false,
    @JvmField val networkEnabled: Boolean = false,
)
