/*
 * Models a concrete-syntax node of the form name '(' named-ASTs ')' carrying a core:location
 * annotation, and defines its unparse, ast and errors attributes. Each instance holds only its
 * four children and the location. The attribute tables are static, so every instance shares them,
 * and initProductionAttributeDefinitions fills them with lazy evaluators that read a node's
 * children through the DecoratedNode context. reify rebuilds a node from a reflected AST after
 * checking its type, its child count and its annotation names. Factory builds a node from plain
 * child and annotation arrays.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pfoldr;
import core.reflect.NAST;
import core.reflect.NNamedASTs;
import core.reflect.PconsNamedAST;
import core.reflect.PnilAST;
import core.reflect.PnilNamedAST;
import core.reflect.PnonterminalAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

// Production
 
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 extends NAST_c {




	/**
	 * Child positions 0 to 3. They must agree with the constructor argument order, childTypes,
	 * getChild, getChildLazy and the childASTs indexes in reify.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_2 = 1;
	public static final int i_annotations = 2;
	public static final int i__G_0 = 3;
	
	/**
	 * Parallel to the index constants: index 1 (_G_2) is the left-paren terminal and index 3
	 * (_G_0) is the right-paren terminal.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TQName_t.class,TLParen_t.class,NNamedASTs_c.class,TRParen_t.class};
	
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0;
	public static final String[] occurs_local =
		new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set of attribute
	 * definitions; per-node state lives only in the child fields.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final  Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	/**
	 * One slot per child. Only the annotations child gets an array (see the static block), so
	 * getChildInheritedAttributes returns null for the three terminal positions.
	 */
	public static final  Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final  Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final  Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[i_annotations] = new Lazy[NNamedASTs_c.num_inh_attrs];
	}
	
	static void initProductionAttributeDefinitions() { {
		// Unparse concatenates the prodName lexeme, "(", the annotations child's unparse and ")".
		// For example, lexeme "foo" and annotation unparse X give "foo(X)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return
				new StringCatter(
					(((TQName_t)(context.childAsIs(i_prodName))).lexeme),
					new StringCatter(
						new StringCatter(
							"("),
						new StringCatter(
							(((StringCatter)(context.childDecorated(i_annotations).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c)))),
							new StringCatter(
								")"))));
		} };
		
		// The reflected AST is a nonterminal AST named by the prodName lexeme. It has an empty
		// positional child list, and its named list is rebuilt by a right fold of consNamedAST
		// over the annotations child's ast, starting from nilNamedAST, which keeps the original
		// order. Both lists are wrapped in thunks, so neither is built until demanded.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return new PnonterminalAST(
				((TQName_t)(context.childAsIs(i_prodName))).lexeme,
				new Thunk<core.reflect.NASTs>(new Thunk.Evaluable<core.reflect.NASTs>() { public final core.reflect.NASTs eval() {
					return new PnilAST();
				}}),
				new Thunk<NNamedASTs>(new Thunk.Evaluable<NNamedASTs>() { public final NNamedASTs eval() {
					return (NNamedASTs)Pfoldr.invoke(
						PconsNamedAST.factory,
						new Thunk<NNamedASTs>(new Thunk.Evaluable<NNamedASTs>() { public final NNamedASTs eval() {
							return new PnilNamedAST();
						}}),
						
						context.childDecoratedSynthesizedLazy(i_annotations,Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c)
						);
				}}));
		} };
		// Create the collection attribute unless it has already been set up
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c])).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			// The base value of the errors collection is the annotations child's errors list. The
			// collection object sits in the shared static table, so the null check above keeps an
			// already registered CAerrors instead of replacing it, and setBase only sets its
			// starting value.
			return 
				
				((ConsCell)(context.childDecorated(i_annotations).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c)));
		} });
		
	} }
	
	/**
	 * Children are stored as given and may be unevaluated thunks. The location annotation is
	 * handed to the superclass.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(Object c_prodName, Object c__G_2, Object c_annotations, Object c__G_0, Object a_core_location) {
		super(a_core_location);
		this.child_prodName = c_prodName;
		this.child__G_2 = c__G_2;
		this.child_annotations = c_annotations;
		this.child__G_0 = c__G_0;

	}


	private Object child_prodName;
	/**
	 * Util.demand's result is written back into the field, so later calls return the demanded
	 * value directly. The same pattern applies to each getter below.
	 */
	public final TQName_t getChild_prodName() { return (TQName_t)(this.child_prodName = Util.demand(this.child_prodName)); }
	private Object child__G_2;
	public final TLParen_t getChild__G_2() { return (TLParen_t)(this.child__G_2 = Util.demand(this.child__G_2)); }
	private Object child_annotations;
	public final NNamedASTs_c getChild_annotations() { return (NNamedASTs_c)(this.child_annotations = Util.demand(this.child_annotations)); }
	private Object child__G_0;
	public final TRParen_t getChild__G_0() { return (TRParen_t)(this.child__G_0 = Util.demand(this.child__G_0)); }
	/**
	 * Forces the requested child. Any index outside 0 to 3 yields null rather than an exception.
	 */
	public Object getChild(int index) {
		switch(index) {
			case i_prodName: return getChild_prodName();
			case i__G_2: return getChild__G_2();
			case i_annotations: return getChild_annotations();
			case i__G_0: return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so a thunk is returned as a thunk.
	 */
	public Object getChildLazy(int index) {
		switch(index) {
			case i_prodName: return child_prodName;
			case i__G_2: return child__G_2;
			case i_annotations: return child_annotations;
			case i__G_0: return child__G_0;
		default: return null;
		}
	}
	/**
	 * Always 4, matching the length of childTypes and the child count that reify checks.
	 */
	public final int getNumberOfChildren() { return 4; }
	
	
	public Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }
	
	public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
	
	/**
	 * This production defines its attributes directly and never forwards, so evalForward must not
	 * be reached.
	 */
	public boolean hasForward() { return false; }
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 erroneously claimed to forward");
	}
	
	/**
	 * Nothing in this production fills forwardInheritedAttributes, so every slot read here is
	 * null.
	 */
	public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
	
	public Lazy getLocal(int key) { return localAttributes[key]; }
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
	
	public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0"; }
	


	/**
	 * Forces each child in order 0 to 3 and unifies its reflected type with the expected terminal
	 * or nonterminal type. A failed unification or any SilverException is rethrown as a
	 * TraceException naming that child. When all four pass, the result type is AST_c.
	 */
	public final BaseTypeRep getType() {
		BaseTypeRep expectedLhsT = null;
		try {
			expectedLhsT = new BaseTypeRep("silver:reflect:concretesyntax:QName_t");
			if(!TypeRep.unify(expectedLhsT, Reflection.getType(getChild_prodName())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", se);
		}
		try {
			expectedLhsT = new BaseTypeRep("silver:reflect:concretesyntax:LParen_t");
			if(!TypeRep.unify(expectedLhsT, Reflection.getType(getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", se);
		}
		try {
			expectedLhsT = new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{});
			if(!TypeRep.unify(expectedLhsT, Reflection.getType(getChild_annotations())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", se);
		}
		try {
			expectedLhsT = new BaseTypeRep("silver:reflect:concretesyntax:RParen_t");
			if(!TypeRep.unify(expectedLhsT, Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0'", se);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
	}

	/**
	 * Checks run in order: the requested type must unify with AST_c, there must be exactly 4
	 * children, and the annotation names must equal ["core:location"]. Only then is each child
	 * reified against its expected type. A child failure becomes a ChildReifyTraceException
	 * carrying the child name, the total of 4 and its index.
	 */
	public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		NAST c_prodName = null; // decl.
		NAST c__G_2 = null; // decl.
		NAST c_annotations = null; // decl.
		NAST c__G_0 = null; // decl.
		// This assertion only runs when assertions are enabled; otherwise a length mismatch
		// surfaces later, when the annotation is indexed.
		assert(annotationNames.length == annotationASTs.length);
		NAST a_core_location = null; // decl.
		
		BaseTypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{});
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 AST.");
		}
		// Index 0 is correct because the Arrays.equals check below admits only a one-element name
		// array holding core:location.
		int ia_core_location = 0;
		if (childASTs.length != 4) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 expected " + 4 + " child(ren), but got " + childASTs.length + ".");
		}
		
		// Arrays.equals needs the same length and order. For example, an empty annotationNames
		// array fails, and the message reports "none" for what was received.
		final String[] expectedAnnotationNames = new String[] { "core:location" };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_prodName__imtr = null;
		try {			c_prodName = childASTs[0];
			c_prodName__imtr = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), c_prodName);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "prodName", 4, 0, se);
		}
		Object c__G_2__imtr = null;
		try {			c__G_2 = childASTs[1];
			c__G_2__imtr = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), c__G_2);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "_G_2", 4, 1, se);
		}
		Object c_annotations__imtr = null;
		try {			c_annotations = childASTs[2];
			c_annotations__imtr = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{}), c_annotations);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "annotations", 4, 2, se);
		}
		Object c__G_0__imtr = null;
		try {			c__G_0 = childASTs[3];
			c__G_0__imtr = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), c__G_0);
		} catch (SilverException se) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "_G_0", 4, 3, se);
		}
		Object a_core_location__imtr = null;
		// The location annotation is reified as core:Location. A failure is reported with an
		// AnnotationReifyTraceException rather than a child exception.
		try {				a_core_location = annotationASTs[ia_core_location];
			a_core_location__imtr = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), a_core_location);
		} catch (SilverException se) {
			throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0", "core:location", se);}
		// Builds the node from the reified values in the same child order as the constructor.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(c_prodName__imtr, c__G_2__imtr, c_annotations__imtr, c__G_0__imtr, a_core_location__imtr);

	}


	
	public static final class Factory extends NodeFactory<silver.reflect.concretesyntax.NAST_c> {
		/**
		 * Takes children[0..3] and annotations[0] without checking lengths, so shorter arrays
		 * throw ArrayIndexOutOfBoundsException.
		 */
		public final silver.reflect.concretesyntax.NAST_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// Describes the production as a function from the four child types, plus a
			// core:location annotation of type core:Location, to AST_c.
			return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[]{}), new TypeRep[] { new BaseTypeRep("silver:reflect:concretesyntax:QName_t"),new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"),new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{}),new BaseTypeRep("silver:reflect:concretesyntax:RParen_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[]{}) });
		}
		public final String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0"; }
	}
	/**
	 * A single shared factory instance; it holds no state, so one instance can serve every caller.
	 */
	public static final NodeFactory<NAST_c> factory = new Factory();

}
