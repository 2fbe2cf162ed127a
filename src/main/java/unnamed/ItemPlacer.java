/*
 * Places the measured items from start up to but not including end. For each item it uses the
 * alignment from the item's RowColumnData, or the spec's default when absent. That alignment, the
 * span and the owner give one coordinate, shifted by a shared offset. The other coordinate comes
 * from indexes. All values are fixed at construction, so one instance can place the same run on
 * each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemPlacer implements Function1 {
	public final int[] offsets;
	public final int startIndex;
	public final int start;
	public final int end;
	public final LayoutBase[] items;
	public final LayoutSpec spec;
	public final int span;
	public final LayoutDir owner;
	public final int[] indexes;

	public ItemPlacer(int[] offsets, int startIndex, int start, int end, LayoutBase[] items, LayoutSpec spec, int span, LayoutDir owner, int[] indexes) {
		this.offsets = offsets;
		this.startIndex = startIndex;
		this.start = start;
		this.end = end;
		this.items = items;
		this.spec = spec;
		this.span = span;
		this.owner = owner;
		this.indexes = indexes;
	}

	@Override
	public final Object invoke(Object argument) {
		Placer placer = (Placer)argument;
		int[] offsets = this.offsets;
		// Without an offsets array every item gets a base of 0; otherwise the entry at startIndex
		// shifts the whole run.
		int mainOffset = offsets != null ? offsets[this.startIndex] : 0;
		int index;
		int first = index = this.start;
		for(; index < this.end; ++index) {
			LayoutBase placeable = this.items[index];
			placeable.getClass();
			Object content = placeable.getContent();
			RowColumnData data;
			if(content instanceof RowColumnData) {
				data = (RowColumnData)content;
			}
			else {
				data = null;
			}
			CrossAlignment alignment;
			// Falls back to the spec's default when the item has no RowColumnData or its alignment
			// is null.
			if(data == null || (alignment = data.alignment) == null) {
				alignment = this.spec.defaultAlignment;
			}
			// getX supplies the size passed to alignment.align along with the span.
			int size = placeable.getX();
			int position = alignment.align(this.span, size, this.owner) + mainOffset;
			// indexes is read relative to the first item. With start 3, item 3 uses indexes[0] and
			// item 4 uses indexes[1].
			Placer.place(placer, placeable, this.indexes[index - first], position);
		}
		return Unit.INSTANCE;
	}
}
