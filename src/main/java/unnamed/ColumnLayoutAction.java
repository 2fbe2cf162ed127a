/*
 * Places up to five optional views with a Placer when invoked: a leading view at x = leadingGap, a
 * column of center, top and bottom views just right of it, and a trailing view against the right
 * edge. The centered flag sets the vertical position of every group: true pins it at y = spacing,
 * false centres it within height by rounding the half-difference.
 */
package unnamed;

import kotlin.Unit;

public final class ColumnLayoutAction implements Function {
    public final LayoutBase leadingView;
    public final int leadingGap;
    public final boolean centered;
    public final int spacing;
    public final LayoutBase topView;
    public final LayoutBase centerView;
    public final LayoutBase bottomView;
    public final int height;
    public final LayoutBase trailingView;
    public final int width;
    public final int padding;

    public ColumnLayoutAction(LayoutBase leadingView, int leadingGap, boolean centered, int spacing, LayoutBase topView, LayoutBase centerView, LayoutBase bottomView, int height, LayoutBase trailingView, int width, int padding) {
        this.leadingView = leadingView;
        this.leadingGap = leadingGap;
        this.centered = centered;
        this.spacing = spacing;
        this.topView = topView;
        this.centerView = centerView;
        this.bottomView = bottomView;
        this.height = height;
        this.trailingView = trailingView;
        this.width = width;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj) {
        Placer placer = (Placer) obj;
        LayoutBase view = this.leadingView;
        int gap = this.leadingGap;
        boolean centered = this.centered;
        int spacing = this.spacing;
        int containerHeight = this.height;
        
        if (view != null) {
            // Example with centered false: a height of 101 and a view height of 40 give round(61 /
            // 2.0f) = round(30.5) = 31.
            int leadingTop = centered ? spacing : Math.round((containerHeight - view.height) / 2.0f * 1.0f);
            Placer.place(placer, view, gap, leadingTop);
        }
        
        // The column starts right after the leading view, or at leadingGap when there is no
        // leading view.
        int startX = gap + (view != null ? view.width : 0);
        LayoutBase top = this.topView;
        LayoutBase center = this.centerView;
        LayoutBase bottom = this.bottomView;
        
        // Missing views count as zero height, so the column is centred by its total: heights 10,
        // 20 and 30 in a height of 100 start it at y = 20.
        int currentY = centered ? spacing : Math.round((containerHeight - ((top != null ? top.height : 0) + (center != null ? center.height : 0) + (bottom != null ? bottom.height : 0))) / 2.0f * 1.0f);
        int startY = currentY;
        
        if (center != null) {
            Placer.place(placer, center, startX, startY);
        }
        
        // Each view goes below the one before it, in the order center, top, bottom.
        startY += (center != null ? center.height : 0);
        if (top != null) {
            Placer.place(placer, top, startX, startY);
        }
        
        startY += (top != null ? top.height : 0);
        if (bottom != null) {
            Placer.place(placer, bottom, startX, startY);
        }
        
        if (this.trailingView != null) {
            int trailingY = !centered ? Math.round((containerHeight - this.trailingView.height) / 2.0f * 1.0f) : spacing;
            // A width of 200, padding of 8 and view width of 24 put the view's left edge at x =
            // 168.
            Placer.place(placer, this.trailingView, (this.width - this.padding) - this.trailingView.width, trailingY);
        }
        
        return Unit.INSTANCE;
    }
}
