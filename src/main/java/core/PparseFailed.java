/*
 * Builds the failed case of ParseResult: a node that holds an error text and a ParseError node and
 * does not forward. initProductionAttributeDefinitions puts three entries in the shared
 * synthesizedAttributes table: parseSuccess is false, parseErrors is the message child, and
 * parseTree calls core.Perror with a message in place of a tree. getType checks the two demanded
 * children against String and ParseError but leaves the result's type argument as a fresh
 * variable, since a failure carries no tree to fix it. reify checks the expected type, two
 * children and no annotations, then reifies each child against its fixed type.
 */
package core;

/**
 * Production core:parseFailed: the result of a parse that failed, with the error text and the error.
 */
public final class PparseFailed extends core.NParseResult {

	/**
	 * Child positions; index 1 also selects the row for the parseError child's inherited
	 * attributes.
	 */
	public static final int i_errorMessage = 0;
	public static final int i_parseError = 1;
	/**
	 * errorMessage is a string value and parseError is a nonterminal, which is why only the second
	 * gets a row below.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, core.NParseError.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_parseFailed;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child; row 0 is not set here, because a string child has no inherited
	 * attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		// A nonterminal child is decorated with a table of its own inherited attributes.
		childInheritedAttributes[i_parseError] = new common.Lazy[core.NParseError.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	private Object child_errorMessage;
	private Object child_parseError;

	public PparseFailed(final Object c_errorMessage, final Object c_parseError) {
		super();
		this.child_errorMessage = c_errorMessage;
		this.child_parseError = c_parseError;
	}

	public final common.StringCatter getChild_errorMessage() {
		// The demanded value is stored back, so later calls reuse it.
		return (common.StringCatter)(child_errorMessage = common.Util.demand(child_errorMessage));
	}

	public final core.NParseError getChild_parseError() {
		return (core.NParseError)(child_parseError = common.Util.demand(child_parseError));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_errorMessage();
		case 1: return getChild_parseError();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_errorMessage;
		case 1: return child_parseError;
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
	 * A failed parse has no forward, so evalForward only reports an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:parseFailed erroneously claimed to forward");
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
	public String getName() { return "core:parseFailed"; }

	@Override
	public final common.BaseTypeRep getType() {
		// tv_a is not tied to either child, so the type argument of ParseResult stays open.
		// Example: a node with a String and a ParseError child has type core:ParseResult of a
		// fresh variable.
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		try {
			// This demands errorMessage; if its runtime type is not String, the unification
			// failure becomes an internal error wrapped in a trace that names the child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_errorMessage()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'errorMessage' of production 'core:parseFailed'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:ParseError", new common.TypeRep[] {}), common.Reflection.getType(getChild_parseError()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'parseError' of production 'core:parseFailed'", e); }
		return new common.BaseTypeRep("core:ParseResult", new common.TypeRep[] {tv_a});
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[core.Init.core_parseSuccess__ON__core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// parseSuccess is false for this production.
				return false;
			}
		};
		synthesizedAttributes[core.Init.core_parseErrors__ON__core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// parseErrors gives child 0, the error text, not the ParseError node at index 1.
				return context.childAsIs(0);
			}
		};
		// A failed parse has no tree.
		synthesizedAttributes[core.Init.core_parseTree__ON__core_ParseResult] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Because it sits inside a Lazy, the Perror call happens only when parseTree is
				// requested; parseSuccess and parseErrors can still be read from the same node.
				return core.Perror.invoke(new common.StringCatter("Requested the parse tree of a failed parse"));
			}
		};
	}

	public static PparseFailed reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.VarTypeRep tv_a = new common.VarTypeRep();
		final common.TypeRep actualType = new common.BaseTypeRep("core:ParseResult", new common.TypeRep[] {tv_a});
		// Example: an expected ParseResult Integer unifies by binding tv_a to Integer; tv_a is not
		// used again, because neither child's type depends on it.
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:parseFailed AST.");
		}
		// Exactly two child trees are needed, in the order errorMessage then parseError.
		if(childTrees.length != 2) {
			throw new common.exceptions.SilverError("Production core:parseFailed expected 2 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:parseFailed expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_errorMessage = null;
		try {
			// Each child is reified against a fixed type, String here and ParseError with no
			// arguments below; a failure is rethrown naming the child and its index, 0 or 1, out
			// of 2.
			c_errorMessage = common.Reflection.reify(new common.BaseTypeRep("String"), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:parseFailed", "errorMessage", 2, 0, e); }
		Object c_parseError = null;
		try {
			c_parseError = common.Reflection.reify(new common.BaseTypeRep("core:ParseError", new common.TypeRep[] {}), childTrees[1]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:parseFailed", "parseError", 2, 1, e); }
		return new PparseFailed(c_errorMessage, c_parseError);
	}

	public static final common.NodeFactory<core.NParseResult> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NParseResult> {
		@Override
		public final core.NParseResult invoke(final Object[] children, final Object[] annotations) {
			// The arguments are stored as given, and getChild_errorMessage and getChild_parseError
			// demand them later.
			return new PparseFailed(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			// The return type is ParseResult of a fresh variable, so a failure can stand for a
			// parse result of any tree type.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:ParseResult", new common.TypeRep[] {tv_a}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:ParseError", new common.TypeRep[] {})}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:parseFailed"; }
	}
}
