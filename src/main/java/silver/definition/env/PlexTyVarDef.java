/*
 * Turns a type variable's grammar, location, full name and TyVar into an environment definition.
 * invoke wraps the four arguments in a PlexTyVarDef node and decorates it. It then returns a
 * typeDef around a thunk that builds defaultEnvItem over a lexTyVarDcl whose aspect flag is false.
 * The node itself serves only to give decorated access to its children inside that thunk. Factory
 * lets generic callers reach invoke with a positional array, and the static tables follow the same
 * per-child and per-local layout as other nodes.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;

public final class PlexTyVarDef extends FunctionNode {
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_tv = 3;


	@SuppressWarnings("unchecked")
	public static final Class<?>[] childTypes = {StringCatter.class,NLocation.class,StringCatter.class,silver.definition.type.NTyVar.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_lexTyVarDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Only the location child (1) and the TyVar child (3) get inherited-attribute tables; the
	 * string children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.definition.type.NTyVar.num_inh_attrs];
	}
	
	/**
	 * Arguments are stored without evaluation and are forced later, when a getter or the decorated
	 * context reads them.
	 */
	public PlexTyVarDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_tv) {
		super();
		child_sg = c_sg;
		child_sl = c_sl;
		child_fn = c_fn;
		child_tv = c_tv;

	}
	
	private Object child_sg;
	public final StringCatter getChild_sg() {
		return (StringCatter) (child_sg = Util.demand(child_sg));
	}
	private Object child_sl;
	public final NLocation getChild_sl() {
		return (NLocation) (child_sl = Util.demand(child_sl));
	}
	private Object child_fn;
	public final StringCatter getChild_fn() {
		return (StringCatter) (child_fn = Util.demand(child_fn));
	}
	private Object child_tv;
	public final silver.definition.type.NTyVar getChild_tv() {
		return (silver.definition.type.NTyVar) (child_tv = Util.demand(child_tv));
	}
	
	/**
	 * Forces children by position through their getters; an out-of-range index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_tv();
		default: return null;
		}
	}

	/**
	 * Returns the stored fields without demanding them.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_sg;
		case 1: return child_sl;
		case 2: return child_fn;
		case 3: return child_tv;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:definition:env:lexTyVarDef";
	}

	
	/**
	 * Decoration happens first so the thunks below can read children through context. The Dcl and
	 * defaultEnvItem are built only when the typeDef's content is demanded. Errors raised during
	 * that later evaluation happen outside this try and are not wrapped by it.
	 */
	public static silver.definition.env.NDef invoke(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_tv) {
		try {
			final common.DecoratedNode context = new PlexTyVarDef(c_sg, c_sl, c_fn, c_tv).decorate();
			// a type variable introduced here is never an aspect's, so it becomes a skolem
			return new silver.definition.env.PtypeDef(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk<silver.definition.env.NDclInfo>(new common.Thunk.Evaluable<silver.definition.env.NDclInfo>() { public final silver.definition.env.NDclInfo eval() {
					// Children 0 and 2 are passed as-is, and children 1 and 3 are passed
					// undecorated, so Dcl positions 0, 1, 2 and 4 take this node's 0, 1, 2 and 3,
					// while Dcl position 3 receives the constant false.
					return new silver.definition.env.PlexTyVarDcl(context.childAsIsLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2), false, common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
				}}));
			}}));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:env:lexTyVarDef", t);
		}
	}
	

	public static final class Factory extends common.NodeFactory<silver.definition.env.NDef> {
		public Factory() {}
		
		@Override
		public final silver.definition.env.NDef invoke(final Object[] children, final Object[] annotations) {
			// Takes the first four entries of children and ignores annotations; a shorter array
			// throws.
			return PlexTyVarDef.invoke(children[0], children[1], children[2], children[3]);
		}
		
		@Override
		public final FunctionTypeRep getType() {
			// Describes invoke's signature: Def built from String, Location, String and TyVar,
			// with no annotations.
			return new FunctionTypeRep(
				new BaseTypeRep("silver:definition:env:Def",new TypeRep[]{}),
				new TypeRep[]{
					new BaseTypeRep("String"),
					new BaseTypeRep("core:Location",new TypeRep[]{}),
					new BaseTypeRep("String"),
					new BaseTypeRep("silver:definition:type:TyVar",new TypeRep[]{})
				},
				new String[] {},
				new TypeRep[] {}
			);

		}
		
		@Override
		public final String toString() {
			return "silver:definition:env:lexTyVarDef";
		}
	}
	
	/**
	 * A shared instance for callers that look this function up generically.
	 */
	public static final NodeFactory<? extends NDef> factory = new Factory();
	
}
