/*
 * Defines core:syntaxError, a production of the ParseError nonterminal that stores a message and a
 * location as its two children. Each child is held as given until a getChild accessor demands it
 * and stores the result back. getType and reify both check the children against the fixed types
 * String and core:Location. reify builds a node from abstract syntax trees after checking the
 * expected type, the child count and the annotation list. Factory.invoke builds one from raw child
 * values without these checks. The production does not forward.
 */
package core;

/**
 * Production core:syntaxError: a syntax error with its message and where it is.
 */
public final class PsyntaxError extends core.NParseError {

	public static final int i_message = 0;
	public static final int i_location = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, core.NLocation.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_syntaxError;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs and num_syn_attrs, which this class uses without declaring;
	 * getForwardInheritedAttributes and getSynthesized index these arrays.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The message row stays null; only the location child gets a table, set up in the block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		// A nonterminal child is decorated with a table of its own inherited attributes.
		childInheritedAttributes[i_location] = new common.Lazy[core.NLocation.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_message;
	private Object child_location;

	public PsyntaxError(final Object c_message, final Object c_location) {
		super();
		this.child_message = c_message;
		this.child_location = c_location;
	}

	public final common.StringCatter getChild_message() {
		return (common.StringCatter)(child_message = common.Util.demand(child_message));
	}

	public final core.NLocation getChild_location() {
		return (core.NLocation)(child_location = common.Util.demand(child_location));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_message();
		case 1: return getChild_location();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_message;
		case 1: return child_location;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Because this returns false, evalForward is not meant to run; if it does, it throws instead
	 * of producing a node.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:syntaxError erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "core:syntaxError"; }

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// getType demands the message child to learn its runtime type. A failed unification or
			// any SilverException is rethrown with the child and production named.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_message()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'message' of production 'core:syntaxError'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), common.Reflection.getType(getChild_location()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'core:syntaxError'", e); }
		// Both children must pass before the ParseError type, which has no type parameters, is
		// returned.
		return new common.BaseTypeRep("core:ParseError", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PsyntaxError reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		// Names and trees are paired by position; this check runs only when Java assertions are
		// enabled.
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:ParseError", new common.TypeRep[] {});
		// Checks run in order: result type, child count, annotations, then each child; the first
		// failure stops reify.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:syntaxError AST.");
		}
		if(childTrees.length != 2) {
			// For three trees the message reads "Production core:syntaxError expected 2
			// child(ren), but got 3."
			throw new common.exceptions.SilverError("Production core:syntaxError expected 2 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The expected name list is empty, so any annotation at all is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:syntaxError expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_message = null;
		try {
			c_message = common.Reflection.reify(new common.BaseTypeRep("String"), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:syntaxError", "message", 2, 0, e); }
		Object c_location = null;
		try {
			c_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), childTrees[1]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:syntaxError", "location", 2, 1, e); }
		// The reified values are passed to the constructor in the same way as raw arguments.
		return new PsyntaxError(c_message, c_location);
	}

	public static final common.NodeFactory<core.NParseError> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NParseError> {
		@Override
		public final core.NParseError invoke(final Object[] children, final Object[] annotations) {
			// Children are stored as given; nothing is checked or demanded until an accessor or
			// getType runs.
			return new PsyntaxError(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:ParseError", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:syntaxError"; }
	}
}
