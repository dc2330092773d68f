/*
 * Production nested of Message. It holds a location, a text and a list of other messages, each
 * possibly unevaluated until a getter forces it and stores the result. Its severity is the highest
 * severity among the held messages. Its output is its own line followed by each held message's
 * output, indented by two spaces, so deeper nesting indents further. reify and Factory build it
 * from an AST or an argument array, and Init.init must install both equations before either is
 * read.
 */
package silver.langutil;

/**
 * A message at a location that groups other messages under it.
 */
public final class Pnested extends NMessage {
	/**
	 * These child positions serve getChild, getChildLazy and the equations; others is the list of
	 * held messages.
	 */
	public static final int i_where = 0;
	public static final int i_message = 1;
	public static final int i_others = 2;
	public static final Class<?>[] childTypes = new Class<?>[] { core.NLocation.class, common.StringCatter.class, common.ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_nested;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NMessage.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NMessage.num_syn_attrs];
	/**
	 * There are three rows, one per child. Only where gets an inherited table in the static block,
	 * so the rows for message and others stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_where] = new common.Lazy[core.NLocation.num_inh_attrs];
	}
	private Object child_where;
	private Object child_message;
	private Object child_others;

	public Pnested(final Object c_where, final Object c_message, final Object c_others) {
		super();
		this.child_where = c_where;
		this.child_message = c_message;
		this.child_others = c_others;
	}

	/**
	 * Each getter forces its child with demand and stores the result back in the field, so later
	 * calls get the stored value.
	 */
	public final core.NLocation getChild_where() {
		return (core.NLocation)(child_where = common.Util.demand(child_where));
	}
	public final common.StringCatter getChild_message() {
		return (common.StringCatter)(child_message = common.Util.demand(child_message));
	}
	public final common.ConsCell getChild_others() {
		return (common.ConsCell)(child_others = common.Util.demand(child_others));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_where: return getChild_where();
			case i_message: return getChild_message();
			case i_others: return getChild_others();
			// Any index outside 0 to 2 yields null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_where: return child_where;
			case i_message: return child_message;
			// Returns the child as stored, without forcing it.
			case i_others: return child_others;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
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
		throw new common.exceptions.SilverInternalError("Production silver:langutil:nested erroneously claimed to forward");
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
	public String getName() { return "silver:langutil:nested"; }

	/**
	 * Forces all three children and unifies them in order with Location, String and a list of
	 * Message. The first mismatch or SilverException becomes a TraceException that names that
	 * child. Only after all three pass is Message returned.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), common.Reflection.getType(getChild_where()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'where' of production 'silver:langutil:nested'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_message()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'message' of production 'silver:langutil:nested'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0])), common.Reflection.getType(getChild_others()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'others' of production 'silver:langutil:nested'", e);
		}
		return new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// A nested message is as severe as the most severe message it holds (0 when it holds none).
		synthesizedAttributes[Init.silver_langutil_severity__ON__silver_langutil_Message] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				int severity = 0;
				// Each held message is decorated with this node as its parent and no inherited
				// attributes. For example, an err and a wrn give max(0, 2, 1) = 2. A nested
				// message inside counts with its own maximum.
				for(common.ConsCell l = (common.ConsCell)context.childAsIs(i_others); !l.nil(); l = l.tail()) {
					severity = Math.max(severity, ((Integer)((NMessage)l.head()).decorate(context, (common.Lazy[])null).synthesized(Init.silver_langutil_severity__ON__silver_langutil_Message)).intValue());
				}
				// The maximum is boxed back into an Integer, as Perr's constant is.
				return Integer.valueOf(severity);
			}
		};
		// Renders as "<file>:<line>:<column>: <message>" followed by the output of each held message
		// on its own lines, every line indented by two spaces.
		synthesizedAttributes[Init.silver_langutil_output__ON__silver_langutil_Message] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final StringBuilder sb = new StringBuilder();
				// The own line is the location's unparse, then ": " and the message text, with no
				// severity word, unlike err's "error:".
				sb.append(context.childDecorated(i_where).synthesized(Init.silver_langutil_unparse__ON__core_Location).toString()).append(": ").append(context.childAsIs(i_message).toString());
				// For example, where "A.sv:1:2" and message "in f", holding one err at "A.sv:3:4"
				// saying "bad", give "A.sv:1:2: in f\n  A.sv:3:4: error: bad".
				for(common.ConsCell l = (common.ConsCell)context.childAsIs(i_others); !l.nil(); l = l.tail()) {
					final String inner = ((NMessage)l.head()).decorate(context, (common.Lazy[])null).synthesized(Init.silver_langutil_output__ON__silver_langutil_Message).toString();
					// Replacing every newline inside the held output indents all of its lines, not
					// just the first. So a message nested two levels deep ends up four spaces in.
					sb.append("\n  ").append(inner.replace("\n", "\n  "));
				}
				return new common.StringCatter(sb.toString());
			}
		};
	}

	/**
	 * Checks the result type against Message, then requires exactly 3 child ASTs and no
	 * annotations, each failure throwing SilverError. It then reifies where, message and others as
	 * Location, String and a list of Message. A child failure is wrapped in
	 * ChildReifyTraceException with the child's name, the count 3 and its position.
	 */
	public static Pnested reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:nested AST.");
		}
		if(childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:langutil:nested expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[0];
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:langutil:nested expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_where = null;
		try {
			c_where = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:nested", "where", 3, 0, e);
		}
		Object c_message = null;
		try {
			c_message = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:nested", "message", 3, 1, e);
		}
		Object c_others = null;
		try {
			c_others = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0])), childASTs[2]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:langutil:nested", "others", 3, 2, e);
		}
		return new Pnested(c_where, c_message, c_others);
	}

	public static final common.NodeFactory<NMessage> factory = new Factory();

	/**
	 * Reads children 0 to 2 with no length check and ignores annotations. getType lists the same
	 * three parameter types that the production's getType and reify check.
	 */
	public static final class Factory extends common.NodeFactory<NMessage> {
		@Override
		public final NMessage invoke(final Object[] children, final Object[] annotations) {
			return new Pnested(children[0], children[1], children[2]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0])) }, new String[0], new common.TypeRep[0]);
		}
		@Override
		public final String toString() { return "silver:langutil:nested"; }
	}
}
