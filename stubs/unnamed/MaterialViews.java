// Stand-in for the UI toolkit's Material components (Text, buttons, TextField, Switch, Checkbox, Icon, Divider, Surface, progress, AlertDialog, DropdownMenu) as plain Android Views.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Each component is a group of its own key (so a position never hands a View of one kind to
 * another) holding one node. Content lambdas are called as (composer, changed) or (scope,
 * composer, changed) through Fns.
 */
public final class MaterialViews {
    private MaterialViews() {
    }

    /** Text as a TextView. */
    public static void text(Composer c, String text, Object modifier) {
        c.startReplaceGroup(-2001);
        TextView view = c.startView(TextView::new);
        String value = text == null ? "" : text;
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
        // The text colour is always black here, while Material Text takes it from its style or
        // LocalContentColor.
        view.setTextColor(Color.BLACK);
        modify(view, modifier);
        c.end(true);
        c.end(false);
    }

    /** A button (TextButton, Button, IconButton): a clickable row holding its content. */
    public static void button(Composer c, Object onClick, boolean enabled, Object modifier, Object content) {
        c.startReplaceGroup(-2002);
        LinearLayout view = c.startView(MaterialViews::row);
        // Only a 40dp minimum height and 8dp side padding are set, while Material buttons also
        // draw their shape and colours.
        view.setMinimumHeight(NodeViews.dp(view.getContext(), 40));
        view.setGravity(Gravity.CENTER);
        int pad = NodeViews.dp(view.getContext(), 8);
        view.setPadding(pad, 0, pad, 0);
        view.setClickable(true);
        view.setEnabled(enabled);
        view.setOnClickListener(v -> Fns.call0(onClick));
        modify(view, modifier);
        Fns.call3(content, RowScopeRef.INSTANCE, c, 0);
        c.end(true);
        c.end(false);
    }

    /** The close button of a top bar: a clickable "✕" described as "close". */
    public static void closeButton(Composer c, Object onClick, boolean enabled) {
        c.startReplaceGroup(-2003);
        TextView view = c.startView(TextView::new);
        view.setText("\u2715");
        view.setContentDescription("close");
        int pad = NodeViews.dp(view.getContext(), 12);
        view.setPadding(pad, pad, pad, pad);
        view.setClickable(true);
        view.setEnabled(enabled);
        view.setOnClickListener(v -> Fns.call0(onClick));
        c.end(true);
        c.end(false);
    }

    /**
     * A text field: its label, an EditText that hands each edit to onValueChange (the shown text is
     * replaced only when the value differs, without echoing it back), then its supporting text.
     */
    public static void textField(Composer c, String value, Object onValueChange, Object modifier, boolean readOnly, Object label, Object supporting, Object visualTransformation, Object keyboardOptions, boolean singleLine) {
        // KeyboardType: 3 Number, 7 Password, 8 NumberPassword, 9 Decimal.
        int keyboard = keyboardOptions instanceof FieldOptions ? ((FieldOptions) keyboardOptions).keyboardType : 0;
        // Any visual transformation counts as a password mask here, while Compose applies whatever
        // transformation it is given.
        boolean password = visualTransformation != null || keyboard == 7 || keyboard == 8;
        boolean number = keyboard == 3 || keyboard == 8 || keyboard == 9;
        c.startReplaceGroup(-2004);
        c.startView(NodeViews::container);
        if (label != null) {
            Fns.call2(label, c, 0);
        }
        c.startReplaceGroup(-2005);
        FieldView field = c.startView(FieldView::new);
        field.onValueChange = onValueChange;
        field.show(value == null ? "" : value);
        field.setEnabled(!readOnly);
        int type = number ? InputType.TYPE_CLASS_NUMBER : singleLine ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        if (password) {
            type |= number ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        if (field.getInputType() != type) {
            field.setInputType(type);
        }
        modify(field, modifier);
        c.end(true);
        c.end(false);
        if (supporting != null) {
            Fns.call2(supporting, c, 0);
        }
        c.end(true);
        c.end(false);
    }

    /** A Switch or Checkbox; with no handler it does not take clicks (its toggleable row does). */
    public static void toggle(Composer c, boolean checkbox, boolean checked, Object onCheckedChange, boolean enabled) {
        c.startReplaceGroup(checkbox ? -2006 : -2007);
        CompoundButton view = c.startView(checkbox ? CheckBox::new : Switch::new);
        view.setOnCheckedChangeListener(null);
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
        view.setEnabled(enabled);
        if (onCheckedChange == null) {
            view.setClickable(false);
            view.setFocusable(false);
        } else {
            view.setClickable(true);
            view.setOnCheckedChangeListener((button, isChecked) -> {
                // The state stays as composed until the handler's write recomposes it.
                button.setOnCheckedChangeListener(null);
                button.setChecked(!isChecked);
                Fns.call1(onCheckedChange, isChecked);
            });
        }
        c.end(true);
        c.end(false);
    }

    /** A Canvas: a checkbox drawer shows as a CheckBox (checked when its checkmark is drawn); other drawings as an empty View. */
    public static void canvas(Composer c, Object modifier, Object onDraw) {
        if (onDraw instanceof CheckboxDrawer) {
            Object fraction = ((CheckboxDrawer) onDraw).drawFraction;
            toggle(c, true, fraction instanceof Number && ((Number) fraction).floatValue() > 0.5f, null, true);
            return;
        }
        c.startReplaceGroup(-2018);
        View view = c.startView(View::new);
        int size = NodeViews.dp(view.getContext(), 24);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        modify(view, modifier);
        c.end(true);
        c.end(false);
    }

    /** An icon: an ImageView carrying the painter (not drawn) and its description. */
    public static void icon(Composer c, Object painter, String description, Object modifier) {
        c.startReplaceGroup(-2008);
        ImageView view = c.startView(ImageView::new);
        view.setContentDescription(description);
        view.setTag(painter);
        int size = NodeViews.dp(view.getContext(), 24);
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
        modify(view, modifier);
        c.end(true);
        c.end(false);
    }

    /** A horizontal divider line. */
    public static void divider(Composer c) {
        c.startReplaceGroup(-2009);
        View view = c.startView(View::new);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
        view.setBackgroundColor(Color.LTGRAY);
        c.end(true);
        c.end(false);
    }

    /** A surface: a vertical container holding its content. */
    public static void panel(Composer c, Object modifier, Object content) {
        c.startReplaceGroup(-2010);
        LinearLayout view = c.startView(NodeViews::container);
        modify(view, modifier);
        Fns.call2(content, c, 0);
        c.end(true);
        c.end(false);
    }

    /** A linear progress bar; progress is a fraction supplier, or null while indeterminate. */
    public static void progress(Composer c, Object progress, Object modifier) {
        c.startReplaceGroup(progress == null ? -2011 : -2012);
        ProgressBar view = c.startView(context -> {
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            return bar;
        });
        if (progress == null) {
            view.setIndeterminate(true);
        } else {
            view.setIndeterminate(false);
            Object fraction = Fns.call0(progress);
            float value = fraction instanceof Number ? ((Number) fraction).floatValue() : 0f;
            view.setProgress(Math.round(Math.max(0f, Math.min(1f, value)) * 1000f));
        }
        modify(view, modifier);
        c.end(true);
        c.end(false);
    }

    /**
     * An alert dialog as an overlay in the same view tree (tagged "dialog"): title, text, then a
     * row with the dismiss and confirm buttons. The overlay keeps onDismissRequest.
     */
    public static void alertDialog(Composer c, Object onDismissRequest, Object confirmButton, Object dismissButton, Object title, Object text) {
        c.startReplaceGroup(-2013);
        // Material AlertDialog opens a separate dialog window, while this overlay sits among the
        // composed views.
        OverlayView view = c.startView(context -> new OverlayView(context, NodeViews.DIALOG));
        view.onDismissRequest = onDismissRequest;
        if (title != null) {
            Fns.call2(title, c, 0);
        }
        if (text != null) {
            Fns.call2(text, c, 0);
        }
        c.startReplaceGroup(-2014);
        LinearLayout buttons = c.startView(MaterialViews::row);
        buttons.setGravity(Gravity.END);
        if (dismissButton != null) {
            Fns.call2(dismissButton, c, 0);
        }
        if (confirmButton != null) {
            Fns.call2(confirmButton, c, 0);
        }
        c.end(true);
        c.end(false);
        c.end(true);
        c.end(false);
    }

    /** A dropdown menu: nothing while collapsed, an overlay (tagged "menu") of its items while expanded. */
    public static void dropdown(Composer c, boolean expanded, Object onDismissRequest, Object content) {
        c.startReplaceGroup(-2015);
        if (expanded) {
            // Material DropdownMenu shows its items in a popup window, while this overlay sits
            // among the composed views.
            OverlayView view = c.startView(context -> new OverlayView(context, NodeViews.MENU));
            view.onDismissRequest = onDismissRequest;
            Fns.call3(content, RowScopeRef.INSTANCE, c, 0);
            c.end(true);
        }
        c.end(false);
    }

    /** A menu item: a clickable row holding its text content. */
    public static void menuItem(Composer c, Object text, Object onClick, boolean enabled) {
        c.startReplaceGroup(-2016);
        LinearLayout view = c.startView(MaterialViews::row);
        int pad = NodeViews.dp(view.getContext(), 12);
        view.setPadding(pad, pad, pad, pad);
        view.setClickable(true);
        view.setEnabled(enabled);
        view.setOnClickListener(v -> Fns.call0(onClick));
        Fns.call2(text, c, 0);
        c.end(true);
        c.end(false);
    }

    /** A string resource of the host's context. */
    public static String string(Composer c, int id, Object[] args) {
        // Gives an empty string when there is no context, while stringResource always reads the
        // local context.
        if (c.context == null) {
            return "";
        }
        return args == null ? c.context.getString(id) : c.context.getString(id, args);
    }

    private static LinearLayout row(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    private static void modify(View view, Object modifier) {
        if (modifier instanceof Modifier) {
            NodeViews.applyModifier(view, (Modifier) modifier);
        }
    }

    /** The overlay of a dialog or menu; it keeps the dismiss request (the back key or a test calls dismiss()). */
    public static final class OverlayView extends LinearLayout {
        public Object onDismissRequest;

        OverlayView(Context context, String tag) {
            super(context);
            setOrientation(VERTICAL);
            setTag(tag);
            int pad = NodeViews.dp(context, 16);
            setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(NodeViews.dp(context, 1), Color.GRAY);
            background.setCornerRadius(NodeViews.dp(context, 8));
            setBackground(background);
            setElevation(NodeViews.dp(context, 6));
            setClickable(true);
        }

        public void dismiss() {
            Fns.call0(onDismissRequest);
        }
    }

    /** The EditText of a text field: edits go to onValueChange; shown values are set without echo. */
    public static final class FieldView extends EditText {
        public Object onValueChange;
        private boolean muted;

        FieldView(Context context) {
            super(context);
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!muted) {
                        Fns.call1(onValueChange, s.toString());
                    }
                }
            });
        }

        void show(String value) {
            if (!value.contentEquals(getText())) {
                muted = true;
                try {
                    setText(value);
                    setSelection(value.length());
                } finally {
                    muted = false;
                }
            }
        }
    }
}
