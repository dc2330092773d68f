/*
 * Defines a production-statement node with seven children (an implicit keyword, a left-hand side,
 * a dot, an attribute occurrence, an equals sign, an expression and a semicolon) plus a location
 * annotation, together with its attribute equations. Children are stored as possibly unevaluated
 * objects and forced on first access by the getters, which cache the forced value back into the
 * field. The equation tables are static arrays shared by all instances;
 * initProductionAttributeDefinitions fills them, and until then the looked-up entries are null.
 * Every node forwards, and its fwd local picks the replacement statement from the errors local and
 * from whether the attribute was found. reify and Factory are two further ways to build instances,
 * from ASTs or from argument arrays.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.PbogusLoc;
import core.Pcons;
import core.Perror;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.CAproductionAttributes;
import silver.definition.core.NDefLHS;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQNameAttrOccur;
import silver.definition.core.PattributeDef;
import silver.definition.core.PerrorAttributeDef;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.CAdefs;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.langutil.Perr;

/**
 * Child indices, childTypes and constructor parameters all share one order, so getChild,
 * getChildLazy, reify and Factory.invoke line up position by position.
 */
public final class PimplicitAttributeDef extends NProductionStmt  {

	/**
	 * These index constants are the case labels in getChild and getChildLazy; changing one without
	 * the others would return the wrong child.
	 */
	public static final int i__G_6 = 0;
	public static final int i_dl = 1;
	public static final int i__G_4 = 2;
	public static final int i_attr = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * The positions of these types must match the index constants above, for example NExpr at 5
	 * for i_e.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {TImplicit_kwd.class, NDefLHS.class, TDot_t.class, NQNameAttrOccur.class, TEqual_t.class, NExpr.class, TSemi_t.class};

	/**
	 * This count sizes occurs_local, localAttributes and localInheritedAttributes, so the local
	 * indices in Init must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_implicitAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the NProductionStmt attribute counts so that indices taken from
	 * silver.definition.core.Init fit directly into these arrays.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Holds one slot per child; only slots 1, 3 and 5 get tables below, so the terminal children
	 * at 0, 2, 4 and 6 have no inherited-attribute table and return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Equations for child 1 and child 3 are stored here by initProductionAttributeDefinitions;
		// slot 5 gets an array but no entries are set in this class.
		childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Each field starts as whatever the constructor was given and is replaced by its forced value
	 * the first time the matching getter runs.
	 */
	private Object child_implicitKwd;
	private Object child_dl;
	private Object child_dot;
	private Object child_attr;
	private Object child_equal;
	private Object child_e;
	private Object child_semi;

	public PimplicitAttributeDef(final Object c_implicitKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object parLocation) {
		super(parLocation);
		this.child_implicitKwd = c_implicitKwd;
		this.child_dl = c_dl;
		this.child_dot = c_dot;
		this.child_attr = c_attr;
		this.child_equal = c_equal;
		this.child_e = c_e;
		this.child_semi = c_semi;
	}

	public final TImplicit_kwd getChild__G_6() {
		// Storing the result of Util.demand back into the field means later calls return the
		// cached value instead of forcing again.
		return (TImplicit_kwd) (this.child_implicitKwd = Util.demand(this.child_implicitKwd));
	}

	public final NDefLHS getChild_dl() {
		return (NDefLHS) (this.child_dl = Util.demand(this.child_dl));
	}

	public final TDot_t getChild__G_4() {
		return (TDot_t) (this.child_dot = Util.demand(this.child_dot));
	}

	public final NQNameAttrOccur getChild_attr() {
		return (NQNameAttrOccur) (this.child_attr = Util.demand(this.child_attr));
	}

	public final TEqual_t getChild__G_2() {
		return (TEqual_t) (this.child_equal = Util.demand(this.child_equal));
	}

	public final NExpr getChild_e() {
		return (NExpr) (this.child_e = Util.demand(this.child_e));
	}

	public final TSemi_t getChild__G_0() {
		return (TSemi_t) (this.child_semi = Util.demand(this.child_semi));
	}

	@Override
	public Object getChild(final int i) {
		// An index outside 0 to 6 returns null rather than throwing.
		switch (i) {
		case i__G_6:
			return this.getChild__G_6();
		case i_dl:
			return this.getChild_dl();
		case i__G_4:
			return this.getChild__G_4();
		case i_attr:
			return this.getChild_attr();
		case i__G_2:
			return this.getChild__G_2();
		case i_e:
			return this.getChild_e();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Unlike getChild this does not force anything, so it can return an unevaluated child or,
		// once a getter has run, the cached value.
		switch (i) {
		case i__G_6:
			return this.child_implicitKwd;
		case i_dl:
			return this.child_dl;
		case i__G_4:
			return this.child_dot;
		case i_attr:
			return this.child_attr;
		case i__G_2:
			return this.child_equal;
		case i_e:
			return this.child_e;
		case i__G_0:
			return this.child_semi;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 7;
	}

	@Override
	public Lazy getSynthesized(int i) {
		// Looks up the shared static table, so the result is null for any attribute index with no
		// equation in this class.
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}
	
	@Override
	public boolean hasForward() {
		// Returning true makes evalForward the source of every attribute this node does not define
		// itself.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reads the fwd local decorated in this context and returns its bare node; the cast
		// requires fwd to produce an NProductionStmt.
		return (NProductionStmt) context.localDecorated(Init.fwd__ON__silver_extension_implicit_monads_implicitAttributeDef).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:extension:implicit_monads:implicitAttributeDef";
	}

	@Override
	public final BaseTypeRep getType() {
		// Each child is forced through its getter and its runtime type unified with the expected
		// base type; any SilverException from that is wrapped in a TraceException that names the
		// child.
		try {
			TypeRep t_implicitKwd = new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd");
			if (!TypeRep.unify(t_implicitKwd, Reflection.getType(this.getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:implicit_monads:implicitAttributeDef'", e);
		}

		try {
			TypeRep t_dl = new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]);
			if (!TypeRep.unify(t_dl, Reflection.getType(this.getChild_dl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:implicitAttributeDef'", e);
		}

		try {
			TypeRep t_dot = new BaseTypeRep("silver:definition:core:Dot_t");
			if (!TypeRep.unify(t_dot, Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:implicit_monads:implicitAttributeDef'", e);
		}

		try {
			TypeRep t_attr = new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]);
			if (!TypeRep.unify(t_attr, Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:implicitAttributeDef'", e);
		}

		try {
			TypeRep t_equal = new BaseTypeRep("silver:definition:core:Equal_t");
			if (!TypeRep.unify(t_equal, Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:implicitAttributeDef'", e);
		}

		try {
			TypeRep t_e = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
			if (!TypeRep.unify(t_e, Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:implicit_monads:implicitAttributeDef'", e);
		}

		try {
			TypeRep t_semi = new BaseTypeRep("silver:definition:core:Semi_t");
			if (!TypeRep.unify(t_semi, Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:implicitAttributeDef'", e);
		}

		// The result is fixed; the checks above only decide whether to throw, not what is
		// returned.
		BaseTypeRep expected = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		return expected;
	}

	static void initProductionAttributeDefinitions() {
		// Unparse joins "\timplicit", child 1's unparse, ".", child 3's unparse and " = ;"; for
		// child unparses "top" and "a" that gives "\timplicittop.a = ;", with no text taken from
		// the expression child 5.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("\timplicit"),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS),new StringCatter(new StringCatter(".")	,new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),new StringCatter(" = ;")))));
			}
		};
		// Creates the collection only when no entry exists yet, so an existing CollectionAttribute
		// at this index is reused and only its base is set.
		if (PimplicitAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] == null) {
			PimplicitAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] = new CAproductionAttributes(silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt);
		}
		((CollectionAttribute)PimplicitAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil; 
			}
		});
		// Same reuse-or-create step for the defs collection, whose base is also left empty.
		if (PimplicitAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] == null) {
			PimplicitAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] = new CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt);
		}
		((CollectionAttribute)PimplicitAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil; 
			}
		});
		// errors are only reported when the attribute and the left-hand side were found but the attribute is not implicit
		localAttributes[Init.merrors__ON__silver_extension_implicit_monads_implicitAttributeDef] = new Lazy() {
			// If either child is not found the result is empty; otherwise the attribute's
			// declaration from child 3 is decorated and matched, giving an empty list for an
			// implicit declaration and a one-error list otherwise.
			public final Object eval(final DecoratedNode context) {
				return ((((Boolean)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur)).booleanValue()) && (((Boolean)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_DefLHS)).booleanValue()))?(ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<ConsCell> failThunk = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:58:12\n")); }});return Pcons.invoke(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }}),new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Implicit equations can only be used for ")	,new StringCatter(new StringCatter("attributes declared to be implicit; ")	,new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),new StringCatter(" is not implicit")))); }}));}}),ConsCell.nil);}}).eval(); }}); Thunk<NDclInfo> currMatch = new Thunk(new Thunk.Evaluable<NDclInfo>() { public final NDclInfo eval() {return (NDclInfo)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur);}
                        }); return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while (true) {
                        // Each loop pass tests the current node of the declaration's forward
                        // chain, starting from the decorated attrDcl.
                        final DecoratedNode scrutinee = scrutineeIter;
						 // A PimplicitInhDcl or PimplicitSynDcl declaration accepts the equation,
						 // so no error is produced.
						 Node scrutineeNode = scrutinee.undecorate();if (scrutineeNode instanceof PimplicitInhDcl) {new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {return (StringCatter)scrutinee.childAsIs(0); }}); new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return scrutinee.childDecorated(1); }}); new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {return (StringCatter)scrutinee.childAsIs(2); }}); new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)scrutinee.childAsIs(3); }}); new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return scrutinee.childDecorated(4); }}); return ConsCell.nil;}
							 if (scrutineeNode instanceof PimplicitSynDcl) {new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {return (StringCatter)scrutinee.childAsIs(0); }}); new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return scrutinee.childDecorated(1); }}); new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {return (StringCatter)scrutinee.childAsIs(2); }}); new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)scrutinee.childAsIs(3); }}); new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return scrutinee.childDecorated(4); }}); return ConsCell.nil;}
							 
							 // A declaration that forwards is followed one step and tested again,
							 // so a declaration whose forward chain reaches an implicit
							 // declaration still counts as implicit.
							 if (scrutineeIter.undecorate().hasForward()) {
														scrutineeIter = scrutineeIter.forward();
						 continue;
					} else {
 // Reached when the chain ends without an implicit declaration; failThunk yields a single Perr at
 // this node's location whose message includes child 3's unparse and "is not implicit".
 return (ConsCell) failThunk.eval();
					}
				}}}.eval(context, currMatch.eval().decorate(context, (Lazy[]) null));}}).eval()
                        :ConsCell.nil;} }; 
		// The left-hand side receives the decorated attribute occurrence, while the equation below
		// gives the attribute occurrence the left-hand side's typerep, so children 1 and 3 depend
		// on each other through different attributes.
		childInheritedAttributes[1][silver.definition.core.Init.silver_definition_core_defLHSattr__ON__silver_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(3);
			}
		};
		// The typerep of child 1 is passed as the type the attribute occurrence is looked up on.
		childInheritedAttributes[3][silver.definition.core.Init.silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NType)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_DefLHS);
			}
		};
		// Three outcomes: errors non-empty gives a PerrorAttributeDef holding them; otherwise a
		// found attribute hands children 1, 3, 5 and the location to its declaration's
		// attrDefDispatcher; otherwise a PattributeDef is built.
		localAttributes[Init.fwd__ON__silver_extension_implicit_monads_implicitAttributeDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// When Pnull yields true for the errors local and the attribute is found, the
				// dispatcher receives children 1 and 3 decorated, child 5 undecorated and a thunk
				// for this node's location.
				return (Pnull.invoke(context.localAsIsLazy(Init.merrors__ON__silver_extension_implicit_monads_implicitAttributeDef)).booleanValue())?((((Boolean)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur)).booleanValue())?(NProductionStmt)((NodeFactory)((NDclInfo)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo)).invoke(new Object[]{context.childDecoratedLazy(1),context.childDecoratedLazy(3),Thunk.transformUndecorate(context.childDecoratedLazy(5)),new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }})}, null)
                        : new PattributeDef(Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke()); }}), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TEqual_t(new StringCatter("="), PbogusLoc.invoke()); }}), Thunk.transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke()); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }})))
                        : new PerrorAttributeDef(context.localAsIsLazy(Init.merrors__ON__silver_extension_implicit_monads_implicitAttributeDef), context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NProductionStmt)context.undecorate()).getAnno_core_location(); }}));} }; 
	}

	/**
	 * Validates the result type, child count and annotation names before reifying anything, then
	 * reifies the children in index order and the location last.
	 */
	public static PimplicitAttributeDef reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		// Unification may bind type variables in resultType as a side effect when it succeeds.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:implicitAttributeDef AST.");
		} else if (childASTs.length != 7) {
			throw new SilverError("Production silver:extension:implicit_monads:implicitAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
		} else if (!Arrays.equals(annotationNames, new String[] {"core:location"})) {
			throw new SilverError("Production silver:extension:implicit_monads:implicitAttributeDef expected " + Util.namesToString(new String[] {"core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		} else {
			Object c_implicitKwd = null;
			try {
				c_implicitKwd = Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
			} catch (SilverException e) {
				// The exception names the failing child together with the total count 7 and its
				// index, here 0.
				throw new ChildReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "_G_6", 7, 0, e);
			}

			Object c_dl = null;
			try {
				c_dl = Reflection.reify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "dl", 7, 1, e);
			}

			Object c_dot = null;
			try {
				c_dot = Reflection.reify(new BaseTypeRep("silver:definition:core:Dot_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "_G_4", 7, 2, e);
			}

			Object c_attr = null;
			try {
				c_attr = Reflection.reify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "attr", 7, 3, e);
			}

			Object c_equal = null;
			try {
				c_equal = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "_G_2", 7, 4, e);
			}

			Object c_e = null;
			try {
				c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[5]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "e", 7, 5, e);
			}

			Object c_semi = null;
			try {
				c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "_G_0", 7, 6, e);
			}

			Object coreLocation = null;
			try {
				// The location is reified from the first annotation AST, matching the single name
				// accepted above.
				coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:extension:implicit_monads:implicitAttributeDef", "core:location", e);
			}
			// Passes the reified values in the same positional order as the index constants, with
			// the location last.
			return new PimplicitAttributeDef(c_implicitKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, coreLocation);
		}
	}

	/**
	 * A single shared factory instance; Factory keeps no state of its own.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {

		public Factory() {
		}

		@Override
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Reads children 0 to 6 and annotations[0] by position, so the arrays must hold at
			// least seven children and one annotation or indexing throws.
			return new PimplicitAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The parameter order here has to match the constructor and childTypes. The single
			// annotation is named "core:location" with type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:implicit_monads:Implicit_kwd"), new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Dot_t"), new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Equal_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() {
			// Returns the same production name as getName.
			return "silver:extension:implicit_monads:implicitAttributeDef";
		}
	}
}
