/*
 * Represents a subtraction expression node with two Expr operands around a Minus_t token, plus a
 * location annotation. Children may be held as deferred values and are forced on first access by
 * the typed getters, which store the forced result back into the field. Attribute equations live
 * in static Lazy tables shared by every instance and filled by initProductionAttributeDefinitions:
 * unparse joins both operands' text with " - ", and typerep is taken from the left operand.
 * Factory builds nodes from positional arrays, and reify rebuilds one from a reflected AST after
 * checking its type, child count and annotation names.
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

import silver.definition.type.NType;

/**
 * Production: <code>silver:definition:core:minus</code>
 * <p>
 * Forwards to: (none)
 * <p>
 * Children: (Expr e1; Minus_t _G_1; Expr e2)
 * <p>
 * Defines synthesized: unparse, typerep
 */
public final class Pminus extends NExpr {
	/**
	 * Child positions used by getChild, getChildLazy, childTypes and childInheritedAttributes;
	 * they must match the constructor's argument order.
	 */
	public static final int i_e1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	public static final Class<?>[] childTypes = new Class<?>[] {
		NExpr.class,
		TMinus_t.class,
		NExpr.class
	};

	/**
	 * Local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_minus;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One slot per child, but the static block fills only slots 0 and 2 (the two operands), so
	 * slot 1 for the token stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Each field holds either the child itself or a deferred computation until its getter runs
	 * Util.demand on it.
	 */
	private Object child_e1;
	private Object child__G_1;
	private Object child_e2;

	public Pminus(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_core_location) {
		super(a_core_location);
		child_e1 = c_e1;
		child__G_1 = c__G_1;
		child_e2 = c_e2;
	}

	@SuppressWarnings("unchecked")
	public final NExpr getChild_e1() {
		// Assigning the demanded value back to the field means later getter and getChildLazy calls
		// see the forced child rather than the deferred one.
		return (NExpr) (child_e1 = Util.demand(child_e1));
	}

	public final TMinus_t getChild__G_1() {
		return (TMinus_t) (child__G_1 = Util.demand(child__G_1));
	}

	@SuppressWarnings("unchecked")
	public final NExpr getChild_e2() {
		return (NExpr) (child_e2 = Util.demand(child_e2));
	}

	/**
	 * Indices outside 0..2 give null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_e1:
			return getChild_e1();
		case i__G_1:
			return getChild__G_1();
		case i_e2:
			return getChild_e2();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, returns the field as stored, so a child not yet demanded comes back
	 * unforced.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_e1:
			return child_e1;
		case i__G_1:
			return child__G_1;
		case i_e2:
			return child_e2;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Indexed by Init attribute ids; any entry not set in initProductionAttributeDefinitions is
	 * null, including every entry before that method runs.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Because this is false, evalForward below is expected never to be called and throws if it
		// is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:core:minus erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:definition:core:minus";
	}

	
	/**
	 * Provides the type for productions corresponding to <code>Expr</code>
	 * 
	 * @return the type representation of the production
	 */
	@Override
	public final BaseTypeRep getType() {
		// Each child's runtime type is unified with its declared type in order e1, token, e2; a
		// failing unification raises SilverInternalError, and a SilverException from the check is
		// wrapped in a TraceException naming the child, so the message says which child broke.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_e1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:definition:core:minus'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Minus_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:minus'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_e2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:definition:core:minus'", e);
		}
		// Once all three checks pass, the result is always the plain Expr type.
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// childDecorated(0) and (2) are e1 and e2; the token at 1 is skipped. The right side " - "
		// + e2 is built first and then appended to e1, so operands unparsing to "a" and "b" give
		// "a - b".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter(new StringCatter(" - "), (StringCatter) context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_definition_core_Expr)));
			}
		};
		// The result type is the left operand's typerep; e2's typerep is not read here.
		synthesizedAttributes[Init.silver_definition_type_typerep__ON__silver_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ((NType) context.childDecorated(0).synthesized(Init.silver_definition_type_typerep__ON__silver_definition_core_Expr));
			}
		};
	}
	
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {

		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// children must hold e1, token and e2 at indices 0 to 2; only annotations[0] is read,
			// as the location.
			return new Pminus(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType(){
			// Signature Expr ::= Expr Minus_t Expr, with the single annotation core:location of
			// type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep [] {new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Minus_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])} , new String[]{"core:location",  }, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0]), });
		}

		@Override
		public final String toString() {
			return "silver:definition:core:minus";
		}

	}

	/**
	 * Reifies the AST back into a normal nonterminal, based on the reflected AST.
	 *
	 * @param resultType The NonterminalTypeRep that is expected to be returned.
	 * @param childASTs The ASTs of the children, to be passed to Reflection.reify
	 * @param annotationNames The expected annotation names as specified by the grammar
	 * @param annotationASTs The ASTs of the annotations, again passed to Reflection.reify
	 * @return A reified AST as a normal Java object
	 * @throws SilverError if the semantics of the constructed program may have been altered
	 */
	public static Pminus reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Sanity check to ensure that we're dealing with the same number of annotations
		assert annotationNames.length == annotationASTs.length;
		// Location is the only expected annotation, so after the name check below it is always at
		// index 0.
		int coreLocationIndex = 0;

		// Ensure that we're constructing a nonterminal that matches where the AST is used
		TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		// If resultType cannot unify with Expr, for example when a different nonterminal is
		// expected, a SilverError is thrown before any child is reified.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:minus AST.");
		}

		// Ensure that we have the correct number of children
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:definition:core:minus expected 3 child(ren), but got " + childASTs.length + ".");
		}

		// Ensure that we have the right annotations (i.e. ALL of them)
		String[] expectedAnnotationNames = new String[] {  "core:location" };
		// Arrays.equals is an exact, order-sensitive match, so an empty array or one with any
		// extra name fails.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:core:minus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		// Grab the children or annotations that the user gave us, such that they match what the grammar expects
		Object e1 = null;
		try {
			// A failure is wrapped with the production name, child name, child count 3 and the
			// child's index.
			e1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[0]);
		} catch (SilverException impossible) {
			throw new ChildReifyTraceException( "silver:definition:core:minus", "e1", 3, 0, impossible);
		}
		Object _G_1 = null;
		try {
			_G_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Minus_t"), childASTs[1]);
		} catch (SilverException impossible) {
			throw new ChildReifyTraceException( "silver:definition:core:minus", "_G_1", 3, 1, impossible);
		}
		Object e2 = null;
		try {
			e2 = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch (SilverException impossible) {
			throw new ChildReifyTraceException( "silver:definition:core:minus", "e2", 3, 2, impossible);
		}
		Object coreLocation = null;
		try {
			// Reified as core:Location; failures are reported against the annotation name instead
			// of a child index.
			coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
		} catch (SilverException impossible) {
			throw new AnnotationReifyTraceException( "silver:definition:core:minus", "core:location", impossible );
		}
		// Finally, construct the reified AST
		return new Pminus(e1, _G_1, e2, coreLocation);
	}

}
