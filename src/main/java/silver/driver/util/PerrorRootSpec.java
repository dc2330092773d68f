/*
 * Represents a grammar that could not be read, as a RootSpec node with two children: e, a list of
 * message strings, and grammarName. The only equation set here gives declaredName as the
 * grammarName child itself, so a failed grammar still answers to its name. Nodes come from the
 * constructor, Factory.invoke or reify. Children stay pending until a getChild_ accessor forces
 * them. All attribute tables are static and shared by every node.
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
 * Production silver:driver:util:errorRootSpec: a grammar that was found but could not be read, with the
 * messages that say why (e.g. the parse errors of its files).
 */
public final class PerrorRootSpec extends NRootSpec {
	/**
	 * Slot 0 is the message list e and slot 1 is the grammar name. childTypes follows the same
	 * order, with a Silver list held as ConsCell and a Silver String as StringCatter.
	 */
	public static final int i_e = 0;
	public static final int i_grammarName = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {ConsCell.class, StringCatter.class};

	/**
	 * The Init counter is read once when this class is initialised and fixes the size of both
	 * local tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_errorRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
	/**
	 * Neither child is a nonterminal, so no row is allocated and getChildInheritedAttributes
	 * returns null for both keys.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each field holds a pending value until its getter forces it and caches the result.
	 */
	private Object child_e;
	private Object child_grammarName;

	public PerrorRootSpec(final Object c_e, final Object c_grammarName) {
		super();
		this.child_e = c_e;
		this.child_grammarName = c_grammarName;
	}

	public final ConsCell getChild_e() {
		// The forced value must be a ConsCell, or the cast throws ClassCastException.
		return (ConsCell) (this.child_e = Util.demand(this.child_e));
	}

	public final StringCatter getChild_grammarName() {
		return (StringCatter) (this.child_grammarName = Util.demand(this.child_grammarName));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_e();
			case 1: return getChild_grammarName();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value as is, so a caller can pass a child on without forcing it.
		switch(index) {
			case 0: return this.child_e;
			case 1: return this.child_grammarName;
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
		// Reached only by a caller that ignored hasForward, which is always false for this
		// production.
		throw new SilverInternalError("Production silver:driver:util:errorRootSpec erroneously claimed to forward");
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
	public String getName() { return "silver:driver:util:errorRootSpec"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Unifies list-of-String with the forced e's type. A failure raises
			// SilverInternalError, and the catch wraps it with the child name.
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:driver:util:errorRootSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_grammarName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'grammarName' of production 'silver:driver:util:errorRootSpec'", e);
		}
		return new BaseTypeRep("silver:driver:util:RootSpec", new TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
		// Only declaredName is defined here. Every other synthesized slot of this production stays
		// null.
		synthesizedAttributes[Init.silver_definition_env_declaredName__ON__silver_driver_util_RootSpec] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Takes the grammarName child as it is, with no decoration, because it is a plain
				// string.
				return context.childAsIs(i_grammarName);
			}
		};
	}

	public static PerrorRootSpec reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:driver:util:RootSpec", new TypeRep[] {});
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:util:errorRootSpec AST.");
		}
		// An AST with the wrong child count is rejected before either child is reified.
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:driver:util:errorRootSpec expected 2 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:driver:util:errorRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_e = null;
		try {
			// e must reify as a list of strings. An AST of any other shape fails here and is
			// reported as child 0 of 2.
			c_e = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:errorRootSpec", "e", 2, 0, e);
		}
		Object c_grammarName = null;
		try {
			c_grammarName = Reflection.reify(new BaseTypeRep("String"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:util:errorRootSpec", "grammarName", 2, 1, e);
		}
		return new PerrorRootSpec(c_e, c_grammarName);
	}

	public static final NodeFactory<NRootSpec> factory = new Factory();

	public static final class Factory extends NodeFactory<NRootSpec> {
		@Override
		public final NRootSpec invoke(final Object[] children, final Object[] annotations) {
			// children[0] becomes e and children[1] becomes grammarName. Both are kept pending,
			// and annotations are ignored.
			return new PerrorRootSpec(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:RootSpec", new TypeRep[] {}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("String")), new BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() { return "silver:driver:util:errorRootSpec"; }
	}
}
