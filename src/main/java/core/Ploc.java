/*
 * Represents a source location as a tree node with seven children: a String filename and six
 * Integers for the start and end line, column and character index. Each child is stored as given
 * and is demanded on first read through its getter, which writes the result back into the field.
 * getType checks every child against its declared type and yields a fixed Location type. reify
 * works in the other direction: it checks an AST's type, child count and annotations and reifies
 * each child at its declared type. Factory builds nodes directly from a seven-element array, and
 * the static attribute tables are shared by every instance.
 */
package core;

/**
 * Production core:loc: a span of a source text: the file, the line and column where it starts and
 * ends, and the character index where it starts and ends.
 */
public final class Ploc extends core.NLocation {

	/**
	 * Child positions run from 0 to 6. The constructor parameters, the getChild and getChildLazy
	 * cases, reify's childTrees and Factory's children array all follow this same order.
	 */
	public static final int i_filename = 0;
	public static final int i_line = 1;
	public static final int i_column = 2;
	public static final int i_endLine = 3;
	public static final int i_endColumn = 4;
	public static final int i_index = 5;
	public static final int i_endIndex = 6;
	/**
	 * Runtime classes per position: StringCatter for the filename and Integer for the six numbers.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class};
	public static final int num_local_attrs = core.Init.count_local__ON__core_loc;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child, seven in all, indexed by the i_ constants.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Each child field holds the constructor argument, possibly unevaluated, until its getter
	 * replaces it with the demanded value.
	 */
	private Object child_filename;
	private Object child_line;
	private Object child_column;
	private Object child_endLine;
	private Object child_endColumn;
	private Object child_index;
	private Object child_endIndex;

	public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		super();
		this.child_filename = c_filename;
		this.child_line = c_line;
		this.child_column = c_column;
		this.child_endLine = c_endLine;
		this.child_endColumn = c_endColumn;
		this.child_index = c_index;
		this.child_endIndex = c_endIndex;
	}

	public final common.StringCatter getChild_filename() {
		// Because the demanded value is stored back, a second call and getChildLazy both see the
		// evaluated value.
		return (common.StringCatter)(child_filename = common.Util.demand(child_filename));
	}

	public final Integer getChild_line() {
		return (Integer)(child_line = common.Util.demand(child_line));
	}

	public final Integer getChild_column() {
		return (Integer)(child_column = common.Util.demand(child_column));
	}

	public final Integer getChild_endLine() {
		return (Integer)(child_endLine = common.Util.demand(child_endLine));
	}

	public final Integer getChild_endColumn() {
		return (Integer)(child_endColumn = common.Util.demand(child_endColumn));
	}

	public final Integer getChild_index() {
		return (Integer)(child_index = common.Util.demand(child_index));
	}

	public final Integer getChild_endIndex() {
		return (Integer)(child_endIndex = common.Util.demand(child_endIndex));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_filename();
		case 1: return getChild_line();
		case 2: return getChild_column();
		case 3: return getChild_endLine();
		case 4: return getChild_endColumn();
		case 5: return getChild_index();
		case 6: return getChild_endIndex();
		// Indexes outside 0 to 6 return null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// The lazy cases return fields as stored, so a child not yet read through its getter may
		// still be unevaluated.
		case 0: return child_filename;
		case 1: return child_line;
		case 2: return child_column;
		case 3: return child_endLine;
		case 4: return child_endColumn;
		case 5: return child_index;
		case 6: return child_endIndex;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 7; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * The node never forwards, and evalForward exists only to fail loudly if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production core:loc erroneously claimed to forward");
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
	public String getName() { return "core:loc"; }

	/**
	 * Demands all seven children in position order and unifies each with its expected base type.
	 * The first failure stops the walk, so later children are not demanded by this call.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// A SilverException from demanding or typing a child is rethrown as a TraceException
			// naming that child, here filename.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_filename()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'filename' of production 'core:loc'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_line()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'line' of production 'core:loc'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_column()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'column' of production 'core:loc'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_endLine()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'endLine' of production 'core:loc'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_endColumn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'endColumn' of production 'core:loc'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_index()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'index' of production 'core:loc'", e); }
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_endIndex()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'endIndex' of production 'core:loc'", e); }
		// The result has no type parameters, so it is the same for every Ploc once all checks
		// pass.
		return new common.BaseTypeRep("core:Location", new common.TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Location has no type variables, so nothing is bound from expectedType; it must simply unify
	 * with Location.
	 */
	public static Ploc reify(final common.TypeRep expectedType, final core.reflect.NAST[] childTrees, final String[] annotationNames, final core.reflect.NAST[] annotationTrees) {
		assert annotationNames.length == annotationTrees.length;
		final common.TypeRep actualType = new common.BaseTypeRep("core:Location", new common.TypeRep[] {});
		if(!common.TypeRep.unify(expectedType, actualType)) {
			throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + actualType.toString() + " production core:loc AST.");
		}
		// Checked before any childTrees index is read, so a short array gives this error instead
		// of an ArrayIndexOutOfBoundsException.
		if(childTrees.length != 7) {
			throw new common.exceptions.SilverError("Production core:loc expected 7 child(ren), but got " + childTrees.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// Only an empty name list passes, because no annotations are expected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production core:loc expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_filename = null;
		try {
			// Each child is reified at its fixed type in position order, and the first failure
			// aborts the rest.
			c_filename = common.Reflection.reify(new common.BaseTypeRep("String"), childTrees[0]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:loc", "filename", 7, 0, e); }
		Object c_line = null;
		try {
			c_line = common.Reflection.reify(new common.BaseTypeRep("Integer"), childTrees[1]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:loc", "line", 7, 1, e); }
		Object c_column = null;
		try {
			c_column = common.Reflection.reify(new common.BaseTypeRep("Integer"), childTrees[2]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:loc", "column", 7, 2, e); }
		Object c_endLine = null;
		try {
			// A failure here reports child endLine with count 7 and position 3, the same values as
			// childTrees' required length and i_endLine.
			c_endLine = common.Reflection.reify(new common.BaseTypeRep("Integer"), childTrees[3]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:loc", "endLine", 7, 3, e); }
		Object c_endColumn = null;
		try {
			c_endColumn = common.Reflection.reify(new common.BaseTypeRep("Integer"), childTrees[4]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:loc", "endColumn", 7, 4, e); }
		Object c_index = null;
		try {
			c_index = common.Reflection.reify(new common.BaseTypeRep("Integer"), childTrees[5]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:loc", "index", 7, 5, e); }
		Object c_endIndex = null;
		try {
			c_endIndex = common.Reflection.reify(new common.BaseTypeRep("Integer"), childTrees[6]);
		} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("core:loc", "endIndex", 7, 6, e); }
		// Passes the reified values straight to the constructor, since they were already reified
		// at their declared types above.
		return new Ploc(c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	public static final common.NodeFactory<core.NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<core.NLocation> {
		@Override
		public final core.NLocation invoke(final Object[] children, final Object[] annotations) {
			// Copies positions 0 to 6 in constructor order without demanding them and ignores
			// annotations; an array shorter than seven throws ArrayIndexOutOfBoundsException.
			return new Ploc(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// The type takes a String and then six Integers to Location, with no named parameters.
			return new common.FunctionTypeRep(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("Integer"), new common.BaseTypeRep("Integer"), new common.BaseTypeRep("Integer"), new common.BaseTypeRep("Integer"), new common.BaseTypeRep("Integer"), new common.BaseTypeRep("Integer")}, new String[0], new common.TypeRep[0]);
		}

		@Override
		public final String toString() { return "core:loc"; }
	}
}
