/*
 * Keeps one storage session for the whole process: one container at a time goes from Locked
 * through Unlocking to Open and back through Closing, or from Locked into a Job that holds the
 * slot until it ends. Each change is published as a new StorageRoot in a state flow and guarded by
 * the object's monitor. Slow work, such as starting or stopping the worker, revoking grants and
 * running callbacks, happens outside that monitor. sessionId goes up on each open and each close,
 * so anything captured from an older session is rejected. Idle locking combines idleDeadline,
 * activeJobCount and lease deadlines, which are armed as an alarm and checked by checkIdle.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.DocumentsContract
import android.system.OsConstants
import com.valsara.android.LockReceiver
import com.valsara.android.SessionService
import com.valsara.android.StorageProvider
import com.valsara.android.dev.R
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.job

object SessionManager {
    /**
     * Holds the application context, never an activity. It is set once by initialize, and every
     * method that reads resources or system services needs it set first.
     */
    private lateinit var app: Context

    /**
     * Each transition replaces the whole StorageRoot instead of changing it in place. Fields that
     * a new StorageRoot does not name therefore go back to that class's defaults.
     */
    private val state = MutableStateFlow(
        StorageRoot(phase = SessionPhase.Locked)
    )
    /**
     * The worker of the Open session, or null when no session is open. runInSession compares
     * against it to spot a session that was closed or replaced while a block ran.
     */
    private var volume: WorkerClient? = null

    // Worker being started by unlockVolume; cancelUnlock aborts it.
    private var openingVolume: WorkerClient? = null
    /**
     * Set by cancelUnlock while Unlocking and reset at the start of each unlockVolume.
     * unlockVolume checks it at every step, so a cancel that comes before the worker exists still
     * stops the unlock.
     */
    private var cancelRequested = false

    /**
     * Goes up once when a session opens and once when it closes. A value captured from an old
     * session therefore never equals the current one. For example, an open makes it 1, a close
     * makes it 2 and the next open makes it 3.
     */
    private var sessionId = 0
    /**
     * Published list for the open session. It is cleared on close and replaced only through
     * setEntries with a handle from the current session.
     */
    @JvmField val entries = MutableStateFlow<List<AddedFile>>(emptyList())
    /**
     * A single thread, so the idle and error runnables queued by runInSession run one at a time
     * and in the order they were queued.
     */
    @JvmField val executor = Executors.newSingleThreadExecutor()

    /** The name Java callers use for this object. */
    @JvmField val instance: SessionManager = this

    /**
     * Zero or less turns idle locking off. Every check in this object tests for a value greater
     * than 0.
     */
    var idleTimeoutMillis = 0L
    /**
     * An elapsedRealtime timestamp. Long.MAX_VALUE means no idle deadline is armed.
     */
    var idleDeadline = Long.MAX_VALUE

    /**
     * Counts the runInSession calls made with countsAsActivity that have not finished yet. While
     * it is above zero, checkIdle keeps pushing the deadline back instead of closing.
     */
    private var activeJobCount = 0

    // Callbacks that run once their deadline has passed.
    private class Lease(val deadline: Long, val onExpire: () -> Unit)

    /**
     * Leases keyed by a Long. Each is fired once by invokeCancelCallbacks after its deadline, or
     * fired all at once by closeSession. While any lease is present, the session is not closed for
     * idleness.
     */
    private val cancelCallbacks = LinkedHashMap<Long, Lease>()
    /**
     * Extra root ids that requireSessionId accepts when replacement is allowed. It is cleared on
     * close and whenever refreshLibrary installs a new root id.
     */
    private val unlockedNames = LinkedHashSet<String>()
    /**
     * Text shown when the worker fails. unlockVolume sets it to the generic worker error, and
     * closeSession resets it to null.
     */
    private var workerError: String? = null
    /**
     * Identifies the current runLocked job. cancelJob compares it by identity (===), so only the
     * exact object that was passed to runLocked matches.
     */
    private var jobToken: Any? = null
    /**
     * Set by the running job through setCanceller. checkNotCancelled clears it once the job can no
     * longer be cancelled.
     */
    private var jobCanceller: (() -> Unit)? = null
    /**
     * Stays true from a successful cancelJob until runLocked finishes. A canceller registered late
     * still sees it and runs at once.
     */
    private var jobCancelled = false
    /**
     * The coroutine job of runCoroutineJob while it runs. cancelJob and cancelUnlock cancel this
     * job first, before anything else.
     */
    private var pendingJob: Job? = null


    /** The name Java callers use for initialize. */
    fun init(context: Context) = initialize(context)

    /** Writes message to the log at priority (an android.util.Log level). */
    @JvmStatic
    fun log(message: String, priority: Int) {
        android.util.Log.println(priority, "Valsara", message)
    }

    /**
     * The form Java callers use: the failure's fallback string, the job title, the cancel flag
     * (the job is cancellable when one is given; it is also the abort flag), the job token, the
     * error callback and the block. mask is the default-argument mask of the call; unused.
     */
    @JvmStatic
    fun runLocked(
        directory: Int,
        title: String?,
        cancel: AtomicBoolean?,
        token: Any?,
        onError: Function1<String?, Any?>?,
        block: Function0<Any?>,
        mask: Int,
    ): Boolean = runLocked(
        directory,
        title,
        cancel != null,
        true,
        cancel,
        token,
        onError?.let { callback -> { message: String? -> callback.invoke(message); Unit } },
        R.string.error_busy,
    ) { block.invoke() }

    @Synchronized
    fun initialize(context: Context) {
        if (this::app.isInitialized) return
        app = context.applicationContext

        synchronized(LibraryManager.instance) {
            if (!LibraryManager.busy) {
                try {
                    LibraryManager.load(app)
                } catch (_: LibraryCorruptException) {
                    LibraryManager.needsScan.value = true
                    LibraryManager.libraryReady.value = true
                } catch (_: Exception) {
                    LibraryManager.libraryReady.value = true
                }
                LibraryManager.busy = true
                LibraryManager.instance.refreshState(app)
            }
        }

        // Removes leftover files from earlier runs in the "building" and "ready" folders under the
        // cache directory's encrypted-copy folder.
        File(app.cacheDir, "encrypted-copy").also {
            FileUtils2.cleanupStaleCopies(File(it, "building"), File(it, "ready"))
        }
    }

    /**
     * The common path: runs block on the open session without accepting replacement root ids.
     * directory is the session id to match and isCurrent is passed as countsAsActivity.
     */
    fun runWithSession(
        directory: Int,
        isCurrent: Boolean,
        id: String? = null,
        block: (WorkerClient) -> Any?,
    ): Any? {
        val result = runInSession(
            directory,
            isCurrent,
            id,
            false,
            block
        )
        return result
    }

    /**
     * Runs block against the worker of session sessionID and rethrows any failure as EIO. It takes
     * the client's monitor first and this object's monitor only inside it. Calls on one worker
     * therefore run one at a time, while other state changes can continue during block. The state
     * is checked three times: before taking the client, after taking it and after block returns. A
     * close that happens at any point makes the call fail instead of returning data from a closed
     * session.
     */
    fun runInSession(
        sessionID: Int,
        countsAsActivity: Boolean,
        id: String?,
        allowReplacement: Boolean,
        block: (WorkerClient) -> Any?
    ): Any? {
        // Fires expired leases before the idle checks below, so they do not count as live work.
        invokeCancelCallbacks()

        val client = synchronized(this) {
            val client = volume

            if (
                getState().phase != SessionPhase.Open ||
                sessionID != sessionId ||
                client == null
            ) {
                // The session is not open, the caller's id is from an older session, or no worker
                // exists.
                throw NativeErrnoException(OsConstants.EIO)
            }

            client
        }

        return synchronized(client) {
            // Fires leases again, because waiting for the client's monitor may have taken a while.
            invokeCancelCallbacks()

            synchronized(this) {
                if (
                    getState().phase != SessionPhase.Open ||
                    sessionID != sessionId ||
                    volume != client
                ) {
                    throw NativeErrnoException(OsConstants.EIO)
                }

                if (id != null) {
                    requireSessionId(
                        id,
                        allowReplacement
                    )
                }

                val now = SystemClock.elapsedRealtime()
                // The idle check below only expires the session when no leases remain, the same
                // rule checkIdle uses.
                val freeCancelCallbacks = cancelCallbacks.isEmpty()

                if (
                    now >= idleDeadline &&
                    freeCancelCallbacks
                ) {
                    // The deadline has already passed with no live leases. The session id goes to
                    // PendingIntentRunnable on the executor, and the call is refused.
                    executor.execute(
                        PendingIntentRunnable(sessionID)
                    )

                    throw NativeErrnoException(OsConstants.EIO)
                }

                // Live leases count as activity. Each call made while any lease exists moves the
                // deadline to now plus the timeout.
                if (
                    !freeCancelCallbacks &&
                    idleTimeoutMillis > 0L
                ) {
                    idleDeadline =
                        now + idleTimeoutMillis
                }

                if (
                    countsAsActivity &&
                    idleTimeoutMillis > 0L
                ) {
                    idleDeadline =
                        now + idleTimeoutMillis
                }

                // Counted before block runs. The matching decrement is in the finally below.
                if (countsAsActivity) {
                    activeJobCount += 1
                }
            }

            try {
                // Runs without this object's monitor held, so closeSession and checkIdle can
                // proceed while block is still working.
                val result = block(client)

                // A close during block makes its result unusable. The call throws EIO instead of
                // returning it.
                synchronized(this) {
                    if (
                        getState().phase != SessionPhase.Open ||
                        sessionID != sessionId ||
                        volume != client
                    ) {
                        throw NativeErrnoException(OsConstants.EIO)
                    }
                }

                result
            } catch (_: IOException) {
                // Uses the stored worker message, or the generic worker error when none is stored.
                val message = synchronized(this) {
                    workerError
                        ?: app.getString(
                            R.string.error_worker
                        )
                }

                // Queues WorkerErrorRunnable with the message and session id, then reports EIO to
                // the caller.
                executor.execute(
                    WorkerErrorRunnable(
                        message,
                        sessionID,
                        0
                    )
                )

                throw NativeErrnoException(OsConstants.EIO)
            } finally {
                if (countsAsActivity) {
                    synchronized(this) {
                        // closeSession sets activeJobCount to 0 and changes sessionId. Skipping
                        // the decrement for a stale session keeps the new session's count from
                        // going below zero. For example, a close and a new open make the id 3, so
                        // a call that captured 1 leaves the count alone.
                        if (
                            sessionID ==
                            sessionId
                        ) {
                            activeJobCount -= 1

                            if (
                                idleTimeoutMillis > 0L
                            ) {
                                // The timer restarts when the work ends, so the idle period is
                                // measured from the last activity, not the first.
                                idleDeadline =
                                    SystemClock.elapsedRealtime() +
                                            idleTimeoutMillis
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels an unlock in progress, or a coroutine job, and returns true if a cancel was issued.
     * When containerId is given, it must match the state's containerId and the state must not be
     * write-only. Without containerId, only an unlock can be cancelled.
     */
    fun cancelUnlock(containerId: String? = null): Boolean {
        val opening: WorkerClient?
        synchronized(this) {
            if (
                containerId != null &&
                (getState().writeOnly || getState().containerId != containerId)
            ) {
                return false
            }

            when (getState().phase) {
                SessionPhase.Unlocking -> {
                    // Picked up by unlockVolume's checks. If the worker already exists, it is also
                    // killed below.
                    cancelRequested = true
                    opening = openingVolume
                }

                SessionPhase.Job -> {
                    // Only a call that gives a matching containerId cancels a coroutine job.
                    // runCoroutineJob stores its op as the containerId.
                    if (containerId != null) {
                        pendingJob?.let {
                            it.cancel()
                            return true
                        }
                    }
                    return false
                }

                else -> return false
            }
        }

        // Killed outside the monitor. opening is null if the worker had not started yet, in which
        // case only the flag acts.
        opening?.kill()
        return true
    }

    /**
     * Closes the open session. It is ignored unless the state is Open and, when id is given, id is
     * the current session. The state is moved to Closing and the session fields are reset under
     * the monitor. Callbacks, grant revocation and stopping the worker then run without the
     * monitor. Finally the state becomes Locked with an error picked from several possible causes.
     */
    fun closeSession(
        error: String? = null,
        id: Int? = null
    ) {
        val handle: WorkerClient
        val container: String
        val writeOnly: Boolean
        var name: String?
        val message: String
        val callbacks: List<() -> Unit>

        synchronized(this) {
            // A close without an id also ends a running coroutine job. Closes triggered by idle
            // checks pass an id and leave it alone.
            if (id == null) {
                pendingJob?.cancel()
            }

            if (getState().phase != SessionPhase.Open) return
            if (id != null && id != sessionId) return

            // Returns early, still inside the monitor, if there is no worker or no container id,
            // so nothing changes.
            handle = volume ?: return
            container = getState().containerId ?: return
            writeOnly = getState().writeOnly
            name = getState().rootId

            message = workerError
                ?: app.getString(
                    R.string.error_worker
                )

            volume = null
            // Bumping the id here makes every handle and in-flight call from this session fail its
            // checks from now on.
            sessionId++
            entries.value = emptyList()
            activeJobCount = 0

            // Takes every lease so it can fire outside the monitor. A callback that calls back
            // into this object cannot deadlock.
            callbacks =
                cancelCallbacks.values.map { it.onExpire }

            cancelCallbacks.clear()
            unlockedNames.clear()

            setState(
                StorageRoot(
                    phase = SessionPhase.Closing,
                    containerId = getState().containerId,
                    title = getState().title,
                    writeOnly = getState().writeOnly
                )
            )
        }

        callbacks.forEach {
            // Each lease runs even if an earlier one throws. Failures are dropped.
            runCatching {
                it()
            }
        }

        // Lets document clients see the Closing state before the slower steps below.
        notifyRootsChanged()

        run revoke@{
            if (!writeOnly) {
                try {
                    // For sessions that are not write-only, the name returned by consumeKey
                    // replaces the state's rootId as the name to revoke. If consumeKey fails, the
                    // user sees a message and no grant is revoked.
                    name = LibraryManager.instance.consumeKey(
                        app,
                        container
                    )
                } catch (_: Exception) {
                    Toaster.show(
                        app.getString(
                            R.string.grant_revoke_failed
                        )
                    )
                    return@revoke
                }
            }

            name?.let {
                try {
                    DocumentFileUtils.revokeDocumentPermission(
                        app,
                        it
                    )
                } catch (_: Exception) {
                }
            }
        }

        // Write-only sessions pass 150L to stop; other sessions pass null.
        val closed = handle.stop(
                if (writeOnly) 150L else null
        )

        synchronized(this) {
            workerError = null

            // Picks the error in order of priority. A worker that reports closed gives the timeout
            // message. Otherwise an explicit error wins. Otherwise there is no error if stop
            // returned true, and the captured worker message if it returned false.
            val stateError = when {
                handle.closed ->
                    app.getString(
                        R.string.error_timeout
                    )

                error != null ->
                    error

                else ->
                    if (closed) {
                        null
                    } else {
                        message
                    }
            }

            setState(
                StorageRoot(
                    phase = SessionPhase.Locked,
                    error = stateError
                )
            )
        }
        // Cancels the idle alarm. createIdleIntent always builds the same PendingIntent, so this
        // matches any alarm set earlier.
        val alarmManager = app.getSystemService(AlarmManager::class.java)!!
        alarmManager.cancel(createIdleIntent())
        SessionService.stop()
        notifyRootsChanged()
    }

    /**
     * Always uses request code 0 and the same component and action. The platform treats every call
     * as the same PendingIntent, so one cancel clears whichever alarm was set by checkIdle or
     * unlockVolume.
     */
    fun createIdleIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            app,
            0,
            Intent(
                app,
                LockReceiver::class.java
            ).setAction(
                "com.valsara.android.action.IDLE"
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Turns an exception into text for the user. A socket timeout gives the timeout text. A
     * UserVisibleException supplies its own text. A NativeErrnoException is mapped by errno, and
     * an unmapped errno gives the generic text that includes the number. Anything else gives the
     * fallback string resource.
     */
    fun errorMessage(error: Exception, fallback: Int): String {
        if (error is SocketTimeoutException) return app.getString(R.string.error_timeout)
        (error as? UserVisibleException)?.let {
            return it.toMessage(
                app
            )
        }
        (error as? NativeErrnoException)?.let {
            val errno = it.errno
            val messageRes = when (errno) {
                OsConstants.EBADMSG -> R.string.error_password
                0x81 -> R.string.error_password_keyfile

                OsConstants.ENODATA -> R.string.keyfile_required
                OsConstants.EPERM,
                OsConstants.EACCES,
                    -> R.string.error_permissions

                OsConstants.EXDEV -> R.string.error_identity
                OsConstants.EROFS -> R.string.error_read_only
                OsConstants.ENOTSUP -> R.string.error_unsupported
                OsConstants.EPROTONOSUPPORT ->
                    R.string.error_container_profile

                OsConstants.EILSEQ ->
                    R.string.error_container_integrity

                OsConstants.EPROTOTYPE ->
                    R.string.error_legacy_container

                OsConstants.ETIMEDOUT -> R.string.error_timeout
                OsConstants.ENOMEM -> R.string.error_memory
                OsConstants.EINVAL -> R.string.error_invalid
                0x74 -> R.string.error_recovery_required
                0x75 -> R.string.error_needs_repair
                0x83 -> R.string.copy_recovery_only
                OsConstants.EBUSY -> R.string.error_busy
                else -> null
            }
            messageRes?.let {
                return app.getString(it)
            }
            // For an errno that has no entry in the table above, the number itself is put into the
            // generic errno message.
            return app.getString(
                R.string.error_errno,
                errno
            )
        }
        return app.getString(fallback)
    }

    /**
     * Checks that id names the open session's root: either the state's rootId, or, when
     * allowReplacement is set, a member of unlockedNames. It returns the current sessionId and
     * throws EIO otherwise.
     */
    @Throws(NativeErrnoException::class)
    fun requireSessionId(
        id: String,
        allowReplacement: Boolean
    ): Int {
        synchronized(this) {
            if (
                getState().phase != SessionPhase.Open ||
                (
                        getState().rootId != id &&
                                (
                                        !allowReplacement ||
                                                id !in unlockedNames
                                        )
                        )
            ) {
                throw NativeErrnoException(
                    OsConstants.EIO
                )
            }

            return sessionId
        }
    }

    /**
     * Can only be used while a cancellable job runs; check throws IllegalStateException otherwise.
     * It throws IOException if a cancel already came in. Otherwise it drops the canceller and
     * publishes the state with only phase, title and progress. Later cancelJob calls then see a
     * job that is not cancellable and do nothing.
     */
    @Throws(IOException::class)
    fun checkNotCancelled() {
        synchronized(this) {
            check(
                getState().phase ==
                        SessionPhase.Job &&
                        getState().cancellable
            )

            if (jobCancelled) {
                throw IOException("job cancelled")
            }

            jobCanceller = null

            setState(
                StorageRoot(
                    phase = SessionPhase.Job,
                    title = getState().title,
                    progress = getState().progress
                )
            )
        }
    }

    /**
     * Returns the earliest wake-up time: the idle deadline (used only when Open with a timeout) or
     * the earliest lease deadline, whichever comes first. It returns null when neither exists.
     * Example: idleDeadline 10000 and one lease at 7000 give 7000. It reads cancelCallbacks
     * without locking; checkIdle calls it while holding the monitor.
     */
    fun nextDeadline() = when {
        getState().phase == SessionPhase.Open &&
                idleTimeoutMillis > 0L ->
            idleDeadline

        else -> Long.MAX_VALUE
    }.coerceAtMost(
        cancelCallbacks.values.minOfOrNull {
            it.deadline
        } ?: Long.MAX_VALUE
    ).takeIf {
        it != Long.MAX_VALUE
    }

    /**
     * Returns a handle only for the open, non-write-only session of containerId whose volume is
     * writable and not recovery-only. The handle records the current sessionId and whether the
     * file system is exfat. It returns null in every other case.
     */
    fun getVolumeHandle(containerId: String): DestinationPicker? {
        synchronized(this) {
            val snapshot = getState()
            if (
                snapshot.phase == SessionPhase.Open &&
                snapshot.containerId == containerId &&
                !snapshot.writeOnly
            ) {
                val volumeInfo = snapshot.volume
                if (
                    volumeInfo != null &&
                    !volumeInfo.readOnly &&
                    !volumeInfo.recoveryOnly &&
                    volume != null
                ) {
                    return DestinationPicker(
                        sessionId,
                        volumeInfo.fileSystem ==
                                "exfat"
                    )
                }
            }

            return null
        }
    }

    @JvmStatic
    fun getState(): StorageRoot {
        return state.value
    }

    /** The session state as a read-only flow, for screens that observe it. */
    @JvmStatic
    fun stateFlow(): StateFlow<StorageRoot> = state

    /**
     * Notifies observers of both the roots URI and the document URI of the storage provider's
     * authority, so both lists refresh.
     */
    fun notifyRootsChanged() {
        val authority = StorageProvider.authority(
            app
        )
        app.contentResolver.notifyChange(
            DocumentsContract.buildRootsUri(authority),
            null
        )
        app.contentResolver.notifyChange(
            Uri.parse("content://$authority/document"),
            null
        )
    }


    /**
     * Does no locking of its own. The callers in this object hold the monitor so that a check and
     * the update that follows it happen together.
     */
    fun setState(state: StorageRoot) {
        this.state.value = state
    }

    /**
     * Does nothing outside the Job phase. progress is clamped to 0..1, so 1.3 becomes 1.0, -0.2
     * becomes 0.0 and null stays null. containerId and cancellable are kept.
     */
    fun setJobProgress(
        message: String?,
        progress: Float?
    ) {
        synchronized(this) {
            if (
                getState().phase !=
                SessionPhase.Job
            ) {
                return
            }

            setState(
                StorageRoot(
                    phase = SessionPhase.Job,
                    containerId = getState().containerId,
                    title = message,
                    progress = progress?.coerceIn(0f, 1f),
                    cancellable = getState().cancellable
                )
            )
        }
    }

    /**
     * Called on the idle alarm. It fires due leases, then either closes the session or re-arms the
     * alarm for the next deadline.
     */
    fun checkIdle() {
        invokeCancelCallbacks()
        val now = SystemClock.elapsedRealtime()
        val id: Int
        val expired: Boolean
        val next: Long?
        synchronized(this) {
            if (getState().phase != SessionPhase.Open) return

            // Pending work keeps the session alive. Example: timeout 300000, now 1000000, deadline
            // 1200000, one active job gives max(1200000, 1300000) = 1300000.
            if (
                idleTimeoutMillis > 0L &&
                (activeJobCount > 0 || cancelCallbacks.isNotEmpty())
            ) {
                idleDeadline = maxOf(idleDeadline, idleTimeoutMillis + now)
            }

            id = sessionId
            // Expires only when a timeout is set, there is no work and no lease, and the deadline
            // has passed.
            expired = idleTimeoutMillis > 0L &&
                    activeJobCount == 0 &&
                    cancelCallbacks.isEmpty() &&
                    now >= idleDeadline
            next = nextDeadline()
        }

        if (expired) {
            // The close happens outside the monitor, and the id is passed along. A session that
            // was replaced in the meantime is then left open.
            closeSession(id = id)
            return
        }

        if (next != null) {
            // The alarm uses ELAPSED_REALTIME_WAKEUP, the same clock as
            // SystemClock.elapsedRealtime, and may fire in idle mode. Because the same
            // PendingIntent is used, this replaces any earlier alarm.
            app.getSystemService(AlarmManager::class.java)!!
                .setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, next, createIdleIntent())
        }
    }

    /**
     * A handle stays valid only during the session it came from. Any close or new unlock changes
     * sessionId and makes it invalid.
     */
    @Synchronized
    fun isHandleValid(handle: DestinationPicker): Boolean =
        sessionId == handle.sessionId &&
                getState().phase == SessionPhase.Open &&
                volume != null

    /**
     * Takes the leases whose deadline has passed (deadline <= now) and removes them while holding
     * the monitor. They run afterwards without the monitor, and any Throwable is dropped, so a
     * lease can call back into this object safely.
     */
    fun invokeCancelCallbacks() {
        val now = SystemClock.elapsedRealtime()
        val callbacks = synchronized(this) {
            val expired = cancelCallbacks.filterValues { it.deadline <= now }
            for (key in expired.keys) {
                cancelCallbacks.remove(key)
            }
            expired.values.map { it.onExpire }
        }

        for (callback in callbacks) {
            try {
                callback()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Opens a container and returns its VolumeInfo, or null on any failure or cancel. password is
     * zeroed on every path, including the finally at 881. The state moves from Locked to Unlocking
     * and, at each step, the code checks again that it is still Unlocking for this entry and not
     * cancelled. The new worker is published so cancelUnlock can kill it. On success the session
     * is installed and its id is passed to the watch thread.
     */
    fun unlockVolume(
        archive: ArchiveInfo,
        password: ByteArray,
        keyfile: String?,
        readOnly: Boolean,
        extraKey: ByteArray?
    ): VolumeInfo? {
        // Uses the library's current copy of the entry, not the caller's copy, so stored settings
        // such as preserveGrants are current.
        var entry: ArchiveInfo = LibraryManager.getContainers()
            .firstOrNull { it.id == archive.id }
            ?: run {
                password.fill(0)
                return null
            }

        synchronized(this) {
            // Only one session or job at a time: a Job or Open state makes the unlock fail here.
            if (getState().phase != SessionPhase.Locked) {
                password.fill(0)
                return null
            }
            setState(
                StorageRoot(
                    phase = SessionPhase.Unlocking,
                    containerId = entry.id,
                    title = entry.label
                )
            )
            openingVolume = null
            cancelRequested = false
        }

        if (!entry.preserveGrants) {
            try {
                // Takes the old grant through consumeKey and revokes it, then reloads the entry.
                // Any failure returns the state to Locked with grant_revoke_failed, but only if
                // this unlock still owns the state.
                val released = LibraryManager.instance.consumeKey(app, entry.id)
                if (released != null) {
                    try {
                        DocumentFileUtils.revokeDocumentPermission(app, released)
                    } catch (_: Exception) {
                    }
                }
                val entryId = entry.id
                entry = LibraryManager.getContainers()
                    .firstOrNull { it.id == entryId }
                    ?: throw IOException("missing library entry")
            } catch (_: Exception) {
                password.fill(0)
                synchronized(this) {
                    if (
                        getState().phase == SessionPhase.Unlocking &&
                        getState().containerId == entry.id
                    ) {
                        setState(
                            StorageRoot(
                                phase = SessionPhase.Locked,
                                error = app.getString(R.string.grant_revoke_failed)
                            )
                        )
                    }
                }
                return null
            }
        }

        synchronized(this) {
            if (
                getState().phase != SessionPhase.Unlocking ||
                getState().containerId != entry.id ||
                cancelRequested
            ) {
                password.fill(0)
                if (
                    getState().phase == SessionPhase.Unlocking &&
                    getState().containerId == entry.id
                ) {
                    // A cancel that came in while the grant was released puts the state back to
                    // Locked without an error.
                    setState(StorageRoot(phase = SessionPhase.Locked))
                }
                return null
            }
        }

        // An entry stored as writable overrides a read-only request.
        val openReadOnly = readOnly && entry.readOnly
        val containerId = entry.id
        val name = entry.label
        val rootId = entry.grantToken
        val idleMinutes = entry.idleMinutes
        val emptyKey = ByteArray(0)
        // Read once here and then used as the stored workerError, the watch thread's message and
        // the worker-failure fallback.
        val fallbackError = app.getString(R.string.error_worker)

        synchronized(this) {
            // A last check before the foreground service and the worker start, so a cancel now
            // costs nothing more.
            if (
                getState().phase != SessionPhase.Unlocking ||
                getState().containerId != containerId ||
                getState().writeOnly ||
                cancelRequested
            ) {
                password.fill(0)
                if (
                    getState().phase == SessionPhase.Unlocking &&
                    getState().containerId == containerId
                ) {
                    setState(StorageRoot(phase = SessionPhase.Locked))
                }
                return null
            }
        }

        SessionService.start(app)

        var client: WorkerClient? = null
        val info: VolumeInfo = try {
            // The password is handed over as a NUL-terminated string.
            if (password.contains(0)) {
                throw UserVisibleException(R.string.error_invalid)
            }

            // The worker starts for the container file. Write access is asked for only when the
            // volume is not opened read-only.
            val started = WorkerLauncher.start(
                app,
                "serve",
                LibraryManager.instance.getContainerFile(app, entry),
                !openReadOnly,
                WorkerCallbacks(11)
            )
            client = started

            // Publishing the worker under the monitor closes the gap: a cancel before this line
            // makes this line throw, and a cancel after it finds the worker and kills it.
            synchronized(this) {
                if (cancelRequested) {
                    throw IOException("cancelled")
                }
                openingVolume = started
            }

            // The blocking unlock. cancelUnlock can interrupt it by killing the worker.
            val unlocked = started.runCopy(password, keyfile, !openReadOnly, emptyKey, extraKey)

            val id = synchronized(this) {
                openingVolume = null
                if (cancelRequested) {
                    throw IOException("cancelled")
                }
                volume = started
                activeJobCount = 0
                cancelCallbacks.clear()
                // Minutes are turned into milliseconds: idleMinutes 5 gives 300000. Zero gives no
                // deadline.
                idleTimeoutMillis = idleMinutes * 60000L
                idleDeadline = if (idleTimeoutMillis > 0L) {
                    SystemClock.elapsedRealtime() + idleTimeoutMillis
                } else {
                    Long.MAX_VALUE
                }
                workerError = fallbackError
                setState(
                    StorageRoot(
                        phase = SessionPhase.Open,
                        containerId = containerId,
                        rootId = rootId,
                        volume = unlocked,
                        title = name
                    )
                )
                // The value after the increment becomes the session's id. It is what runInSession
                // callers and WorkerWatchTask must match.
                ++sessionId
            }

            thread(
                name = "valsara-watch",
                block = WorkerWatchTask(started, fallbackError, id, 1)
            )

            unlocked
        } catch (e: Exception) {
            // Stops the worker if one was started. A failure before start leaves client null and
            // skips this.
            client?.stop(null)
            synchronized(this) {
                openingVolume = null
                // A cancel ends in Locked with no message. A wrong password (EBADMSG) is also
                // flagged separately so the prompt can say so.
                val message = if (cancelRequested) null else errorMessage(e, R.string.error_worker)
                val wrongPassword = e is NativeErrnoException && e.errno == OsConstants.EBADMSG
                setState(
                    StorageRoot(
                        phase = SessionPhase.Locked,
                        error = message,
                        wrongPassword = wrongPassword
                    )
                )
            }
            SessionService.stop()
            return null
        } finally {
            password.fill(0)
        }

        Handler(Looper.getMainLooper()).post(MainThreadTask(app, 3))
        if (idleTimeoutMillis > 0L) {
            // Arms the first idle alarm at the deadline just computed. checkIdle re-arms it after
            // that.
            app.getSystemService(AlarmManager::class.java)!!
                .setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, idleDeadline, createIdleIntent())
        }
        notifyRootsChanged()

        try {
            synchronized(LibraryManager.instance) {
                // Updates the library entry after success using the caller's archive id. Failures
                // here do not undo the unlock.
                LibraryManager.instance.updateContainer(app, archive.id, EntryUpdate(0))
            }
        } catch (_: Exception) {
        }
        return info
    }

    /**
     * Lets LibraryManager detach the archive's key. If a name came back and this archive is the
     * open session, the state gets the entry's new root id and the extra accepted names are
     * cleared. The old grant is revoked outside the monitor. A missing entry throws IOException
     * before the state changes.
     */
    fun refreshLibrary(
        archive: ArchiveInfo,
        forget: Boolean
    ) {
        val detachedName: String?
        synchronized(this) {
            detachedName =
                LibraryManager.instance.detachKey(
                    archive,
                    app,
                    forget
                )
            if (
                detachedName != null &&
                getState().phase == SessionPhase.Open &&
                getState().containerId == archive.id
            ) {
                val newRootId = LibraryManager
                    .getContainers()
                    .firstOrNull {
                        it.id == archive.id
                    }?.grantToken ?: throw IOException(
                    "missing library entry"
                )
                setState(
                    StorageRoot(
                        phase = getState().phase,
                        containerId = getState().containerId,
                        rootId = newRootId,
                        volume = getState().volume,
                        title = getState().title,
                        writeOnly = getState().writeOnly
                    )
                )
                unlockedNames.clear()
            }
        }
        detachedName?.let {
            DocumentFileUtils.revokeDocumentPermission(
                app,
                it
            )
        }
        notifyRootsChanged()
    }

    /**
     * Cancels the current job. A non-null token must be the exact object given to runLocked, while
     * a null token cancels any job. A coroutine job is cancelled first. Otherwise the job is
     * marked cancelled and its canceller, if one is registered, runs on a daemon thread.
     */
    fun cancelJob(
        token: Any?
    ) {
        val cancel: (() -> Unit)?
        synchronized(this) {
            if (
                token != null &&
                token !== jobToken
            ) {
                return
            }

            // A running coroutine job wins, and runLocked's flags are left untouched.
            pendingJob?.let {
                it.cancel()
                return
            }

            // Does nothing if no cancellable job runs or the job was already cancelled, so the
            // canceller fires at most once.
            if (
                getState().phase !=
                SessionPhase.Job ||
                !getState().cancellable ||
                jobCancelled
            ) {
                return
            }

            jobCancelled = true
            // Read under the monitor. If it is still null, setCanceller will see jobCancelled and
            // call the canceller itself.
            cancel = jobCanceller
        }
        cancel?.let {
            thread(
                isDaemon = true,
                name = "valsara-job-cancel",
                block = CancelTask(it, 2)
            )
        }
    }

    @Synchronized
    fun isJobCancelled(): Boolean = jobCancelled

    /**
     * Registers how to stop the running job, and does nothing outside the Job phase. If a cancel
     * came in before registration, the canceller runs at once on the caller's thread.
     */
    fun setCanceller(
        canceller: () -> Unit
    ) {
        val cancel: Boolean
        synchronized(this) {
            if (
                getState().phase !=
                SessionPhase.Job
            ) {
                return
            }

            jobCanceller = canceller
            cancel =
                jobCancelled
        }

        if (cancel) {
            canceller()
        }
    }

    /**
     * Drops lists from handles of an earlier session. isHandleValid re-enters the same monitor,
     * which Kotlin allows.
     */
    @Synchronized
    fun setEntries(
        handle: DestinationPicker,
        list: List<AddedFile>
    ) {
        if (isHandleValid(handle)) {
            entries.value = list
        }
    }

    /**
     * Runs block as the only job, allowed only from Locked, and returns true only if it finishes
     * without failure or cancel. directory is the fallback string resource for errorMessage, and
     * isCurrent becomes the job title. A raised abortFlag makes the call return false at once
     * without onError. A busy state calls onError with busyMessage. After block, the state goes
     * back to Locked.
     */
    fun runLocked(
        directory: Int,
        isCurrent: String? = null,
        cancellable: Boolean = false,
        keepAlive: Boolean = true,
        abortFlag: AtomicBoolean? = null,
        token: Any? = null,
        onError: ((String?) -> Unit)? = null,
        busyMessage: Int = R.string.error_busy,
        block: () -> Unit
    ): Boolean {
        val accepted = synchronized(this) {
            if (abortFlag != null && abortFlag.get()) {
                return false
            }

            if (
                getState().phase ==
                SessionPhase.Locked
            ) {
                // Resets the job fields for this job before publishing the Job state, so leftovers
                // from an earlier job cannot affect it.
                jobToken = token
                jobCanceller =
                    null
                jobCancelled =
                    false
                setState(
                    StorageRoot(
                        phase =
                            SessionPhase.Job,
                        title =
                            isCurrent,
                        cancellable =
                            cancellable
                    )
                )
                true
            } else {
                false
            }
        }

        if (!accepted) {
            onError?.invoke(
                app.getString(busyMessage)
            )
            return false
        }

        if (keepAlive) {
            SessionService.start(app)
        }

        val failure: Exception? = try {
            // A cancel that arrives between accepting the job and this line skips block entirely.
            if (!isJobCancelled()) {
                block()
            }
            null
        } catch (error: Exception) {
            error
        } catch (error: Throwable) {
            synchronized(this) {
                if (
                    jobCancelled &&
                    abortFlag != null
                ) {
                    abortFlag.set(true)
                }
                jobToken = null
                jobCanceller = null
                jobCancelled = false
                setState(StorageRoot(phase = SessionPhase.Locked))
            }
            if (keepAlive) {
                SessionService.stop()
            }
            throw error
        }

        val cancelled: Boolean
        val closedError: String?
        synchronized(this) {
            cancelled =
                jobCancelled
            // A cancelled job reports no error even if block threw. Example: block throws
            // SocketTimeoutException with no cancel, so closedError is the timeout message and the
            // call returns false.
            closedError =
                if (failure == null || cancelled) {
                    null
                } else {
                    errorMessage(
                        failure,
                        directory
                    )
                }
            if (
                cancelled &&
                abortFlag != null
            ) {
                // Tells the caller's flag that this job was cancelled, so later calls with the
                // same flag return false straight away.
                abortFlag.set(true)
            }
            jobToken = null
            jobCanceller = null
            jobCancelled = false
            setState(
                StorageRoot(
                    phase = SessionPhase.Locked,
                    error = if (onError == null) closedError else null
                )
            )
        }

        if (keepAlive) {
            SessionService.stop()
        }

        if (
            closedError != null &&
            onError != null
        ) {
            onError(closedError)
        }

        return closedError == null &&
                !cancelled
    }

    // Runs block as the current job; the session's coroutine job is kept so that
    // cancelUnlock and closeSession can cancel it.
    @Throws(UserVisibleException::class)
    suspend fun runCoroutineJob(
        op: String,
        block: suspend () -> Unit
    ) {
        // The job of the calling coroutine, kept so other threads can cancel it. This function
        // needs a coroutine context that has a Job.
        val job = coroutineContext.job
        synchronized(this) {
            // Like runLocked, it only starts from Locked. The op name is published as the
            // containerId.
            if (getState().phase != SessionPhase.Locked) throw UserVisibleException(R.string.error_busy)
            pendingJob = job
            setState(
                StorageRoot(
                    phase =
                        SessionPhase.Job,
                    containerId =
                        op,
                    cancellable =
                        true
                )
            )
        }

        try {
            block()
        } finally {
            synchronized(this) {
                pendingJob =
                    null
                setState(
                    StorageRoot(phase = SessionPhase.Locked)
                )
                // Runs after the state is back to Locked. If the job was cancelled, it throws
                // CancellationException even when block finished normally.
                job.ensureActive()
            }
        }
    }
}
