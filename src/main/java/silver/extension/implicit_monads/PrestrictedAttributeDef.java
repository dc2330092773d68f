/*
 * Defines the syntax-tree node for a "restricted" attribute equation: seven children (keyword,
 * left-hand side, dot, attribute occurrence, equals, expression, semicolon) plus a location
 * annotation. Children are stored as possibly-lazy objects that the typed getters force and then
 * cache. initProductionAttributeDefinitions fills the static tables of Lazy equations that the
 * accessor methods return; entries stay null until it runs. The node always forwards to its local
 * fwd, which reads the local merrors: merrors walks the attribute declaration's forwarding chain
 * for a restricted declaration. reify and Factory are the two other ways to build an instance.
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
import silver.definition.type.NSubstitution;
import silver.definition.type.NType;
import silver.langutil.Perr;

public final class PrestrictedAttributeDef extends NProductionStmt {
	/**
	 * Child positions, in constructor order; childTypes, getChild, getChildLazy and reify all rely
	 * on this same numbering.
	 */
	public final static int i__G_6 = 0;
	public final static int i_dl = 1;
	public final static int i__G_4 = 2;
	public final static int i_attr = 3;
	public final static int i__G_2 = 4;
	public final static int i_e = 5;
	public final static int i__G_0 = 6;
	/**
	 * Indexed by the i_ constants, so the order here must match them.
	 */
	public static final Class<?> childTypes[] = { TRestricted_kwd.class, NDefLHS.class, TDot_t.class, NQNameAttrOccur.class, TEqual_t.class, NExpr.class, TSemi_t.class };
	public final static int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_restrictedAttributeDef;
	/**
	 * Holds local attribute names by local index for getNameOfLocalAttr; it is sized from the same
	 * count as localAttributes.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by inherited-attribute index; getForwardInheritedAttributes returns null for any
	 * slot not assigned.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child (7). Only the rows for dl, attr and e are allocated below, so
	 * getChildInheritedAttributes returns null for the four token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Rows are not allocated here, so getLocalInheritedAttributes returns null for a key whose row
	 * is never set.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Each row is sized by that child's own inherited-attribute count, so an equation index
		// from that child's type fits its row.
		childInheritedAttributes[i_dl] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Children are stored exactly as given, thunks included; nothing is forced until a getter
	 * runs. The location is handed to the superclass.
	 */
	public PrestrictedAttributeDef(final Object c_restrictedKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object annCore_location) {
		super(annCore_location);
		this.child_restrictedKwd = c_restrictedKwd;
		this.child_dl = c_dl;
		this.child_dot = c_dot;
		this.child_attr = c_attr;
		this.child_equal = c_equal;
		this.child_e = c_e;
		this.child_semi = c_semi;
	}

	private Object child_restrictedKwd;
	public final TRestricted_kwd getChild__G_6() {
		// Util.demand forces a lazy value; writing the result back means later calls get the
		// cached object without forcing again.
		TRestricted_kwd o = (TRestricted_kwd) Util.demand(child_restrictedKwd);
		child_restrictedKwd = o;
		return o;
	}

	private Object child_dl;
	public final NDefLHS getChild_dl() {
		NDefLHS o = (NDefLHS) Util.demand(child_dl);
		child_dl = o;
		return o;
	}

	private Object child_dot;
	public final TDot_t getChild__G_4() {
		TDot_t o = (TDot_t) Util.demand(child_dot);
		child_dot = o;
		return o;
	}

	private Object child_attr;
	public final NQNameAttrOccur getChild_attr() {
		NQNameAttrOccur o = (NQNameAttrOccur) Util.demand(child_attr);
		child_attr = o;
		return o;
	}

	private Object child_equal;
	public final TEqual_t getChild__G_2() {
		TEqual_t o = (TEqual_t) Util.demand(child_equal);
		child_equal = o;
		return o;
	}

	private Object child_e;
	public final NExpr getChild_e() {
		NExpr o = (NExpr) Util.demand(child_e);
		child_e = o;
		return o;
	}

	private Object child_semi;
	public final TSemi_t getChild__G_0() {
		TSemi_t o = (TSemi_t) Util.demand(child_semi);
		child_semi = o;
		return o;
	}

	/**
	 * Forces the child through its typed getter; an index outside 0..6 yields null, not an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i__G_6: return this.getChild__G_6();
			case i_dl: return this.getChild_dl();
			case i__G_4: return this.getChild__G_4();
			case i_attr: return this.getChild_attr();
			case i__G_2: return this.getChild__G_2();
			case i_e: return this.getChild_e();
			case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing: a thunk if no getter has run yet, or the cached
	 * value after one has.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_6: return child_restrictedKwd;
			case i_dl: return child_dl;
			case i__G_4: return child_dot;
			case i_attr: return child_attr;
			case i__G_2: return child_equal;
			case i_e: return child_e;
			case i__G_0: return child_semi;
		default: return null;
		}
	}

	/**
	 * Must equal childTypes.length and the row count of childInheritedAttributes.
	 */
	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * Returns null for an index that initProductionAttributeDefinitions never filled.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Unconditional: every instance forwards, so attributes without an equation here are answered
	 * by the tree built in the local fwd.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Decorates the local fwd in this context and strips the decoration to return the plain tree.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (NProductionStmt) context.localDecorated(Init.fwd__ON__silver_extension_implicit_monads_restrictedAttributeDef).undecorate();
	}

	public Lazy getForwardInheritedAttributes(int index) {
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
		return "silver:extension:implicit_monads:restrictedAttributeDef";
	}

	/**
	 * Forces every child and unifies its runtime type with the declared one, in child order; the
	 * first mismatch throws SilverInternalError, which is wrapped in a TraceException naming that
	 * child. Only when all seven pass is the ProductionStmt type returned.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:implicit_monads:Restricted_kwd"), Reflection.getType(getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), Reflection.getType(getChild_dl())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Dot_t"), Reflection.getType(getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), Reflection.getType(getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}

	/*package protected*/ static void initProductionAttributeDefinitions() {
	// The expression child's downSubst is passed through unchanged from this statement's own
	// inherited downSubst.
	childInheritedAttributes[i_e][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return (NSubstitution) context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt);
		}
	};
		// Unparses as "\trestricted", then the left side, ".", the attribute and " = ;". With left
		// side "top" and attribute "env" it yields "\trestrictedtop.env = ;": no space after the
		// keyword, and the expression child is not printed.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		return new StringCatter(new StringCatter("\trestricted"), new StringCatter((StringCatter)((DecoratedNode) context.childDecorated(i_dl)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS), new StringCatter(new StringCatter("."), new StringCatter((StringCatter)((DecoratedNode) context.childDecorated(i_attr)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur), new StringCatter(" = ;")))));
	}
		};
		// The collection object is created only if the slot is empty, so one that is already
		// present is kept and only its base is set.
		if(synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] = new CAproductionAttributes(silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// Same create-if-absent pattern as above, for defs, also with an empty base.
		if(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] = new CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
	// merrors is the empty list unless both the attribute and the left-hand side were found; only
	// then is the declaration checked for being restricted.
	localAttributes[Init.merrors__ON__silver_extension_implicit_monads_restrictedAttributeDef] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
 return ((((Boolean)((DecoratedNode) context.childDecorated(i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)((DecoratedNode) context.childDecorated(i_dl)).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_DefLHS)).booleanValue())) ? new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
		 // Built lazily and evaluated only when the forwarding walk ends without a restricted
		 // declaration; it yields a one-element list holding a Perr at this statement's location.
		 final Thunk<ConsCell> failThunk = new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
			 return (ConsCell) new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
						new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
							return (ConsCell) Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:94:9\n"));
					}});// end lazy thunk
					return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return new Perr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
										return ((NProductionStmt)(context.undecorate())).getAnno_core_location();
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
										// The message ends with the attribute's unparse, e.g. "...
										// env is not restricted".
										return new StringCatter(new StringCatter("Restricted equations can only be used for "), new StringCatter(new StringCatter("attributes declared to be restricted; "), new StringCatter((StringCatter) ((DecoratedNode)(context.childDecorated(i_attr))).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur), new StringCatter(" is not restricted"))));
								}}));
						}}), ConsCell.nil);
			 }}).eval();
		 }});
		 // The walk starts from the attrDcl of attr, decorated in this context with no inherited
		 // attributes supplied.
		 return (ConsCell) new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
			 final Thunk<NDclInfo> currMatch = new Thunk(new Thunk.Evaluable() { public final NDclInfo eval() {
					return (NDclInfo) ((DecoratedNode)context).childDecorated(i_attr).synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur);
			}});
			 // Walk the forwarding chain of the attribute's declaration until it is a restricted declaration
			 return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while(true) {
				 final DecoratedNode scrutinee = scrutineeIter;
				 final Node scrutineeNode = scrutinee.undecorate();
				// The type test is on the undecorated node, so a match is found whether it is the
				// first declaration or one reached through forwarding.
				if(scrutineeNode instanceof PrestrictedInhDcl) {
					new Thunk(new Thunk.Evaluable() { public final StringCatter eval() {
						return ((StringCatter)(scrutinee.childAsIs(0)));
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
						return scrutinee.childDecorated(1);
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final StringCatter eval() {
						return ((StringCatter)(scrutinee.childAsIs(2)));
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
						return ((ConsCell)(scrutinee.childAsIs(3)));
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
						return scrutinee.childDecorated(4);
				}});// end lazy thunk
				 return ConsCell.nil;
				} else if(scrutineeNode instanceof PrestrictedSynDcl) {
					new Thunk(new Thunk.Evaluable() { public final StringCatter eval() {
						return ((StringCatter)(scrutinee.childAsIs(0)));
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
						return scrutinee.childDecorated(1);
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final StringCatter eval() {
						return ((StringCatter)(scrutinee.childAsIs(2)));
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final ConsCell eval() {
						return ((ConsCell)(scrutinee.childAsIs(3)));
				}});// end lazy thunk
					new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() {
						return scrutinee.childDecorated(4);
				}});// end lazy thunk
				 return ConsCell.nil;
				} else if(!scrutineeIter.undecorate().hasForward()) {
					return (ConsCell)(failThunk.eval());
				} else {
					// Moves to the decorated forward; the loop stops only on a match or a node
					// with no forward.
					scrutineeIter = scrutineeIter.forward();
				}
			}}}.eval(context, ((NDclInfo)(currMatch.eval())).decorate(context, (Lazy[]) null));
		 }}).eval();
	  }}).eval() : ConsCell.nil;
		}
	};
	// The left-hand side gets the decorated attribute child, so it can inspect the attribute being
	// defined.
	childInheritedAttributes[i_dl][silver.definition.core.Init.silver_definition_core_defLHSattr__ON__silver_definition_core_DefLHS] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return context.childDecorated(i_attr);
		}
	};
	// The attribute occurrence is resolved against the left-hand side's type, so attr depends on
	// dl's typerep while dl receives attr.
	childInheritedAttributes[i_attr][silver.definition.core.Init.silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return (NType) ((DecoratedNode)context.childDecorated(i_dl)).synthesized(silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_DefLHS);
		}
	};
	// Three outcomes. No errors and attr found: the declaration's attrDefDispatcher builds the
	// statement. No errors but attr not found: a plain PattributeDef is built. Errors present: a
	// PerrorAttributeDef carries them. Because merrors is empty whenever attr is not found, an
	// unknown attribute always takes the PattributeDef path; a found attribute with an unfound
	// left side goes to the dispatcher.
	localAttributes[Init.fwd__ON__silver_extension_implicit_monads_restrictedAttributeDef] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
 // The dispatcher receives dl and attr still decorated, while e is undecorated so the target
 // statement can decorate it anew; the location thunk reuses this node's annotation.
 return (Pnull.invoke(context.localAsIsLazy(Init.merrors__ON__silver_extension_implicit_monads_restrictedAttributeDef))).booleanValue() ? ((((Boolean)((DecoratedNode) context.childDecorated(i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur)).booleanValue())) ? ((NProductionStmt)(((NodeFactory)(((NDclInfo)(((DecoratedNode) context.childDecorated(i_attr)).synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur))).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo))).invoke(new Object[] { context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), common.Thunk.<common.Node>transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return ((NProductionStmt)(context.undecorate())).getAnno_core_location();
			}})},null))):(new PattributeDef(common.Thunk.<Node>transformUndecorate(context.childDecoratedLazy(i_dl)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return new TDot_t(new StringCatter("."), PbogusLoc.invoke());
	}}), common.Thunk.<Node>transformUndecorate(context.childDecoratedLazy(i_attr)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return new TEqual_t(new StringCatter("="), PbogusLoc.invoke());
	}}), common.Thunk.<Node>transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());
	}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return ((NProductionStmt)(context.undecorate())).getAnno_core_location();
			}}))):(new PerrorAttributeDef(context.localAsIsLazy(Init.merrors__ON__silver_extension_implicit_monads_restrictedAttributeDef), context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), common.Thunk.<Node>transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return ((NProductionStmt)(context.undecorate())).getAnno_core_location();
			}})));
		}
	};
	
	}

	/**
	 * Rebuilds a node from reflected ASTs: checks that the requested type unifies with
	 * ProductionStmt, that there are exactly 7 children and that the annotation names are exactly
	 * {"core:location"}, then reifies each child against its declared type.
	 */
	public static PrestrictedAttributeDef reify(final TypeRep resultType, final NAST[] childASTs, String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:restrictedAttributeDef AST.");
		// A wrong child count fails before any child is reified.
		if(childASTs.length != 7)
			throw new SilverError("Production silver:extension:implicit_monads:restrictedAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals compares order and length, so an empty array or any extra annotation name
		// fails this check.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:implicit_monads:restrictedAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_restrictedKwd = null;
		// A child failure is rethrown with the production name, the child's name, the total count
		// 7 and its index, so the error points at one child.
		try {c_restrictedKwd = Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:Restricted_kwd"), childASTs[0]);} catch(SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "_G_6", 7, 0, e);}
		Object c_dl = null;
		try {c_dl = Reflection.reify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), childASTs[1]);} catch(SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "dl", 7, 1, e);}
		Object c_dot = null;
		try {c_dot = Reflection.reify(new BaseTypeRep("silver:definition:core:Dot_t"), childASTs[2]);} catch(SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "_G_4", 7, 2, e);}
		Object c_attr = null;
		try {c_attr = Reflection.reify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), childASTs[3]);} catch(SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "attr", 7, 3, e);}
		Object c_equal = null;
		try {c_equal = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), childASTs[4]);} catch(SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "_G_2", 7, 4, e);}
		Object c_e = null;
		try {c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[5]);} catch(SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "e", 7, 5, e);}
		Object c_semi = null;
		try {c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);} catch(SilverException e) {throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "_G_0", 7, 6, e);}
		Object coreLocation = null;
		// The location annotation is reified as core:Location from annotationASTs[0].
		try {coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);} catch(SilverException e) {throw new AnnotationReifyTraceException("silver:extension:implicit_monads:restrictedAttributeDef", "core:location", e);}
		return new PrestrictedAttributeDef(c_restrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, coreLocation);
	}

	/**
	 * Shared factory instance; it keeps no state.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Positional: reads children[0] through children[6] and annotations[0] as the location, so
		 * both arrays must hold at least that many entries.
		 */
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			return new PrestrictedAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		/**
		 * The function type lists the seven child types in constructor order, one core:location
		 * annotation of type core:Location, and ProductionStmt as the result.
		 */
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), 
					new TypeRep[] { new BaseTypeRep("silver:extension:implicit_monads:Restricted_kwd"), new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Dot_t"), new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Equal_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t") }, 
					new String[] { "core:location" }, 
					new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}

		/**
		 * Gives the production's qualified name, the same string getName returns.
		 */
		public final String toString() {
			return "silver:extension:implicit_monads:restrictedAttributeDef";
		}
	}
}
