/*
 * Wraps a NonterminalModifierList child into a NonterminalModifiers node that carries a
 * core:location annotation. Instances come from the constructor, from Factory.invoke, or from
 * reify, which rejects ASTs whose type, arity or annotation names do not match. Attribute
 * equations live in static tables shared by all instances. Only the unparse slot is filled here,
 * by initProductionAttributeDefinitions, which must run before getSynthesized is asked for it. The
 * resulting string is exactly the wrapped list's unparse.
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

public final class PnonterminalModifierSome extends NNonterminalModifiers
{
	/**
	 * Position of the single nm child in every per-child array and switch below.
	 */
	public static final int i_nm = 0;

	public static final Class<?>[] childTypes = {
		NNonterminalModifierList.class
	};

	/**
	 * One count from Init sizes all three local tables, so a local's index means the same thing in
	 * occurs_local, localAttributes and localInheritedAttributes.
	 */
	public static final int num_local_attrs = silver.definition.core.Init.count_local__ON__silver_definition_core_nonterminalModifierSome;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifiers.num_inh_attrs];
	/**
	 * Shared across all instances and indexed by NonterminalModifiers' synthesized attribute
	 * numbers; entries not set in this file stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNonterminalModifiers.num_syn_attrs];
	// Construct an array of Lazy children attribute Lazy arrays
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The child is a NonterminalModifierList, so its inherited-equation table is sized by that
		// nonterminal's count, not by NonterminalModifiers'.
		childInheritedAttributes[0] = new Lazy[NNonterminalModifierList.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	// Construct an array of Lazy arrays for local inherited attributes
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Starts as whatever the caller supplied; getChild_nm replaces it with the demanded value.
	 */
	private Object child_nm;

	public PnonterminalModifierSome(final Object c_nm, final Object a_core_location) {
		super(a_core_location);

		this.child_nm = c_nm;
	}

	public final silver.definition.core.NNonterminalModifierList getChild_nm() {
		// Storing the demanded result back into child_nm means later calls see the demanded value
		// and do not demand again.
		return (silver.definition.core.NNonterminalModifierList) (this.child_nm = Util.demand(this.child_nm));
	}

	@Override
	public Object getChild(final int i) {
		// Only index 0 is a real child; any other index returns null.
		switch(i) {
		case 0: return this.getChild_nm();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		// Gives the stored value without calling Util.demand, so it can differ from getChild(0)
		// until the child has been demanded.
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
		throw new SilverInternalError("Production silver:definition:core:nonterminalModifierSome erroneously claimed to forward");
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
		return "silver:definition:core:nonterminalModifierSome";
	}

	@SuppressWarnings("unused")
	@Override
	public final BaseTypeRep getType() {
		try {
		// The child is demanded here and must unify with NonterminalModifierList. A mismatch, or
		// any SilverException from the check, is rethrown as a TraceException mentioning child nm.
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]), Reflection.getType(this.getChild_nm()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'nm' of production 'silver:definition:core:nonterminalModifierSome'", e);
		}
		return new BaseTypeRep("silver:definition:core:NonterminalModifiers", new TypeRep[0]);
	}

	@SuppressWarnings("unused")
	static void initProductionAttributeDefinitions() {
		// Unparse for NonterminalModifiers is the list child's unparse with nothing added. For
		// example, a wrapped list unparsing to "a, b" makes this node unparse to "a, b".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifiers] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter) (((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifierList));
			}
		};
	}

	@SuppressWarnings("unused")
	public static PnonterminalModifierSome reify(final TypeRep expectedType, final NAST[] childrenAST, final String[] annotationNames, final NAST[] annotationsAST) {
	// The assert, active only with assertions enabled, requires one annotation AST per annotation
	// name.
	assert annotationNames.length == annotationsAST.length;
	int ia_core_location = 0;

		TypeRep myType = new BaseTypeRep("silver:definition:core:NonterminalModifiers", new TypeRep[0]);
		// The expected type is checked first, so a caller asking for the wrong nonterminal gets
		// that error before any arity or annotation error.
		if(!TypeRep.unify(expectedType, myType)) {
			throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + myType.toString() + " production silver:definition:core:nonterminalModifierSome AST.");
		}
		if (childrenAST.length != 1) {
			throw new SilverError("Production silver:definition:core:nonterminalModifierSome expected 1 child(ren), but got " + childrenAST.length + ".");
		}
		String[] foundAnnos = new String[] { "core:location" };
		// Only the exact array containing core:location passes; extra, missing or renamed
		// annotation names all fail.
		if (!Arrays.equals(annotationNames, foundAnnos)) {
			throw new SilverError("Production silver:definition:core:nonterminalModifierSome expected " + Util.namesToString(foundAnnos, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_nm = null;
		try {
			// The child is reified as a NonterminalModifierList. Errors are wrapped with child
			// name nm, total count 1 and index 0 to locate the failure.
			c_nm = Reflection.reify(new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]), childrenAST[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:core:nonterminalModifierSome", "nm", 1, 0, e);
		}
		Object a_core_location = null;
		try {
			// The single annotation is reified as core:Location from annotationsAST[0], matching
			// its position in foundAnnos.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationsAST[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:core:nonterminalModifierSome", "core:location", e);
		}
		return new PnonterminalModifierSome(c_nm, a_core_location);
	}

	public static final NodeFactory<NNonterminalModifiers> factory = new Factory();

	public static final class Factory extends NodeFactory<NNonterminalModifiers> {
		public Factory() {}

		@Override
		public final NNonterminalModifiers invoke(final Object[] children, final Object[] annotations) {
			// Assumes children and annotations each have at least one element; lengths are not
			// checked here.
			return new PnonterminalModifierSome(children[0], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Function type: NonterminalModifierList in, core:location annotation of type
			// core:Location, NonterminalModifiers out.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:NonterminalModifiers", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}

		@Override
		public final String toString() { return "silver:definition:core:nonterminalModifierSome"; }
	}
}
