/*
 * Models a declaration that unparses as "unification attribute a, b, c;": eight children (two
 * keyword tokens, three names separated by two commas, and a semicolon), each stored unevaluated
 * and forced on first access. Its meaning comes from forwarding to a list of three attribute
 * definitions, one each for PunificationInhDcl, PunificationSynPartialDcl and PunificationSynDcl.
 * Each definition is built from the inherited grammar name and three locals that qualify each name
 * with that grammar. All instances share static tables of attribute equations. Those tables hold
 * nulls until initProductionAttributeDefinitions fills them with the unparse, moduleNames,
 * local-name and duplicate-declaration error equations.
 */
package silver.extension.autoattr;

import common.Node;

import silver.definition.core.NName;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TComma_t;
import silver.definition.core.TSemi_t;

public final class PunificationAttributeDcl extends silver.definition.core.NAGDcl {

	/**
	 * Slot index of each child, used by getChild, getChildLazy and childInheritedAttributes; the
	 * three name children sit at 2, 4 and 6, between the keyword tokens at 0 and 1, the commas at
	 * 3 and 5 and the semicolon at 7.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_inh = 2;
	public static final int i__G_4 = 3;
	public static final int i_synPartial = 4;
	public static final int i__G_2 = 5;
	public static final int i_syn = 6;
	public static final int i__G_0 = 7;
	/**
	 * Runtime class of each child, in the same slot order as the index constants, so entry 2 is
	 * NName and entry 3 is TComma_t.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { TUnification_kwd.class, TAttribute_kwd.class, NName.class, TComma_t.class, NName.class, TComma_t.class, NName.class, TSemi_t.class };
	/**
	 * The count is read from Init, so the local tables below are sized to however many locals Init
	 * records for this production; the three name locals are indexed through Init constants as
	 * well.
	 */
	public static final int num_local_attrs = silver.extension.autoattr.Init.count_local__ON__silver_extension_autoattr_unificationAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of equations; each table is
	 * indexed by an attribute number and holds null wherever no equation was installed.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer array has one slot per child (8); the static block gives inner arrays only to the
	 * three name slots, so the token slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static {
		// Each name child gets an array sized to NName's inherited attribute count, so an equation
		// for any inherited attribute of that child can be stored under that attribute's index.
		childInheritedAttributes[i_inh] = new common.Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[i_synPartial] = new common.Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[i_syn] =
			new common.Lazy[silver.definition.core.NName.num_inh_attrs];
	}

	/**
	 * Children and the location may arrive either as values or as deferred computations; the
	 * constructor stores them as given and evaluates nothing.
	 */
	public PunificationAttributeDcl(final Object c_unificationKwd, final Object c_attributeKwd, final Object c_inh, final Object c__G_4, final Object c_synPartial, final Object c__G_2, final Object c_syn, final Object c__G_0, final Object a_location) {
		// The location annotation is passed to the superclass rather than kept here.
		super(a_location);
		this.childUnificationKwd = c_unificationKwd;
		this.childAttributeKwd = c_attributeKwd;
		this.childInh = c_inh;
		this.childComma1 = c__G_4;
		this.childSynPartial = c_synPartial;
		this.childComma2 = c__G_2;
		this.childSyn = c_syn;
		this.childSemi = c__G_0;
	}

	/**
	 * Passes the stored object through common.Util.demand and writes the result back into the
	 * field, so later calls reuse that result instead of demanding it again; every getter below
	 * follows this pattern.
	 */
	public final silver.extension.autoattr.TUnification_kwd getChild__G_7() {
		return (silver.extension.autoattr.TUnification_kwd) (childUnificationKwd = common.Util.demand(childUnificationKwd));
	}
	/**
	 * Holds either the original argument or, after the first getter call, the demanded value;
	 * getChildLazy exposes whichever is current.
	 */
	private Object childUnificationKwd;
	public final silver.definition.core.TAttribute_kwd getChild__G_6() {
		return (silver.definition.core.TAttribute_kwd) (childAttributeKwd = common.Util.demand(childAttributeKwd));
	}
	private Object childAttributeKwd;
	public final silver.definition.core.NName getChild_inh() {
		return (silver.definition.core.NName) (childInh = common.Util.demand(childInh));
	}
	private Object childInh;
	public final silver.definition.core.TComma_t getChild__G_4() {
		return (silver.definition.core.TComma_t) (childComma1 = common.Util.demand(childComma1));
	}
	private Object childComma1;
	public final silver.definition.core.NName getChild_synPartial() {
		return (silver.definition.core.NName) (childSynPartial = common.Util.demand(childSynPartial));
	}
	private Object childSynPartial;
	public final silver.definition.core.TComma_t getChild__G_2() {
		return (silver.definition.core.TComma_t) (childComma2 = common.Util.demand(childComma2));
	}
	private Object childComma2;
	public final silver.definition.core.NName getChild_syn() {
		return (silver.definition.core.NName) (childSyn = common.Util.demand(childSyn));
	}
	private Object childSyn;
	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t) (childSemi = common.Util.demand(childSemi));
	}
	private Object childSemi;

	/**
	 * Forces the requested child through its getter, so index 2 yields a demanded NName; an index
	 * outside 0 to 7 returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild__G_7();
		case 1: return getChild__G_6();
		case 2: return getChild_inh();
		case 3: return getChild__G_4();
		case 4: return getChild_synPartial();
		case 5: return getChild__G_2();
		case 6: return getChild_syn();
		case 7: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the raw field without demanding it, so the result may be a deferred object if the
	 * matching getter has not yet run; indexes outside 0 to 7 give null.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return childUnificationKwd;
		case 1: return childAttributeKwd;
		case 2: return childInh;
		case 3: return childComma1;
		case 4: return childSynPartial;
		case 5: return childComma2;
		case 6: return childSyn;
		case 7: return childSemi;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 8;
	}

	/**
	 * Looks up the shared equation table; a null result means no equation for that attribute was
	 * installed on this production.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward tree with every part wrapped in a Thunk, so no declaration, name lookup
	 * or fresh type variable is created until the forward is inspected. The result is a defsAGDcl
	 * over a three-element cons list in the order inh, synPartial, syn, ending with ConsCell.nil.
	 */
	@Override
	public Node evalForward(final common.DecoratedNode context) {
		return new silver.definition.core.PdefsAGDcl(new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.definition.env.PattrDef(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The inherited-attribute declaration receives the grammar
										// name inherited by this node, the location of name child
										// 2, the qualified local inhFName, and a fresh type
										// variable.
										return new PunificationInhDcl(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return ((silver.definition.core.NName) context.childDecorated(2).undecorate()).getAnno_core_location();
											}
										}), context.localAsIsLazy(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_unificationAttributeDcl), new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// A new type variable is produced when this thunk is
												// evaluated.
												return silver.definition.type.PfreshTyVar.invoke();
											}
										}));
									}
								}));
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.env.PattrDef(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												// The synPartial declaration receives all three
												// qualified names (inhFName, synPartialFName,
												// synFName), so each generated declaration can refer
												// to its two siblings.
												return new PunificationSynPartialDcl(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														return ((silver.definition.core.NName) context.childDecorated(6).undecorate()).getAnno_core_location();
													}
												}), context.localAsIsLazy(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(silver.extension.autoattr.Init.synPartialFName__ON__silver_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_unificationAttributeDcl));
											}
										}));
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.definition.env.PattrDef(new common.Thunk(new common.Thunk.Evaluable() {
											public final Object eval() {
												return silver.definition.env.PdefaultEnvItem.invoke(new common.Thunk(new common.Thunk.Evaluable() {
													public final Object eval() {
														// The syn declaration receives the same three
														// qualified names in the same order as the
														// synPartial one, differing only in the declaration
														// class built.
														return new PunificationSynDcl(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable() {
															public final Object eval() {
																return ((silver.definition.core.NName) context.childDecorated(6).undecorate()).getAnno_core_location();
															}
														}), context.localAsIsLazy(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(silver.extension.autoattr.Init.synPartialFName__ON__silver_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_unificationAttributeDcl));
													}
												}));
											}
										}));
									}
								}), common.ConsCell.nil);
							}
						}));
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() {
				// The forwarded defsAGDcl carries this node's own location annotation.
				return ((silver.definition.core.NAGDcl)context.undecorate()).getAnno_core_location();
			}
		}));
	}

	/**
	 * Indexed into the shared table; null when no equation was set for that attribute.
	 */
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * The switch has only a default branch, so every key is a plain lookup into localAttributes.
	 */
	@Override
	public common.Lazy getLocal(final int key) {
		switch (key) {
		default: return localAttributes[key];
		}
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		// Returns whatever occurs_local holds at that index; the array is created empty here and
		// this class never writes to it.
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:extension:autoattr:unificationAttributeDcl";
	}

	/**
	 * Forces each child in slot order and unifies its runtime type with the expected one. A
	 * SilverException raised while checking a child is rethrown as a TraceException that names
	 * that child. Once all eight checks pass, the result is always the AGDcl type.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// A failed unification throws SilverInternalError here, which stops the checks of the
			// later children.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:autoattr:Unification_kwd"), common.Reflection.getType(this.getChild__G_7()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_6()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(this.getChild_inh()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_4()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(this.getChild_synPartial()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(this.getChild_syn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:unificationAttributeDcl'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
	}

	/**
	 * Installs this production's equations into the shared static tables; the lookups above find
	 * nothing for these attributes until it has run.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins the three names' unparse strings: names t, p and s give "unification attribute t,
		// p, s;". Nesting StringCatter defers building one flat string.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(new common.StringCatter("unification attribute "), new common.StringCatter(((common.StringCatter)(((common.DecoratedNode)(context.childDecorated(2))).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name))), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(((common.StringCatter)(((common.DecoratedNode)(context.childDecorated(4))).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name))), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(((common.StringCatter)(((common.DecoratedNode)(context.childDecorated(6))).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name))), new common.StringCatter(";")))))));
			}
		};
		// The moduleNames collection object is created only if the slot is still empty, so any
		// piece already attached there is kept.
		if (synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new silver.definition.env.CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl])).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		// Qualifies the first name with the grammar: grammar name "a:b" and name "t" give "a:b:t".
		// The other two locals apply the same pattern to name children 4 and 6.
		localAttributes[silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_unificationAttributeDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)(context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl))), new common.StringCatter(new common.StringCatter(":"), ((common.StringCatter)(((common.DecoratedNode)(context.childDecorated(2))).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)))));
			}
		};
		// Same qualification as inhFName but for name child 4.
		localAttributes[silver.extension.autoattr.Init.synPartialFName__ON__silver_extension_autoattr_unificationAttributeDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)(context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl))), new common.StringCatter(new common.StringCatter(":"), ((common.StringCatter)(((common.DecoratedNode)(context.childDecorated(4))).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)))));
			}
		};
		// Same qualification for name child 6.
		localAttributes[silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_unificationAttributeDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)(context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl))), new common.StringCatter(new common.StringCatter(":"), ((common.StringCatter)(((common.DecoratedNode)(context.childDecorated(6))).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)))));
			}
		};
		// Creates the errors collection only when the slot is empty, then appends a piece, so all
		// three duplicate checks below land on one collection.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Counts every declaration found in the inherited env under the qualified inh
				// name. Exactly one match yields no error; two or more yield a single error
				// located at name child 2.
				if ((((Integer)(core.PlistLength.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return silver.definition.env.PgetAttrDclAll.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
					}
				})))).intValue() > 1)) {
					return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new silver.langutil.Perr(new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return ((silver.definition.core.NName) context.childDecorated(2).undecorate()).getAnno_core_location();
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									// Message embeds the qualified name: for "a:b:t" it reads
									// "Attribute 'a:b:t' is already bound."
									return new common.StringCatter(new common.StringCatter("Attribute '"), new common.StringCatter(((common.StringCatter)(context.localAsIs(silver.extension.autoattr.Init.inhFName__ON__silver_extension_autoattr_unificationAttributeDcl))), new common.StringCatter("' is already bound.")));
								}
							}));
						}
					}), common.ConsCell.nil);
				} else
					return common.ConsCell.nil;
			}
		});
		// The slot is already filled by the check above, so this branch keeps the existing
		// collection and the next piece is appended to it.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Same duplicate count, applied to the qualified synPartial name; more than one
				// match gives one error.
				if ((((Integer)(core.PlistLength.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return silver.definition.env.PgetAttrDclAll.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.synPartialFName__ON__silver_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
					}
				})))).intValue() > 1)) {
					return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new silver.langutil.Perr(new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return ((silver.definition.core.NName) context.childDecorated(6).undecorate()).getAnno_core_location();
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return new common.StringCatter(new common.StringCatter("Attribute '"), new common.StringCatter(((common.StringCatter)(context.localAsIs(silver.extension.autoattr.Init.synPartialFName__ON__silver_extension_autoattr_unificationAttributeDcl))), new common.StringCatter("' is already bound.")));
								}
							}));
						}
					}), common.ConsCell.nil);
				} else
					return common.ConsCell.nil;
			}
		});
		// Again reuses the existing errors collection so the third piece joins the first two.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute)(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl])).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// Same duplicate count for the qualified syn name, with the same more-than-one
				// threshold.
				if ((((Integer)(core.PlistLength.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return silver.definition.env.PgetAttrDclAll.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
					}
				})))).intValue() > 1)) {
					return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new silver.langutil.Perr(new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return ((silver.definition.core.NName) context.childDecorated(6).undecorate()).getAnno_core_location();
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return new common.StringCatter(new common.StringCatter("Attribute '"), new common.StringCatter(((common.StringCatter)(context.localAsIs(silver.extension.autoattr.Init.synFName__ON__silver_extension_autoattr_unificationAttributeDcl))), new common.StringCatter("' is already bound.")));
								}
							}));
						}
					}), common.ConsCell.nil);
				} else
					return common.ConsCell.nil;
			}
		});
	}

	/**
	 * Shared factory that builds this production from positional child and annotation arrays.
	 */
	public static final common.NodeFactory<silver.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.definition.core.NAGDcl> {
		@Override
		public final silver.definition.core.NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Children are taken positionally in slot order 0 to 7; annotations[0] must be the
			// location, the only annotation.
			return new silver.extension.autoattr.PunificationAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		@Override
		public final common.FunctionTypeRep getType() {
			// This is the function type of the constructor. It lists the eight child types, and
			// "core:location" is the only annotation, of type core:Location.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] { new common.BaseTypeRep("silver:extension:autoattr:Unification_kwd"), new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Comma_t"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Comma_t"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Semi_t") }, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
		}
		@Override
		public final String toString() {
			return "silver:extension:autoattr:unificationAttributeDcl";
		}
	}
	/**
	 * Rebuilds a node from reflected ASTs, validating the requested type, the child count and the
	 * annotation names before reifying anything. Each child is then reified against its expected
	 * type in slot order, and a failure is reported with the production name, the child's name,
	 * the child count 8 and its slot.
	 */
	public static silver.extension.autoattr.PunificationAttributeDcl reify(final common.TypeRep reifiedType, final core.reflect.NAST[] reifiedChildren, final String[] annoNames, final core.reflect.NAST[] reifiedAnnotations) {
		// Annotation names and values are parallel arrays, so their lengths must match.
		assert(annoNames.length == reifiedAnnotations.length);
		// Walks the annotation values in order; with a single annotation it advances once.
		int annoIndex = 0;

		final common.TypeRep productionType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		// The requested type must unify with AGDcl; otherwise the error reports both types.
		if (!common.TypeRep.unify(reifiedType, productionType)) {
			throw new common.exceptions.SilverError("reify is constructing " + reifiedType.toString() + ", but found " + productionType.toString() + " production silver:extension:autoattr:unificationAttributeDcl AST.");
		}
		// Anything other than exactly 8 children is rejected before any child is reified.
		if (reifiedChildren.length != 8) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:unificationAttributeDcl expected 8 child(ren), but got " + reifiedChildren.length + ".");
		}

		final String[] expectedAnnoNames = new String[] { "core:location" };
		// Arrays.equals compares order as well as content, so the names must be exactly
		// ["core:location"]; an empty array fails and is reported as "none".
		if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:unificationAttributeDcl expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
		}

		final java.lang.Object child_unificationKwd;
		try {
			child_unificationKwd = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Unification_kwd"), reifiedChildren[0]);
		} catch (common.exceptions.SilverException e) {
			// The child's slot index here matches the constructor argument position used below.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "_G_7", 8, 0, e);
		}
		final java.lang.Object child_attributeKwd;
		try {
			child_attributeKwd = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), reifiedChildren[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "_G_6", 8, 1, e);
		}
		final java.lang.Object child_inh;
		try {
			child_inh = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), reifiedChildren[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "inh", 8, 2, e);
		}
		final java.lang.Object child__G_4;
		try {
			child__G_4 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Comma_t"), reifiedChildren[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "_G_4", 8, 3, e);
		}
		final java.lang.Object child_synPartial;
		try {
			child_synPartial = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), reifiedChildren[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "synPartial", 8, 4, e);
		}
		final java.lang.Object child__G_2;
		try {
			child__G_2 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Comma_t"), reifiedChildren[5]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "_G_2", 8, 5, e);
		}
		final java.lang.Object child_syn;
		try {
			child_syn = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), reifiedChildren[6]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "syn", 8, 6, e);
		}
		final java.lang.Object child__G_0;
		try {
			child__G_0 = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), reifiedChildren[7]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "_G_0", 8, 7, e);
		}

		final java.lang.Object a_location;
		try {
			// Reads the single annotation value and advances the index past it.
			a_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), reifiedAnnotations[annoIndex++]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:unificationAttributeDcl", "core:location", e);
		}

		// Children go to the constructor already reified, in the same slot order as childTypes.
		return new silver.extension.autoattr.PunificationAttributeDcl(child_unificationKwd, child_attributeKwd, child_inh, child__G_4, child_synPartial, child__G_2, child_syn, child__G_0, a_location);
	}
}
