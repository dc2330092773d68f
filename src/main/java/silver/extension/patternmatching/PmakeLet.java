/*
 * Holds the five arguments of makeLet as children that are demanded on first read, and exposes
 * them through the generic node interface. invoke builds a node from the arguments, decorates it,
 * and returns the result of core.Perror with a fixed message, cast to Expr. The Factory sends
 * positional calls to invoke. Any Throwable raised along the way is wrapped in a TraceException
 * that names the function.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

/**
 * Function <code>silver:extension:patternmatching:makeLet</code> (Expr ::= l::Location s::String
 * t::Type e::Expr o::Expr): the expression that binds the name s, of type t, to the value of e in
 * o. It is built from the let productions of silver:modification:let_fix, which are not in this
 * build, so calling it stops with an error.
 */
public final class PmakeLet extends FunctionNode {

	/**
	 * Argument positions in call order: location, name, type, bound expression, body.
	 */
	public static final int i_l = 0;
	public static final int i_s = 1;
	public static final int i_t = 2;
	public static final int i_e = 3;
	public static final int i_o = 4;
	/**
	 * The name argument is carried as a StringCatter, not a node class.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { core.NLocation.class, common.StringCatter.class, silver.definition.type.NType.class, silver.definition.core.NExpr.class, silver.definition.core.NExpr.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_makeLet;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per argument; slot 1, the string argument, is never filled, so
	 * getChildInheritedAttributes(1) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[0] = new Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Each field holds the argument as passed until its getter stores the demanded value in its
	 * place.
	 */
	private Object child_l;
	private Object child_s;
	private Object child_t;
	private Object child_e;
	private Object child_o;

	public PmakeLet(final Object c_l, final Object c_s, final Object c_t, final Object c_e, final Object c_o) {
		super();
		this.child_l = c_l;
		this.child_s = c_s;
		this.child_t = c_t;
		this.child_e = c_e;
		this.child_o = c_o;
	}

	/**
	 * Demands, writes back, then casts, so later calls reuse the stored value.
	 */
	public final core.NLocation getChild_l() {
		return (core.NLocation) (child_l = Util.demand(child_l));
	}
	public final common.StringCatter getChild_s() {
		return (common.StringCatter) (child_s = Util.demand(child_s));
	}
	public final silver.definition.type.NType getChild_t() {
		return (silver.definition.type.NType) (child_t = Util.demand(child_t));
	}
	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (child_e = Util.demand(child_e));
	}
	public final silver.definition.core.NExpr getChild_o() {
		return (silver.definition.core.NExpr) (child_o = Util.demand(child_o));
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 4 follow the argument order; any other index returns null.
		switch(index) {
			case 0: return getChild_l();
			case 1: return getChild_s();
			case 2: return getChild_t();
			case 3: return getChild_e();
			case 4: return getChild_o();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the fields as stored, so an argument that has not been demanded comes back
		// undemanded.
		switch(index) {
			case 0: return child_l;
			case 1: return child_s;
			case 2: return child_t;
			case 3: return child_e;
			case 4: return child_o;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 5; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:extension:patternmatching:makeLet"; }

	/**
	 * Takes the arguments lazily and passes them straight to the constructor, so none of them is
	 * demanded here.
	 */
	public static silver.definition.core.NExpr invoke(final Object c_l, final Object c_s, final Object c_t, final Object c_e, final Object c_o) {
		try {
			// Decoration happens inside the try before the core.Perror call, so anything thrown
			// while decorating is also caught and wrapped below.
			final DecoratedNode context = new PmakeLet(c_l, c_s, c_t, c_e, c_o).decorate();
			return (silver.definition.core.NExpr) core.Perror.invoke(new StringCatter("silver:extension:patternmatching:makeLet: the body of this function is not in this build"));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:patternmatching:makeLet", t);
		}
	}

	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		/**
		 * Positional children in the order l, s, t, e, o; the named-argument array is ignored,
		 * matching the empty named-parameter lists in getType.
		 */
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PmakeLet.invoke(children[0], children[1], children[2], children[3], children[4]);
		}

		/**
		 * Declares Expr as the result and Location, String, Type, Expr, Expr as the parameters,
		 * with empty named-parameter arrays.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:makeLet"; }
	}
}
