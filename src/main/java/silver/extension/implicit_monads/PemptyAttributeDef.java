/*
 * Defines the compiler node for an empty equation of the form `implicit dl.attr = ;`, which has
 * six children that are forced only when first asked for. Decoration reads attribute equations
 * from static tables that are shared by every instance, and initProductionAttributeDefinitions
 * fills those tables. Two locals drive forwarding. The local fail is PmonadFail applied to the
 * attribute's type. The local merrors gathers lookup errors, checks that the attribute is declared
 * implicit, and checks the monad. When merrors is empty, the node forwards to whatever statement
 * the attribute declaration's attrDefDispatcher builds, using the expression inside a Pright fail;
 * otherwise it forwards to an error statement. Instances are built either by reify from ASTs or by
 * the shared Factory.
 */
package silver.extension.implicit_monads;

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
import common.exceptions.SilverError;

import core.Pappend;
import core.Pcons;
import core.Perror;
import core.Pleft;
import core.Pnull;
import core.Pright;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.CAproductionAttributes;
import silver.definition.core.NDefLHS;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQNameAttrOccur;
import silver.definition.core.PerrorProductionStmt;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.CAdefs;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.langutil.Perr;

/**
 * A final production-statement node; its per-instance state is only the six child slots and the
 * location passed to the superclass.
 */
public final class PemptyAttributeDef extends NProductionStmt {
/**
 * Child positions used by getChild, getChildLazy, childTypes and reify; they run in source order,
 * so the keyword is index 0 and the semicolon is index 5.
 */
public static final int i__G_5 = 0;
public static final int i_dl = 1;
public static final int i__G_3 = 2;
public static final int i_attr = 3;
public static final int i__G_1 = 4;
public static final int i__G_0 = 5;
/**
 * Expected Java class of each child, in the same order as the index constants above.
 */
public static final Class<?> [] childTypes = {TImplicit_kwd.class,NDefLHS.class,TDot_t.class,NQNameAttrOccur.class,TEqual_t.class,TSemi_t.class};
/**
 * Number of local attributes; it sizes the local name, equation and inherited tables below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_emptyAttributeDef;
public static final String[] occurs_local = new String[PemptyAttributeDef.num_local_attrs];
/**
 * The equation tables are static, so every instance shares them and they are indexed by attribute
 * id; entries stay null until initProductionAttributeDefinitions assigns them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
/**
 * One row per child, six in total; only rows 1 (dl) and 3 (attr) get arrays below, so the other
 * rows stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[PemptyAttributeDef.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PemptyAttributeDef.num_local_attrs][];

static {
	// Each array is sized by the child nonterminal's inherited-attribute count so that attribute
	// ids from Init can index it directly.
	childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
	childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
}

/**
 * Children are stored exactly as given, either already evaluated or still pending, and are only
 * resolved by the getters; the location goes to the superclass as an annotation.
 */
public PemptyAttributeDef(final Object a0, final Object a1, final Object a2, final Object a3, final Object a4, final Object a5, final Object annotation_core_location) {
	super(annotation_core_location);
	this.childImplicitKwd = a0;
	this.childDl = a1;
	this.childDot = a2;
	this.childAttr = a3;
	this.childEqual = a4;
	this.childSemi = a5;
}
  private Object childImplicitKwd;
  public final TImplicit_kwd getChild__G_5() {
    // Util.demand resolves a pending child, and writing the result back to the field means later
    // calls skip evaluation; the cast fails if the child has the wrong class.
    this.childImplicitKwd = Util.demand(this.childImplicitKwd);
    return (TImplicit_kwd)this.childImplicitKwd;
  }
  private Object childDl;
  public final NDefLHS getChild_dl() {
    this.childDl = Util.demand(this.childDl);
    return (NDefLHS)this.childDl;
  }
  private Object childDot;
  public final TDot_t getChild__G_3() {
    this.childDot = Util.demand(this.childDot);
    return (TDot_t)this.childDot;
  }
  private Object childAttr;
  public final NQNameAttrOccur getChild_attr() {
    this.childAttr = Util.demand(this.childAttr);
    return (NQNameAttrOccur)this.childAttr;
  }
  private Object childEqual;
  public final TEqual_t getChild__G_1() {
    this.childEqual = Util.demand(this.childEqual);
    return (TEqual_t)this.childEqual;
  }
  private Object childSemi;
  public final TSemi_t getChild__G_0() {
    this.childSemi = Util.demand(this.childSemi);
    return (TSemi_t)this.childSemi;
  }
/**
 * Forces and returns the child at the index; any index outside 0..5 yields null instead of
 * throwing.
 */
public Object getChild(final int index) {
	switch(index) {
		case 0: return this.getChild__G_5();
		case 1: return this.getChild_dl();
		case 2: return this.getChild__G_3();
		case 3: return this.getChild_attr();
		case 4: return this.getChild__G_1();
		case 5: return this.getChild__G_0();
		default: return null;
	}
}
/**
 * Returns the stored child without forcing it, so the result may still be pending; out-of-range
 * indices yield null.
 */
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return this.childImplicitKwd;
		case 1: return this.childDl;
		case 2: return this.childDot;
		case 3: return this.childAttr;
		case 4: return this.childEqual;
		case 5: return this.childSemi;
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 6;
}

@Override
public Lazy getSynthesized(final int key) { return PemptyAttributeDef.synthesizedAttributes[key]; }
@Override public Lazy[] getLocalInheritedAttributes(final int key) { return PemptyAttributeDef.localInheritedAttributes[key]; }
@Override public Lazy[] getChildInheritedAttributes(final int key) { return PemptyAttributeDef.childInheritedAttributes[key]; }

/**
 * Always forwarding means that every attribute without a local equation is answered by the
 * statement that evalForward builds.
 */
@Override
public boolean hasForward() {
	return true;
}
@Override
public Node evalForward(final DecoratedNode context) {
	{
		// Forwarding depends on merrors: an empty list chooses the real dispatched definition, and
		// a non-empty list chooses an error statement.
		if (Pnull.invoke(context.localAsIsLazy(Init.merrors__ON__silver_extension_implicit_monads_emptyAttributeDef)).booleanValue()) {
			// The attribute's declaration is decorated in this context, and its attrDefDispatcher,
			// a NodeFactory, is invoked with the decorated dl and attr, a pending expression and
			// the location, and with no annotations.
			return (NProductionStmt)((NodeFactory)((NDclInfo)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo)).invoke(new Object [] {context.childDecoratedLazy(1), context.childDecoratedLazy(3), new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
// The scrutinee is the decorated local fail, so the same value that merrors inspects also supplies
// the expression.
final Thunk<DecoratedNode> currMatch1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)context.localDecorated(Init.fail__ON__silver_extension_implicit_monads_emptyAttributeDef);
}});
return new PatternLazy<DecoratedNode, NExpr>() { public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
// A Pright yields its child 0 as the expression; any other node is followed through its forwards,
// and a node that neither matches nor forwards raises Perror with the match-failure message.
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
if(scrutineeNode instanceof Pright) {
final Thunk<NExpr> rightValue = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval() { return (NExpr)scrutinee.childAsIs(0); }});
return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<NExpr> rightE = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)rightValue.eval();
}});
{
return (NExpr)rightE.eval();
}}}).eval();
} else if(!(scrutineeIter.undecorate().hasForward())) { return (NExpr)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:42:60\n")));
}else scrutineeIter = (DecoratedNode)scrutineeIter.forward();
}}}.eval(context, (DecoratedNode)currMatch1.eval());
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NProductionStmt)context.undecorate()).getAnno_core_location();
}})}, null);
		} else {
			// The errors are passed lazily and unchanged, so the error statement reports exactly
			// the merrors list.
			return new PerrorProductionStmt(context.localAsIsLazy(Init.merrors__ON__silver_extension_implicit_monads_emptyAttributeDef), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NProductionStmt)context.undecorate()).getAnno_core_location();
}}));
		}
	}
}

@Override
public Lazy getForwardInheritedAttributes(final int key) {
	// Same shared-table lookup as the synthesized case, indexed by inherited-attribute id.
	return PemptyAttributeDef.forwardInheritedAttributes[key];
}
@Override
public Lazy getLocal(final int key) {
	return PemptyAttributeDef.localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return PemptyAttributeDef.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	// Reads the shared name table; only the table's size is set in this class.
	return PemptyAttributeDef.occurs_local[index];
}
public String getName() {
	return "silver:extension:implicit_monads:emptyAttributeDef";
}

@Override
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"), Reflection.getType(this.getChild__G_5()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:implicit_monads:emptyAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), Reflection.getType(this.getChild_dl()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:emptyAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Dot_t"), Reflection.getType(this.getChild__G_3()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:extension:implicit_monads:emptyAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), Reflection.getType(this.getChild_attr()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:emptyAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(this.getChild__G_1()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:implicit_monads:emptyAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:emptyAttributeDef'", e);
	}
	return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
}
/**
 * Fills the shared tables with this production's equations; decoration finds no equations for
 * these attributes until this method has run.
 */
static void initProductionAttributeDefinitions() {
{
	// Unparse joins a tab, "implicit ", dl's unparse, ".", attr's unparse and " = ;"; for example,
	// dl unparsed as "top" and attr as "value" gives "\timplicit top.value = ;".
	synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return new StringCatter(new StringCatter("\timplicit "), new StringCatter(((StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS)), new StringCatter(new StringCatter("."), new StringCatter(((StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur)), new StringCatter(" = ;")))));
		}
	};
	// The collection object is created only if no earlier call installed one, so a repeated call
	// keeps the same object and only resets its base.
	if (PemptyAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] == null) {
		((Object [])PemptyAttributeDef.synthesizedAttributes)[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] = new CAproductionAttributes(silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt);
	}
	((CollectionAttribute)PemptyAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt]).setBase(
		new Lazy() {
		// The base is the empty list, so this statement contributes no production attributes of
		// its own.
		public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}
	});
	// Same create-once step for defs, again with an empty base, so the statement adds no
	// environment definitions.
	if (PemptyAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] == null) {
		((Object [])PemptyAttributeDef.synthesizedAttributes)[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] = new CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt);
	}
	((CollectionAttribute)PemptyAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt]).setBase(
		new Lazy() {
		public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
		}
	});
}
{
	// fail
	PemptyAttributeDef.localAttributes[Init.fail__ON__silver_extension_implicit_monads_emptyAttributeDef] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
// Both the attribute's type and the location are passed lazily; the result is decorated where it
// is used and matched against Pleft and Pright.
return (Object)PmonadFail.invoke(context.childDecoratedSynthesizedLazy(3, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NProductionStmt)context.undecorate()).getAnno_core_location();
}}));
	}
};
/* merrors */
PemptyAttributeDef.localAttributes[Init.merrors__ON__silver_extension_implicit_monads_emptyAttributeDef] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		// merrors is the first list below appended to the second; either list may be empty, and an
		// empty result lets evalForward dispatch.
		return (Object)Pappend.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The monad check runs only when PisMonad is true for the attribute's type; otherwise this part
// adds nothing.
return PisMonad.invoke(context.childDecoratedSynthesizedLazy(3, silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_QNameAttrOccur)).booleanValue() ? new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<DecoratedNode> currMatch2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)context.localDecorated(Init.fail__ON__silver_extension_implicit_monads_emptyAttributeDef);
}});
return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
// A Pleft result becomes exactly one error at the statement's location, built from the Pleft's
// message.
if(scrutineeNode instanceof Pleft) {
final Thunk<StringCatter> leftValue = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<StringCatter> leftE = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)leftValue.eval();
}});
{
return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NProductionStmt)context.undecorate()).getAnno_core_location();
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// If the Pleft holds "X", the message reads "X; this monad cannot be used in an empty equation".
return new StringCatter(((StringCatter)leftE.eval()), new StringCatter("; this monad cannot be used in an empty equation"));
}}));
}}), ConsCell.nil);
}}}).eval();
} else if(scrutineeNode instanceof Pright) {
final Thunk<NExpr> rightValue = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval() { return (NExpr)scrutinee.childAsIs(0); }});
// A Pright result means the monad check passes, so no error is added.
return ConsCell.nil;
} else if(!(scrutineeIter.undecorate().hasForward())) { return (ConsCell)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:23:10\n")));
}else scrutineeIter = (DecoratedNode)scrutineeIter.forward();
}}}.eval(context, (DecoratedNode)currMatch2.eval());
}}).eval() : ConsCell.nil;
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The declaration-kind check runs only when both lookups succeeded. Because && short-circuits,
// dl's found is not evaluated when attr was not found.
return (((Boolean)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_DefLHS)).booleanValue()) ? new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
// This error is used when the declaration is not one of the two implicit kinds; if attr unparses
// as "value", the message ends with "value is not implicit".
final Thunk<ConsCell> failThunk = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
final Thunk<ConsCell> x = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
return (ConsCell)(Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:29:12\n")));
}});
{
return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NProductionStmt)context.undecorate()).getAnno_core_location();
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return (Object)new StringCatter(new StringCatter("Implicit equations can only be used for "), new StringCatter(new StringCatter("attributes declared to be implicit; "), new StringCatter(((StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur)), new StringCatter(" is not implicit"))));
}}));
}}), ConsCell.nil);
}}}).eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
public final ConsCell eval() {
// The attribute's declaration is decorated in this context before it is matched.
final Thunk<NDclInfo> currMatch3 = new Thunk<NDclInfo>(new Thunk.Evaluable<NDclInfo>() {
public final NDclInfo eval() {
return (NDclInfo)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur);
}});
return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.undecorate();
// An implicit inherited declaration is accepted and adds no error.
if(scrutineeNode instanceof PimplicitInhDcl) {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(1); }});
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(2); }});
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(3); }});
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(4); }});
return ConsCell.nil;
} else if(scrutineeNode instanceof PimplicitSynDcl) {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(1); }});
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>(){public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(2); }});
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(3); }});
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(4); }});
return ConsCell.nil;
} else if(!(scrutineeIter.undecorate().hasForward())) { return (ConsCell)failThunk.eval(); }else scrutineeIter = (DecoratedNode)scrutineeIter.forward();
}}}.eval(context, ((NDclInfo)currMatch3.eval()).decorate(context, (Lazy[])null));
}}).eval();
}}).eval() : Pappend.invoke(context.childDecoratedSynthesizedLazy(1, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_DefLHS), context.childDecoratedSynthesizedLazy(3, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameAttrOccur));
}}));
	}
};
}
{
	// dl is given the decorated attr child, so the left-hand side can see which attribute is being
	// defined.
	childInheritedAttributes[1][silver.definition.core.Init.silver_definition_core_defLHSattr__ON__silver_definition_core_DefLHS] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return context.childDecorated(3);
		}
	};
	// attr is given dl's type as its attrFor, which is the type the attribute is looked up on.
	childInheritedAttributes[3][silver.definition.core.Init.silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return (NType)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_DefLHS);
		}
	};
}
}

/**
 * Builds a node from ASTs after checking that the result type unifies with ProductionStmt, that
 * there are exactly six children, and that the annotations are exactly core:location; each failure
 * throws a SilverError that describes the mismatch.
 */
public static PemptyAttributeDef reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
	// The assertion is only checked when Java assertions are enabled; without it, mismatched
	// arrays are caught by the name comparison or by the index read below.
	assert(annotationNames.length == annotationASTs.length);

	final int numberOfChildren = 6;
	final int coreLocationIndex = 0;

	final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:emptyAttributeDef AST.");
	}

	if(childASTs.length != numberOfChildren) {
		// For example, five child ASTs produce "expected 6 child(ren), but got 5."
		throw new SilverError("Production silver:extension:implicit_monads:emptyAttributeDef expected " + numberOfChildren + " child(ren), but got " + childASTs.length + ".");
	}

	final String [] expectedAnnotationNames = {"core:location"};
	// Arrays.equals requires the same length and order, so a missing annotation or an extra one is
	// rejected.
	if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:extension:implicit_monads:emptyAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	}

	Object childImplicitKwd = null;
	try {
		// Each child is reified against its expected type, and a failure is rethrown with the
		// child's name, the child count and the child's index.
		childImplicitKwd = Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:emptyAttributeDef", "_G_5", 6, 0, e);
	}
	Object childDl = null;
	try {
		childDl = Reflection.reify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), childASTs[1]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:emptyAttributeDef", "dl", 6, 1, e);
	}
	Object childDot = null;
	try {
		childDot = Reflection.reify(new BaseTypeRep("silver:definition:core:Dot_t"), childASTs[2]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:emptyAttributeDef", "_G_3", 6, 2, e);
	}
	Object childAttr = null;
	try {
		childAttr = Reflection.reify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), childASTs[3]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:emptyAttributeDef", "attr", 6, 3, e);
	}
	Object childEqual = null;
	try {
		childEqual = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), childASTs[4]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:emptyAttributeDef", "_G_1", 6, 4, e);
	}
	Object childSemi = null;
	try {
		childSemi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[5]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:extension:implicit_monads:emptyAttributeDef", "_G_0", 6, 5, e);
	}

	Object annotation_core_location = null;
	try {
		// The single annotation is reified as a core:Location, and a failure is wrapped with the
		// annotation's name.
		annotation_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:implicit_monads:emptyAttributeDef", "core:location", e);
	}

	// The reified values are already evaluated, so the lazy getters just return them.
	return new PemptyAttributeDef(childImplicitKwd, childDl, childDot, childAttr, childEqual, childSemi, annotation_core_location);
}

/**
 * One shared factory, typed as a ProductionStmt factory, that builds this production.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();

public static final class Factory extends NodeFactory<NProductionStmt> {
/**
 * Reads children 0 to 5 and annotation 0 in order, with no length check; shorter arrays throw
 * ArrayIndexOutOfBoundsException.
 */
public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
	return new PemptyAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
}
public final FunctionTypeRep getType() {
	// Describes the constructor as a function from the six child types, plus a core:location
	// annotation of type core:Location, to ProductionStmt.
	return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"),new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Dot_t"),new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Equal_t"),new BaseTypeRep("silver:definition:core:Semi_t")}, new String [] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
}
@Override
public final String toString() {
	// Returns the same full production name that getName returns.
	return "silver:extension:implicit_monads:emptyAttributeDef";
}
}
}
