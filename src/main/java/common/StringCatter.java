package common;

/**
 * The runtime value of a String: a string, or the concatenation of two, joined only when the text
 * is asked for.
 */
public final class StringCatter implements Comparable<StringCatter> {

	private String text;
	private StringCatter left, right;

	public StringCatter(final String text) {
		this.text = text;
	}

	public StringCatter(final StringCatter s) {
		// Made as a concatenation with the empty string, so it shares s's pieces instead of
		// joining them now.
		this(s, new StringCatter(""));
	}

	public StringCatter(final StringCatter left, final StringCatter right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public String toString() {
		if (text == null) {
			final StringBuilder sb = new StringBuilder();
			appendTo(sb);
			// The text is cached and the parts are dropped, so the tree is joined only once and
			// its pieces can be freed.
			text = sb.toString();
			left = right = null;
		}
		return text;
	}

	private void appendTo(final StringBuilder sb) {
		// Walks the left spine with a loop and recurses on the right, so long chains built by
		// repeated appending do not exhaust the stack.
		StringCatter s = this;
		final java.util.ArrayDeque<StringCatter> rights = new java.util.ArrayDeque<>();
		while (true) {
			if (s.text != null) {
				sb.append(s.text);
				if (rights.isEmpty()) return;
				s = rights.pop();
			} else {
				// The right part waits on the stack until the whole left part is written, which
				// keeps left-to-right order.
				rights.push(s.right);
				s = s.left;
			}
		}
	}

	public int length() {
		return toString().length();
	}

	@Override
	public int compareTo(final StringCatter o) {
		return toString().compareTo(o.toString());
	}

	@Override
	public boolean equals(final Object o) {
		// Equality and hashing go by the joined text, so strings built differently with the same
		// text are equal.
		return o instanceof StringCatter && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
