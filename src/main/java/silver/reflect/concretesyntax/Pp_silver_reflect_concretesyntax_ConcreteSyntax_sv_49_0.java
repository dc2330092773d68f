/*
 * Represents one kind of AST_c tree node, with three terminal children: a TQName_t name, a
 * TLParen_t and a TRParen_t. Children are stored unevaluated and forced on first access.
 * initProductionAttributeDefinitions fills the static attribute tables shared by every instance;
 * it must run before those attributes are read. Three synthesized attributes are defined. The
 * unparse result is the name's lexeme followed by "()", ast builds a nonterminal AST with no
 * children, and the errors collection gets an empty base. Instances come from the constructor,
 * from reify (which rebuilds a node from a reflected NAST), or from the shared factory.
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

import core.reflect.NAST;
import core.reflect.PnilAST;
import core.reflect.PnilNamedAST;
import core.reflect.PnonterminalAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 extends NAST_c {
	/**
	 * These child indices match the order used by getChild, getChildLazy, childTypes and the
	 * constructor.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_1 = 1;
	public static final int i__G_0 = 2;
	/**
	 * Each child field first holds whatever the constructor received; the getter writes the result
	 * of Util.demand back into the field, so later calls reuse the demanded value.
	 */
	private Object child_prodName;
	public final TQName_t getChild_prodName() {
		return (TQName_t) (child_prodName = Util.demand(child_prodName));
	}
	private Object childLParen;
	public final TLParen_t getChild__G_1() {
		return (TLParen_t) (childLParen = Util.demand(childLParen));
	}
	private Object childRParen;
	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (childRParen = Util.demand(childRParen));
	}
	/**
	 * Indices 0 to 2 return the demanded children; any other index gives null rather than
	 * throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_prodName();
		case 1: return getChild__G_1();
		case 2: return getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored object as it is, without demanding it.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_prodName;
		case 1: return childLParen;
		case 2: return childRParen;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	/**
	 * Same order as the constructor's child parameters: name, then _G_1, then _G_0.
	 */
	public static final Class<?>[] childTypes = {TQName_t.class, TLParen_t.class, TRParen_t.class};
	/**
	 * These tables are static, so one set is shared by all instances; slots hold null until
	 * initProductionAttributeDefinitions stores a Lazy in them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	/**
	 * One row per child; no rows are assigned in this class, so getChildInheritedAttributes
	 * returns null here for indices 0 to 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	/**
	 * Because hasForward returns false, evalForward is not expected to be called; if it is, it
	 * throws.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 erroneously claimed to forward"); }
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int index) { return localAttributes[index]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	/**
	 * Children are kept exactly as passed, possibly unevaluated; the location annotation goes to
	 * the superclass.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(final Object prodName, final Object _G_1, final Object _G_0, final Object location) {
		super(location);
		this.child_prodName = prodName;
		this.childLParen = _G_1;
		this.childRParen = _G_0;
	}
	public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0"; }
	/**
	 * Each child's runtime type is unified with its declared terminal type in child order; the
	 * first failure is wrapped in a TraceException naming that child, and the result is AST_c with
	 * no type arguments.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_prodName())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// For a name whose lexeme is "foo", this yields a StringCatter reading "foo()"; the
		// parentheses come from the literal, not from the paren children.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(((TQName_t) context.childAsIs(0)).lexeme, new StringCatter("()"));
			}
		};
		// Only the name's lexeme is kept; the result has an empty positional child list and an
		// empty named child list, each built lazily inside a Thunk.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PnonterminalAST(((TQName_t) context.childAsIs(0)).lexeme, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PnilAST();
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PnilNamedAST();
					}
				}));
			}
		};
		// The errors slot may already hold a collection attribute; a new CAerrors is created only
		// when it is null, and the base is then set on whichever object is there.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			// The base contribution is the empty list, so this node adds no errors of its own.
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
	}
	/**
	 * Checks run in a fixed order: result type, child count, annotation names, then each child in
	 * order, then the location; the first failure throws. For example, two children give "expected
	 * 3 child(ren), but got 2."
	 */
	public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 reify(final TypeRep expectedType, final NAST[] childAST, final String[] annotationnames, final NAST[] annotationASTs) {
		// This length check runs only when Java assertions are enabled.
		assert(annotationnames.length == annotationASTs.length);
		int locationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]);
		if(!TypeRep.unify(expectedType, givenType))
			throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 AST.");
		if(childAST.length != 3)
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 expected 3 child(ren), but got " + childAST.length + ".");
		// Arrays.equals needs the same length and order, so a missing or extra annotation fails,
		// as does any name other than core:location.
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationnames, expectedAnnotationNames))
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationnames, "none") + ".");
		Object namedTerminalChild0 = null; // prodName
		Object namedTerminalChild1 = null; // _G_1
		Object namedTerminalChild2 = null; // _G_0
		Object location = null;
		try {
			// Each child is reified against its declared terminal type; a failure is rethrown with
			// the child's name, the child count 3 and its index.
			namedTerminalChild0 = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childAST[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "prodName", 3, 0, e);
		}
		try {
			namedTerminalChild1 = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childAST[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "_G_1", 3, 1, e);
		}
		try {
			namedTerminalChild2 = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childAST[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "_G_0", 3, 2, e);
		}
		try {
			// The names check has already confirmed that exactly one annotation is present,
			// core:location, so index 0 of the matching AST array is the location.
			location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "core:location", e);
		}
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(namedTerminalChild0, namedTerminalChild1, namedTerminalChild2, location);
	}
	/**
	 * A single shared factory instance for this production.
	 */
	public static final NodeFactory<NAST_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST_c> {
		/**
		 * Children are taken by position 0 to 2 and the location from annotations[0]; unlike
		 * reify, no type or count checks happen here.
		 */
		public final NAST_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * The signature must match the constructor: three terminal children and a single
		 * "core:location" annotation of type core:Location, producing AST_c.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:reflect:concretesyntax:AST_c", new TypeRep[0]),
				new TypeRep[] {
					new BaseTypeRep("silver:reflect:concretesyntax:QName_t"),
					new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"),
					new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")
				},
				new String[] {"core:location"},
				new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		/**
		 * Returns the same full production name as getName on the node.
		 */
		public final String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0"; }
	}
}
