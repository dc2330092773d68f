/*
 * Represents a warning attached to a source location as a node of the Message nonterminal, with a
 * location child and a string child. The constructor stores both children unevaluated, and the
 * getters demand them on first use and keep the result. initProductionAttributeDefinitions puts
 * the attribute equations into the static synthesizedAttributes table, giving every warning
 * severity 1 and building its output text from the location's unparse and the message. reify
 * rebuilds a node from an AST after checking its type, child count and annotations, and Factory
 * builds one from a child array.
 */
package silver.langutil;

/**
 * A warning message at a location.
 */
public final class Pwrn extends NMessage {
	public static final int i_where = 0;
	public static final int i_message = 1;
	/**
	 * Runtime classes of the children in index order, matching i_where and i_message.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { core.NLocation.class, common.StringCatter.class };
	/**
	 * Copied from Init when this class loads, so the local-attribute count must be settled in Init
	 * before Pwrn is first touched; the local tables below are sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_wrn;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so an equation placed in them applies to every wrn node.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NMessage.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NMessage.num_syn_attrs];
	/**
	 * One slot per child, indexed by i_where and i_message.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Only the location child gets an inherited-attribute table; the message slot stays null,
		// so getChildInheritedAttributes(i_message) returns null.
		childInheritedAttributes[i_where] = new common.Lazy[core.NLocation.num_inh_attrs];
	}
	private Object child_where;
	private Object child_message;

	/**
	 * Children may be passed unevaluated; nothing is demanded here, so a failing child only fails
	 * when it is first read.
	 */
	public Pwrn(final Object c_where, final Object c_message) {
		super();
		this.child_where = c_where;
		this.child_message = c_message;
	}

	public final core.NLocation getChild_where() {
		// Stores what demand returns back into the field, so getChildLazy afterwards returns the
		// demanded value rather than the original argument.
		return (core.NLocation)(child_where = common.Util.demand(child_where));
	}
	public final common.StringCatter getChild_message() {
		return (common.StringCatter)(child_message = common.Util.demand(child_message));
	}

	@Override
	public Object getChild(final int index) {
		// Indexes other than 0 and 1 yield null rather than an exception.
		switch(index) {
			case i_where: return getChild_where();
			case i_message: return getChild_message();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the field as it stands, which is the constructor's
		// argument until a getter has demanded it.
		switch(index) {
			case i_where: return child_where;
			case i_message: return child_message;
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
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// hasForward reports false, so reaching this throws instead of producing a forward node.
		throw new common.exceptions.SilverInternalError("Production silver:langutil:wrn erroneously claimed to forward");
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
	public String getName() { return "silver:langutil:wrn"; }

	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Demands the location child and checks that its runtime type unifies with
			// core:Location; a SilverException here is rethrown as a TraceException naming the
			// child, so each of the two checks reports which child failed.
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), common.Reflection.getType(getChild_where()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'where' of production 'silver:langutil:wrn'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_message()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'message' of production 'silver:langutil:wrn'", e);
		}
		return new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// Every warning reports severity 1, whatever its children are.
		synthesizedAttributes[Init.silver_langutil_severity__ON__silver_langutil_Message] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return Integer.valueOf(1);
			}
		};
		// Renders as "<file>:<line>:<column>: warning: <message>".
		synthesizedAttributes[Init.silver_langutil_output__ON__silver_langutil_Message] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// The location child is decorated to read its unparse attribute, while the message
				// is taken with childAsIs; for a location that unparses to U and a message M, the
				// result is U, then ": warning: ", then M.
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_where).synthesized(Init.silver_langutil_unparse__ON__core_Location), new common.StringCatter(new common.StringCatter(": warning: "), (common.StringCatter)context.childAsIs(i_message)));
			}
		};
	}

	public static Pwrn reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Checked only when assertions are enabled; names and ASTs are paired by index.
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0]);
		// Checks run in order: result type, then exactly 2 children, then no annotations at all;
		// the first failure throws a SilverError before any child is reified.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:wrn AST.");
		}
		if(childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:langutil:wrn expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[0];
		// Any annotation name makes the arrays differ, since the expected list is empty.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:langutil:wrn expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_where = null;
		try {
			c_where = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			// Wraps the failure with the production name, child name, child count and index 0, so
			// the trace points to the bad child AST.
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:wrn", "where", 2, 0, e);
		}
		Object c_message = null;
		try {
			c_message = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:wrn", "message", 2, 1, e);
		}
		return new Pwrn(c_where, c_message);
	}

	public static final common.NodeFactory<NMessage> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMessage> {
		@Override
		public final NMessage invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored, and the children are passed through undemanded in the order
			// where, then message.
			return new Pwrn(children[0], children[1]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String") }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:wrn"; }
	}
}
