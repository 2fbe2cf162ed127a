/*
 * Toolbar hosts a popup-style composable that keeps one BottomSheetState per call site and a
 * layout node measured by PopupMeasurePolicy; the class also checks whether a view's window is
 * secure. Toolbar records which parameters changed and skips when allowed. Otherwise it reads
 * composition locals, remembers a saveable UUID and the state, and rebuilds remembered callbacks
 * when the state, content, properties, tag or layout direction change. A PopupRestarter attached
 * to the restart group replays the call with the same arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class ComposeSupport {
    /**
     * Composition locals read in Toolbar: the first supplies the dialog tag string, the second the
     * Boolean passed to BottomSheetState as isTv.
     */
    public static final Interpolator providedFirst;
    public static final Interpolator providedSecond;

    static {
        providedFirst = new Interpolator(DefaultValues.tagDefault, (byte) 0);
        providedSecond = new Interpolator(DefaultValues.flagDefault, (byte) 0);
    }

    public static final void Toolbar(PositionResolver placement, Supplier content, SecureWindowFlags properties, Config onDismissRequest, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1772091631);
        int flags;
        // Each parameter owns a bit pair in flags: 6 for placement, 48 for content, 384 for
        // properties and 3072 for onDismissRequest. When the caller left a pair empty, the lower
        // value (2, 16, 128, 1024) marks unchanged and the higher one (4, 32, 256, 2048) marks
        // changed.
        if ((changed & 6) == 0) {
            flags = (composer.changed(placement) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        Supplier bottomSheetContent = content;
        // Bit 2 of defaults means content was omitted: its pair is set to 48 and content is
        // replaced by null before use.
        if (((defaults & 2) != 0)) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changed(properties) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        // The second argument is false only when bit 0 is clear and all four pairs hold their
        // unchanged value; for example four unchanged checks give 2 + 16 + 128 + 1024 = 1170,
        // which equals flags & 1171.
        if (!composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            if ((defaults & 2) != 0) {
                bottomSheetContent = null;
            }
            View dialogOwnerView = (View) composer.consume(ViewLocal.localView);
            Density dialogDensity = (Density) composer.consume(CompositionLocals.localDensity);
            String dialogTag = (String) composer.consume(providedFirst);
            LayoutDirection parentLayoutDirection = (LayoutDirection) composer.consume(CompositionLocals.localLayoutDirection);
            ParentContext coroutineScope = ComposerUtils.rememberParentContext(composer);
            TextField scrimComposition = AppHelpers.rememberUpdated(onDismissRequest, composer);
            // Remembered slots are read in the same fixed order on every execution, and
            // ComposeSentinels.EMPTY marks a slot being filled for the first time; reordering
            // these reads would hand values to the wrong slot.
            Object uuidKey = composer.rememberedValue();
            SnapshotDefault defaultValue = ComposeSentinels.EMPTY;
            if (uuidKey == defaultValue) {
                uuidKey = DefaultValues.randomIdFactory;
                composer.updateRememberedValue(uuidKey);
            }
            Supplier retainedKey = (Supplier) uuidKey;
            // The id is kept by rememberSaveable and is created through the remembered
            // randomIdFactory the first time.
            UUID dialogId = (UUID) ViewModelHelper.rememberSaveable(new Object[0], NodeUtils.autoSaver, retainedKey, composer, 3456);
            boolean isTv = ((Boolean) composer.consume(providedSecond)).booleanValue();
            Object existingState = composer.rememberedValue();
            // Built only once; its content is a SheetContent wrapping newState and
            // scrimComposition.
            if (existingState == defaultValue) {
                BottomSheetState newState;
                newState = new BottomSheetState(bottomSheetContent, properties, dialogTag, dialogOwnerView, dialogDensity, placement, dialogId, isTv);
                SheetContent composable = new SheetContent(newState, scrimComposition, (byte) 1);
                newState.setContent(coroutineScope, new Config(-297523940, true, composable));
                composer.updateRememberedValue(newState);
                existingState = newState;
            }
            BottomSheetState dialogState = (BottomSheetState) existingState;
            // The sync callback is rebuilt when the state instance, content (pair value 32),
            // properties (256), tag or layout direction changes; the same test is recomputed for
            // the content wrapper below.
            boolean dirty = (composer.changedInstance(dialogState) | (((flags & 112) == 32)) | (((flags & 896) == 256)) | composer.changed(dialogTag)) | composer.changed(parentLayoutDirection.ordinal());
            Object existingObserverWrapper = composer.rememberedValue();
            if ((dirty) | (existingObserverWrapper == defaultValue)) {
                PopupSync updatedObserver = new PopupSync(dialogState, bottomSheetContent, properties, dialogTag, parentLayoutDirection);
                composer.updateRememberedValue(updatedObserver);
                existingObserverWrapper = updatedObserver;
            }
            AppUtils.rememberUpdatedLambda(dialogState, (Function) existingObserverWrapper, composer);
            dirty = (composer.changedInstance(dialogState) | (((flags & 112) == 32)) | (((flags & 896) == 256)) | composer.changed(dialogTag)) | composer.changed(parentLayoutDirection.ordinal());
            Object contentWrapper = composer.rememberedValue();
            if ((dirty) | (contentWrapper == defaultValue)) {
                PopupUpdate dialogHost = new PopupUpdate(dialogState, bottomSheetContent, properties, dialogTag, parentLayoutDirection);
                composer.updateRememberedValue(dialogHost);
                contentWrapper = dialogHost;
            }
            AppUtils.setComposeContent((Supplier) contentWrapper, composer);
            // Pair value 4 means placement changed, so the PositionObserver is rebuilt with the
            // new placement.
            dirty = composer.changedInstance(dialogState) | ((flags & 14) == 4);
            Object placementObserver = composer.rememberedValue();
            if ((dirty) | (placementObserver == defaultValue)) {
                placementObserver = new PositionObserver(dialogState, placement, (byte) 2);
                composer.updateRememberedValue(placementObserver);
            }
            AppUtils.rememberUpdatedLambda(placement, (Function) placementObserver, composer);
            dirty = composer.changedInstance(dialogState);
            Object tagCallback = composer.rememberedValue();
            if ((dirty) | (tagCallback == defaultValue)) {
                CoroutineBlock methodRefWrapper = new CoroutineBlock(dialogState, null, (byte) 3);
                composer.updateRememberedValue(methodRefWrapper);
                tagCallback = methodRefWrapper;
            }
            // The CoroutineBlock and the LayoutCallback depend only on the state instance, so each
            // is kept across executions unless that instance changes.
            AppUtils.rememberRetainedCallback((ActionFunction) tagCallback, composer, dialogState);
            dirty = composer.changedInstance(dialogState);
            Object scrimCallback = composer.rememberedValue();
            if ((dirty) | (scrimCallback == defaultValue)) {
                LayoutCallback methodRefWrapper = new LayoutCallback(dialogState, (byte) 0);
                composer.updateRememberedValue(methodRefWrapper);
                scrimCallback = methodRefWrapper;
            }
            Modifier modifier = StringUtils.withCallback(EmptyModifier.INSTANCE, (Function) scrimCallback);
            // The measure policy captures the layout direction, so a change of direction rebuilds
            // it.
            dirty = composer.changedInstance(dialogState) | composer.changed(parentLayoutDirection.ordinal());
            Object layoutResultWrapper = composer.rememberedValue();
            if ((dirty) | (layoutResultWrapper == defaultValue)) {
                PopupMeasurePolicy dialogLayout = new PopupMeasurePolicy(dialogState, parentLayoutDirection);
                composer.updateRememberedValue(dialogLayout);
                layoutResultWrapper = dialogLayout;
            }
            LayoutPolicy measureLambda = (LayoutPolicy) layoutResultWrapper;
            int layoutNodeId = Long.hashCode(composer.compoundKeyHash);
            LocalMap dialogScope = composer.currentCompositionLocalMap();
            Modifier dialogModifier = ComposeRuntime.materializeModifier(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            // A fresh node is created while inserting; otherwise the existing node is reused and
            // the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measureLambda);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, dialogScope);
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, layoutNodeId);
            NodeUpdater.run(composer, NodeSetters.reuseHandler);
            NodeUpdater.set(NodeSetters.setModifier, composer, dialogModifier);
            composer.endNode(true);
        }
        // With no restart scope there is nothing to attach the restarter to.
        Binder2 endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restarter captures content after default handling, so it is null when bit 2 of
        // defaults was set.
        endRestartGroup.block = new PopupRestarter(placement, bottomSheetContent, properties, onDismissRequest, changed, defaults);
    }

    public static final boolean isSecureWindow(View view) {
        // Only a root view whose layout params are WindowManager.LayoutParams can report the flag;
        // any other params give false.
        ViewGroup.LayoutParams params = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams layoutParams = null;
        if (params instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) params;
        }
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE.
        return layoutParams != null && (layoutParams.flags & 8192) != 0;
    }

    /** updateChangedFlags under the name ParamInvoker uses; the stand-in runtime passes flags through. */
    public static int adjustFlags(int flags) {
        return flags;
    }

    /** The text-field decoration layout ParamInvoker restarts; the stand-in composition lays out nothing. */
    public static void renderContent(kotlin.jvm.functions.Function2 scope, ComposableFunction3 state, kotlin.jvm.functions.Function2 content,
            kotlin.jvm.functions.Function2 background, kotlin.jvm.functions.Function2 foreground, kotlin.jvm.functions.Function2 decoration,
            kotlin.jvm.functions.Function2 overlay, boolean enabled, Shape shape, Border border, kotlin.jvm.functions.Function1 clip,
            Config modifier, kotlin.jvm.functions.Function2 footer, ScaleProvider header, Composer composer, int changed, int changed1) {
    }
}
