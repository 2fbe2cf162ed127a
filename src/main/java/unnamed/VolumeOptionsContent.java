/*
 * Composable content for a volume-creation form shown inside a scaffold. It is a width-capped,
 * vertically scrolling column with an optional header and footer, a details panel with name,
 * filesystem and size inputs, and a protection section with password fields, an encryption toggle
 * and, when encryption is on, algorithm and compression choices. Every value is read from
 * MutableState objects given to the constructor, and each edit callback is created once and cached
 * in the composer's slot table. Three UI nodes and many groups are opened in a fixed nesting, so
 * each open call needs its matching close in reverse order.
 */
package unnamed;

import android.content.Context;

import com.valsara.android.dev.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

public final class VolumeOptionsContent implements Function3 {

    public final boolean showExtras;
    public final Config headerSection;
    public final Config footerSection;
    public final boolean isLocked;
    public final boolean isBusy;
    public final MutableState volumeName;
    public final MutableState algorithm;
    public final MutableState isCompatMode;
    public final MutableState useExt4;
    public final MutableState sizeText;
    public final Context context;
    public final long availableBytes;
    public final MutableState useGiB;
    public final MutableState password;
    public final MutableState confirmPassword;
    public final MutableState isEncrypted;
    public final MutableState compressionFast;

    /**
     * The fourteenth state argument is not stored. context and availableBytes go only to the size
     * field's supporting content.
     */
    public VolumeOptionsContent(boolean showExtras, Config headerSection, Config footerSection, boolean isLocked, boolean isBusy, MutableState volumeName, MutableState algorithm, MutableState isCompatMode, MutableState useExt4, MutableState sizeText, Context context, long availableBytes, MutableState useGiB, MutableState unusedState, MutableState password, MutableState confirmPassword, MutableState isEncrypted, MutableState compressionFast) {
        this.showExtras = showExtras;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.isLocked = isLocked;
        this.isBusy = isBusy;
        this.volumeName = volumeName;
        this.algorithm = algorithm;
        this.isCompatMode = isCompatMode;
        this.useExt4 = useExt4;
        this.sizeText = sizeText;
        this.context = context;
        this.availableBytes = availableBytes;
        this.useGiB = useGiB;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.isEncrypted = isEncrypted;
        this.compressionFast = compressionFast;
    }

    @Override
    public final Object invoke(Object scaffoldPadding, Object composerObj, Object changedObj) {
        ScaleProvider padding = (ScaleProvider) scaffoldPadding;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        padding.getClass();
        // When the caller's two padding bits under mask 6 are both clear, padding is compared
        // here: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changedValue(padding) ? 4 : 2;
        }
        // (changed & 19) equals 18 only when bits 2 and 16 are set and bit 1 is clear. That is the
        // one case passed as false, which lets the composer skip.
        if (composer.shouldRun(changed & 1, (changed & 19) != 18)) {
            // The outer box fills the available space, applies the scaffold padding and marks that
            // padding as consumed for its children.
            Modifier modifier = ModifierUtils.paddingFor(SizeModifiers.fillAll, padding).chain(new PaddingValuesConsumingModifierElement(padding));
            MeasureRule boxRule = BoxLayouts.policy(Alignments.contentAlignment, false);
            int keyHash = Long.hashCode(composer.keyHash);
            LocalsMap locals = composer.locals();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, modifier);
            UiNode.COMPANION.getClass();
            NodeConstructor nodeConstructor = UiNodeSlots.create;
            composer.openNode();
            // inserting is true on the first composition, so the node is built. Otherwise the
            // existing node is kept, and its policy, locals, key hash and modifier are then set in
            // that order.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(UiNodeSlots.setPolicy, composer, boxRule);
            NodeUpdates.set(UiNodeSlots.setLocals, composer, locals);
            NodeUpdates.set(UiNodeSlots.setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdates.apply(composer, UiNodeSlots.applyKeyHash);
            NodeUpdates.set(UiNodeSlots.setModifier, composer, boxModifier);
            // The main column is capped at 560 wide, fills the width and scrolls vertically with a
            // scroll state remembered by the composer.
            Modifier modifier2 = SizeModifiers.maxWidth(560.0f);
            FillModifier alignment = SizeModifiers.fillWidth;
            Modifier modifier3 = ModifierUtils.scrollVertically(modifier2.chain(alignment), ModifierUtils.scrollState(composer));
            VerticalArrangement arrangement = Arrangements.top;
            HorizontalAlignment horizontal = Alignments.columnAlignment;
            ColumnRule columnRule = ColumnLayouts.policy(arrangement, horizontal, composer, 0);
            int columnKeyHash = Long.hashCode(composer.keyHash);
            LocalsMap columnLocals = composer.locals();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, modifier3);
            composer.openNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(UiNodeSlots.setPolicy, composer, columnRule);
            NodeUpdates.set(UiNodeSlots.setLocals, composer, columnLocals);
            NodeUpdates.set(UiNodeSlots.setKeyHash, composer, Integer.valueOf(columnKeyHash));
            NodeUpdates.apply(composer, UiNodeSlots.applyKeyHash);
            NodeUpdates.set(UiNodeSlots.setModifier, composer, columnModifier);
            // The header is composed only when showExtras is true. Each branch opens a group with
            // its own key, so the slot table tells the branches apart when the flag changes.
            if (this.showExtras) {
                composer.openGroup(2014358223);
                this.headerSection.invoke(composer, 6);
            } else {
                composer.openGroup(-1979396837);
            }
            composer.closeGroup(false);

            EmptyModifier fill = EmptyModifier.INSTANCE;
            // The form column has 16 padding on every side and 16 spacing between its children.
            Modifier modifier5 = ModifierUtils.paddingAll(fill, 16.0f);
            SpacedArrangement spacedBy = new SpacedArrangement(16.0f, new Assertions((byte) 0));
            ColumnRule innerRule = ColumnLayouts.policy(spacedBy, horizontal, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.keyHash);
            LocalsMap composition = composer.locals();
            Modifier modifier6 = ModifierMaterializer.materialize(composer, modifier5);
            composer.openNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(UiNodeSlots.setPolicy, composer, innerRule);
            NodeUpdates.set(UiNodeSlots.setLocals, composer, composition);
            NodeUpdates.set(UiNodeSlots.setKeyHash, composer, Integer.valueOf(compositeKeyHash));
            NodeUpdates.apply(composer, UiNodeSlots.applyKeyHash);
            NodeUpdates.set(UiNodeSlots.setModifier, composer, modifier6);
            Interpolator colors = ColorLocal.LOCAL;
            long colorValue = ((ColorScheme) composer.read(colors)).panelColor;
            // The panel takes its color from the scheme and its medium shape from the locals read
            // through the composer.
            Panels.panel(null, ((Shapes) composer.read(ShapeLocal.LOCAL)).medium, colorValue, 0L, 0.0f, CamMatrices.panelContent, composer, 12582912, 121);
            TextCompose.text(TextMeasureUtils.string(R.string.container_details, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, SubcomposeSupport.typography(composer).titleStyle, composer, 0, 0, 131070);

            MutableState volumeName = this.volumeName;
            String name = (String) volumeName.getValue();
            boolean locked = this.isLocked;
            // The name field accepts edits only while isLocked is false, and the lock flag is also
            // passed to its trailing content.
            boolean enabled = !locked;
            FieldOptions nameOptions = new FieldOptions(0, 6, 119);
            Object value = composer.nextSlot();
            EmptySlot sentinel = ComposeSentinels.EMPTY;
            Object callback = value;
            // The setter is created on the first pass and then reused, so the field receives the
            // same callback object on every recomposition.
            if (value == sentinel) {
                callback = new StateSetter(volumeName, (byte) 10);
                composer.putSlot(callback);
            }
            TextMeasureUtils.textField(name, (Function1) callback, alignment, false, null, CamMatrices.nameLabel, null, CamMatrices.lambda(583844586, new FlagContent((byte) 1, locked), composer), enabled, null, nameOptions, null, true, 0, 0, null, null, composer, 1573296, 12779904, 8212408);
            
            MutableState algorithm = this.algorithm;
            int argon2Code = ((Number) ((Pair) algorithm.getValue()).getFirst()).intValue();
            MutableState compatMode = this.isCompatMode;
            // The compatibility note appears only when the selected algorithm pair's first value
            // is 9 and compatibility mode is off. The other branch opens an empty group with its
            // own key.
            if (argon2Code == 9 && !((Boolean) compatMode.getValue()).booleanValue()) {
                composer.openGroup(939584096);
                TextCompose.text(TextMeasureUtils.string(R.string.argon2id_compatibility, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, SubcomposeSupport.typography(composer).smallStyle, composer, 0, 0, 131070);
                composer.closeGroup(false);
            } else {
                composer.openGroup(939723441);
                composer.closeGroup(false);
            }
            TextCompose.text(TextMeasureUtils.string(R.string.filesystem, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, SubcomposeSupport.typography(composer).labelStyle, composer, 0, 0, 131070);
            MutableState useExt4 = this.useExt4;
            boolean ext4On = ((Boolean) useExt4.getValue()).booleanValue();
            Object ext4Callback = composer.nextSlot();
            if (ext4Callback == sentinel) {
                ext4Callback = new StateSetter(useExt4, (byte) 12);
                composer.putSlot(ext4Callback);
            }
            // Two-option row labelled exFAT and ext4, driven by the useExt4 flag, whose cached
            // setter writes the choice back to useExt4.
            ComposerUtils.choiceRow("exFAT", "ext4", ext4On, (Function1) ext4Callback, composer, 3126);
            // The hint is re-read from state, so it switches between the ext4 note and the general
            // filesystem hint as the choice flips.
            String hint = TextMeasureUtils.string(((Boolean) useExt4.getValue()).booleanValue() ? R.string.ext4_note : R.string.filesystem_hint, composer);
            TextMeasureRequest hintStyle = SubcomposeSupport.typography(composer).smallStyle;
            TextCompose.text(hint, null, ((ColorScheme) composer.read(colors)).hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
            
            MutableState sizeText = this.sizeText;
            String sizeStr = (String) sizeText.getValue();
            // The size field is enabled while no operation is busy, also when its text is empty.
            boolean sizeEnabled = !this.isBusy;
            boolean busy = this.isBusy;
            FieldOptions sizeOptions = new FieldOptions(3, 6, 115);
            Object sizeValue = composer.nextSlot();
            Object sizeCallback = sizeValue;
            if (sizeValue == sentinel) {
                sizeCallback = new StateSetter(sizeText, (byte) 13);
                composer.putSlot(sizeCallback);
            }
            // The size field's supporting content gets the busy flag, context, availableBytes and
            // the size state itself.
            TextMeasureUtils.textField(sizeStr, (Function1) sizeCallback, alignment, false, null, CamMatrices.sizeLabel, null, CamMatrices.lambda(-309775149, new SizeSupport(busy, this.context, this.availableBytes, sizeText), composer), sizeEnabled, null, sizeOptions, null, true, 0, 0, null, null, composer, 1573296, 12779904, 8212408);
            MutableState useGiB = this.useGiB;
            boolean gibOn = ((Boolean) useGiB.getValue()).booleanValue();
            Object gibCallback = composer.nextSlot();
            if (gibCallback == sentinel) {
                gibCallback = new StateSetter(useGiB, (byte) 14);
                composer.putSlot(gibCallback);
            }
            // The MiB/GiB row works the same way as the filesystem row, backed by useGiB.
            ComposerUtils.choiceRow("MiB", "GiB", gibOn, (Function1) gibCallback, composer, 3126);

            CamMatrices.divider(null, 0.0f, 0L, composer, 0);
            TextCompose.text(TextMeasureUtils.string(R.string.protect_container, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, SubcomposeSupport.typography(composer).titleStyle, composer, 0, 0, 131070);
            // An empty group holds a fixed position in the slot layout before the password fields.
            composer.openGroup(941596337);
            composer.closeGroup(false);
            MutableState password = this.password;
            String passwordStr = (String) password.getValue();
            Object passwordCb = composer.nextSlot();
            if (passwordCb == sentinel) {
                passwordCb = new StateSetter(password, (byte) 15);
                composer.putSlot(passwordCb);
            }
            MutableState confirmPassword = this.confirmPassword;
            String confirmStr = (String) confirmPassword.getValue();
            Object confirmCb = composer.nextSlot();
            if (confirmCb == sentinel) {
                confirmCb = new StateSetter(confirmPassword, (byte) 16);
                composer.putSlot(confirmCb);
            }
            // Both password inputs are built in one call, each with its own cached setter, so
            // neither field's edits touch the other's state.
            ComposerUtils.passwordFields(passwordStr, (Function1) passwordCb, confirmStr, (Function1) confirmCb, R.string.password, R.string.confirm_password, composer, 3120, 0);
            MutableState isEncrypted = this.isEncrypted;
            boolean encVal = ((Boolean) isEncrypted.getValue()).booleanValue();
            Object encCb = composer.nextSlot();
            if (encCb == sentinel) {
                // The toggle callback flips isEncrypted, and the block below is composed only
                // while it reads true.
                encCb = new StateToggle(isEncrypted, (byte) 11);
                composer.putSlot(encCb);
            }
            ComposerUtils.toggleRow(encVal, (Function0) encCb, composer, 48);
            if (((Boolean) isEncrypted.getValue()).booleanValue()) {
                composer.openGroup(941964369);
                // The algorithm picker is left out in compatibility mode, and an empty group with
                // its own key takes its place.
                if (!((Boolean) compatMode.getValue()).booleanValue()) {
                    composer.openGroup(941997074);
                    TextCompose.text(TextMeasureUtils.string(R.string.algorithm, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, SubcomposeSupport.typography(composer).labelStyle, composer, 0, 0, 131070);
                    // The menu's open flag is state local to this composition. It starts false and
                    // survives recomposition through the slot table.
                    Object algoMenuVal = composer.nextSlot();
                    Object expanded = algoMenuVal;
                    if (algoMenuVal == sentinel) {
                        expanded = AppHelpers.stateOf(Boolean.FALSE);
                        composer.putSlot(expanded);
                    }
                    MutableState algoMenu = (MutableState) expanded;
                    MeasureRule algoRow = BoxLayouts.policy(Alignments.menuAlignment, false);
                    int algoHash = Long.hashCode(composer.keyHash);
                    LocalsMap algoComposition = composer.locals();
                    Modifier algoMod = ModifierMaterializer.materialize(composer, fill);
                    composer.openNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdates.set(UiNodeSlots.setPolicy, composer, algoRow);
                    NodeUpdates.set(UiNodeSlots.setLocals, composer, algoComposition);
                    NodeUpdates.set(UiNodeSlots.setKeyHash, composer, Integer.valueOf(algoHash));
                    NodeUpdates.apply(composer, UiNodeSlots.applyKeyHash);
                    NodeUpdates.set(UiNodeSlots.setModifier, composer, algoMod);
                    Object menuCb = composer.nextSlot();
                    if (menuCb == sentinel) {
                        // The button opens the menu, and its content is built from the algorithm
                        // state.
                        menuCb = new StateToggle(algoMenu, (byte) 12);
                        composer.putSlot(menuCb);
                    }
                    MutableState algoState = algorithm;
                    ModifierUtils.button((Function0) menuCb, null, false, null, null, null, null, CamMatrices.lambda(-88862709, new ExpandToggleContent(algoState, (byte) 0), composer), composer, 805306374, 510);
                    boolean algoOpen = ((Boolean) algoMenu.getValue()).booleanValue();
                    Object dismissCb = composer.nextSlot();
                    if (dismissCb == sentinel) {
                        // The dismiss callback is a separate StateToggle kind from the button's.
                        // The menu items receive both the algorithm and the menu state, so
                        // selecting an item can update both.
                        dismissCb = new StateToggle(algoMenu, (byte) 10);
                        composer.putSlot(dismissCb);
                    }
                    Menus.dropdown(algoOpen, (Function0) dismissCb, null, 0L, null, null, null, 0L, 0.0f, CamMatrices.lambda(2060588600, new MenuItems(algoState, algoMenu, (byte) 3), composer), composer, 48);
                    // Passing true here ends the box node opened for the picker, unlike the plain
                    // group closes.
                    composer.closeGroup(true);
                    // The note under the picker is chosen from the first value of the current
                    // algorithm pair.
                    ComposerUtils.algorithmNote(((Number) ((Pair) algoState.getValue()).getFirst()).intValue(), composer, 0);
                    composer.closeGroup(false);
                } else {
                    composer.openGroup(943072433);
                    composer.closeGroup(false);
                }
                TextCompose.text(TextMeasureUtils.string(R.string.compression, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, SubcomposeSupport.typography(composer).labelStyle, composer, 0, 0, 131070);
                String offLabel = TextMeasureUtils.string(R.string.compression_off, composer);
                String fastLabel = TextMeasureUtils.string(R.string.compression_fast, composer);
                MutableState compressionFast = this.compressionFast;
                boolean compVal = ((Boolean) compressionFast.getValue()).booleanValue();
                Object compCb = composer.nextSlot();
                if (compCb == sentinel) {
                    compCb = new StateSetter(compressionFast, (byte) 11);
                    composer.putSlot(compCb);
                }
                // The compression row's labels come from string resources, and its setter writes
                // to compressionFast.
                ComposerUtils.choiceRow(offLabel, fastLabel, compVal, (Function1) compCb, composer, 3072);
                composer.closeGroup(false);
            } else {
                composer.openGroup(943348209);
                composer.closeGroup(false);
            }
            // Closes the form column node opened after the header.
            composer.closeGroup(true);
            
            // The footer follows the same rule as the header, with its own pair of group keys.
            if (this.showExtras) {
                composer.openGroup(2014518608);
                this.footerSection.invoke(composer, 6);
            } else {
                composer.openGroup(-1974423941);
            }
            composer.closeGroup(false);
            // These two calls close the scrolling column and then the outer box, the reverse of
            // their opening order.
            composer.closeGroup(true);
            composer.closeGroup(true);
        } else {
            // When nothing relevant changed, the rest of this content is skipped and the previous
            // output is kept.
            composer.skipRest();
        }
        // Unit is returned on both the composed path and the skipped path.
        return Unit.INSTANCE;
    }
}
