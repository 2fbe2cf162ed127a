/*
 * Sizes and draws an ImagePainter as a layout and draw modifier. computeScaledConstraints turns
 * incoming constraints into exact constraints, based on the painter's intrinsic size scaled by
 * contentScale. The four intrinsic queries and measure rely on it when usesIntrinsicSize holds.
 * draw scales the source size to the draw area, asks alignment for an offset, and draws the
 * painter on a translated canvas before the child content. Sizes are packed as two floats in a
 * long, with the high 32 bits read as width and the low 32 bits as height.
 */
package unnamed;

public final class PainterModifier extends Node implements MeasureNode, DrawNode {
	public ImagePainter painter;
	public boolean sizeToIntrinsics;
	/**
	 * A DurationMapper serves as alignment here. Its combine call turns the scaled size and the
	 * area size into the draw offset.
	 */
	public DurationMapper alignment;
	public SnapshotDefault contentScale;
	public float alpha;
	public ColorFilterSpec colorFilter;

	// 9205357640488583168L packs two NaN halves and marks a size that is not specified.
	public static boolean isWidthFinite(long size) {
		// Finite only when the value is not the marker and the low 32 bits, read as a float with
		// the sign masked off, are below the bit pattern of infinity. Callers use this low half as
		// height.
		if (!PackedSize.same(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(size & 0xFFFFFFFFL))) & Integer.MAX_VALUE) < 2139095040) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isHeightFinite(long size) {
		// Applies the same finiteness test to the high 32 bits, which callers use as width.
		if (!PackedSize.same(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int)(size >> 32))) & Integer.MAX_VALUE) < 2139095040) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int size) {
		if(this.usesIntrinsicSize()) {
			// Builds constraints from size with flag 13 and scales them. Returns the larger of
			// their minimum, read through minHeight, and the child's own intrinsic. Without
			// intrinsic sizing the child answers alone.
			long constraints = this.computeScaledConstraints(ConstraintFactory.create(0, size, 0, 0, 13));
			int intrinsic = measurable.minIntrinsicWidth(size);
			return Math.max(ConstraintOps.minHeight(constraints), intrinsic);
		}
		return measurable.minIntrinsicWidth(size);
	}

	public final boolean usesIntrinsicSize() {
		// Requires both the flag and a painter intrinsic size other than the unspecified marker.
		return this.sizeToIntrinsics && this.painter.intrinsicSize() != 9205357640488583168L;
	}

	public final long computeScaledConstraints(long constraints) {
		boolean boundedSize = ConstraintOps.hasBoundedWidth(constraints) && ConstraintOps.hasBoundedHeight(constraints);
		boolean fixedSize = ConstraintOps.hasFixedWidth(constraints) && ConstraintOps.hasFixedHeight(constraints);
		// When intrinsics are not used and both dimensions are bounded, or both are already fixed,
		// the result is constraints copied with their maxima, skipping all scaling.
		if (!this.usesIntrinsicSize() && boundedSize || fixedSize) {
			return ConstraintOps.copy(constraints, ConstraintOps.maxWidth(constraints), 0, ConstraintOps.maxHeight(constraints), 0, 10);
		}

		long intrinsicSize = this.painter.intrinsicSize();

		// Each missing or non-finite intrinsic dimension falls back to the constraint minimum. For
		// example, an intrinsic 100.4 x 50.6 rounds to 100 x 51, and a maximum width of 80 then
		// clamps the width to 80.
		int width = isHeightFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat(((int) (intrinsicSize >> 32)))) : ConstraintOps.minWidth(constraints);
		int height = isWidthFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat(((int) (intrinsicSize & 0xFFFFFFFFL)))) : ConstraintOps.minHeight(constraints);

		int constrainedWidth = ConstraintFactory.constrainWidth(width, constraints);
		int constrainedHeight = ConstraintFactory.constrainHeight(height, constraints);
		long scaledSize = ((long) Float.floatToRawIntBits(constrainedWidth)) << 32 | Float.floatToRawIntBits(constrainedHeight) & 0xFFFFFFFFL;

		if (this.usesIntrinsicSize()) {
			// The source size takes the painter's dimension where finite and the constrained one
			// where not, so contentScale scales real image proportions.
			float srcWidth = !isHeightFinite(this.painter.intrinsicSize()) ? Float.intBitsToFloat(((int) (scaledSize >> 32))) : Float.intBitsToFloat(((int) (this.painter.intrinsicSize() >> 32)));
			float srcHeight = !isWidthFinite(this.painter.intrinsicSize()) ? Float.intBitsToFloat(((int) (scaledSize & 0xFFFFFFFFL))) : Float.intBitsToFloat(((int) (this.painter.intrinsicSize() & 0xFFFFFFFFL)));
			long srcSize = ((long) Float.floatToRawIntBits(srcWidth) << 32) | (Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL);

			// A zero constrained dimension collapses the size to 0 and avoids asking contentScale
			// for a scale factor against an empty destination.
			if (Float.intBitsToFloat(((int) (scaledSize >> 32))) == 0.0f || Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL)) == 0.0f) {
				scaledSize = 0L;
			} else {
				scaledSize = ViewUtils.timesScale(srcSize, this.contentScale.scaleFactor(srcSize, scaledSize));
			}
		}

		// Rounds the scaled floats and clamps them into the incoming range again, then returns
		// them via copy.
		return ConstraintOps.copy(constraints, ConstraintFactory.constrainWidth(Math.round(Float.intBitsToFloat(((int) (scaledSize >> 32)))), constraints),
			0, ConstraintFactory.constrainHeight(Math.round(Float.intBitsToFloat(((int) (scaledSize & 0xFFFFFFFFL)))), constraints), 0, 10);
	}

	@Override
	public final void draw(DrawingScope scope) {
		DrawParams params = scope.drawParams;
		long intrinsicSize = this.painter.intrinsicSize();
		// Uses the draw area's dimension wherever the intrinsic one is missing, so painters
		// without a size fill the area before scaling.
		float width = isHeightFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (params.size() >> 32));
		float height = isWidthFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL)) : Float.intBitsToFloat((int) (params.size() & 0xFFFFFFFFL));
		long srcSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
		long scaledSize;

		// An empty draw area gives a scaled size of 0 and skips contentScale.
		if (Float.intBitsToFloat((int)(params.size() >> 32)) == 0.0f || Float.intBitsToFloat((int)(params.size() & 0xFFFFFFFFL)) == 0.0f) {
			scaledSize = 0L;
		} else {
			scaledSize = ViewUtils.timesScale(srcSize, this.contentScale.scaleFactor(srcSize, params.size()));
		}

		// Both sizes are rounded to whole pixels and packed as ints, high half width, so alignment
		// works on integer sizes.
		long combined = ((long) Math.round(Float.intBitsToFloat(((int)(scaledSize >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int)(scaledSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
		long combined2 = ((long) Math.round(Float.intBitsToFloat((int)(params.size() >> 32))) << 32) | (Math.round(Float.intBitsToFloat((int)(params.size() & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
		long offset = this.alignment.combine(combined, combined2, scope.getLayoutDirection());

		// The packed offset is split into its high and low ints, which become the horizontal and
		// vertical translation.
		float dx = (int)(offset >> 32);
		float dy = (int)(offset & 0xFFFFFFFFL);

		((CanvasImpl)(params.transform.canvas)).translate(dx, dy);
		// The translation is reversed in finally, so an exception from drawInto does not leave the
		// canvas offset for later drawing.
		try {
			this.painter.drawInto(scope, scaledSize, this.alpha, this.colorFilter);
		}
		finally {
			((CanvasImpl)(params.transform.canvas)).translate(-dx, -dy);
		}

		// Draws the child content after the painter, so it appears on top of the image.
		scope.drawContent();
	}

	@Override
	public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int size) {
		if(this.usesIntrinsicSize()) {
			// Builds constraints from size with flag 7, scales them, and returns the larger of
			// their minimum, read through minWidth, and the child's intrinsic height.
			long constraints = this.computeScaledConstraints(ConstraintFactory.create(0, 0, 0, size, 7));
			int intrinsic = measurable.maxIntrinsicHeight(size);
			return Math.max(ConstraintOps.minWidth(constraints), intrinsic);
		}
		return measurable.maxIntrinsicHeight(size);
	}

	@Override
	public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int size) {
		if(this.usesIntrinsicSize()) {
			// Follows the same path as maxIntrinsicHeight but asks the child for its minimum
			// intrinsic height.
			long constraints = this.computeScaledConstraints(ConstraintFactory.create(0, 0, 0, size, 7));
			int intrinsic = measurable.minIntrinsicHeight(size);
			return Math.max(ConstraintOps.minWidth(constraints), intrinsic);
		}
		return measurable.minIntrinsicHeight(size);
	}

	@Override
	public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int size) {
		if(this.usesIntrinsicSize()) {
			// Follows the same path as minIntrinsicWidth but asks the child for its maximum
			// intrinsic width.
			long constraints = this.computeScaledConstraints(ConstraintFactory.create(0, size, 0, 0, 13));
			int intrinsic = measurable.maxIntrinsicWidth(size);
			return Math.max(ConstraintOps.minHeight(constraints), intrinsic);
		}
		return measurable.maxIntrinsicWidth(size);
	}

	@Override
	public final MeasureOutcome measure(LayoutScope scope, MeasurableChild measurable, long constraints) {
		// The child is measured under the scaled constraints, and the layout takes the child's own
		// width and height.
		LayoutBase placeable = measurable.measure(this.computeScaledConstraints(constraints));
		return scope.layout(placeable.width, placeable.height, EmptyMaps.INSTANCE, new PlacementLambda(placeable, (byte) 5));
	}

	@Override
	public final String toString() {
		return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
	}

	@Override
	public final boolean usesClipping() {
		return false;
	}
}
