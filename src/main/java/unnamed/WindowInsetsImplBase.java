/*
 * Insets implementation over a platform WindowInsets that keeps two tables of rects, one slot for
 * each of ten type bits. reset fills them from the abstract per-type inset queries, the region
 * setters replace them wholesale, and the rect getters join the slots selected by a type mask.
 * Mandatory insets are derived from the system window insets once and cached.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class WindowInsetsImplBase extends WindowInsetsImpl {
    public int visibilityFlags;
    public Insets consumedInsets;
    public Rect[][] boundingRects;
    public Rect[][] overlayRects;
    public final WindowInsets windowInsets;

    public WindowInsetsImplBase(InsetsResult rootWindowInsets, WindowInsets windowInsets) {
        super(rootWindowInsets);
        this.consumedInsets = null;
        // Ten slots match the ten type bits 1 through 512 walked in reset and collectRects, mapped
        // to slots by AnimationDefaults.indexOf.
        this.boundingRects = new Rect[10][];
        this.overlayRects = new Rect[10][];
        this.windowInsets = windowInsets;
    }

    @Override
    public void setFlags(int result) {
        this.visibilityFlags = result;
    }

    @Override
    public void setInsetsArray(Insets[] insetsArray) {
    }

    @Override
    public void setTouchableRegions(Rect[][] regions) {
        Objects.requireNonNull(regions);
        // clone copies only the outer array; the inner Rect arrays and their Rects stay shared
        // with the caller.
        this.boundingRects = regions.clone();
    }

    @Override
    public void setAnimationRegions(Rect[][] regions) {
        Objects.requireNonNull(regions);
        this.overlayRects = regions.clone();
    }

    @Override
    public void reset() {
        for (int i = 1; i <= 512; i <<= 1) {
            int index = AnimationDefaults.indexOf(i);
            this.boundingRects[index] = this.createRects(this.getInsetsIgnoringVisibility(i));
            // Type 8 gets no overlay entry from getMaxInsets, so its slot keeps whatever was there
            // before.
            if (i != 8) {
                this.overlayRects[index] = this.createRects(this.getMaxInsets(i));
            }
        }
    }

    public static boolean isSameTypeGroup(int type1, int type2) {
        // Only bits 2 and 4 matter: types 4 and 5 share a group (both give 4), while 2 and 6 do
        // not (2 against 6).
        return (type1 & 6) == (type2 & 6);
    }

    @Override
    public abstract Insets getInsetsIgnoringVisibility(int typeMask);

    @Override
    public abstract Insets getMaxInsets(int typeMask);

    private Rect[] createRects(Insets insets) {
        ArrayList<Rect> rects = new ArrayList<>();
        int left = insets.left;
        int bottom = insets.bottom;
        int right = insets.right;
        int top = insets.top;
        // Each non-zero edge becomes a zero-origin rect whose width or height is the inset,
        // negative for right and bottom; insets left 10, bottom 24 give (0,0,10,0) and
        // (0,-24,0,0).
        if (left != 0) {
            rects.add(new Rect(0, 0, insets.left, 0));
        }

        if (top != 0) {
            rects.add(new Rect(0, 0, 0, top));
        }

        if (right != 0) {
            rects.add(new Rect(0 - right, 0, 0, 0));
        }

        if (bottom != 0) {
            rects.add(new Rect(0, 0 - bottom, 0, 0));
        }

        return rects.toArray(new Rect[rects.size()]);
    }

    @Override
    public boolean isConsumed() {
        return this.windowInsets.isConsumed();
    }

    @Override
    public List<Rect> getBoundingRects(int sizes) {
        return collectRects(this.boundingRects, sizes);
    }

    @Override
    public List<Rect> getSafeRects(int sizes) {
        return collectRects(this.overlayRects, sizes);
    }

    @Override
    public void setBounds(Bounds bounds) {
    }

    private Bounds computeDisplayInsets(View view) {
        if (view == null) {
            return null;
        } else {
            Display display = view.getDisplay();
            if (display == null) {
                return null;
            } else {
                Point point = new Point();
                display.getRealSize(point);
                // When DeviceCompat.isAtLeastR() holds, the result carries only the real display
                // size; otherwise four inset lookups fill the edges, with 0 for any that is null.
                if (DeviceCompat.isAtLeastR()) {
                    return Bounds.create(point.x, point.y, true, 0, 0, 0, 0);
                } else {
                    InsetInfo i1 = DisplayUtils.getInsetInfo(display, 0);
                    InsetInfo i2 = DisplayUtils.getInsetInfo(display, 1);
                    InsetInfo i3 = DisplayUtils.getInsetInfo(display, 2);
                    InsetInfo i4 = DisplayUtils.getInsetInfo(display, 3);
                    return Bounds.create(point.x, point.y, false, i1 != null ? i1.size : 0, i2 != null ? i2.size : 0, i3 != null ? i3.size : 0, i4 != null ? i4.size : 0);
                }
            }
        }
    }

    @Override
    public void detachView(View view) {
        this.computeDisplayInsets(view);
    }

    // Joins the rects stored for every type bit that is set in the mask.
    private static List<Rect> collectRects(Rect[][] rects, int types) {
        Rect[] typeRects = null;

        for (int type = 1; type <= 512; type <<= 1) {
            if ((types & type) != 0) {
                Rect[] newRects = rects[AnimationDefaults.indexOf(type)];
                if (newRects != null) {
                    if (typeRects == null) {
                        typeRects = newRects;
                    } else {
                        // Example: with mask 1|4 and slots holding 2 and 1 rects, the result is a
                        // new 3-element array in bit order.
                        Rect[] rects2 = new Rect[typeRects.length + newRects.length];
                        System.arraycopy(typeRects, 0, rects2, 0, typeRects.length);
                        System.arraycopy(newRects, 0, rects2, typeRects.length, newRects.length);
                        typeRects = rects2;
                    }
                }
            }
        }

        // A single contributing slot is wrapped directly, so the returned list is backed by the
        // stored array; no match yields the immutable empty list.
        return typeRects == null ? Collections.EMPTY_LIST : Arrays.asList(typeRects);
    }

    @Override
    public void setRootInsets(InsetsResult rootInsets) {
    }

    @Override
    public final Insets getMandatoryInsets() {
        Insets insets = this.consumedInsets;
        // Computed on the first call from the system window insets and reused on later calls.
        if (insets == null) {
            WindowInsets windowInsets = this.windowInsets;
            insets = Insets.of(
                    windowInsets.getSystemWindowInsetLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(),
                    windowInsets.getSystemWindowInsetBottom()
            );
            this.consumedInsets = insets;
        }
        return insets;
    }
}
