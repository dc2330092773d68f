/*
 * Builds the syntax-tree node for a declaration that unparses as "threaded attribute inh, syn tl
 * :: te;". The node holds nine children, and each child is stored as given and demanded on first
 * access. The node forwards to a defsAGDcl that carries two attrDef items, one threadedInhDcl and
 * one threadedSynDcl, so the rest of the environment code sees two ordinary attribute
 * declarations. Attribute equations live in static Lazy tables shared by every instance and are
 * filled in by initProductionAttributeDefinitions, which has to run before any instance is
 * decorated. Two error pieces report a full name that resolves to more than one declaration.
 */
package silver.extension.autoattr;

import silver.definition.core.NAGDcl;

// Production
public final class PthreadedAttributeDcl extends silver.definition.core.NAGDcl {

	/**
	 * Child positions in constructor order, from the leading keyword (0) to the semicolon (8).
	 * They match the cases in getChild and getChildLazy and the order of childTypes.
	 */
	public static final int i__G_8 = 0;
	public static final int i__G_7 = 1;
	public static final int i_inh = 2;
	public static final int i__G_5 = 3;
	public static final int i_syn = 4;
	public static final int i_tl = 5;
	public static final int i__G_2 = 6;
	public static final int i_te = 7;
	public static final int i__G_0 = 8;
	/**
	 * Java classes of the nine children, in the same positional order as the index constants
	 * above.
	 */
	public static final Class<?> [] childTypes = new Class<?>[]{
		silver.extension.autoattr.TThreaded_kwd.class, silver.definition.core.TAttribute_kwd.class, silver.definition.core.NName.class, silver.definition.core.TComma_t.class, silver.definition.core.NName.class, silver.definition.type.syntax.NBracketedOptTypeExprs.class, silver.definition.core.TColonColon_t.class, silver.definition.type.syntax.NTypeExpr.class, silver.definition.core.TSemi_t.class		
	};
	/**
	 * The local count comes from Init and sizes both local tables below, as well as occurs_local,
	 * which getNameOfLocalAttr reads by the same index.
	 */
	public static final int num_local_attrs = silver.extension.autoattr.Init.count_local__ON__silver_extension_autoattr_threadedAttributeDcl;
	/**
	 * Names of the locals, indexed by local attribute number. This code only allocates the array
	 * and never writes to it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per inherited attribute of AGDcl. Nothing in this class stores into it, so
	 * getForwardInheritedAttributes returns whatever another class places here.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Outer index is the child position, 0 to 8. Only the nonterminal positions get inner arrays
	 * in the static block. Terminal positions 0, 1, 3, 6 and 8 stay null, so
	 * getChildInheritedAttributes returns null for them.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * One inner array per local. This class never allocates the inner arrays, so
	 * getLocalInheritedAttributes returns null unless another class sets them.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	// Inherited attribute slots for the nonterminal children
	static {
		// Each inner array is sized by the child's own nonterminal inherited-attribute count,
		// because initProductionAttributeDefinitions indexes it with that nonterminal's attribute
		// numbers. Children 2 and 4 are both Name, so their arrays have the same length.
		childInheritedAttributes[2] = new common.Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[5] = new common.Lazy[silver.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[7] = new common.Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}

	/**
	 * Children arrive as Objects, which may be thunks or values, and are kept as given. Nothing is
	 * checked here; type agreement is checked later in getType, and reify checks its input before
	 * calling this constructor.
	 */
	public PthreadedAttributeDcl(final Object c_threaded, final Object c_attrKwd, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object a_core_location) {
		// The location annotation goes to NAGDcl. Later code reads it back through
		// getAnno_core_location, both for the forward's own location and in error reports.
		super(a_core_location);

		this.childThreaded = c_threaded;
		this.childAttrKwd = c_attrKwd;
		this.childInh = c_inh;
		this.childComma = c_comma;
		this.childSyn = c_syn;
		this.childTl = c_tl;
		this.childColonColon = c_colonColon;
		this.childTe = c_te;
		this.childSemi = c_semi;
	}

	private Object childThreaded;
	public final silver.extension.autoattr.TThreaded_kwd getChild__G_8() {
		// The result of demand is written back into the field, so a later call, or getChildLazy,
		// sees the stored result rather than the original object. The cast throws
		// ClassCastException if the child is not a TThreaded_kwd.
		return (silver.extension.autoattr.TThreaded_kwd)(childThreaded = common.Util.demand(childThreaded));
	}
	private Object childAttrKwd;
	public final silver.definition.core.TAttribute_kwd getChild__G_7() {
		return (silver.definition.core.TAttribute_kwd)(childAttrKwd = common.Util.demand(childAttrKwd));
	}
	private Object childInh;
	public final silver.definition.core.NName getChild_inh() {
		return (silver.definition.core.NName)(childInh = common.Util.demand(childInh));
	}
	private Object childComma;
	public final silver.definition.core.TComma_t getChild__G_5() {
		return (silver.definition.core.TComma_t)(childComma = common.Util.demand(childComma));
	}
	private Object childSyn;
	public final silver.definition.core.NName getChild_syn() {
		return (silver.definition.core.NName)(childSyn = common.Util.demand(childSyn));
	}
	private Object childTl;
	public final silver.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		return (silver.definition.type.syntax.NBracketedOptTypeExprs)(childTl = common.Util.demand(childTl));
	}
	private Object childColonColon;
	public final silver.definition.core.TColonColon_t getChild__G_2() {
		return (silver.definition.core.TColonColon_t)(childColonColon = common.Util.demand(childColonColon));
	}
	private Object childTe;
	public final silver.definition.type.syntax.NTypeExpr getChild_te() {
		return (silver.definition.type.syntax.NTypeExpr)(childTe = common.Util.demand(childTe));
	}
	private Object childSemi;
	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t)(childSemi = common.Util.demand(childSemi));
	}

	/**
	 * @return The child at the given index, or null if there is none.
	 */
	public Object getChild(final int index) {
		// Dispatch by position. Every case goes through the typed getter, so the child is demanded
		// and cached as a side effect.
		switch (index) {
		case 0:
			return this.getChild__G_8();
		case 1:
			return this.getChild__G_7();
		case 2:
			return this.getChild_inh();
		case 3:
			return this.getChild__G_5();
		case 4:
			return this.getChild_syn();
		case 5:
			return this.getChild_tl();
		case 6:
			return this.getChild__G_2();
		case 7:
			return this.getChild_te();
		case 8:
			return this.getChild__G_0();
		// Positions below 0 or above 8 give null rather than an exception.
		default:
			return null;
		}
	}

	/**
	 * Returns the raw field without demanding it. Before the first getChild call this is whatever
	 * the constructor received; afterwards it is the cached value.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.childThreaded;
		case 1:
			return this.childAttrKwd;
		case 2:
			return this.childInh;
		case 3:
			return this.childComma;
		case 4:
			return this.childSyn;
		case 5:
			return this.childTl;
		case 6:
			return this.childColonColon;
		case 7:
			return this.childTe;
		case 8:
			return this.childSemi;
		default:
			return null;
		}
	}

	/**
	 * Fixed at 9, matching the length of childTypes and the child count that reify insists on.
	 */
	public final int getNumberOfChildren() {
		return 9;
	}

	/**
	 * Plain array lookup by AGDcl synthesized-attribute index. Slots with no equation stored by
	 * initProductionAttributeDefinitions return null, and an out-of-range index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int attrIndex) {
		return synthesizedAttributes[attrIndex]; 
	}

	/**
	 * Indexed by local attribute number, not by production.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int prodIndex) {
		return localInheritedAttributes[prodIndex]; 
	}

	/**
	 * For a terminal position such as 0 this returns null, because only positions 2, 4, 5 and 7
	 * receive arrays.
	 */
	public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex]; 
	}

	/**
	 * Always true, so the runtime can fall back to the tree built by evalForward for any AGDcl
	 * attribute this class does not define.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds defsAGDcl(cons(attrDef(defaultEnvItem(threadedInhDcl(...))),
	 * cons(attrDef(defaultEnvItem(threadedSynDcl(...))), nil)), location). Every argument is
	 * wrapped in a Thunk, so nothing, including grammarName, the locals or the child attributes,
	 * is evaluated until the forward tree asks for it.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new silver.definition.core.PdefsAGDcl(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.definition.env.PattrDef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The inh declaration receives, in order: the grammarName
										// inherited by this AGDcl, the location of the inh Name,
										// both full names from the locals inhFName and synFName,
										// the freeVariables of tl, and the typerep of te.
										return new silver.extension.autoattr.PthreadedInhDcl(((common.DecoratedNode)context).contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// The declaration's location is the inh Name child's
												// own annotation, taken by undecorating child 2, not
												// the location of the whole declaration.
												return ((silver.definition.core.NName)((common.DecoratedNode)context).childDecorated(2).undecorate()).getAnno_core_location();
											}
										}), ((common.DecoratedNode)context).localAsIsLazy(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_threadedAttributeDcl), ((common.DecoratedNode)context).localAsIsLazy(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_threadedAttributeDcl), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(5, silver.definition.type.syntax.Init.silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(7, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr));
									}
								}));
							}
						}));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					// The second list element holds the syn declaration, and common.ConsCell.nil
					// ends the list. The list therefore always has exactly two items.
					public final Object eval() {
						return core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.definition.env.PattrDef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// Same argument order as the inh declaration,
												// including both full names in the same inh-then-syn
												// order. Only the source of the location differs.
												return new silver.extension.autoattr.PthreadedSynDcl(((common.DecoratedNode)context).contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														// Child 4, the syn Name, supplies this location.
														return ((silver.definition.core.NName)((common.DecoratedNode)context).childDecorated(4).undecorate()).getAnno_core_location();
													}
												}), ((common.DecoratedNode)context).localAsIsLazy(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_threadedAttributeDcl), ((common.DecoratedNode)context).localAsIsLazy(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_threadedAttributeDcl), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(5, silver.definition.type.syntax.Init.silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(7, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr));
											}
										}));
									}
								}));
							}
						}), common.ConsCell.nil);
					}
				}));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			// The forwarded defsAGDcl reuses this node's own location, so errors raised on the
			// forward point at the whole declaration.
			public final Object eval() {
				return ((silver.definition.core.NAGDcl)context.undecorate()).getAnno_core_location();
			}
		}));
	}

	/**
	 * Indexed by AGDcl inherited-attribute number. The result is null unless another class has
	 * stored an equation for that slot.
	 */
	public common.Lazy getForwardInheritedAttributes(final int inhIndex) {
		return forwardInheritedAttributes[inhIndex];
	}
	/**
	 * Returns the Lazy stored for a local, for example inhFName or synFName once
	 * initProductionAttributeDefinitions has run.
	 */
	public common.Lazy getLocal(final int attrIndex) {
		return localAttributes[attrIndex]; 
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Reads occurs_local, which this class allocates but never fills.
	 */
	public final String getNameOfLocalAttr(final int attrIndex) {
		return occurs_local[attrIndex];
	}

	/**
	 * The same qualified name is used in every TraceException and SilverError message below and in
	 * Factory.toString.
	 */
	public String getName() {
		return "silver:extension:autoattr:threadedAttributeDcl";
	}

	/**
	 * Each child's runtime type is unified with its expected base type, in positional order. The
	 * first mismatch throws "Unification failed." Any SilverException raised during a check is
	 * rethrown as TraceException naming that child, so later children are not checked.
	 */
	public final common.BaseTypeRep getType() {
		try {
			// Terminal types are built with the one-argument BaseTypeRep constructor. Nonterminal
			// types such as Name pass an empty parameter array instead.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:Threaded_kwd"), common.Reflection.getType(getChild__G_8()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			// The message names the child by its field label, for example "_G_8", so a failure can
			// be traced to one position.
			throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_7()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), common.Reflection.getType(getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), common.Reflection.getType(getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), common.Reflection.getType(getChild_tl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), common.Reflection.getType(getChild_te()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException cause) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:threadedAttributeDcl'", cause);
		}
		// Reached only when all nine checks succeed. The result is always the AGDcl type with no
		// parameters.
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
	}

	/**
	 * Fills the shared static tables. Each slot holds a Lazy that receives the DecoratedNode as
	 * context, so a single equation object serves every instance.
	 */
	static void initProductionAttributeDefinitions(){
		// unparse joins the pieces in source order. For example, inh "i", syn "s", tl unparsing to
		// "<a>" and te to "Integer" give "threaded attribute i, s <a> :: Integer;".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(new common.StringCatter("threaded attribute "), new common.StringCatter(((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name)), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(((common.StringCatter)context.childDecorated(4).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name)), new common.StringCatter(new common.StringCatter(" "), new common.StringCatter(((common.StringCatter)context.childDecorated(5).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs)), new common.StringCatter(new common.StringCatter(" :: "), new common.StringCatter(((common.StringCatter)context.childDecorated(7).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr)), new common.StringCatter(";")))))))));
			}
		};
		// moduleNames is a collection attribute. The object is created only if no other
		// contribution has placed one here, so contributions from elsewhere are kept rather than
		// replaced.
		if (synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new silver.definition.env.CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		// The full inh name is grammarName + ":" + the inh Name's name. For example, grammar "g:h"
		// and name "x" give "g:h:x".
		localAttributes[silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_threadedAttributeDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl)), new common.StringCatter(new common.StringCatter(":"), ((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name))));
			}
		};
		// Built the same way as inhFName, but from child 4. Both locals feed the forward and the
		// duplicate checks.
		localAttributes[silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_threadedAttributeDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl)), new common.StringCatter(new common.StringCatter(":"), ((common.StringCatter)context.childDecorated(4).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name))));
			}
		};
		// The type-variable list tl starts from the env this declaration inherits.
		childInheritedAttributes[5][silver.definition.type.syntax.Init.silver_definition_type_syntax_initialEnv__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return (common.DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl);
			}
		};
		// tl's env is its own envBindingTyVars result, which sets its env from its own synthesized
		// output.
		childInheritedAttributes[5][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return (common.DecoratedNode)context.childDecorated(5).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// te receives tl's envBindingTyVars rather than the outer env, so type variables bound in
		// tl are visible when te is resolved.
		childInheritedAttributes[7][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_TypeExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return (common.DecoratedNode)context.childDecorated(5).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// The null check reuses an existing errors collection. The addPiece that follows appends
		// this declaration's check to whatever pieces are already there.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Looks up every declaration stored under the full inh name in the inherited env.
				// One match yields nil. Two or more yield a one-element list holding an err, for
				// example 2 matches of "g:h:x" give "Attribute 'g:h:x' is already bound."
				return core.PlistLength.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
				return silver.definition.env.PgetAttrDclAll.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_threadedAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
				}
			})).intValue() > 1 ? core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.langutil.Perr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The error is placed at the inh Name's location, child 2, rather than at the
					// whole declaration.
					return ((silver.definition.core.NName)context.childDecorated(2).undecorate()).getAnno_core_location();
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The message uses the full name from inhFName, not the bare identifier.
					return new common.StringCatter(new common.StringCatter("Attribute '"), new common.StringCatter(((common.StringCatter)context.localAsIs(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_threadedAttributeDcl)), new common.StringCatter("' is already bound.")));
				}
			}));
				}
			}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
		// By this point the collection exists because of the earlier check, so this branch is
		// skipped and the syn check is added as a second piece.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Same test as the inh check, applied to synFName. A match count above 1 reports
				// at child 4's location.
				return core.PlistLength.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
				return silver.definition.env.PgetAttrDclAll.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_threadedAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
				}
			})).intValue() > 1 ? core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.langutil.Perr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((silver.definition.core.NName)context.childDecorated(4).undecorate()).getAnno_core_location();
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new common.StringCatter(new common.StringCatter("Attribute '"), new common.StringCatter(((common.StringCatter)context.localAsIs(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_threadedAttributeDcl)), new common.StringCatter("' is already bound.")));
				}
			}));
				}
			}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
	}
	/**
	 * Rebuilds a node from reflective ASTs. It first checks that resultType unifies with AGDcl,
	 * that there are exactly 9 children, and that the annotation names are exactly
	 * {"core:location"}. It then reifies each child in order and finally the location annotation.
	 */
	public static PthreadedAttributeDcl reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled. Otherwise unequal lengths reach the
		// annotation-name comparison or fail at annotationASTs[0].
		assert annotationNames.length == annotationASTs.length;
		final int ia_core_location = 0;
		// The type this production always produces, used both for unification and in the error
		// message.
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {});
		if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:threadedAttributeDcl AST."); }
		// A wrong child count, such as 8, is rejected before any child is reified, so childASTs[8]
		// is never read out of range.
		if (childASTs.length != 9) { throw new common.exceptions.SilverError("Production silver:extension:autoattr:threadedAttributeDcl expected 9 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = new String[]{"core:location"};
		// Arrays.equals needs the same length and order, so extra or missing annotations, or an
		// empty array, are all rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:extension:autoattr:threadedAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
		// Each try block reifies one child and sets the next variable to null. Every variable is
		// therefore assigned before the constructor call, and a failure at any position throws
		// immediately.
		Object threaded = null;
		Object attrKwd;
		try {
			threaded = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Threaded_kwd"), childASTs[0]);
			attrKwd = null;
		} catch (common.exceptions.SilverException cause) {
			// The trace records the production, child label, child count 9 and position 0, which
			// identifies the failing child.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "_G_8", 9, 0, cause);
		}
		Object inh;
		try {
			attrKwd = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
			inh = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "_G_7", 9, 1, cause);
		}
		Object comma;
		try {
			inh = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), childASTs[2]);
			comma = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "inh", 9, 2, cause);
		}
		Object syn;
		try {
			comma = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
			syn = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "_G_5", 9, 3, cause);
		}
		Object tl;
		try {
			syn = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), childASTs[4]);
			tl = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "syn", 9, 4, cause);
		}
		Object colonColon;
		try {
			tl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), childASTs[5]);
			colonColon = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "tl", 9, 5, cause);
		}
		Object te;
		try {
			colonColon = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[6]);
			te = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "_G_2", 9, 6, cause);
		}
		Object semi;
		try {
			te = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), childASTs[7]);
			semi = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "te", 9, 7, cause);
		}
		Object coreLocation;
		try {
			semi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[8]);
			coreLocation = null;
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "_G_0", 9, 8, cause);
		}
		try {
			// annotationASTs[0] is safe here because the name check above guarantees exactly one
			// annotation.
			coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), annotationASTs[0]);
		} catch (common.exceptions.SilverException cause) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:threadedAttributeDcl", "core:location", cause);
		}
		// Children are passed unwrapped, in the same positional order as childTypes, with the
		// location last.
		return new silver.extension.autoattr.PthreadedAttributeDcl(threaded, attrKwd, inh, comma, syn, tl, colonColon, te, semi, coreLocation);
	}

	/**
	 * Shared factory that builds nodes from positional arrays, for callers that do not call the
	 * constructor directly.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		
		public Factory() {}

		/**
		 * Maps c[0] to c[8] onto the nine children and a[0] onto the location. Shorter arrays
		 * throw ArrayIndexOutOfBoundsException.
		 */
		public final NAGDcl invoke(final Object[] c, final Object[] a) {
			return new PthreadedAttributeDcl(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], a[0]);
		}

		/**
		 * Describes this production as a function from the nine child types, in positional order,
		 * to AGDcl, with one annotation, core:location, of type core:Location.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[] {}), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:autoattr:Threaded_kwd"), new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:Comma_t"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:ColonColon_t"), new common.BaseTypeRep("silver:definition:type:syntax:TypeExpr", new common.TypeRep[] {}), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[] {})});
		}

		public final String toString() {
			return "silver:extension:autoattr:threadedAttributeDcl";
		}

	}

}
