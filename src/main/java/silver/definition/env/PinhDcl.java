/*
 * Builds one DclInfo tree node from five children sg, sl, fn, bound and ty, stored as given and
 * forced on first access through typed getters. Its synthesized attributes read straight from
 * those children once initProductionAttributeDefinitions has filled the static table that all
 * instances share, and the node never forwards. getType checks each forced child against its
 * declared type in order before reporting DclInfo. reify rebuilds a node from reflected ASTs after
 * checking type, child count and annotations, while Factory creates nodes from a plain argument
 * array with no checking at all.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;
import silver.definition.type.NType;

/**
 * Production inhDcl of DclInfo: the declaration of the inherited attribute fn, from grammar sg at
 * sl, of type ty with the type variables bound.
 */
public final class PinhDcl extends NDclInfo {
	/**
	 * Child indexes; childTypes, getChild, getChildLazy, the constructor, reify and the childAsIs
	 * calls in initProductionAttributeDefinitions all depend on this order.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_ty = 4;
	/**
	 * bound arrives as a ConsCell list, sl and ty as nonterminal nodes, and sg and fn as
	 * StringCatter.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, core.NLocation.class, StringCatter.class, ConsCell.class, NType.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_inhDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * No entry is assigned in this class, so getForwardInheritedAttributes returns null for every
	 * valid index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
	/**
	 * Slots stay null until initProductionAttributeDefinitions runs; getSynthesized before that
	 * returns null for any index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		// Only the nonterminal children, sl at 1 and ty at 4, get a row, each sized by its own
		// nonterminal's inherited count; rows 0, 2 and 3, for the strings and the list, stay null.
		childInheritedAttributes[1] = new Lazy[core.NLocation.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;
	public PinhDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}
	public final StringCatter getChild_sg() {
		// The forced value replaces the stored one, so getChildLazy returns it from then on.
		this.child_sg = Util.demand(this.child_sg);
		return (StringCatter)this.child_sg;
	}
	public final core.NLocation getChild_sl() {
		this.child_sl = Util.demand(this.child_sl);
		return (core.NLocation)this.child_sl;
	}
	public final StringCatter getChild_fn() {
		this.child_fn = Util.demand(this.child_fn);
		return (StringCatter)this.child_fn;
	}
	public final ConsCell getChild_bound() {
		this.child_bound = Util.demand(this.child_bound);
		return (ConsCell)this.child_bound;
	}
	public final NType getChild_ty() {
		this.child_ty = Util.demand(this.child_ty);
		return (NType)this.child_ty;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_sg();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_fn();
		case 3: return this.getChild_bound();
		case 4: return this.getChild_ty();
		// Indexes outside 0 to 4 return null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_fn;
		case 3: return this.child_bound;
		case 4: return this.child_ty;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		// With false here there is no forward to build, and evalForward raises SilverInternalError
		// if it is called anyway.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:env:inhDcl erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:env:inhDcl";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces sg and asks whether its runtime type unifies with String; a mismatch raises
			// SilverInternalError inside the try.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sg()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// A SilverException from this check is rethrown as a TraceException naming child sg,
			// so the trace points at the child whose type did not fit.
			throw new TraceException("While constructing type of child 'sg' of production 'silver:definition:env:inhDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(getChild_sl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'sl' of production 'silver:definition:env:inhDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:definition:env:inhDcl'", e);
		}
		try {
			// bound must unify with a list of TyVar, not with a single TyVar.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), Reflection.getType(getChild_bound()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'bound' of production 'silver:definition:env:inhDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:definition:env:inhDcl'", e);
		}
		// Reached only when all five checks pass, in order sg, sl, fn, bound, ty; the first
		// failure stops the rest, so getType never forces the later children.
		return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Each slot holds a Lazy evaluated against the decorated node; sourceGrammar is child 0
		// exactly as stored, without decoration.
		synthesizedAttributes[Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter)context.childAsIs(0);
			}
		};
		synthesizedAttributes[Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// sl is decorated through the context and then undecorated, so the attribute
				// yields the plain Location node.
				return (core.NLocation)context.childDecorated(1).undecorate();
			}
		};
		synthesizedAttributes[Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// fullName comes from fn, child 2, as stored.
				return (StringCatter)context.childAsIs(2);
			}
		};
		synthesizedAttributes[Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The type scheme is a PpolyType built from the lazy forms of bound and of the
				// decorated ty, the latter passed through Thunk.transformUndecorate, rather than
				// from forced values.
				return new silver.definition.type.PpolyType(context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)));
			}
		};
	}
	public static PinhDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled; annotation names and ASTs are paired by
		// position.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
		// Rejects the call when the requested type does not unify with DclInfo, before any child
		// AST is looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:env:inhDcl AST.");
		}
		// Exactly five child ASTs are needed; with four, the message reads expected 5 child(ren),
		// but got 4.
		if(childASTs.length != 5) {
			throw new SilverError("Production silver:definition:env:inhDcl expected 5 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any annotation name at all makes Arrays.equals false and
		// raises the error.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:env:inhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_sg = null;
		Object c_sl = null;
		Object c_fn = null;
		Object c_bound = null;
		Object c_ty = null;
		try {
			// Children are reified in index order against their declared types; a failure becomes
			// a ChildReifyTraceException carrying the child name, the count 5 and the index, here
			// 0.
			c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:inhDcl", "sg", 5, 0, e);
		}
		try {
			c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:inhDcl", "sl", 5, 1, e);
		}
		try {
			c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:inhDcl", "fn", 5, 2, e);
		}
		try {
			// bound is reified as a list of TyVar, matching the check in getType.
			c_bound = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:inhDcl", "bound", 5, 3, e);
		}
		try {
			c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[4]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:inhDcl", "ty", 5, 4, e);
		}
		// Receives the reified values directly; no check runs here beyond those above.
		return new PinhDcl(c_sg, c_sl, c_fn, c_bound, c_ty);
	}
	public static final class Factory extends NodeFactory<NDclInfo> {
		@Override
		public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
			// Passes the five entries positionally without forcing or checking them; the
			// annotations array is not read.
			return new PinhDcl(children[0], children[1], children[2], children[3], children[4]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Same shape that getType checks: String, Location, String, list of TyVar and Type to
			// DclInfo, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:env:inhDcl";
		}
	}
	/**
	 * Shared, stateless factory for this production.
	 */
	public static final NodeFactory<NDclInfo> factory = new Factory();
}
