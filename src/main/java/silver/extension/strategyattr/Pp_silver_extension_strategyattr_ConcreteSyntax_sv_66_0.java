/*
 * Represents one Silver production whose node has four children: a StrategyQName, a left paren
 * token, a StrategyExprs_c list and a right paren token, plus a core:location annotation.
 * Attribute equations live in static Lazy tables that every instance shares, and
 * initProductionAttributeDefinitions fills them. Until that method has run, the synthesized and
 * inherited table entries are null. The equations compute an unparse string and an ast value that
 * wraps the name and argument ASTs in a PprodTraversal. They also pass an index and a generated
 * name down to the argument list. Instances are built directly through the constructor, through
 * Factory from object arrays, or through reify from NAST trees, and the production never forwards.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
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

import java.util.Arrays;

import silver.definition.core.NQName;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_66_0 extends NStrategyExpr_c {

/**
 * These index constants follow getChild: _G_2 is the left paren at index 1 and _G_0 is the right
 * paren at index 3, so the positions match the constructor argument order.
 */
public static final int i_id = 0;
public static final int i__G_2 = 1;
public static final int i_s = 2;
public static final int i__G_0 = 3;

/**
 * Entries are in child-index order and line up with the constructor parameters and with the types
 * that getType and reify check.
 */
public static final Class<?> [] childTypes = { NStrategyQName.class,TLParen_t.class,NStrategyExprs_c.class,TRParen_t.class };
/**
 * The count comes from the shared Init class, so this array and both local arrays below are sized
 * by that count.
 */
public static final int num_local_attrs = silver.extension.strategyattr.Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0;
/**
 * This array is indexed by the same local key as localAttributes, and getNameOfLocalAttr reads
 * from it.
 */
public static final String [] occurs_local = new String[num_local_attrs];
/**
 * The array is sized by the nonterminal's inherited-attribute count even though hasForward is
 * false for this production.
 */
public static final Lazy [] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
/**
 * One table serves all instances and is indexed by the Init synthesized-attribute constants, so an
 * equation placed here applies to every node of this production.
 */
public static final Lazy [] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
/**
 * There is one row per child, but the static block allocates rows only for children 0 and 2. Rows
 * 1 and 3, the paren terminals, stay null, so getChildInheritedAttributes(1) or (3) returns null.
 */
public static final Lazy [][] childInheritedAttributes = new Lazy[4][];
public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final NodeFactory<NStrategyExpr_c> factory;
static {
	childInheritedAttributes[0] = new Lazy[NStrategyQName.num_inh_attrs];
	childInheritedAttributes[2] = new Lazy[NStrategyExprs_c.num_inh_attrs];
	factory = new Factory();
}
/**
 * Each child field first holds whatever was passed in, possibly an unevaluated thunk, and its
 * getter may overwrite it with the demanded value.
 */
private Object child_id;
private Object child_lParen;
private Object child_s;
private Object child_rParen;

/**
 * Children are stored without being evaluated, and the location annotation goes to the superclass,
 * which later exposes it through getAnno_core_location.
 */
public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_66_0(final Object c_id, final Object c_lParen, final Object c_s, final Object c_rParen, final Object a_core_location) {
	super(a_core_location);
	this.child_id = c_id;
	this.child_lParen = c_lParen;
	this.child_s = c_s;
	this.child_rParen = c_rParen;
	
}

/**
 * Each getter writes the demanded result back into its field, so later getter calls and
 * getChildLazy see the forced value instead of re-evaluating.
 */
public final NStrategyQName getChild_id() { return (NStrategyQName) (this.child_id = Util.demand(this.child_id)); }
public final TLParen_t getChild__G_2() { return (TLParen_t) (this.child_lParen = Util.demand(this.child_lParen)); }
public final NStrategyExprs_c getChild_s() { return (NStrategyExprs_c) (this.child_s = Util.demand(this.child_s)); }
public final TRParen_t getChild__G_0() { return (TRParen_t) (this.child_rParen = Util.demand(this.child_rParen)); }

/**
 * Indexes 0 to 3 force the child through its getter, and any other index yields null rather than
 * an exception.
 */
public Object getChild(final int index) {
	switch (index) {
	case 0: return getChild_id();
	case 1: return getChild__G_2();
	case 2: return getChild_s();
	case 3: return getChild__G_0();

default: return null;
	}
}

/**
 * This returns the field as it currently stands, which is the original lazy object if no getter
 * has run yet or the forced value if one has.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return this.child_id;
	case 1: return this.child_lParen;
	case 2: return this.child_s;
	case 3: return this.child_rParen;

default: return null;
	}
}

public final int getNumberOfChildren() { return 4; }

/**
 * These three lookups index shared static arrays directly, so an out-of-range key throws
 * ArrayIndexOutOfBoundsException instead of returning null.
 */
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * Because hasForward is false, callers should never reach evalForward, and reaching it is reported
 * as an internal error.
 */
public boolean hasForward() { return false; }
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0" + " erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

public Lazy getLocal(final int key) { return localAttributes[key]; }

public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public String getName() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0"; }
/**
 * This forces all four children and unifies each child's runtime type with its declared type. A
 * failed unification, or any SilverException it raises, is rethrown as a TraceException naming the
 * child, and the production's own type is returned only after all four checks pass.
 */
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]), Reflection.getType(getChild_id())))
			throw new SilverInternalError("Unification failed.");
	}
	catch (SilverException e) {
		throw new TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), Reflection.getType(getChild__G_2())))
			throw new SilverInternalError("Unification failed.");
	}
	catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]), Reflection.getType(getChild_s())))
			throw new SilverInternalError("Unification failed.");
	}
	catch (SilverException e) {
		throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
			throw new SilverInternalError("Unification failed.");
	}
	catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
	}
	return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
}

/**
 * Every equation reads its children through the DecoratedNode context it is given rather than
 * through instance fields, which is what lets one table serve all instances.
 */
static void initProductionAttributeDefinitions() {
	// The unparse is built by taking child 0's ast, which is cast to a QName, decorating it with
	// this context and no inherited attributes, and reading its unparse. The result is then joined
	// with the argument list's unparse inside parentheses. For example, a name unparsing to "foo"
	// and arguments unparsing to "x" give "foo(x)".
	synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = 
		new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return
				new StringCatter(((StringCatter)((NQName)context.childDecorated(0).synthesized(silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)), new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(2).synthesized(silver.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs_c)), new StringCatter(")"))));
		}
	};
	// The paren tokens are dropped from the ast. The name and argument ASTs are passed as lazy
	// child-attribute references, and this node's givenGenName is passed as a lazy inherited
	// reference, so none of them is computed while the PprodTraversal is being built.
	synthesizedAttributes[silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = 
		new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return
				new PprodTraversal(context.childDecoratedSynthesizedLazy(0, silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName), context.childDecoratedSynthesizedLazy(2, silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExprs_c), new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// The location is read from the undecorated node inside a thunk, so it is
					// fetched only when the traversal actually demands it.
					return ((NStrategyExpr_c)(context.undecorate())).getAnno_core_location();
				}
			}), context.contextInheritedLazy(silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
		}
	};
	
	// The argument list always receives index 1 from this production, giving its first element the
	// starting position 1.
	childInheritedAttributes[2][silver.extension.strategyattr.Init.silver_extension_strategyattr_index__ON__silver_extension_strategyattr_StrategyExprs_c] = 
		new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return
				Integer.valueOf(1);
		}
	};
	// The generated name given to the arguments is this node's own givenGenName, then an
	// underscore, then the QName's name attribute rather than its unparse. For example, "s" with
	// the name foo gives "s_foo".
	childInheritedAttributes[2][silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExprs_c] = 
		new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return
				new StringCatter(((StringCatter)context.inherited(silver.extension.strategyattr.Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)), new StringCatter(new StringCatter("_"), ((StringCatter)((NQName)context.childDecorated(0).synthesized(silver.extension.strategyattr.Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName))));
		}
	};
}
/**
 * Checks run in order: the expected type must unify with StrategyExpr_c, there must be exactly 4
 * children, and the annotation names must match. After that each child and the annotation are
 * reified in turn, with any failure wrapped in an exception that names the failing child or
 * annotation.
 */
public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_66_0 reify(TypeRep $_expected, NAST[] $children, String[] anno_names, NAST[] anno_nodes) {

	// This length check runs only when assertions are enabled, and the annotation-name check below
	// relies on it to keep anno_nodes aligned with anno_names.
	assert anno_names.length == anno_nodes.length;
	
	int $loc = 0;
	final TypeRep $ty = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
	if(!TypeRep.unify($_expected, $ty))
		throw new SilverError("reify is constructing " + $_expected.toString() + ", but found " + $ty.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0 AST.");
	if($children.length != 4)
		throw new SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0" + " expected " + 4 + " child(ren), but got " + $children.length + ".");
	// Arrays.equals requires the same length and order, so missing, extra or differently named
	// annotations are all rejected here.
	final String[] expected_annos = {"core:location"};
	if(!Arrays.equals(anno_names, expected_annos))
		throw new SilverError("Production " + "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0" + " expected " + Util.namesToString(expected_annos, "no") + " annotation(s), but got " + Util.namesToString(anno_names, "none") + ".");
	Object c_id;
	Object c_lParen;
	Object c_s;
	Object c_rParen;
	Object a_core_location;
	try {
		c_id = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]), $children[0]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0", "id", 4, 0, e);
	}
	try {
		c_lParen = Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), $children[1]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0", "_G_2", 4, 1, e);
	}
	try {
		c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]), $children[2]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0", "s", 4, 2, e);
	}
	try {
		c_rParen = Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), $children[3]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0", "_G_0", 4, 3, e);
	}
	try {
		// Index 0 is valid here because the name check above has already required exactly one
		// annotation, core:location.
		a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), anno_nodes[0]);
	} catch (SilverException e) {
		throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0", "core:location", e);
	}


	
	return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_66_0(c_id, c_lParen, c_s, c_rParen, a_core_location);

}

/**
 * invoke maps children[0] to children[3] onto the constructor in order and takes annotations[0] as
 * the location. It does not check the length of either array.
 */
public static final class Factory extends NodeFactory<NStrategyExpr_c> {
public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
	return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_66_0(children[0], children[1], children[2], children[3], annotations[0]);
}
/**
 * The parameter types follow the same order as childTypes, and the single named annotation has
 * type core:Location.
 */
public final FunctionTypeRep getType() {
	// The annotation is named "core:location" here, the same name reify expects.
	return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:extension:strategyattr:StrategyQName", new TypeRep[0]), new BaseTypeRep("silver:definition:core:LParen_t"), new BaseTypeRep("silver:extension:strategyattr:StrategyExprs_c", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RParen_t") }, new String[] {"core:location"}, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
}
/**
 * toString returns the same full production name that getName returns.
 */
public final String toString() { return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_66_0"; }
}

}
