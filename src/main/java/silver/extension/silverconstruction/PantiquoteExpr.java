/*
 * Models the four-child antiquoteExpr production (an antiquote token, a left curly, an Expr e and
 * a right curly, plus a core:location annotation) as a node of Expr type. Children start out as
 * possibly deferred values, and typed getters turn them into concrete children on first request.
 * Outside quoting, the node forwards to a PerrorExpr that carries a single Perr with a fixed
 * message at the node's own location. Its only synthesized equation, unparse, wraps e's unparse in
 * "$Expr{" and "}". reify rebuilds the node from an AST after checking its type, child count and
 * annotation names, and Factory builds it from plain arrays.
 */
package silver.extension.silverconstruction;

import common.BaseTypeRep;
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

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.PerrorExpr;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.langutil.Perr;

// Node decl
public final class PantiquoteExpr extends NExpr {
  /**
   * Child positions follow the constructor's parameter order: _G_3 is the antiquote token at 0 and
   * _G_0 is the right curly at 3. childTypes, the getChild switches and reify all rely on these
   * same indices.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
public static final Class<?>[] childTypes = new Class<?>[] {TAntiquoteExpr_t.class, TLCurly_t.class, NExpr.class, TRCurly_t.class};


/**
 * The local-attribute count comes from Init, and occurs_local, localAttributes and
 * localInheritedAttributes are all sized by it. That makes any index below it valid for getLocal
 * and getNameOfLocalAttr.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_antiquoteExpr;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * These attribute tables are static, so every instance of the production shares them. They are
 * filled once at initialization, and the getters below only look entries up by key.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


static {
	// Only child e, at index 2, gets an inherited-attribute slot array, sized by NExpr's count.
	// The three token entries stay null, so getChildInheritedAttributes returns null for indices
	// 0, 1 and 3.
	childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	
}

/**
 * Children are taken as Object so that each one may be a deferred value or a finished node. The
 * location is passed straight to the superclass, which holds the annotation.
 */
public PantiquoteExpr(final Object antiquote, final Object lcurly, final Object expr, final Object rcurly, final Object location) {
super(location);

this.childAntiquote = antiquote;
this.childLcurly = lcurly;
this.childExpr = expr;
this.childRcurly = rcurly;
}
private Object childAntiquote;
/**
 * The demanded value is cast to the child's type and written back into the field. Later calls then
 * return that same object instead of demanding the original again, and a value of the wrong type
 * fails here with a ClassCastException.
 */
public final TAntiquoteExpr_t getChild__G_3() {
	TAntiquoteExpr_t undecAntiquote = (TAntiquoteExpr_t) Util.demand(childAntiquote);
	childAntiquote = undecAntiquote;
	return undecAntiquote;
}
private Object childLcurly;
public final TLCurly_t getChild__G_2() {
	TLCurly_t undecLcurly = (TLCurly_t) Util.demand(childLcurly);
	childLcurly = undecLcurly;
	return undecLcurly;
}
private Object childExpr;
public final NExpr getChild_e() {
	NExpr undecExpr = (NExpr) Util.demand(childExpr);
	childExpr = undecExpr;
	return undecExpr;
}
private Object childRcurly;
public final TRCurly_t getChild__G_0() {
	TRCurly_t undecRcurly = (TRCurly_t) Util.demand(childRcurly);
	childRcurly = undecRcurly;
	return undecRcurly;
}

/**
 * Forces the child through its typed getter. Any index outside 0 to 3 returns null instead of
 * throwing.
 */
@Override
public Object getChild(final int i) {
	switch (i) {
		case 0: return this.getChild__G_3();
		case 1: return this.getChild__G_2();
		case 2: return this.getChild_e();
		case 3: return this.getChild__G_0();
		default: return null;
	}
}
/**
 * Returns the stored field as it stands, without demanding it. Before the matching getter has run,
 * this may still be the deferred value.
 */
@Override
public Object getChildLazy(final int i) {
	switch (i) {
		case 0: return childAntiquote;
		case 1: return childLcurly;
		case 2: return childExpr;
		case 3: return childRcurly;
		default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	return 4;
}

@Override
public Lazy getSynthesized(final int key) {
	return synthesizedAttributes[key];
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
	return true;
}
/**
 * The forward is a PerrorExpr whose error list is one Perr consed onto ConsCell.nil. That Perr
 * carries this node's location and a message saying $Expr belongs only inside a quoted literal.
 * Every piece is wrapped in a Thunk, so nothing is built until the forward's attributes are
 * demanded.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	return new PerrorExpr(new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				return Pcons.invoke(new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return new Perr(new Thunk(new Thunk.Evaluable() {

									public final Object eval() {
										// Reads the annotation from the undecorated node behind
										// the context. The second thunk below reads the same
										// value, so the error and the replacement expression
										// report one location.
										return ((NExpr)context.undecorate()).getAnno_core_location();
									}
								}), new StringCatter("$Expr should not occur outside of quoted Silver literal"));
						}
					}), ConsCell.nil);
			}
		}), new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				return ((NExpr)context.undecorate()).getAnno_core_location();
			}
		}));
}
@Override
public Lazy getForwardInheritedAttributes(final int key) {
	return forwardInheritedAttributes[key];
}

@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

public String getName() {
	return "silver:extension:silverconstruction:antiquoteExpr";
}

/**
 * Checks each child in order against its declared type and stops at the first mismatch. A false
 * unify becomes a SilverInternalError, and any SilverException is wrapped in a TraceException that
 * names the failing child. If every check passes, the result is the fixed Expr type.
 */
@Override
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteExpr_t"), Reflection.getType(this.getChild__G_3())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:silverconstruction:antiquoteExpr'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:silverconstruction:antiquoteExpr'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_e())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'e' of production 'silver:extension:silverconstruction:antiquoteExpr'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:silverconstruction:antiquoteExpr'", e);
	}
	return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
}

/**
 * Installs the unparse equation in the Expr unparse slot. It reads child e's decorated unparse as
 * a StringCatter and places it between the two literals; for example, if e unparses as "a + b",
 * the result is "$Expr{a + b}".
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("$Expr{"), new StringCatter((StringCatter)context.childDecorated(i_e).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter("}")));
		}
	};
}

/**
 * Builds a node from reflected AST parts. The requested type must unify with Expr, there must be
 * exactly four children, and the annotation names must equal {"core:location"}. Each child and the
 * location are then reified against their expected types.
 */
public static PantiquoteExpr reify(final TypeRep ty, final NAST[] constructorChildren, final String[] annoNames, final NAST[] annoValues) {
	// Only checked when assertions are enabled. The name check below does not compare the length
	// of annoValues.
	assert annoNames.length == annoValues.length;
	final int core_location_index = 0;

	final TypeRep myType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	if(!TypeRep.unify(ty, myType))
		throw new SilverError("reify is constructing " + ty.toString() + ", but found " + myType.toString() + " production silver:extension:silverconstruction:antiquoteExpr AST.");

	if(constructorChildren.length != 4)
		throw new SilverError("Production silver:extension:silverconstruction:antiquoteExpr expected 4 child(ren), but got " + constructorChildren.length + ".");

	final String[] expectedAnnos = new String[] {"core:location"};
	// Arrays.equals requires exactly one annotation with this exact name. Because of that, reading
	// annoValues at index 0 below is guaranteed to pick the location.
	if(!Arrays.equals(annoNames, expectedAnnos))
		throw new SilverError("Production silver:extension:silverconstruction:antiquoteExpr expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");

	// If a child fails to reify, the error is rethrown as a ChildReifyTraceException carrying the
	// production name, the child name, the total of 4 and the child's index, so the failing
	// position can be identified.
	Object reified__G_3 = null;
	try {
		reified__G_3 = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteExpr_t"), constructorChildren[i__G_3]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExpr", "_G_3", 4, i__G_3, e);
	}
	Object reified__G_2 = null;
	try {
		reified__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), constructorChildren[i__G_2]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExpr", "_G_2", 4, i__G_2, e);
	}
	Object reifiedE = null;
	try {
		reifiedE = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), constructorChildren[i_e]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExpr", "e", 4, i_e, e);
	}
	Object reified__G_0 = null;
	try {
		reified__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), constructorChildren[i__G_0]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExpr", "_G_0", 4, i__G_0, e);
	}
	Object reified__COLON_location = null;
	try {
		reified__COLON_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annoValues[core_location_index]);
	} catch (SilverException e) {
		throw new AnnotationReifyTraceException("silver:extension:silverconstruction:antiquoteExpr", "core:location", e);
	}
	return new PantiquoteExpr(reified__G_3, reified__G_2, reifiedE, reified__G_0, reified__COLON_location);
}

/**
 * Shared factory instance used to build this production generically from argument arrays.
 */
public static final NodeFactory<NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NExpr> {

	public final NExpr invoke(final Object[] children, final Object[] annotations) {
		// Reads children at positions 0 to 3 in constructor order, plus the first annotation. No
		// check is made on array lengths.
		return new PantiquoteExpr(children[0], children[1], children[2], children[3], annotations[0]);
	}

	public final FunctionTypeRep getType() {
		// Describes the production as a function from the four child types, with the core:location
		// annotation of type core:Location, to Expr. The order matches getType and reify.
		return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:silverconstruction:AntiquoteExpr_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
	}

	public final String toString() { return "silver:extension:silverconstruction:antiquoteExpr"; }
}
}
