/*
 * Models the antiquoteExprInhs production: an antiquote token, braces and an Expr child e, with a
 * core:location annotation, producing an ExprInhs. It follows the same lazy-child, type-check,
 * reify and factory scheme as the Expr antiquote node. Unlike that node, its forward builds a
 * PexprInhsEmpty at the same location and reports no error. Unparse renders "$ExprInhs{", then e's
 * Expr unparse, then "}".
 */
package silver.extension.silverconstruction;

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

import silver.definition.core.NExpr;
import silver.definition.core.NExprInhs;
import silver.definition.core.PexprInhsEmpty;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;

// Node decl
public final class PantiquoteExprInhs extends NExprInhs {
  /**
   * Indices 0 to 3 follow the constructor's parameter order. The getters, childTypes and reify's
   * lookups into constructorChildren all share them.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
/**
 * The first entry differs from the Expr variant (TAntiquoteExprInhs_t), but the middle entry is
 * still NExpr. The wrapped child is an ordinary expression even though this node stands for an
 * ExprInhs.
 */
public static final Class<?>[] childTypes = new Class<?>[] {TAntiquoteExprInhs_t.class, TLCurly_t.class, NExpr.class, TRCurly_t.class};


/**
 * The count comes from Init under this production's own key, so these tables are independent of
 * the Expr antiquote's tables.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_silverconstruction_antiquoteExprInhs;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExprInhs.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExprInhs.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


static {
	// The single slot array is sized by NExpr's inherited count, not NExprInhs's, because child e
	// is an Expr. The token children keep null entries.
	childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	
}

/**
 * Each child may arrive deferred. The location goes to the NExprInhs superclass.
 */
public PantiquoteExprInhs(final Object antiquote, final Object lcurly, final Object expr, final Object rcurly, final Object location) {
super(location);

this.childAntiquote = antiquote;
this.childLcurly = lcurly;
this.childExpr = expr;
this.childRcurly = rcurly;
}
private Object childAntiquote;
/**
 * Demands the token, casts it to TAntiquoteExprInhs_t and stores the result in place of the
 * original field value. Repeated calls then skip demanding.
 */
public final TAntiquoteExprInhs_t getChild__G_3() {
	TAntiquoteExprInhs_t undecAntiquote = (TAntiquoteExprInhs_t) Util.demand(childAntiquote);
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
/**
 * Child e is typed as NExpr here as well. A value that is not an NExpr fails at this cast.
 */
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
 * Indices 0 to 3 are forced through the typed getters; any other index gives null.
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
 * Hands back the raw field without forcing it. The result is the concrete child only once its
 * getter has already run.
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
 * The forward is a PexprInhsEmpty that takes only a location thunk. Child e is not used in the
 * forward, and no error is attached here.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	return new PexprInhsEmpty(new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				return ((NExprInhs)context.undecorate()).getAnno_core_location();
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
	return "silver:extension:silverconstruction:antiquoteExprInhs";
}

/**
 * Child e is unified with Expr, not ExprInhs. The node's own result type, returned at the end, is
 * ExprInhs.
 */
@Override
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteExprInhs_t"), Reflection.getType(this.getChild__G_3())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:silverconstruction:antiquoteExprInhs'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:silverconstruction:antiquoteExprInhs'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_e())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'e' of production 'silver:extension:silverconstruction:antiquoteExprInhs'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:silverconstruction:antiquoteExprInhs'", e);
	}
	return new BaseTypeRep("silver:definition:core:ExprInhs", new TypeRep[0]);
}

/**
 * The equation lives in the ExprInhs unparse slot but reads e's Expr unparse. For example, e
 * unparsing as "f(x)" gives "$ExprInhs{f(x)}".
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ExprInhs] = new Lazy() {

			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("$ExprInhs{"), new StringCatter((StringCatter)context.childDecorated(i_e).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr), new StringCatter("}")));
		}
	};
}

/**
 * The requested type is checked against ExprInhs. Child and annotation handling match the Expr
 * variant: exactly four children and the single name core:location.
 */
public static PantiquoteExprInhs reify(final TypeRep ty, final NAST[] constructorChildren, final String[] annoNames, final NAST[] annoValues) {
	assert annoNames.length == annoValues.length;
	final int core_location_index = 0;

	final TypeRep myType = new BaseTypeRep("silver:definition:core:ExprInhs", new TypeRep[0]);
	// If ty cannot unify with ExprInhs, a SilverError is raised before any child is examined.
	if(!TypeRep.unify(ty, myType))
		throw new SilverError("reify is constructing " + ty.toString() + ", but found " + myType.toString() + " production silver:extension:silverconstruction:antiquoteExprInhs AST.");

	if(constructorChildren.length != 4)
		throw new SilverError("Production silver:extension:silverconstruction:antiquoteExprInhs expected 4 child(ren), but got " + constructorChildren.length + ".");

	final String[] expectedAnnos = new String[] {"core:location"};
	// Any extra, missing or differently named annotation fails here, which keeps the fixed index 0
	// used later valid.
	if(!Arrays.equals(annoNames, expectedAnnos))
		throw new SilverError("Production silver:extension:silverconstruction:antiquoteExprInhs expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");

	Object reified__G_3 = null;
	try {
		reified__G_3 = Reflection.reify(new BaseTypeRep("silver:extension:silverconstruction:AntiquoteExprInhs_t"), constructorChildren[i__G_3]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExprInhs", "_G_3", 4, i__G_3, e);
	}
	Object reified__G_2 = null;
	try {
		reified__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), constructorChildren[i__G_2]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExprInhs", "_G_2", 4, i__G_2, e);
	}
	Object reifiedE = null;
	try {
		// Child e is reified as Expr, consistent with childTypes and getType.
		reifiedE = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), constructorChildren[i_e]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExprInhs", "e", 4, i_e, e);
	}
	Object reified__G_0 = null;
	try {
		reified__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), constructorChildren[i__G_0]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:extension:silverconstruction:antiquoteExprInhs", "_G_0", 4, i__G_0, e);
	}
	Object reified__COLON_location = null;
	try {
		// The location value is taken from index 0, which the name check above has tied to
		// core:location.
		reified__COLON_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annoValues[core_location_index]);
	} catch (SilverException e) {
		throw new AnnotationReifyTraceException("silver:extension:silverconstruction:antiquoteExprInhs", "core:location", e);
	}
	return new PantiquoteExprInhs(reified__G_3, reified__G_2, reifiedE, reified__G_0, reified__COLON_location);
}

/**
 * The shared factory builds nodes from positional arrays without any reify checks.
 */
public static final NodeFactory<NExprInhs> factory = new Factory();
public static final class Factory extends NodeFactory<NExprInhs> {

	public final NExprInhs invoke(final Object[] children, final Object[] annotations) {
		return new PantiquoteExprInhs(children[0], children[1], children[2], children[3], annotations[0]);
	}

	public final FunctionTypeRep getType() {
		// The signature maps the four child types and the core:location annotation to ExprInhs.
		// The third parameter is Expr, matching getType.
		return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ExprInhs", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:silverconstruction:AntiquoteExprInhs_t"), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
	}

	public final String toString() { return "silver:extension:silverconstruction:antiquoteExprInhs"; }
}
}
