/*
 * Hosts the app's Compose screens and turns incoming intents (view, share and the unlock shortcut)
 * into work on the shared attachment model and on MessageDispatcher's global state. onCreate
 * starts the session, secures the window, installs a window style view once, restores picker and
 * folder flags from the saved state, handles the launch intent and only then sets the content. The
 * active entry, the pending slot and the picker owner live in MessageDispatcher and are shared by
 * every instance, so ownerToken marks the entries this instance owns, and onStop, onDestroy and
 * top-resumed changes clear only those. Slow work such as edition checks, copies, decryption and
 * locking runs on SessionManager.executor.
 */
package com.valsara.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valsara.android.dev.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityAction;
import unnamed.ActivityRef;
import unnamed.AddProgress;
import unnamed.Api35WindowStyleApplier;
import unnamed.ArchiveInfo;
import unnamed.AttachmentCopyTask;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.ComposeHostView;
import unnamed.Config;
import unnamed.ContentLayouts;
import unnamed.CopyEngine;
import unnamed.CopyErrorHandler;
import unnamed.DefaultWindowStyleApplier;
import unnamed.DestinationNameProvider;
import unnamed.DispatchTask;
import unnamed.EditionCheckTask;
import unnamed.EditionInfo;
import unnamed.EntryMapper;
import unnamed.ExportHost;
import unnamed.Job;
import unnamed.LazyViewModel;
import unnamed.LibraryManager;
import unnamed.LifecycleOwnerLookup;
import unnamed.Message;
import unnamed.MessageDispatcher;
import unnamed.MessageLambda;
import unnamed.MethodRef;
import unnamed.ObjectsUtil;
import unnamed.ParcelableMutableState;
import unnamed.PickerTarget;
import unnamed.ProgressReporter;
import unnamed.ResultCallbackLambda;
import unnamed.ScreenLambda;
import unnamed.ServiceTask;
import unnamed.ShortcutEvent;
import unnamed.SessionManager;
import unnamed.SessionPhase;
import unnamed.SharedUriUtils;
import unnamed.SwitchTask;
import unnamed.TextMeasureUtils;
import unnamed.ThemeColors;
import unnamed.Toaster;
import unnamed.ValueConverter;
import unnamed.ViewModelLambda;
import unnamed.ViewModelStoreOwnerLookup;
import unnamed.WindowStyleApplier;
import unnamed.WindowStyleView;
import unnamed.WindowStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class MainActivity extends BaseActivity {
  public static final int DEFAULT_FLAGS = 0;
  public static final int INIT_MARKER = 0;
  /** A follow-up posted by a background step, run once on the main thread (see post). */
  public static Runnable pendingTask;

  public final MessageDispatcher appState = MessageDispatcher.INSTANCE;
  public final EditionInfo editionInfo = EditionInfo.INSTANCE;
  /**
   * Built on first getValue; getAttachmentModel, uiState and pickerState all return this one
   * ExportHost.
   */
  public final LazyViewModel viewModel =
      new LazyViewModel(
          Reflection.getOrCreateKotlinClass(ExportHost.class),
          new ViewModelLambda(this, (byte) 1),
          new ViewModelLambda(this, (byte) 0),
          new ViewModelLambda(this, (byte) 2));
  /**
   * Survives recreation through the "exporting" key written in onSaveInstanceState and read back
   * in onCreate.
   */
  public String exportingName;
  /**
   * Consumed by finishPendingImport, which clears it before acting; onStop also drops it.
   */
  public Message pendingEntry;
  /**
   * Mirrors the last onTopResumedActivityChanged value and gates finishPendingImport and
   * showAttachmentUnlock, so only the top instance opens an imported container.
   */
  public boolean topResumed;
  /**
   * Compared by reference with Message.owner to tell entries created by this instance from those
   * of other instances.
   */
  public final Object ownerToken = new Object();
  /**
   * Each launcher pairs a contract selector with its own ResultCallbackLambda, so every picker or
   * request result is routed to a separate handler.
   */
  public final Job documentPickerLauncher =
      registerForResult(new ObjectsUtil((byte) 1), new ResultCallbackLambda(this, (byte) 0));
  public final Job folderPickerLauncher =
      registerForResult(new ObjectsUtil((byte) 1), new ResultCallbackLambda(this, (byte) 1));
  public final Job settingsLauncher =
      registerForResult(new ObjectsUtil((byte) 0), new ResultCallbackLambda(this, (byte) 2));
  /**
   * Launched with the POST_NOTIFICATIONS permission name from ensureNotificationPermission.
   */
  public final Job notificationPermissionLauncher =
      registerForResult(new ObjectsUtil((byte) 2), new ResultCallbackLambda(this, (byte) 3));
  public final Job lockScreenLauncher =
      registerForResult(new ObjectsUtil((byte) 3), new ResultCallbackLambda(this, (byte) 4));
  public final Job exportLauncher =
      registerForResult(new ObjectsUtil((byte) 3), new ResultCallbackLambda(this, (byte) 5));
  public final Job importLauncher =
      registerForResult(new ObjectsUtil((byte) 3), new ResultCallbackLambda(this, (byte) 6));
  public final Job shareLauncher =
      registerForResult(new ObjectsUtil((byte) 3), new ResultCallbackLambda(this, (byte) 7));
  /** The save picker of a container export: the document a copy is written to. */
  public final Job createDocumentLauncher =
      registerForResult(new ObjectsUtil((byte) 1), new ResultCallbackLambda(this, (byte) 8));

  /**
   * True only when the session phase is Locked and no entry is active, none is parked in the
   * pending slot and no picker is open; opening, importing and copying all wait for this state.
   */
  public static boolean isIdleLocked() {
    SessionManager sessionManager = SessionManager.INSTANCE;
    if (SessionManager.getState().phase == SessionPhase.Locked) {
      if (MessageDispatcher.getActiveEntry() == null
          && MessageDispatcher.getPendingSlot() == null
          && MessageDispatcher.pickerOwner.getValue() == null) {
        return true;
      }
    }
    return false;
  }

  public final ExportHost getAttachmentModel() {
    return (ExportHost) viewModel.getValue();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SessionManager sessionManager = SessionManager.INSTANCE;
    Context applicationContext = getApplicationContext();
    applicationContext.getClass();
    sessionManager.init(applicationContext);
    getApplicationContext().getClass();
    Window window = getWindow();
    // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    ThemeColors colors =
        new ThemeColors(0, 0, new ValueConverter((byte) 7));
    ThemeColors scrimColors =
        new ThemeColors(WindowStyles.lightScrim, WindowStyles.darkScrim, new ValueConverter((byte) 7));
    View decorView = getWindow().getDecorView();
    decorView.getClass();
    // The applier is cached in WindowStyles.applier, so the API 35 or the default variant is
    // chosen only on the first creation in the process.
    DefaultWindowStyleApplier applier = WindowStyles.applier;
    if (applier == null) {
      applier = Build.VERSION.SDK_INT >= 35 ? new Api35WindowStyleApplier() : new DefaultWindowStyleApplier();
      WindowStyles.applier = applier;
    }
    BackgroundTask bg =
        new BackgroundTask(
            applier, colors, scrimColors, this, decorView, (byte) 3);
    ViewGroup viewGroup = (ViewGroup) decorView;
    int index = 0;
    // Adds the style view only once per decor view.
    while (true) {
      if (index >= viewGroup.getChildCount()) {
        Context context = viewGroup.getContext();
        WindowStyleView styleView = new WindowStyleView(bg, context);
        styleView.setTag(applier);
        styleView.setVisibility(8);
        styleView.setWillNotDraw(true);
        viewGroup.addView((View) styleView);
        break;
      }
      int nextIndex = index + 1;
      View childAt = viewGroup.getChildAt(index);
      // getChildAt returns null for an index out of range, which the childCount check above
      // already excludes.
      if (childAt == null) {
        throw new IndexOutOfBoundsException();
      }
      if (childAt.getTag() instanceof WindowStyleApplier) {
        break;
      } else {
        index = nextIndex;
      }
    }
    bg.run();
    Window window2 = getWindow();
    window2.getClass();
    applier.apply(window2);
    exportingName = savedInstanceState != null ? savedInstanceState.getString("exporting") : null;
    // A document picker was open when the state was saved, so this model's token reclaims the
    // shared picker owner, unless another instance already holds it.
    if (savedInstanceState != null
        && savedInstanceState.getBoolean("documentPicker")) {
      ExportHost attachmentModel = getAttachmentModel();
      ParcelableMutableState pickerOwner = MessageDispatcher.pickerOwner;
      if (pickerOwner.getValue() == null) {
        pickerOwner.setValue(attachmentModel.pickerToken);
      }
    }
    // A folder selection was under way but the model kept neither the selection nor an export
    // result, so the user is asked to pick the folder again.
    if (savedInstanceState != null
        && savedInstanceState.getBoolean("folderSelection")
        && getAttachmentModel().folderSelection.getValue() == null
        && getAttachmentModel().exportResult.getValue() == null) {
      MessageDispatcher.showMessage(getString(R.string.add_folder_retry));
    }
    Intent intent = getIntent();
    intent.getClass();
    // A view or share intent consumes the launch; only a fresh launch that was not such an intent
    // is checked for the unlock shortcut, so a recreation never replays it.
    if (!handleIncomingIntent(intent, savedInstanceState != null) && savedInstanceState == null) {
      Intent intent2 = getIntent();
      intent2.getClass();
      handleUnlockIntent(intent2);
    }
    Config content = new Config(824344949, true, new ScreenLambda(this, (byte) 6));
    ViewGroup.LayoutParams layoutParams = ContentLayouts.DEFAULT_LAYOUT_PARAMS;
    // When the content frame already holds a ComposeHostView, only its content is swapped and the
    // owner tags below are not touched.
    View firstChild =
        ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeHostView existingComposeView = firstChild instanceof ComposeHostView ? (ComposeHostView) firstChild : null;
    if (existingComposeView != null) {
      existingComposeView.setParentCompositionContext(null);
      existingComposeView.setContent(content);
      return;
    }
    ComposeHostView composeView = new ComposeHostView(this);
    composeView.setParentCompositionContext(null);
    composeView.setContent(content);
    View decorView2 = getWindow().getDecorView();
    // The owners are set on the decor view only when missing, so the Compose view can find a
    // lifecycle, view model store and saved state owner without replacing ones already present.
    if (LifecycleOwnerLookup.find(decorView2) == null) {
      decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (ViewModelStoreOwnerLookup.find(decorView2) == null) {
      decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (TextMeasureUtils.findSavedStateOwner(decorView2) == null) {
      decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    setContentView((View) composeView, ContentLayouts.DEFAULT_LAYOUT_PARAMS);
  }

  @Override
  public final void onDestroy() {
    MessageDispatcher dispatcher = MessageDispatcher.INSTANCE;
    ActivityRef currentEntry = MessageDispatcher.getActiveEntry();
    Message message = currentEntry instanceof Message ? (Message) currentEntry : null;
    if (message != null && message.owner == this.ownerToken) {
      dispatcher.setActiveEntry(null);
    }
    super.onDestroy();
  }

  @Override
  public final void onNewIntent(Intent intent) {
    intent.getClass();
    super.onNewIntent(intent);
    if (!handleIncomingIntent(intent, false)) {
      handleUnlockIntent(intent);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    Context applicationContext = getApplicationContext();
    SharedPreferences pref = applicationContext.getSharedPreferences("ui", 0);
    EditionCheckTask taskRunnable =
        new EditionCheckTask(editionInfo, applicationContext, pref, appState, (byte) 1);
    SessionManager.executor.execute(taskRunnable);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.getClass();
    super.onSaveInstanceState(outState);
    outState.putString("exporting", exportingName);
    outState.putBoolean("documentPicker", getAttachmentModel().isPickerOpen());
    outState.putBoolean("folderSelection", getAttachmentModel().folderSelection.getValue() != null);
  }

  @Override
  public final void onStop() {
    Pair slot = MessageDispatcher.getPendingSlot();
    if (slot != null) {
      Message message = (Message) slot.getFirst();
      if (message != null) {
        if (message.owner != this.ownerToken) {
          message = null;
        }
        if (message != null) {
          Pair currentSlot = MessageDispatcher.getPendingSlot();
          if ((currentSlot != null ? (Message) currentSlot.getFirst() : null) == message) {
            MessageDispatcher.pendingSlotState.setValue(null);
            MessageDispatcher.showMessage(getString(R.string.imported));
          }
        }
      }
    }
    this.pendingEntry = null;
    super.onStop();
  }

  @Override
  public final void onTopResumedActivityChanged(boolean isTopResumedActivity) {
    super.onTopResumedActivityChanged(isTopResumedActivity);
    this.topResumed = isTopResumedActivity;
    Object owner = this.ownerToken;
    MethodRef unlockHandler = null;
    if (isTopResumedActivity) {
      Pair slot = MessageDispatcher.getPendingSlot();
      Message pending;
      if (slot != null) {
        pending = (Message) slot.getFirst();
      } else {
        pending = null;
      }
      if (pending != null && pending.isOwnerBound() && pending.owner != owner) {
        Pair currentSlot = MessageDispatcher.getPendingSlot();
        if ((currentSlot != null ? (Message) currentSlot.getFirst() : null) == pending) {
          MessageDispatcher.pendingSlotState.setValue(null);
          MessageDispatcher.showMessage(getString(R.string.imported));
        }
      }
      finishPendingImport();
    } else {
      MessageDispatcher dispatcher = MessageDispatcher.INSTANCE;
      ActivityRef currentEntry = MessageDispatcher.getActiveEntry();
      Message message = currentEntry instanceof Message ? (Message) currentEntry : null;
      if (message != null && message.owner == owner) {
        dispatcher.setActiveEntry(null);
      }
    }
    // The model's unlock handler points to showAttachmentUnlock only while this instance is on top
    // and is null otherwise, so a background instance never shows the dialog.
    getAttachmentModel().unlockHandler =
        isTopResumedActivity ? new MethodRef(1, this, MainActivity.class, "showAttachmentUnlock", "showAttachmentUnlock(Lcom/valsara/android/Library$Entry;)Z", 0, (byte) 8) : unlockHandler;
  }

  /**
   * Outside the idle locked state no copy starts, and the user is told to retry only when a copy
   * is already pending. Once idle, a copy starts only when none is active and a copy is pending or
   * requested; just the first pending URI goes to the task. Example: importAttachment sets
   * copyRequested with pending URIs [a, b], so a task copies a.
   */
  public final void startAttachmentCopy() {
    if (!isIdleLocked()) {
      if ((Boolean) getAttachmentModel().copyPending.getValue()) {
        getAttachmentModel().setMessage(getString(R.string.attachment_wait_to_retry));
        return;
      } else {
        return;
      }
    }
    ExportHost attachmentModel = getAttachmentModel();
    ParcelableMutableState attachmentCopyPending = attachmentModel.copyPending;
    Context applicationContext = getApplicationContext();
    applicationContext.getClass();
    DestinationNameProvider destinationName = new DestinationNameProvider(applicationContext, (byte) 2);
    CopyErrorHandler showError = CopyErrorHandler.INSTANCE;
    if (attachmentModel.getActiveCopy() != null
        || !((Boolean) attachmentCopyPending.getValue() || (Boolean) attachmentModel.copyRequested.getValue())) {
      return;
    }
    Uri source = (Uri) CollectionsKt.firstOrNull(attachmentModel.getPendingUris());
    if (source == null) {
      return;
    }
    // A fresh cancel flag per copy is stored on the model and handed to the task, so cancelling
    // reaches only this copy.
    final AtomicBoolean cancelled = attachmentModel.copyCancelled = new AtomicBoolean();
    attachmentCopyPending.setValue(Boolean.TRUE);
    attachmentModel.setMessage(null);
    attachmentModel.setProgress(new AddProgress(1, 0L, 0L, 0, 14));
    String copyingName = applicationContext.getString(R.string.attachment_copying);
    copyingName.getClass();
    AttachmentCopyTask taskRunnable =
        new AttachmentCopyTask(
            attachmentModel,
            copyingName,
            cancelled,
            applicationContext,
            destinationName,
            source,
            showError);
    SessionManager.executor.execute(taskRunnable);
  }

  /**
   * Only one document picker may be open across all instances: a set pickerOwner means busy.
   * Otherwise the owner is claimed before the action launches the picker, and it is released again
   * if no activity can handle the request.
   */
  public final void startPicker(Function0 action, Function1 messageResourceIds) {
    ExportHost attachmentModel = getAttachmentModel();
    ParcelableMutableState pickerOwner = MessageDispatcher.pickerOwner;
    if (pickerOwner.getValue() != null) {
      messageResourceIds.invoke(R.string.document_picker_busy);
      return;
    }
    pickerOwner.setValue(attachmentModel.pickerToken);
    try {
      action.invoke();
    } catch (ActivityNotFoundException unused) {
      getAttachmentModel().releasePicker();
      messageResourceIds.invoke(R.string.browse_unavailable);
    }
  }

  /**
   * A busy model rejects the files at once; a failure while reading the shared URIs counts as an
   * empty list and gives the invalid message. Example: a SEND intent whose clip holds the same
   * single URI as its data, or has no data, is marked as a shared selection.
   */
  public final void addFilesFromIntent(Intent intent, boolean shareContent, boolean autoStartCopy) {
    if (getAttachmentModel().isBusy()) {
      MessageDispatcher.showMessage(getString(R.string.add_files_busy));
      return;
    }
    List list;
    try {
      list = SharedUriUtils.getSharedUris(this, intent, shareContent);
    } catch (RuntimeException unused) {
      list = CollectionsKt.emptyList();
    }
    boolean isSharedSelection;
    if (shareContent) {
      intent.getClass();
      Uri first = (Uri) CollectionsKt.firstOrNull(list);
      isSharedSelection = first != null
          && "android.intent.action.SEND".equals(intent.getAction())
          && (intent.getData() == null || ObjectsUtil.areEqual(intent.getData(), first))
          && intent.getClipData() != null
          && SharedUriUtils.isSingleUriClip(intent, first);
    } else {
      isSharedSelection = false;
    }
    if (list.isEmpty()) {
      MessageDispatcher.showMessage(getString(R.string.add_files_invalid));
    } else if (!ExportHost.addFiles(getAttachmentModel(), list, autoStartCopy, isSharedSelection, 8)) {
      MessageDispatcher.showMessage(getString(R.string.add_files_busy));
    }
  }

  /**
   * Returns false only for actions other than VIEW, SEND and SEND_MULTIPLE. A recreated selection
   * or an intent replayed from history is not added again; unless the model is busy, the user is
   * asked to retry instead (attachment_retry for VIEW, add_files_retry for a share).
   */
  public final boolean handleIncomingIntent(Intent intent, boolean recreatedSelection) {
    boolean isView = "android.intent.action.VIEW".equals(intent.getAction());
    if (!(isView
        || "android.intent.action.SEND".equals(intent.getAction())
        || "android.intent.action.SEND_MULTIPLE".equals(intent.getAction()))) {
      return false;
    }
    int msg = R.string.attachment_retry;
    if (recreatedSelection || (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
      if (!getAttachmentModel().isBusy()) {
        if (!isView) {
          msg = R.string.add_files_retry;
        }
        MessageDispatcher.showMessage(getString(msg));
      }
    } else if (isView) {
      // A VIEW intent is accepted only in the idle locked state with no copy active, and only for
      // a single data URI of a supported or missing type with no stream extra.
      if (isIdleLocked() && CopyEngine.active.get() == null) {
        Uri sharedUri = null;
        try {
          Uri uri = intent.getData();
          if (uri != null
              && (intent.getType() == null
                  || CollectionsKt.contains(SharedUriUtils.supportedMimeTypes, intent.getType()))
              && !intent.hasExtra("android.intent.extra.STREAM")
              && SharedUriUtils.isSingleUriClip(intent, uri)) {
            sharedUri = (Uri) CollectionsKt.firstOrNull(SharedUriUtils.getSharedUris(this, intent, false));
          }
        } catch (RuntimeException ignored) {
          sharedUri = null;
        }
        if (sharedUri == null) {
          MessageDispatcher.showMessage(getString(R.string.attachment_retry));
        } else if (!ExportHost.addFiles(getAttachmentModel(), EntryMapper.listOf(sharedUri), false, false, 6)) {
          MessageDispatcher.showMessage(getString(R.string.attachment_busy));
        }
      } else {
        MessageDispatcher.showMessage(getString(R.string.attachment_busy));
      }
    } else {
      addFilesFromIntent(intent, true, false);
    }
    // The intent is swapped for a plain one so that a later recreation or getIntent call does not
    // handle the same content again.
    Intent plainIntent = new Intent(this, MainActivity.class);
    setIntent(plainIntent);
    return true;
  }

  /**
   * Acts only on the UNLOCK action while the session is Locked, and only when a library container
   * has the id given in the "entry" extra; an unknown id does nothing.
   */
  public final void handleUnlockIntent(Intent intent) {
    boolean isUnlock = "com.valsara.android.action.UNLOCK".equals(intent.getAction());
    if (!isUnlock) {
      return;
    }
    SessionManager sessionManager = SessionManager.INSTANCE;
    if (SessionManager.getState().phase != SessionPhase.Locked) {
      return;
    }
    LibraryManager libraryManager = LibraryManager.INSTANCE;
    Iterator iterator = LibraryManager.getContainers().iterator();
    Object obj = null;
    while (true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        if (ObjectsUtil.areEqual(((ArchiveInfo) element).id, intent.getStringExtra("entry"))) {
          obj = element;
          break;
        }
      } else {
        break;
      }
    }
    ArchiveInfo archiveInfo = (ArchiveInfo) obj;
    if (archiveInfo == null) {
      return;
    }
    // While another screen is shown, the shortcut's container is offered first (ShortcutEvent);
    // opening it leaves that screen.
    if (Toaster.current() != null) {
      Toaster.set(new ShortcutEvent(archiveInfo));
      return;
    }
    ensureNotificationPermission(new Message(archiveInfo, false, null, 10), false);
  }

  /**
   * On API 33 and later the permission is requested once: the asked flag is saved before
   * launching, and the entry waits in the pending slot meanwhile. Example: the first open without
   * the permission shows the request, and later opens go straight to openEntry even if it was
   * denied. A check result other than 0 (PERMISSION_GRANTED) means not granted.
   */
  public final void ensureNotificationPermission(Message entry, boolean reloadOnPartialDecryptionError) {
    SharedPreferences pref = getSharedPreferences("ui", 0);
    if (Build.VERSION.SDK_INT >= 33
        && !pref.getBoolean("askedNotifications", false)
        && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
      pref.edit().putBoolean("askedNotifications", true).apply();
      MessageDispatcher.pendingSlotState.setValue(new Pair(entry, reloadOnPartialDecryptionError));
      this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      return;
    }
    openEntry(entry, reloadOnPartialDecryptionError);
  }

  /**
   * Owner-bound entries, reloads and containers without a sealed password only become the active
   * entry for the UI to handle. Otherwise the container is decrypted in the background with the
   * sealed password; entries that show progress first record the container id on the model and
   * clear the previous decrypt result.
   */
  public final void openEntry(Message entry, boolean reloadOnPartialDecryptionError) {
    ArchiveInfo archiveInfo = entry.archive;
    String token = archiveInfo.sealedPassword;
    if (entry.isOwnerBound() || reloadOnPartialDecryptionError || token == null) {
      MessageDispatcher.INSTANCE.setActiveEntry(entry);
      return;
    }
    Context applicationContext = getApplicationContext();
    ProgressReporter reporter = null;
    if (entry.showProgress) {
      ExportHost attachmentModel = getAttachmentModel();
      applicationContext.getClass();
      String name = archiveInfo.id;
      name.getClass();
      attachmentModel.decryptingId.setValue(name);
      attachmentModel.decryptResult.setValue(null);
      reporter = new ProgressReporter(applicationContext, attachmentModel, name);
    }
    BackgroundTask taskRunnable =
        new BackgroundTask(
            applicationContext,
            archiveInfo,
            entry,
            token,
            reporter,
            (byte) 5);
    SessionManager.executor.execute(taskRunnable);
  }

  public static void launchPicker(MainActivity instance, Function0 action) {
    instance.startPicker(action, new MessageLambda(instance, (byte) 1));
  }

  public static void scheduleServiceTask() {
    SessionManager.executor.execute(new ServiceTask((byte) 1));
  }

  /**
   * Runs only while on top with a pending entry, which it consumes. It proceeds only if the
   * pending slot still holds that same entry, clears the slot and stops when the container is no
   * longer in the library. The entry opens when idle and not finishing, and otherwise the user
   * only sees the imported message.
   */
  public final void finishPendingImport() {
    if (this.topResumed && this.pendingEntry != null) {
      Message entry = this.pendingEntry;
      this.pendingEntry = null;
      Pair slot = MessageDispatcher.getPendingSlot();
      if ((slot != null ? (Message) slot.getFirst() : null) != entry) {
        return;
      }
      MessageDispatcher.pendingSlotState.setValue(null);
      LibraryManager libraryManager = LibraryManager.INSTANCE;
      List containers = LibraryManager.getContainers();
      boolean found = false;
      if (containers != null && !containers.isEmpty()) {
        Iterator iterator = containers.iterator();
        while (iterator.hasNext()) {
          if (ObjectsUtil.areEqual(((ArchiveInfo) iterator.next()).id, entry.archive.id)) {
            found = true;
            break;
          }
        }
      }
      if (!found) {
        return;
      }
      if (!isFinishing() && isIdleLocked() && CopyEngine.active.get() == null) {
        MessageDispatcher.INSTANCE.setActiveEntry(entry);
      } else {
        MessageDispatcher.showMessage(getString(R.string.imported));
      }
    }
  }

  /**
   * Hides owner-bound messages that belong to another instance and returns any other active entry
   * unchanged.
   */
  public final ActivityRef getAvailableEntry() {
    ActivityRef entry = MessageDispatcher.getActiveEntry();
    if (entry != null) {
      ActivityRef it = entry;
      boolean isDecryptionOwner = !(it instanceof Message)
          || !((Message) it).isOwnerBound()
          || ((Message) it).owner == this.ownerToken;
      if (isDecryptionOwner) {
        return entry;
      }
      return null;
    }
    return null;
  }

  public final void openFilePicker(boolean importAsCopy) {
    // Asks for any number of openable documents of any type.
    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT")
        .addCategory("android.intent.category.OPENABLE")
        .setType("*/*")
        .putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
    intent.getClass();
    // The target depends only on importAsCopy, and nothing is launched while the model is busy.
    PickerTarget next = importAsCopy
        ? PickerTarget.EncryptedCopy
        : PickerTarget.Files;
    DispatchTask taskRunnable =
        new DispatchTask(
            this,
            intent,
            (byte) 21);
    if (getAttachmentModel().isBusy()) {
      return;
    }
    launchPicker(this, new SwitchTask(this, next, taskRunnable, (byte) 13));
  }

  /**
   * Records that the edition notice was shown, so the flag is saved even when opening the peer
   * edition fails.
   */
  public final void markEditionNoticeShown(boolean openNewerEdition) {
    SharedPreferences pref = getSharedPreferences("ui", 0);
    pref.edit().putBoolean("editionTransitionNotice", true).apply();
    MessageDispatcher.INSTANCE.setActiveEntry(null);
    if (openNewerEdition) {
      openPeerEdition();
    }
  }

  public final void openPeerEdition() {
    try {
      EditionInfo info = EditionInfo.INSTANCE;
      Intent launcher = getPackageManager().getLaunchIntentForPackage(EditionInfo.getPeerPackage());
      // A missing launch intent is turned into ActivityNotFoundException so both failures show the
      // same message.
      if (launcher == null) {
        throw new ActivityNotFoundException();
      }
      startActivity(launcher);
    } catch (ActivityNotFoundException unused) {
      MessageDispatcher.showMessage(
          getString(
              R.string.peer_open_failed,
              getString(R.string.peer_edition_name)));
    }
  }
  /** The main view model, as the screens call it. */
  public final ExportHost uiState() {
    return getAttachmentModel();
  }

  /** Holds the request of the open document picker (pendingRequest). */
  public final ExportHost pickerState() {
    return getAttachmentModel();
  }

  /** The screen or dialog shown instead of the library (null for the library itself). */
  public final Object getCurrentScreen() {
    return Toaster.current();
  }

  /**
   * Returns the same value as getCurrentScreen.
   */
  public final Object currentDialog() {
    return Toaster.current();
  }

  /** Locks the open container (on the session executor). */
  public final void lock() {
    scheduleServiceTask();
  }

  /**
   * A received container can be imported only while the session is idle and locked and no copy
   * runs.
   */
  public static boolean canImportAttachments() {
    return isIdleLocked() && CopyEngine.active.get() == null;
  }

  /** The import button of the add panel: copies the received container into the library. */
  public final void importAttachment() {
    getAttachmentModel().copyRequested.setValue(Boolean.TRUE);
    startAttachmentCopy();
  }

  /**
   * Shows the unlock dialog for a container just imported from another app, bound to this
   * instance. Returns false when this instance cannot show it (finishing or not on top).
   */
  public final boolean showAttachmentUnlock(ArchiveInfo entry) {
    if (isFinishing() || !this.topResumed) {
      return false;
    }
    ensureNotificationPermission(new Message(entry, true, this.ownerToken, null, false), false);
    return true;
  }

  /** Runs task on the main thread once, after the steps already queued there. */
  public static void post(MainActivity activity, Runnable task) {
    pendingTask = task;
    activity.getMainExecutor().execute(MainActivity::runPendingTask);
  }

  /** Runs the posted follow-up, if one is still waiting. */
  public static void runPendingTask() {
    // The slot is cleared before running, so a task that posts again is scheduled anew rather than
    // lost.
    Runnable task = pendingTask;
    pendingTask = null;
    if (task != null) {
      task.run();
    }
  }
  /** Opens the system folder picker for the add-folder job; nothing happens while the model is busy. */
  public final void openFolderPicker() {
    if (getAttachmentModel().isBusy()) {
      return;
    }
    launchPicker(this, new ActivityAction(this, (byte) 26));
  }
}
