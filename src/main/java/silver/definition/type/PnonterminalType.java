/*
 * Builds and describes a Type node for the nonterminal name fn applied to a list of Type
 * arguments, params. It can be created with the constructor, the shared factory or reify from two
 * AST children. Both children may be stored unevaluated and are forced and cached on first typed
 * access. Static Lazy tables indexed by Init's numbers hold the equations for all instances.
 * initProductionAttributeDefinitions fills the freeVariables slot: it decorates each argument in
 * turn and concatenates their lists. getType and reify both check fn against String and params
 * against a list of Type, and the node never forwards.
 */
package silver.definition.type;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production nonterminalType of Type: the nonterminal named fn applied to the type arguments
 * params.
 */
public final class PnonterminalType extends NType {
	/**
	 * Positions 0 and 1 must match getChild, getChildLazy, childAsIs(i_params) and the order of
	 * the factory's children array.
	 */
	public static final int i_fn = 0;
	public static final int i_params = 1;
	/**
	 * Runtime classes expected after demand: fn is a StringCatter and params is a ConsCell list.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, ConsCell.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_nonterminalType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	/**
	 * Neither child row is allocated here, so getChildInheritedAttributes returns null for any key
	 * whose row has not been stored.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_fn;
	private Object child_params;
	public PnonterminalType(final Object c_fn, final Object c_params) {
		super();
		this.child_fn = c_fn;
		this.child_params = c_params;
	}
	public final StringCatter getChild_fn() {
		// Caches the forced name; the cast assumes it evaluates to a StringCatter.
		this.child_fn = Util.demand(this.child_fn);
		return (StringCatter)this.child_fn;
	}
	public final ConsCell getChild_params() {
		// Caches the forced list; the cast assumes a ConsCell.
		this.child_params = Util.demand(this.child_params);
		return (ConsCell)this.child_params;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_params();
		// Indexes other than 0 and 1 fall through to null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_fn;
		case 1: return this.child_params;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so this runs only if a caller ignores that answer.
		throw new SilverInternalError("Production silver:definition:type:nonterminalType erroneously claimed to forward");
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
		return "silver:definition:type:nonterminalType";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces fn and checks it against the String rep; a SilverException is rewrapped
			// naming fn.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:definition:type:nonterminalType'", e);
		}
		try {
			// Forces params and checks it against a list of Type; a SilverException is rewrapped
			// naming params.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])), Reflection.getType(getChild_params()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'params' of production 'silver:definition:type:nonterminalType'", e);
		}
		// The result is the same nullary Type rep whatever fn names; for example, a:Thing with
		// [String] still gives Type.
		return new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// The free variables of each type argument, in the order of the arguments. Each argument is
		// decorated with this node as parent and no inherited attributes, as freeVariables needs none.
		synthesizedAttributes[Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Collects the arguments' lists in argument order.
				final java.util.List<Object> vars = new java.util.ArrayList<>();
				// childAsIs takes params undecorated; for an empty list the loop never runs and
				// the result is the empty list.
				for (final Object param : (ConsCell)context.childAsIs(i_params)) {
					// Each argument is decorated anew on every evaluation, and its list is
					// appended as is, so duplicates are kept: two arguments that each yield [a]
					// give [a, a].
					vars.addAll(((ConsCell)((NType)param).decorate(context, (Lazy[])null).synthesized(Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type)).toList());
				}
				// Converts the collected Java list back into a ConsCell for callers of the
				// attribute.
				return ConsCell.fromList(vars);
			}
		};
	}
	public static PnonterminalType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and ASTs must be parallel arrays.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
		// Unification may bind variables in resultType; a request for any other concrete type
		// throws.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:nonterminalType AST.");
		}
		// Exactly two ASTs are required, fn then params.
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:definition:type:nonterminalType expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// No annotations are expected, so any non-empty name array throws.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:nonterminalType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_fn = null;
		Object c_params = null;
		try {
			// fn is reified as String from index 0; a failure reports child fn, count 2 and index
			// 0.
			c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:nonterminalType", "fn", 2, 0, e);
		}
		try {
			// params is reified as a list of Type from index 1; a failure reports index 1.
			c_params = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:nonterminalType", "params", 2, 1, e);
		}
		return new PnonterminalType(c_fn, c_params);
	}
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final Object[] children, final Object[] annotations) {
			// The children are taken in order fn, params and stored undemanded; annotations are
			// ignored.
			return new PnonterminalType(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Takes String and a list of Type, returns Type, and has no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:nonterminalType";
		}
	}
	/**
	 * Single shared factory for building this production from a children array.
	 */
	public static final NodeFactory<NType> factory = new Factory();
}
