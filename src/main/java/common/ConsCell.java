/*
 * Lists are chains of cells whose head and tail may be lazy. head() and tail() demand them and
 * write the demanded value back into the field, so later calls reuse it. The shared nil cell ends
 * every list, is recognized by identity, and throws SilverError when asked for its head or tail.
 * length, toList and the iterator walk tail by tail and so force the whole spine.
 */
package common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The runtime value of a list: a cell holding a (possibly lazy) head and tail, or the empty list.
 */
public class ConsCell implements Iterable<Object> {

	/**
	 * The empty list.
	 */
	public static final ConsCell nil = new ConsCell(null, null);

	/**
	 * Not final, because head() and tail() replace lazy contents with their demanded values.
	 */
	private Object head;
	private Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean nil() {
		// Only the shared cell counts as empty; a new ConsCell(null, null) does not.
		return this == nil;
	}

	public Object head() {
		if (nil()) {
			throw new common.exceptions.SilverError("Requested the head of an empty list");
		}
		return head = Util.demand(head);
	}

	public ConsCell tail() {
		if (nil()) {
			throw new common.exceptions.SilverError("Requested the tail of an empty list");
		}
		return (ConsCell) (tail = Util.demand(tail));
	}

	public int length() {
		int n = 0;
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			n++;
		}
		return n;
	}

	public List<Object> toList() {
		final List<Object> result = new ArrayList<>();
		for (final Object o : this) {
			result.add(o);
		}
		return result;
	}

	public static ConsCell fromList(final List<?> list) {
		ConsCell result = nil;
		// Building from the last element keeps the order: [3, 1, 2] gives the cells 2, then 1,
		// then 3 at the front.
		for (int i = list.size() - 1; i >= 0; i--) {
			result = new ConsCell(list.get(i), result);
		}
		return result;
	}

	@Override
	public Iterator<Object> iterator() {
		return new Iterator<Object>() {
			private ConsCell c = ConsCell.this;
			public boolean hasNext() { return !c.nil(); }
			public Object next() { final Object h = c.head(); c = c.tail(); return h; }
		};
	}
}
