/*
 * Serves as one Function0 for many unrelated deferred actions. The kind byte picks a branch, and
 * target is cast to the type that branch expects. The two must be paired correctly, or the cast
 * throws ClassCastException. Each branch either returns a computed value or performs a side effect
 * and returns Unit. Kinds outside 0 to 28, including negative bytes, reach the default branch,
 * which dismisses a hidden sheet.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.collections.SetsKt;

public final class DeferredAction implements Function0 {
	public final byte kind;
	public final Object target;

	/**
	 * Fixes kind 4, so invoke returns the source's current value. The width argument does not
	 * affect the result.
	 */
	public DeferredAction(StateSource source, long width) {
		this.kind = 4;
		this.target = source;
	}

	@Override
	public final Object invoke() {
		byte kind = this.kind;
		ResolvedStyle resolved = null;
		Object result = null;
		Unit unit = Unit.INSTANCE;
		Object value = this.target;
		switch(kind) {
		case 0: {
			String s = (String)value;
			SessionManager manager = SessionManager.instance;
			SessionManager.log(s, 5);
			return unit;
		}
		case 1: {
			ProgressCounter counter = (ProgressCounter)value;
			// Divides in double arithmetic, so a zero total gives infinity or NaN instead of
			// throwing. For example, 3 done of 4 total gives 0.75, which is then clamped into 0 to
			// 1.
			double f = ((double)counter.done) / ((double)counter.total);
			return ViewUtils.clamp(((float)f), 0.0f, 1.0f);
		}
		case 2: {
			CamMatrices.process(((MatrixTarget)value));
			return unit;
		}
		case 3: {
			return ((ValueProvider)value).currentValue();
		}
		case 4: {
			return ((StateSourceImpl)(((StateSource)value))).current;
		}
		case 5: {
			return ((Rect2)value);
		}
		case 6: {
			return new OrientedOffset(((Orientation)value), 0.0f);
		}
		case 7: {
			return ((LazyValue)value).get();
		}
		case 8: {
			((CloseableResource)value).close();
			return unit;
		}
		case 9: {
			return Converters.convert(((FloatSource)value).value());
		}
		case 10: {
			// Looks up the input method service by its string name. getClass on the result throws
			// NullPointerException if the context returns null.
			Object service = ((View)((DragState)value).view).getContext().getSystemService("input_method");
			service.getClass();
			return (InputMethodManager)service;
		}
		case 11: {
			return ((LazyMeasuredState)value).layoutInfo().result;
		}
		case 12: {
			InputHost host = (InputHost)value;
			return new BaseInputConnection(host.view, false);
		}
		case 13: {
			((Process)value).destroyForcibly();
			return unit;
		}
		case 14: {
			return ((File)value).getUsableSpace();
		}
		case 15: {
			return (Uri)value;
		}
		case 16: {
			ArchiveInfo entry = (ArchiveInfo)value;
			// A null entry is skipped quietly, and Unit is still returned.
			if(entry != null) {
				LibraryManager manager = LibraryManager.INSTANCE;
				LibraryManager.open(entry.id);
			}
			return unit;
		}
		case 17: {
			return new StateOwnerHandle(((StateOwner)value));
		}
		case 18: {
			float f2 = MathUtils.lerp(24.0f, 16.0f, ((FractionSource)value).fraction());
			return new DpValue(f2);
		}
		case 19: {
			ViewState viewState = (ViewState)value;
			StateSaver saver = viewState.saver;
			Object current = viewState.value;
			// Only an initialized value is handed to the saver. Otherwise the call goes to
			// Assertions.failUninitialized and null is returned.
			if(current != null) {
				result = saver.save(viewState, current);
			}
			else {
				Assertions.failUninitialized("Value should be initialized");
			}
			return result;
		}
		case 20: {
			DragState source = ((XorGroup)value).source;
			if(source != null) {
				// Starts from an empty bundle and lets the source write into it. A bundle that
				// stays empty is reported as null, so callers see no saved state.
				Bundle bundle = ComposerUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
				source.saveState(bundle);
				result = bundle.isEmpty() ? null : bundle;
			}
			return result;
		}
		case 21: {
			LifecycleHolder holder = (SavedEntry)value;
			// Registers a LifecycleCallback on the holder's lifecycle, passing the holder itself
			// to the callback.
			holder.lifecycle().addObserver(new LifecycleCallback(holder, (byte) 0));
			return unit;
		}
		case 22: {
			Float number = (Float)value;
			number.floatValue();
			return number;
		}
		case 23: {
			AtomicBoolean cancelled = ((CancelToken)(((Cancellable)value))).cancelled;
			// The flag is set before the token is given to cancelJob, so anything polling it
			// already sees the cancellation.
			cancelled.set(true);
			SessionManager.instance.cancelJob(cancelled);
			return unit;
		}
		case 24: {
			ArchiveInfo archiveInfo = (ArchiveInfo)value;
			Toaster toaster = Toaster.INSTANCE;
			SnapshotState selection = Toaster.selection;
			// Replaces the state value with a new set that includes the id. Adding an id already
			// selected leaves the set's contents unchanged.
			selection.setValue(SetsKt.plus(((Set)selection.getValue()), archiveInfo.id));
			return unit;
		}
		case 25: {
			// Maps a zero-based index to a fraction of five; for example, 2 becomes (2 + 1) / 5 =
			// 0.6.
			return (((float)(((Integer)value).intValue() + 1)) / 5.0f);
		}
		case 26: {
			StyledNode node = (StyledNode)value;
			// The style read from the composition local is stored on the node. A ResolvedStyle is
			// built from its four parts, or both fields become null when no style is provided.
			// Unit is returned either way.
			StyleConfig config = (StyleConfig)ObjectsUtil.readLocal(node, CompositionKeys.STYLE);
			node.config = config;
			if(config != null) {
				resolved = new ResolvedStyle(config.first, config.second, config.third, config.fourth);
				result = resolved;
			}
			node.resolved = resolved;
			return unit;
		}
		case 27: {
			return (ViewParent)value;
		}
		case 28: {
			SizeTracker tracker = (SizeTracker)value;
			SnapshotState size = tracker.size;
			// Returns null when the size equals the unspecified marker or is empty. Only a real,
			// non-empty size yields the source's current value.
			if(((PackedSize)size.getValue()).packed != 9205357640488583168L) {
				if(PackedSize.isEmpty(((PackedSize)size.getValue()).packed)) {
					return null;
				}
				StateSourceImpl source = tracker.source;
				long packed = ((PackedSize)size.getValue()).packed;
				return source.current;
			}
			return null;
		}
		default: {
			SheetState state = ((DismissHost)value).state;
			// Only a sheet whose current value is a HiddenValue gets a Dismissed target. The
			// result is always TRUE.
			if(state.currentValue() instanceof HiddenValue) {
				state.setTarget(DismissValue.Dismissed);
			}
			return Boolean.TRUE;
		}
		}
	}

	public DeferredAction(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}
}
