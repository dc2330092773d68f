/*
 * Builds the non-empty case of a Grammars list: a RootSpec head h in front of a Grammars tail t,
 * from which grammarList is built lazily as a cons list. Nodes come from the constructor, from
 * Factory.invoke, or from reify, which checks an AST's shape and types before building one. Each
 * child is kept unforced until a getChild_ accessor demands it. The attribute tables are static
 * and shared by every node. They are sized when the class is initialised, and the grammarList slot
 * stays null until initProductionAttributeDefinitions fills it.
 */
package silver.driver.util;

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
 * Production silver:driver:util:consGrammars: a grammar (its RootSpec) in front of the others.
 */
public final class PconsGrammars extends NGrammars {
	/**
	 * Child positions: h is slot 0 and t is slot 1. These index childInheritedAttributes and
	 * follow the order of childTypes and of the constructor arguments.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {NRootSpec.class, NGrammars.class};

	/**
	 * Read once when the class is initialised, so the Init counter must be final before this class
	 * loads. A later increment would not resize these tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_consGrammars;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NGrammars.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NGrammars.num_syn_attrs];
	/**
	 * One row per child, each sized to the inherited-attribute count of that child's nonterminal:
	 * RootSpec for h, Grammars for t.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_h] = new Lazy[NRootSpec.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NGrammars.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each field holds a pending value until its getter runs, and the forced value after that.
	 */
	private Object child_h;
	private Object child_t;

	public PconsGrammars(final Object c_h, final Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}

	public final NRootSpec getChild_h() {
		// Util.demand forces a pending value, and storing the result back lets later calls reuse
		// it instead of forcing again.
		return (NRootSpec) (this.child_h = Util.demand(this.child_h));
	}

	public final NGrammars getChild_t() {
		return (NGrammars) (this.child_t = Util.demand(this.child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Forces the chosen child. Any index other than 0 or 1 gives null rather than an error.
		switch(index) {
			case 0: return getChild_h();
			case 1: return getChild_t();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this hands back the child as stored, pending or forced, without forcing
		// it.
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so a call here means a caller did not check it first.
		throw new SilverInternalError("Production silver:driver:util:consGrammars erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:driver:util:consGrammars"; }

	@Override
	public final BaseTypeRep getType() {
		// Forces both children and checks each runtime type against its declared type. A mismatch,
		// or any SilverException raised while checking, is rethrown as a TraceException that names
		// the child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:driver:util:RootSpec", new TypeRep[] {}), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:driver:util:consGrammars'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {}), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:driver:util:consGrammars'", e);
		}
		return new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
		// The grammars decorated, in order.
		synthesizedAttributes[Init.silver_driver_util_grammarList__ON__silver_driver_util_Grammars] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Head and tail both stay lazy. For cons(A, cons(B, nil)) the list is A decorated,
				// then t's grammarList, which is B decorated, then nilGrammars' empty list. So a
				// grammar is decorated only when its element is read.
				return new ConsCell(context.childDecoratedLazy(i_h), context.childDecoratedSynthesizedLazy(i_t, Init.silver_driver_util_grammarList__ON__silver_driver_util_Grammars));
			}
		};
	}

	public static PconsGrammars reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Rejects, in this order: a resultType that does not unify with Grammars, a child count
		// other than 2, and any annotation at all. Only after these checks are the children
		// reified.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {});
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:consGrammars AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:driver:util:consGrammars expected 2 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:driver:util:consGrammars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_h = null;
		try {
			// Each child is reified against its declared type. A failure is wrapped with the
			// production name, child name, arity and index, so the error points at the bad child.
			c_h = Reflection.reify(new BaseTypeRep("silver:driver:util:RootSpec", new TypeRep[] {}), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:consGrammars", "h", 2, 0, e);
		}
		Object c_t = null;
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {}), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:consGrammars", "t", 2, 1, e);
		}
		return new PconsGrammars(c_h, c_t);
	}

	/**
	 * One shared factory that builds this production from an array of children.
	 */
	public static final NodeFactory<NGrammars> factory = new Factory();

	public static final class Factory extends NodeFactory<NGrammars> {
		@Override
		public final NGrammars invoke(final Object[] children, final Object[] annotations) {
			// Takes children[0] as h and children[1] as t without checking them. Annotations are
			// ignored because the production declares none.
			return new PconsGrammars(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Function type Grammars from (RootSpec, Grammars), with no annotation parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("silver:driver:util:RootSpec", new TypeRep[] {}), new BaseTypeRep("silver:driver:util:Grammars", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:driver:util:consGrammars"; }
	}
}
