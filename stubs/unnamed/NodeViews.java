// Stand-in for the UI toolkit's LayoutNode tree and its modifiers: node Views (LinearLayout), policies as orientation, click and weight modifiers.
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;
import java.util.WeakHashMap;

public final class NodeViews {
    /** Tag of the overlay a dialog emits. */
    public static final String DIALOG = "dialog";
    /** Tag of the overlay an expanded menu emits. */
    public static final String MENU = "menu";

    private static final WeakHashMap<View, Float> weights = new WeakHashMap<>();

    private NodeViews() {
    }

    /** The View of a Row, Column or Box node (vertical until a policy says otherwise). */
    public static LinearLayout container(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /** Applies a node setter's value: a measure policy sets the orientation, a modifier its click and weight. */
    public static void apply(View view, Object value) {
        // Only row policies and modifiers act here; any other setter value is ignored, while the
        // toolkit applies each setter to the node.
        if (value instanceof RowPolicy && view instanceof LinearLayout) {
            RowPolicy policy = (RowPolicy) value;
            LinearLayout layout = (LinearLayout) view;
            layout.setOrientation(policy.kind == RowPolicy.ROW ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            // The gap is set once; a later spacedBy with another size keeps the first gap.
            if (policy.arrangement instanceof SpacedArrangement && layout.getShowDividers() == LinearLayout.SHOW_DIVIDER_NONE) {
                // Arrangement.spacedBy: an empty divider of that size between the children.
                GradientDrawable gap = new GradientDrawable();
                int space = dp(view.getContext(), ((SpacedArrangement) policy.arrangement).space);
                gap.setSize(space, space);
                layout.setDividerDrawable(gap);
                layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
        } else if (value instanceof Modifier) {
            applyModifier(view, (Modifier) value);
        }
    }

    /**
     * Only click and weight take effect; padding, size and other modifiers are ignored here.
     */
    public static void applyModifier(View view, Modifier modifier) {
        if (modifier instanceof ModifierChain) {
            applyModifier(view, ((ModifierChain) modifier).outer);
            applyModifier(view, ((ModifierChain) modifier).inner);
        } else if (modifier instanceof ClickModifier) {
            ClickModifier click = (ClickModifier) modifier;
            view.setOnClickListener(v -> click.click());
            view.setClickable(true);
            view.setEnabled(click.enabled);
        } else if (modifier instanceof WeightModifier) {
            weights.put(view, ((WeightModifier) modifier).weight);
        }
    }

    /** Makes views the children of parent, in order, reusing those already there. */
    public static void setChildren(ViewGroup parent, List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            ViewGroup.LayoutParams params = paramsFor(parent, view);
            if (i < parent.getChildCount() && parent.getChildAt(i) == view) {
                view.setLayoutParams(params);
                continue;
            }
            ViewGroup old = (ViewGroup) view.getParent();
            if (old != null) {
                old.removeView(view);
            }
            parent.addView(view, i, params);
        }
        while (parent.getChildCount() > views.size()) {
            parent.removeViewAt(views.size());
        }
    }

    private static ViewGroup.LayoutParams paramsFor(ViewGroup parent, View view) {
        float weight = weights.containsKey(view) ? weights.get(view) : 0f;
        ViewGroup.LayoutParams old = view.getLayoutParams();
        // A fixed size the emitter gave (a divider's thickness, a canvas) is kept.
        int fixedWidth = old != null && old.width > 0 ? old.width : 0;
        int fixedHeight = old != null && old.height > 0 ? old.height : 0;
        if (parent instanceof LinearLayout) {
            if (((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL) {
                // Children are centred vertically, while the toolkit's Row defaults to top
                // alignment.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(weight > 0f ? 0 : fixedWidth > 0 ? fixedWidth : -2, fixedHeight > 0 ? fixedHeight : -2, weight);
                params.gravity = Gravity.CENTER_VERTICAL;
                return params;
            }
            // Children fill the width and weight is dropped, while the toolkit's Column wraps
            // width and honours weight.
            return new LinearLayout.LayoutParams(fixedWidth > 0 ? fixedWidth : -1, fixedHeight > 0 ? fixedHeight : -2);
        }
        boolean overlay = DIALOG.equals(view.getTag()) || MENU.equals(view.getTag());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, overlay ? -2 : -1);
        params.gravity = overlay ? Gravity.CENTER : Gravity.TOP;
        if (overlay) {
            int margin = dp(view.getContext(), 24);
            params.setMargins(margin, margin, margin, margin);
        }
        return params;
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Object density(Context context) {
        return new ViewDensity(context == null ? 1f : context.getResources().getDisplayMetrics().density);
    }

    /** The context's density as the toolkit's Density. */
    static final class ViewDensity implements PixelDensity {
        final float density;

        ViewDensity(float density) {
            this.density = density;
        }

        @Override
        public float dpToPx(float dp) {
            return dp * density;
        }

        @Override
        public float toPx(float dp) {
            return dp * density;
        }

        @Override
        public int roundToPx(float dp) {
            return Math.round(dp * density);
        }
    }
}
