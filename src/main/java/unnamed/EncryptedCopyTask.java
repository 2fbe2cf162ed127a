/*
 * Makes an encrypted copy of a file as a background task. It first checks the source still exists
 * as a regular file. It then wires a Retrier, a progress reporter and a completion task into
 * FileUtils2.createEncryptedCopy. The result is stored in the shared ObjectRef for the caller to
 * read after invoke returns. Known failures become UserVisibleException with a message resource,
 * and every throwable leaves unchanged through an unchecked rethrow.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.dev.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class EncryptedCopyTask implements Function0 {
	public final File file;
	public final Ref.ObjectRef holder;
	public final Context context;
	public final ExportHost callback;
	public final AtomicBoolean cancelled;
	public final AtomicBoolean finished;
	public final Uri uri;
	public final List tempFiles;

	public EncryptedCopyTask(File file, Ref.ObjectRef holder, Context context, ExportHost exportHost, AtomicBoolean cancelled, AtomicBoolean finished, Uri uri, List tempFiles) {
		this.file = file;
		this.holder = holder;
		this.context = context;
		this.callback = exportHost;
		this.cancelled = cancelled;
		this.finished = finished;
		this.uri = uri;
		this.tempFiles = tempFiles;
	}

	@Override
	public final Object invoke() {
		try {
			Ref.ObjectRef holder = this.holder;
			Context context = this.context;
			ExportHost exportHost = this.callback;
			AtomicBoolean finished = this.finished;
			Uri uri = this.uri;
			List tempFiles = this.tempFiles;
			File file = this.file;
			// Fails early with the expired message when the file is missing or is a directory,
			// before any reporter or task is built.
			if(!file.isFile()) {
				throw new UserVisibleException(R.string.encrypted_copy_expired);
			}
			// The Retrier's error reporter shares the task's cancelled flag, so a cancellation
			// elsewhere is visible to the retry logic.
			Retrier passwordHolder = new Retrier(true, new ErrorReporter(this.cancelled, ((byte)1)));
			try {
				DataSource dataSource = new DataSource();
				ProgressReporter progressReporter = new ProgressReporter(dataSource, context, exportHost, ((byte)3));
				// The finished flag, destination Uri and temp-file list go to this
				// ImportExportTask, which is passed as the last argument to createEncryptedCopy.
				ImportExportTask importExportTask = new ImportExportTask(finished, context, uri, file, tempFiles, ((byte)1));
				holder.element = FileUtils2.createEncryptedCopy(context, file, passwordHolder, progressReporter, importExportTask);
			}
			catch(Throwable error) {
				// StalledError is thrown without being declared, so it is matched here by type.
				if(error instanceof StalledError) {
					throw new UserVisibleException(R.string.encrypted_copy_save_stalled);
				}
				// Any other error, including the UserVisibleException thrown above for a missing
				// file, passes on unchanged.
				throw error;
			}
			return Unit.INSTANCE;
		}
		catch(Throwable thrown) {
			// Function0.invoke declares no checked exceptions, so checked throwables are sent
			// through rethrowUnchecked instead of being wrapped.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased and so is never checked, so the original throwable is thrown as
		// is. The declared RuntimeException return exists only so callers can write throw.
		throw (T) thrown;
	}
}
