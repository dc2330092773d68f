/*
 * Defines a function that takes a grammar name, a location, an alias name, a list of bound type
 * variables and a type, and is typed as returning an environment Def. invoke builds a node holding
 * the five possibly deferred arguments and decorates it. The typed getters resolve a child on
 * first use and store it back. Any Throwable from that work is wrapped in a TraceException naming
 * the function. The Factory applies it through positional arrays and reports its function type.
 */
package silver.modification.typedecl;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Type: Def ::= sg::String sl::Location fn::String bound::[TyVar] ty::Type
 * The environment definition of the type alias fn (declared in grammar sg at sl) with type
 * variables bound standing for ty.
 */
public final class PtypeAliasDef extends FunctionNode {
	/**
	 * Child positions: getChild, getChildLazy and the Factory's argument order all follow sg, sl,
	 * fn, bound, ty as 0 to 4.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_ty = 4;
	public static final Class<?>[] childTypes = {StringCatter.class, core.NLocation.class, StringCatter.class, ConsCell.class, silver.definition.type.NType.class};
	/**
	 * Taken from Init when the class loads. The shown Init leaves this count at 0, so the local
	 * tables are created empty and any key passed to getLocal or getNameOfLocalAttr is out of
	 * range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_typedecl_typeAliasDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, indexed by the i_ constants; no row is assigned here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;

	public PtypeAliasDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}

	public final StringCatter getChild_sg() {
		// Caches the demanded value in the field, so getChildLazy returns it resolved after this
		// runs.
		return (StringCatter) (this.child_sg = Util.demand(this.child_sg));
	}
	public final core.NLocation getChild_sl() {
		return (core.NLocation) (this.child_sl = Util.demand(this.child_sl));
	}
	public final StringCatter getChild_fn() {
		return (StringCatter) (this.child_fn = Util.demand(this.child_fn));
	}
	public final ConsCell getChild_bound() {
		// Cast to ConsCell because the bound variables are a Silver list of TyVar, as the Factory
		// type shows.
		return (ConsCell) (this.child_bound = Util.demand(this.child_bound));
	}
	public final silver.definition.type.NType getChild_ty() {
		return (silver.definition.type.NType) (this.child_ty = Util.demand(this.child_ty));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_sg();
			case 1: return getChild_sl();
			case 2: return getChild_fn();
			case 3: return getChild_bound();
			case 4: return getChild_ty();
			// Indices outside 0..4 give null.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_sg;
			case 1: return this.child_sl;
			case 2: return this.child_fn;
			case 3: return this.child_bound;
			case 4: return this.child_ty;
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
	public String getName() { return "silver:modification:typedecl:typeAliasDef"; }

	static void initProductionAttributeDefinitions() {
	}

	public static silver.definition.env.NDef invoke(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		try {
			// decorate() is called with no arguments; a failure in this step is also caught by the
			// handler below.
			final DecoratedNode context = new PtypeAliasDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate();
			// The environment item of a type alias (its declaration info) is not in this build, so this is an error.
			throw new common.exceptions.SilverError("silver:modification:typedecl:typeAliasDef: the type alias declaration info is not in this build (alias " + context.childAsIs(2) + ")");
		} catch(final Throwable t) {
			// Catches every Throwable, including Java errors and the SilverError above, and wraps
			// it so the trace names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:modification:typedecl:typeAliasDef", t);
		}
	}

	public static final NodeFactory<silver.definition.env.NDef> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.env.NDef> {
		@Override
		public final silver.definition.env.NDef invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PtypeAliasDef.invoke(children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Five positional parameters (String, Location, String, list of TyVar, Type) returning
			// Def, with empty name and type arrays for annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}
		@Override
		public final String toString() {
			return "silver:modification:typedecl:typeAliasDef";
		}
	}
}
