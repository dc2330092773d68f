/*
 * Defines the cons node of a strategy-expression list, with a head expression h and a tail list t,
 * and says how each of its attributes is computed. Every instance shares static arrays of lazy
 * equations indexed by attribute numbers from Init. Those equations exist only after
 * initProductionAttributeDefinitions has run, and each reads the node through the DecoratedNode
 * context it is given. The inherited list givenInputElements is used up one element per cons: the
 * head's type decides attrMatch, and the tail receives the rest. Because of this, the attrRefNames
 * entries and the warning pieces line up with that list position by position. Factory and reify
 * build nodes from children or AST values, and getType checks the children's types.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NMaybe;
import core.Pappend;
import core.Pcons;
import core.Perror;
import core.PfromMaybe;
import core.Phead;
import core.Pjust;
import core.Pnothing;
import core.Pnull;
import core.Ppair;
import core.Ptail;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.env.NNamedSignatureElement;
import silver.definition.type.NType;
import silver.definition.type.PprettyType;
import silver.langutil.CAerrors;
import silver.langutil.Pwrn;

// Production
public final class PconsStrategyExpr extends NStrategyExprs {

	/**
	 * Child indices, used both by getChild and by the equations' childDecorated and
	 * childDecoratedLazy calls.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Nonterminal class of each child, in index order.
	 */
	public static final Class<?>[] childTypes = {NStrategyExpr.class,
			NStrategyExprs.class};
	/**
	 * Slots for the locals hType, attr and attrMatch; the count and each slot's index come from
	 * Init.
	 */
	public static final int num_local_attrs = Init
			.count_local__ON__silver_extension_strategyattr_consStrategyExpr;
	/**
	 * Backs getNameOfLocalAttr; this class only allocates the array.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Read by getForwardInheritedAttributes; this class writes no entry, matching hasForward
	 * returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExprs.num_inh_attrs];
	/**
	 * Synthesized equations indexed by attribute number; a collection attribute's slot holds a
	 * CollectionAttribute object that gathers pieces instead of a single equation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExprs.num_syn_attrs];
	/**
	 * One row per child, indexed by i_h and i_t; the static block sizes each row by that child's
	 * own nonterminal's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NStrategyExprs.num_inh_attrs];
	}

	/**
	 * Holds either a ready value or an unevaluated thunk until getChild_h stores the demanded
	 * result back here.
	 */
	private Object child_h;
	private Object child_t;

/**
 * Stores the children as given without forcing them, so a thunk child is only evaluated when first
 * read.
 */
public PconsStrategyExpr(final Object c_h, final Object c_t) {
	super();
	this.child_h = c_h;
	this.child_t = c_t;
	
}

/**
 * Forces the head with Util.demand and caches the result in child_h, so later calls reuse the
 * stored value.
 */
public final NStrategyExpr getChild_h() {
	return (NStrategyExpr) (this.child_h = Util.demand(this.child_h));
}
public final NStrategyExprs getChild_t() {
	return (NStrategyExprs) (this.child_t = Util.demand(this.child_t));
}

/**
 * Indices 0 and 1 return the forced children; any other index returns null rather than throwing.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
	case 0: return this.getChild_h();
	case 1: return this.getChild_t();
	default: return null;
	}
}

/**
 * Same as getChild but without forcing, so the result may be the thunk as stored.
 */
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return this.child_h;
	case 1: return this.child_t;
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 2;
}

/**
 * No bounds check: an index beyond the synthesized count throws ArrayIndexOutOfBoundsException,
 * and an attribute with no equation here yields null.
 */
@Override
public Lazy getSynthesized(final int index) {
	return PconsStrategyExpr.synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return PconsStrategyExpr.localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return PconsStrategyExpr.childInheritedAttributes[key];
}

@Override
public boolean hasForward() {
	return false;
}

/**
 * Since hasForward is false, callers are not expected to reach this; it throws SilverInternalError
 * if they do.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError(
			"Production silver:extension:strategyattr:consStrategyExpr erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return PconsStrategyExpr.forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
	return PconsStrategyExpr.localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return PconsStrategyExpr.num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
	return PconsStrategyExpr.occurs_local[index];
}

@Override
public String getName() {
	return "silver:extension:strategyattr:consStrategyExpr";
}

/**
 * Forces both children and unifies each one's runtime type with its expected nonterminal type. A
 * failed unification becomes a SilverInternalError, and any SilverException is wrapped in a
 * TraceException naming the child.
 */
@Override
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_h())))
		throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {throw new TraceException("While constructing type of child 'h' of production 'silver:extension:strategyattr:consStrategyExpr'", e);}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs"), Reflection.getType(this.getChild_t())))
		throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {throw new TraceException("While constructing type of child 't' of production 'silver:extension:strategyattr:consStrategyExpr'", e);}
	return new BaseTypeRep("silver:extension:strategyattr:StrategyExprs");
}

public static final NodeFactory<NStrategyExprs> factory = new Factory();
/**
 * Builds nodes from a child array, taking children[0] as h and children[1] as t; the annotations
 * array is ignored because the production has none.
 */
public static final class Factory extends NodeFactory<NStrategyExprs> {
@Override
public final NStrategyExprs invoke(final Object[] children, final Object[] annotations) {
	return new PconsStrategyExpr(children[0], children[1]);
}
@Override
public final FunctionTypeRep getType() {
	// Function type StrategyExpr × StrategyExprs → StrategyExprs, with no annotation names or
	// types.
	return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs"), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new BaseTypeRep("silver:extension:strategyattr:StrategyExprs")}, new String[] {}, new TypeRep[] {});
}
@Override
public final String toString() {
	return "silver:extension:strategyattr:consStrategyExpr";
}
}
/**
 * Fills the shared equation tables. For a collection attribute it creates the CollectionAttribute
 * only when the slot is still null, so an object already there keeps its pieces, and then it sets
 * this production's base or adds its piece.
 */
static void initProductionAttributeDefinitions() {
	// Joins the two unparses with a comma, e.g. head "a" and tail "b, c" give "a, b, c".
	PconsStrategyExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context){
		return new StringCatter((StringCatter)context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(", "), (StringCatter)context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExprs)));}};
	if(PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs] == null) {
		PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs);
	}
	((CollectionAttribute)PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context){
		// The base is a one-element list [(genName of h, decorated h)] when h has no attrRefName
		// and is not the identity strategy, otherwise nil. It is prepended to t's
		// liftedStrategies, so inline non-identity strategies are collected in list order.
		return Pappend.invoke(new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
			return (!(((Boolean)((NMaybe)context.childDecorated(i_h).synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(core.Init.core_isJust__ON__core_Maybe))).booleanValue() && !(((Boolean)context.childDecorated(i_h).synthesized(Init.silver_extension_strategyattr_isId__ON__silver_extension_strategyattr_StrategyExpr)).booleanValue())) ? Pcons.invoke(new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
			return new Ppair(new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
				return ((NStrategyExpr)context.childDecorated(i_h).undecorate()).getAnno_silver_extension_strategyattr_genName();}}), context.childDecoratedLazy(i_h));}}), ConsCell.nil) : ConsCell.nil;}}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExprs));}});
	// Type of the input element matching the head: the typerep of the first entry of
	// givenInputElements. Phead is applied without a check, so every reader below tests that the
	// list is non-empty first, relying on && evaluating left to right.
	PconsStrategyExpr.localAttributes[Init.hType__ON__silver_extension_strategyattr_consStrategyExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context){
		return (NType)((NNamedSignatureElement)Phead.invoke(context.contextInheritedLazy(Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs))).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
	}};
	// Name the head refers to: the head's attrRefName when it is just, else its genName
	// annotation.
	PconsStrategyExpr.localAttributes[Init.attr__ON__silver_extension_strategyattr_consStrategyExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context){
		return (StringCatter)(PfromMaybe.invoke(new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
		return ((NStrategyExpr)context.childDecorated(i_h).undecorate()).getAnno_silver_extension_strategyattr_genName();}}), context.childDecoratedSynthesizedLazy(i_h, Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr)));
	}};
	// Whether attr occurs on hType in the inherited env, as decided by PattrMatchesFrame; hType is
	// passed undecorated.
	PconsStrategyExpr.localAttributes[Init.attrMatch__ON__silver_extension_strategyattr_consStrategyExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context){
		return PattrMatchesFrame.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExprs), context.localAsIsLazy(Init.attr__ON__silver_extension_strategyattr_consStrategyExpr), Thunk.transformUndecorate(context.localDecoratedLazy(Init.hType__ON__silver_extension_strategyattr_consStrategyExpr)));
	}};
	PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_attrRefNames__ON__silver_extension_strategyattr_StrategyExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context){
		// Head entry: just(attr) only when an input element exists, attr matches its type and h is
		// not the identity strategy, otherwise nothing. For example, inputs [T1, T2, T3] with the
		// second expression id and the others matching give [just(a1), nothing, just(a3)].
		return Pcons.invoke(new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
			return (!(Pnull.invoke(context.contextInheritedLazy(Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs))).booleanValue() && ((Boolean)context.localAsIs(Init.attrMatch__ON__silver_extension_strategyattr_consStrategyExpr)).booleanValue()) && !(((Boolean)context.childDecorated(i_h).synthesized(Init.silver_extension_strategyattr_isId__ON__silver_extension_strategyattr_StrategyExpr)).booleanValue()) ? new Pjust(context.localAsIsLazy(Init.attr__ON__silver_extension_strategyattr_consStrategyExpr)) : new Pnothing();}}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_extension_strategyattr_attrRefNames__ON__silver_extension_strategyattr_StrategyExprs));
	}};
	if(PconsStrategyExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExprs] == null) {
		PconsStrategyExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExprs] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExprs);
	}
	((CollectionAttribute)PconsStrategyExpr.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_strategyattr_StrategyExprs]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context){
		// Adds a warning at the head's location when an input element exists, attr does not occur
		// on its type and h is not the identity strategy; that is exactly the case where a
		// non-identity head gets nothing in attrRefNames. Otherwise the piece is nil, and hType is
		// only pretty-printed when the warning is built.
		return (!(Pnull.invoke(context.contextInheritedLazy(Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs))).booleanValue() && !(((Boolean)context.localAsIs(Init.attrMatch__ON__silver_extension_strategyattr_consStrategyExpr)).booleanValue())) && !(((Boolean)context.childDecorated(i_h).synthesized(Init.silver_extension_strategyattr_isId__ON__silver_extension_strategyattr_StrategyExpr)).booleanValue()) ? Pcons.invoke(new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
			return new Pwrn(new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
				return ((NStrategyExpr)context.childDecorated(i_h).undecorate()).getAnno_core_location();}}), new Thunk(new Thunk.Evaluable() { @Override public final Object eval(){
				return new StringCatter(new StringCatter("This (non-identity) strategy attribute does not occur on "), new StringCatter(PprettyType.invoke(Thunk.transformUndecorate(context.localDecoratedLazy(Init.hType__ON__silver_extension_strategyattr_consStrategyExpr))), new StringCatter(" and will be treated as identity")));}}));}}), ConsCell.nil) : ConsCell.nil;}});
	if(PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_containsFail__ON__silver_extension_strategyattr_StrategyExprs] == null) {
		PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_containsFail__ON__silver_extension_strategyattr_StrategyExprs] = new CAcontainsFail(Init.silver_extension_strategyattr_containsFail__ON__silver_extension_strategyattr_StrategyExprs);
	}
	((CollectionAttribute)PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_containsFail__ON__silver_extension_strategyattr_StrategyExprs]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context){
		// fail$1 is the no-match result and yields false.
		return (new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		final Thunk<Boolean> fail$1 = (new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		return (Boolean)((new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		return (Boolean)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:641:22\n"));}});
		return false;}})).eval());}}));
		return (Boolean)(((new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		// The match examines the decorated head child.
		final Thunk<DecoratedNode> currMatch$1 = (new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
		return context.childDecorated(i_h);
		}}));
		return (Boolean)(new PatternLazy<DecoratedNode, Boolean>() {
		@Override
		public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		// Walks the head's forward chain: true as soon as a node's production is Pfail, else it
		// moves to that node's forward, ending with fail$1 at the first node that does not
		// forward. For example, a head that forwards to a Pfail gives true.
		while (true) {
		final DecoratedNode scrutinee = (DecoratedNode)(scrutineeIter);
		Node scrutineeNode$1$ = scrutinee.undecorate();
		if (scrutineeNode$1$ instanceof Pfail) {
			
			return (Boolean)(true);}
		
		
		if (!(scrutineeIter.undecorate().hasForward())) {
			return (Boolean)(fail$1.eval());}
		else {
		scrutineeIter = scrutineeIter.forward();
		continue;}
		}}
		}).eval(context, (DecoratedNode)(currMatch$1.eval()));}})).eval()));}})).eval();}});
	if(PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_allId__ON__silver_extension_strategyattr_StrategyExprs] == null) {
		PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_allId__ON__silver_extension_strategyattr_StrategyExprs] = new CAallId(Init.silver_extension_strategyattr_allId__ON__silver_extension_strategyattr_StrategyExprs);
	}
	((CollectionAttribute)PconsStrategyExpr.synthesizedAttributes[Init.silver_extension_strategyattr_allId__ON__silver_extension_strategyattr_StrategyExprs]).addPiece(new Lazy() { @Override public final Object eval(final DecoratedNode context){
		// Same matching scheme as containsFail, but the piece is true only when h or a node along
		// its forward chain is Pid.
		return (new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		final Thunk<Boolean> fail$1 = (new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		return (Boolean)((new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		return (Boolean)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:strategyattr StrategyExpr.sv:642:15\n"));}});
		return false;}})).eval());}}));
		return (Boolean)(((new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() {
		final Thunk<DecoratedNode> currMatch$1 = (new Thunk(new Thunk.Evaluable() { @Override public final DecoratedNode eval() {
		return context.childDecorated(i_h);
		}}));
		return (Boolean)(new PatternLazy<DecoratedNode, Boolean>() {
		@Override
		public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		// Stops with true at a Pid node, moves on through forwards otherwise, and ends with fail$1
		// (false) at a node that does not forward.
		while (true) {
		final DecoratedNode scrutinee = (DecoratedNode)(scrutineeIter);
		Node scrutineeNode$1$ = scrutinee.undecorate();
		if (scrutineeNode$1$ instanceof Pid) {
			
			return (Boolean)(true);}
		
		
		if (!(scrutineeIter.undecorate().hasForward())) {
			return (Boolean)(fail$1.eval());}
		else {
		scrutineeIter = scrutineeIter.forward();
		continue;}
		}}
		}).eval(context, (DecoratedNode)(currMatch$1.eval()));}})).eval()));}})).eval();}});
	// The head of a list element is given nothing as its outerAttr.
	PconsStrategyExpr.childInheritedAttributes[i_h][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() { @Override public final Object eval(final DecoratedNode context){
		return new Pnothing();
	}};
	PconsStrategyExpr.childInheritedAttributes[i_t][Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs] = new Lazy() { @Override public final Object eval(final DecoratedNode context){
		// The tail gets the input elements after the one the head used, e.g. [x, y, z] gives [y,
		// z]. An empty list passes on nil, and the Pnull test keeps Ptail from being applied to
		// it.
		return !(Pnull.invoke(context.contextInheritedLazy(Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs))).booleanValue() ? Ptail.invoke(context.contextInheritedLazy(Init.silver_extension_strategyattr_givenInputElements__ON__silver_extension_strategyattr_StrategyExprs)) : ConsCell.nil;
	}};
}
/**
 * Rebuilds a node from AST values. It checks that the requested type unifies with StrategyExprs,
 * that there are exactly 2 children and that no annotations are given, then reifies each child at
 * its expected type. Mismatches raise SilverError, and a child failure is wrapped in
 * ChildReifyTraceException with the production name, child name, child count and index.
 */
public static PconsStrategyExpr reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// Runs only when assertions are enabled; the check below covers the names alone.
	assert(annotationNames.length == annotationASTs.length);
	final common.TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExprs");
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:consStrategyExpr AST.");
	}
	if(childASTs.length != 2) {
		throw new SilverError("Production silver:extension:strategyattr:consStrategyExpr expected 2 child(ren), but got " + childASTs.length + ".");
	}
	
	// Empty because the production declares no annotations, so any supplied annotation name makes
	// Arrays.equals fail.
	String[] expectedAnnotationNames = new String[] {
		};
	if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:extension:strategyattr:consStrategyExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	}
	
	Object c_h = null;
	Object c_t = null;
	// The head is reified first; if it fails, the tail is never attempted.
	try {
		c_h = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), childASTs[0]);
	} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:consStrategyExpr", "h", 2, 0, e);}
	try {
		c_t = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExprs"), childASTs[1]);
	} catch (SilverException e) {throw new ChildReifyTraceException("silver:extension:strategyattr:consStrategyExpr", "t", 2, 1, e);}
	return new PconsStrategyExpr(c_h, c_t);
}
}
