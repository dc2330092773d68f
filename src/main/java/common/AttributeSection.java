package common;

/**
 * The function that reads one synthesized attribute of a decorated node.
 */
public class AttributeSection extends NodeFactory<Object> {

	protected final int index;

	public AttributeSection(final int index) {
		this.index = index;
	}

	@Override
	public Object invoke(final Object[] children, final Object[] annotations) {
		// The argument may be a thunk, so it is demanded before the cast.
		return ((DecoratedNode) Util.demand(children[0])).synthesized(index);
	}

	@Override
	public FunctionTypeRep getType() {
		// A type variable on each side, so any node and attribute fit.
		return new FunctionTypeRep(new VarTypeRep(), new TypeRep[] {new VarTypeRep()}, new String[0], new TypeRep[0]);
	}

	/**
	 * The function that decorates an undecorated node in a context (with no inherited
	 * attributes) and reads one synthesized attribute of it.
	 */
	public static class Undecorated extends AttributeSection {

		private final DecoratedNode context;

		public Undecorated(final int index, final DecoratedNode context) {
			super(index);
			this.context = context;
		}

		@Override
		public Object invoke(final Object[] children, final Object[] annotations) {
			// Decorated anew on every call, with no inherited attributes; reading one fails.
			return ((Node) Util.demand(children[0])).decorate(context, null).synthesized(index);
		}
	}
}
