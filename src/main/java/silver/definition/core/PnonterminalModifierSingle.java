/*
 * Represents a one-element modifier list node that wraps a single NonterminalModifier child and
 * carries a core:location annotation. Nodes are built by the constructor, by Factory.invoke, or by
 * reify, which first checks an AST against the expected type, the child count and the annotation
 * names. The attribute tables are static arrays shared by every instance.
 * initProductionAttributeDefinitions must run to fill the unparse slot before getSynthesized can
 * return a value for it. That unparse equation passes the child's unparse string up unchanged.
 */
package silver.definition.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PnonterminalModifierSingle extends NNonterminalModifierList
{
	/**
	 * Index of the nm child, used by getChild, getChildLazy and the child attribute tables.
	 */
	public static final int i_nm = 0;

	public static final Class<?>[] childTypes = {
		NNonterminalModifier.class
	};

	/**
	 * The local attribute count comes from Init, so occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it and share one index space.
	 */
	public static final int num_local_attrs = silver.definition.core.Init.count_local__ON__silver_definition_core_nonterminalModifierSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance of this production reads the same equations; any
	 * slot this file does not assign stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifierList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNonterminalModifierList.num_syn_attrs];
	// Construct an array of Lazy children attribute Lazy arrays
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Only child 0 exists, so a single table is allocated, sized to NonterminalModifier's
		// inherited attribute count.
		childInheritedAttributes[0] = new Lazy[NNonterminalModifier.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	// Construct an array of Lazy arrays for local inherited attributes
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds the child as it was passed in until getChild_nm runs; after that it holds the demanded
	 * value.
	 */
	private Object child_nm;

	public PnonterminalModifierSingle(final Object c_nm, final Object a_core_location) {
		super(a_core_location);

		this.child_nm = c_nm;
	}

	public final silver.definition.core.NNonterminalModifier getChild_nm() {
		// The result of Util.demand is written back into the field, so later calls return the
		// stored value instead of demanding again.
		return (silver.definition.core.NNonterminalModifier) (this.child_nm = Util.demand(this.child_nm));
	}

	@Override
	public Object getChild(final int i) {
		// Any index other than 0 yields null rather than an exception.
		switch(i) {
		case 0: return this.getChild_nm();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		// Returns the field as stored without demanding it, unlike getChild.
		case 0: return this.child_nm;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:core:nonterminalModifierSingle erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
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
		return "silver:definition:core:nonterminalModifierSingle";
	}

	@SuppressWarnings("unused")
	@Override
	public final BaseTypeRep getType() {
		try {
		// Demands the child and checks that its runtime type unifies with NonterminalModifier. A
		// failed unification, or any SilverException raised while checking, surfaces as a
		// TraceException that names child nm.
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:NonterminalModifier", new TypeRep[0]), Reflection.getType(this.getChild_nm()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nm' of production 'silver:definition:core:nonterminalModifierSingle'", e);
		}
		return new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]);
	}

	@SuppressWarnings("unused")
	static void initProductionAttributeDefinitions() {
		// The list's unparse is child 0's unparse taken as is. For example, a list holding one
		// modifier whose unparse is "x" also unparses to "x".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifierList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter) (((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifier));
			}
		};
	}

	@SuppressWarnings("unused")
	public static PnonterminalModifierSingle reify(final TypeRep expectedType, final NAST[] childrenAST, final String[] annotationNames, final NAST[] annotationsAST) {
	// Each annotation name must pair with one annotation AST; the assert checks this only when
	// assertions are enabled.
	assert annotationNames.length == annotationsAST.length;
	int ia_core_location = 0;

		TypeRep myType = new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]);
		// The checks run in order: result type, then child count, then annotation names. A wrong
		// expected type is therefore reported before a wrong arity.
		if(!TypeRep.unify(expectedType, myType)) {
			throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + myType.toString() + " production silver:definition:core:nonterminalModifierSingle AST.");
		}
		if (childrenAST.length != 1) {
			throw new SilverError("Production silver:definition:core:nonterminalModifierSingle expected 1 child(ren), but got " + childrenAST.length + ".");
		}
		String[] foundAnnos = new String[] { "core:location" };
		// Arrays.equals requires exactly one name, core:location, so extra, missing or renamed
		// annotations are all rejected.
		if (!Arrays.equals(annotationNames, foundAnnos)) {
			throw new SilverError("Production silver:definition:core:nonterminalModifierSingle expected " + Util.namesToString(foundAnnos, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_nm = null;
		try {
			// A failure while reifying the child is wrapped with the production name, the child
			// name nm, the child count 1 and position 0.
			c_nm = Reflection.reify(new BaseTypeRep("silver:definition:core:NonterminalModifier", new TypeRep[0]), childrenAST[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:core:nonterminalModifierSingle", "nm", 1, 0, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationsAST[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:core:nonterminalModifierSingle", "core:location", e);
		}
		return new PnonterminalModifierSingle(c_nm, a_core_location);
	}

	public static final NodeFactory<NNonterminalModifierList> factory = new Factory();

	public static final class Factory extends NodeFactory<NNonterminalModifierList> {
		public Factory() {}

		@Override
		public final NNonterminalModifierList invoke(final Object[] children, final Object[] annotations) {
			// Reads children[0] and annotations[0] without checking lengths, so each array needs
			// at least one element.
			return new PnonterminalModifierSingle(children[0], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from one NonterminalModifier, plus a
			// core:location annotation of type core:Location, to NonterminalModifierList.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:NonterminalModifier", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}

		@Override
		public final String toString() { return "silver:definition:core:nonterminalModifierSingle"; }
	}
}
