/*
 * Provides an abstract list base whose changing operations return an ImmutableList result instead
 * of a void. contains, containsAll, iteration and subList are built on indexOf and
 * listIterator(int). plusAll goes through a builder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.AbstractList;

public abstract class ImmutableList extends AbstractList {
	@Override
	public final boolean contains(Object element) {
		return this.indexOf(element) != -1;
	}

	@Override
	public final boolean containsAll(Collection elements) {
		// An empty argument collection returns true without iterating. Otherwise every element
		// must be found through indexOf.
		if(!(elements instanceof Collection) || !((Collection)elements).isEmpty()) {
			for(Object o: ((Iterable)elements)) {
				if(!this.contains(o)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Copies into one builder, appends everything, and builds once, so adding n values costs one
	 * build instead of n calls to plus.
	 */
	public ImmutableList plusAll(Collection extraValues) {
		ListBuilder builder = this.builder();
		builder.addAll(extraValues);
		return builder.build();
	}

	@Override
	public final Iterator iterator() {
		// Both iterator forms start listIterator at index 0, so iteration order is whatever the
		// subclass's indexed iterator gives.
		return this.listIterator(0);
	}

	@Override
	public final ListIterator listIterator() {
		return this.listIterator(0);
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		// Passes this list and the bounds to SubListView rather than copying elements here.
		return new SubListView(this, fromIndex, toIndex);
	}

	public abstract ImmutableList setAt(int index, Object element);

	public abstract ImmutableList plus(Object element);

	public abstract ListBuilder builder();

	public abstract ImmutableList transform(ListFunction f);

	public abstract ImmutableList removeAt(int index);

	public abstract ImmutableList addAt(int index, Object element);

	public ImmutableList() {
		super();
	}
}
