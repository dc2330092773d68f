/*
 * Represents one parse-tree node for a strategy expression written as allTopDown, a left paren, an
 * inner strategy expression and a right paren. The four children are stored unevaluated and forced
 * on first access through the getters. Static tables indexed by attribute numbers from Init hold
 * the equations, and they stay null until initProductionAttributeDefinitions fills them. Those
 * equations give unparse text, build a PallTopDown as the ast, and pass an extended givenGenName
 * down to the inner expression. reify and Factory are two further ways to build a node, from AST
 * values or from positional arrays.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_148_0 extends NStrategyExpr_c  {
 /**
  * Positions of the children in construction order: the allTopDown token is 0, the left paren 1,
  * the inner expression s 2 and the right paren 3; getChild, getChildLazy and reify all use this
  * order.
  */
 public static final int i__G_3 = 0 ; public static final int i__G_2 = 1 ; public static final int i_s = 2 ; public static final int i__G_0 = 3 ; 
/**
 * Runtime classes of the children, listed in the same order as the index constants above.
 */
public static final Class<?>[] childTypes = { TAllTopDown_t.class , TLParen_t.class , NStrategyExpr_c.class , TRParen_t.class };

public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0;

/**
 * Sized by the local-attribute count from Init; the array is created empty here, so
 * getNameOfLocalAttr returns whatever has been stored at that index.
 */
public static final String [] occurs_local = new String [num_local_attrs];

 /**
  * Each getter passes the stored object through common.Util.demand and writes the result back into
  * the field, so later calls hand demand the already forced value; the cast then enforces the
  * declared child type.
  */
 private Object child_allTopDown; public final TAllTopDown_t getChild__G_3() { return (TAllTopDown_t)(child_allTopDown = common.Util.demand(child_allTopDown)); }private Object child_lParen; public final TLParen_t getChild__G_2() { return (TLParen_t)(child_lParen = common.Util.demand(child_lParen)); }private Object child_s; public final NStrategyExpr_c getChild_s() { return (NStrategyExpr_c)(child_s = common.Util.demand(child_s)); }private Object child_rParen; public final TRParen_t getChild__G_0() { return (TRParen_t)(child_rParen = common.Util.demand(child_rParen)); } 
public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs]; 
public static final common.Lazy [] forwardInheritedAttributes = new common.Lazy [NStrategyExpr_c.num_inh_attrs]; 
public static final common.Lazy [] synthesizedAttributes = new common.Lazy [NStrategyExpr_c.num_syn_attrs];
/**
 * Only slot 2, the inner expression s, gets an array, because it is the only child that receives
 * inherited equations. Slots 0, 1 and 3 stay null, so getChildInheritedAttributes returns null for
 * those children.
 */
public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [4][] ;
static{ 
childInheritedAttributes[2] = new common.Lazy [NStrategyExpr_c.num_inh_attrs] ;
 }
public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][] ;

public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_148_0( final Object c_allTopDown ,final Object c_lParen ,final Object c_s ,final Object c_rParen 
		,final Object a_core_location 
) {
 // The location annotation goes to the superclass; the children are kept exactly as passed and are
 // not forced here.
 super( a_core_location );
this.child_allTopDown = c_allTopDown ; this.child_lParen = c_lParen ; this.child_s = c_s ; this.child_rParen = c_rParen ;
}

@Override
public Object getChild(final int index) {
  switch(index){ 

  // Forces the requested child through its getter; any index outside 0..3 yields null rather than
  // an exception.
  case 0: return getChild__G_3(); case 1: return getChild__G_2(); case 2: return getChild_s(); case 3: return getChild__G_0(); default: return null;}
}

@Override
public Object getChildLazy(final int index) {
  switch(index){ 

  // Returns the raw stored object without forcing it, which is either the value as passed in or
  // the result of an earlier getter call.
  case 0: return child_allTopDown; case 1: return child_lParen; case 2: return child_s; case 3: return child_rParen; default: return null;}
}

public final int getNumberOfChildren() {
	return 4;
}



@Override public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index] ; }

@Override public common.Lazy [] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key] ; }



@Override public common.Lazy [] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key] ; }

@Override
public boolean hasForward() {
	// Because this reports no forwarding, evalForward is not expected to be reached, and it throws
	// if it is.
	return false;
}

@Override
public common.Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0 erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index] ; }

@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }


@Override public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0";
}

@Override
public final BaseTypeRep getType() {
	// check that each child's type unifies with its declared type
	try {
		// child _G_3
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:AllTopDown_t"), common.Reflection.getType(getChild__G_3())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException silver_exception) {
		// Each child check runs through its getter, so computing the type forces all four
		// children. A failed unification is raised and then wrapped with the name of the child
		// that failed.
		throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0'", silver_exception);
	}
	try {
		// child _G_2
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException silver_exception) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0'", silver_exception);
	}
	try {
		// child s
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), common.Reflection.getType(getChild_s())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException silver_exception) {
		throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0'", silver_exception);
	}
	try {
		// child _G_0
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException silver_exception) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0'", silver_exception);
	}
	return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
}

static void initProductionAttributeDefinitions() {


// Builds the text from the inner expression's unparse. For example, an inner unparse of "id"
// yields "allTopDown(id)".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
		return new common.StringCatter(new common.StringCatter("allTopDown("), new common.StringCatter(((common.StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c))), new common.StringCatter(")")));
	}};

// Passes the inner child's ast lazily, together with a thunk that reads the location annotation
// from the undecorated node and this node's own givenGenName, also lazily. None of the three is
// evaluated until PallTopDown asks for it.
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
		return new PallTopDown(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c)
			, new common.Thunk<core.NLocation>(new common.Thunk.Evaluable<core.NLocation>() { public final core.NLocation eval() {return ((NStrategyExpr_c)(context.undecorate())).getAnno_core_location();} })
			, context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c)
		);
	}};

// Derives the inner child's givenGenName from this node's inherited one, so an inherited "g"
// becomes "g_allTopDown_arg". Nesting therefore stacks suffixes.
childInheritedAttributes[2][Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
		return new common.StringCatter(((common.StringCatter)(context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c))), new common.StringCatter("_allTopDown_arg"));
	}};

}
public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_148_0 reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
	// Only checked when Java assertions are enabled; otherwise a length mismatch surfaces later as
	// an index error or a failed name check.
	assert annotationNames.length == annotationASTs.length;
	int ia_core_location = 0;
	final common.TypeRep givenType =  new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]) ;
	// The result type is checked first, so a wrong target type is reported before any child count
	// or annotation problem.
	if (!common.TypeRep.unify(resultType, givenType))
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0 AST.");
	if(childASTs.length != 4)
		throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0 expected " + 4 + " child(ren), but got " + childASTs.length + ".");
	final String[] expectedAnnotationNames = {"core:location"};
	// Arrays.equals requires exactly one annotation named "core:location". An extra, missing or
	// differently named annotation fails here.
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new common.exceptions.SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	Object c_allTopDown = null;
	Object c_lParen = null;
	Object c_s = null;
	Object c_rParen = null;
	Object a_core_location = null;
	// Children are reified in order 0 to 3. The first failure is wrapped with the child's name,
	// the child count 4 and its index, and stops the rest.
	try {
		c_allTopDown = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:AllTopDown_t"), childASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_3", 4, 0, e);
	}
	try {
		c_lParen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:LParen_t"), childASTs[1]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_2", 4, 1, e);
	}
	try {
		c_s = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[2]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0", "s", 4, 2, e);
	}
	try {
		c_rParen = common.Reflection.reify(new BaseTypeRep("silver:definition:core:RParen_t"), childASTs[3]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0", "_G_0", 4, 3, e);
	}
	try {
		// The single annotation is reified as core:Location only after all four children have
		// succeeded.
		a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0", "core:location", e);
	}
	return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_148_0( c_allTopDown ,c_lParen ,c_s ,c_rParen ,a_core_location);
}
/**
 * Shared factory instance for code that builds this production generically from argument arrays.
 */
public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
	public Factory() {}

	@Override
	public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
// Maps children[0..3] and annotations[0] positionally with no count or type checks. Short arrays
// throw an index exception, and wrongly typed entries only fail when a getter casts them.
return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_148_0( children[0] ,children[1] ,children[2] ,children[3] ,annotations[0]);
}

	/**
	 * Describes the constructor as a function from the four child types to StrategyExpr_c, with
	 * the one named annotation.
	 */
	@Override
	public final FunctionTypeRep getType() {
		// The parameter types are listed in child order, and the single annotation is named
		// "core:location" with type core:Location.
		return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:AllTopDown_t") ,new BaseTypeRep("silver:definition:core:LParen_t") ,new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]) ,new BaseTypeRep("silver:definition:core:RParen_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
	}
	
	@Override
	public final String toString() {
		// Returns the full production name, the same string reported by getName and used in error
		// messages.
		return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_148_0";
	}
}

}
