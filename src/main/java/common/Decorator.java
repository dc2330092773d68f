package common;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adds equations to productions after the grammars have set up their tables. Autocopy
 * decorators give each child that has an inherited attribute the value of the same attribute on
 * the production's left-hand side, where the production does not give it an equation itself.
 */
public abstract class Decorator {

	public abstract void decorate(Class production);

	public static void applyDecorators(final List<Decorator> decorators, final Class production) {
		for (final Decorator d : decorators) {
			d.decorate(production);
		}
	}

	protected void decorateAutoCopy(final Class production, final String attribute) {
		// The left-hand side is the production's superclass, the nonterminal it builds.
		final int lhsIndex = indexOf(production.getSuperclass(), attribute);
		// If the left-hand side lacks the attribute, there is nothing to copy.
		if (lhsIndex < 0) {
			return;
		}
		// Both are public static tables of the production, written in place. A missing one throws
		// SilverInternalError.
		final Class<?>[] childTypes = (Class<?>[]) staticField(production, "childTypes");
		final Lazy[][] childInh = (Lazy[][]) staticField(production, "childInheritedAttributes");
		// One equation serves every child. It is evaluated in the child's parent, so it reads the
		// value on the production's left-hand side.
		final Lazy copy = new Lazy() {
			@Override
			public Object eval(final DecoratedNode context) {
				return context.inherited(lhsIndex);
			}
		};
		for (int i = 0; i < childTypes.length; i++) {
			final int childIndex = indexOf(childTypes[i], attribute);
			// Fills only empty slots, so equations the production gives itself are kept; a child
			// with no table is skipped.
			if (childIndex >= 0 && childInh[i] != null && childInh[i][childIndex] == null) {
				childInh[i][childIndex] = copy;
			}
		}
	}

	/**
	 * The index of an inherited attribute on a nonterminal class, or -1 where it does not occur
	 * there (or the class is no nonterminal).
	 */
	private static int indexOf(final Class<?> nonterminal, final String attribute) {
		if (nonterminal == null || !Node.class.isAssignableFrom(nonterminal)) {
			return -1;
		}
		final Object names;
		try {
			names = staticField(nonterminal, "occurs_inh");
		} catch (final RuntimeException e) {
			return -1;
		}
		final String[] occurs = (String[]) names;
		for (int i = 0; i < occurs.length; i++) {
			if (attribute.equals(occurs[i])) {
				return i;
			}
		}
		return -1;
	}

	private static Object staticField(final Class<?> c, final String name) {
		try {
			// getField finds public fields only, inherited ones included.
			final Field f = c.getField(name);
			return f.get(null);
		} catch (final ReflectiveOperationException e) {
			throw new common.exceptions.SilverInternalError("No static " + name + " on " + c.getName(), e);
		}
	}
}
