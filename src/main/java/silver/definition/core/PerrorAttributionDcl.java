/*
 * Defines an attribute-grammar production of type AGDcl with five children: a message list, an
 * already-decorated QName, a bracketed type-expression list, a plain QName and a second bracketed
 * type-expression list. Children are stored unevaluated, and the getChild_ accessors force them
 * once, caching the result. The equations live in static tables shared by every instance and are
 * filled by initProductionAttributeDefinitions; until it runs, those tables hold null. The
 * equations produce an unparse string, an empty occursDefs base and three errors contributions:
 * the message child, the nonterminal's lookup errors joined with its type-variable errors, and an
 * arity check. reify builds an instance from AST children, and Factory builds one from raw child
 * and annotation arrays.
 */
package silver.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.NodeFactory;

import core.reflect.NAST;

import silver.definition.type.syntax.NBracketedOptTypeExprs;

public final class PerrorAttributionDcl extends NAGDcl {
	/**
	 * Child positions used by getChild, getChildLazy and the rows of childInheritedAttributes;
	 * they follow the constructor's argument order and the order of childTypes.
	 */
	public static final int i_msg = 0;
	public static final int i_at = 1;
	public static final int i_attl = 2;
	public static final int i_nt = 3;
	public static final int i_nttl = 4;
	/**
	 * Declared runtime class of each child, indexed by the i_ constants above.
	 */
	public static final Class<?>[] childTypes = { DecoratedNode.class, DecoratedNode.class, NBracketedOptTypeExprs.class, NQName.class, NBracketedOptTypeExprs.class };
	
	/**
	 * Local-attribute count taken from Init; occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_errorAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * No slot of this table is assigned in this class, so getForwardInheritedAttributes returns
	 * null for every index.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Indexed by the AGDcl attribute indices in Init; a slot stays null unless
	 * initProductionAttributeDefinitions gives that attribute an equation.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Only rows 2, 3 and 4 are allocated in the static block, so getChildInheritedAttributes
	 * returns null for the msg and at children. Those children receive no inherited equations
	 * here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * No row of this table is allocated in this class.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		// Each row is sized by the child's own inherited-attribute count, so that child's
		// attribute indices from Init can index it directly.
		childInheritedAttributes[2] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}
	
	/**
	 * Holds either the child value or an unevaluated form that common.Util.demand can force; the
	 * matching getter overwrites the field with the forced value.
	 */
	private Object child_msg;
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;
	
	/**
	 * Stores the children without forcing them, so construction never evaluates a child. The
	 * location annotation goes to NAGDcl.
	 */
	public PerrorAttributionDcl(final Object c_msg, final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_core_location) {
		super(a_core_location);
		
		this.child_msg = c_msg;
		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}
	
	public final ConsCell getChild_msg() {
		// The demanded value is assigned back before the cast, so later calls skip evaluation. A
		// child of the wrong class fails here with a ClassCastException, not at construction.
		return (ConsCell) (this.child_msg = common.Util.demand(this.child_msg));
	}
	
	public final DecoratedNode getChild_at() {
		return (DecoratedNode) (this.child_at = common.Util.demand(this.child_at));
	}
	
	public final NBracketedOptTypeExprs getChild_attl() {
		return (NBracketedOptTypeExprs) (this.child_attl = common.Util.demand(this.child_attl));
	}
	
	public final NQName getChild_nt() {
		return (NQName) (this.child_nt = common.Util.demand(this.child_nt));
	}
	
	public final NBracketedOptTypeExprs getChild_nttl() {
		return (NBracketedOptTypeExprs) (this.child_nttl = common.Util.demand(this.child_nttl));
	}
	
	/**
	 * Forces the requested child through its getter. An index outside 0 to 4 returns null instead
	 * of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_msg: return this.getChild_msg();
		case i_at: return this.getChild_at();
		case i_attl: return this.getChild_attl();
		case i_nt: return this.getChild_nt();
		case i_nttl: return this.getChild_nttl();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored field as is. It may still be unevaluated, or already forced if a getter
	 * has run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_msg: return this.child_msg;
		case i_at: return this.child_at;
		case i_attl: return this.child_attl;
		case i_nt: return this.child_nt;
		case i_nttl: return this.child_nttl;
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 5;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// A missing equation gives null, and an index beyond the table throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		// Returns null for keys 0 and 1, because only rows 2 to 4 are allocated.
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		// The production never forwards, so callers must check this before calling evalForward.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward; it always throws.
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:errorAttributionDcl erroneously claimed to forward");
	}
	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		// localAttributes is never filled in this class, so every key yields null.
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// Qualified production name; the same text appears in this class's error messages and in
		// Factory.toString.
		return "silver:definition:core:errorAttributionDcl";
	}

	/**
	 * Forces all five children and unifies each runtime type with its declared type, in the order
	 * msg, at, attl, nt, nttl. The first mismatch throws a TraceException that names the child,
	 * and the later children are not checked. On success it returns the AGDcl type.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// A false result from unify is turned into SilverInternalError so the catch below
			// wraps it with the child's name, just like exceptions raised inside unify or
			// Reflection.getType.
			if (!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0])), common.Reflection.getType(this.getChild_msg()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:definition:core:errorAttributionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(this.getChild_at()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:definition:core:errorAttributionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(this.getChild_attl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:definition:core:errorAttributionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(this.getChild_nt()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:definition:core:errorAttributionDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(this.getChild_nttl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:definition:core:errorAttributionDcl'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
	}
	
	/**
	 * Installs this production's equations into the shared static tables. Each
	 * collection-attribute slot is created only when it is still null, so an existing collection
	 * object is extended rather than replaced.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds "attribute " + at + attl + " occurs on " + nt + nttl + ";" from each child's
		// unparse. For example, children unparsing to "a", "", "Expr" and "" give "attribute a
		// occurs on Expr;". Child 1 is read with childAsIs because it is already decorated, while
		// children 2 to 4 go through childDecorated.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			return new common.StringCatter(new common.StringCatter("attribute "), new common.StringCatter((common.StringCatter) ((DecoratedNode) context.childAsIs(1)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new common.StringCatter((common.StringCatter) context.childDecorated(2).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(new common.StringCatter(" occurs on "), new common.StringCatter((common.StringCatter) context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new common.StringCatter((common.StringCatter) context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(";")))))));
		}};
		
		// Creates the occursDefs collection once; setBase then makes its base value the empty
		// list.
		if (synthesizedAttributes[silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl] = new silver.definition.env.CAoccursDefs(silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			return common.ConsCell.nil;
		}});
		
		// First errors piece: the msg child's messages are added unchanged.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			// msg is a plain list, not a node, so it is taken without decoration.
			return ((common.ConsCell) (context.childAsIs(0)));
		}});
		
		// nttl's initialEnv is this declaration's inherited env.
		childInheritedAttributes[4][silver.definition.type.syntax.Init.silver_definition_type_syntax_initialEnv__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			return ((DecoratedNode) (context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl)));
		}};
		
		// attl's env is the envBindingTyVars synthesized by nttl, so the type variables bound by
		// nttl are in scope for attl.
		childInheritedAttributes[2][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			return ((DecoratedNode) (context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs)));
		}};
		
		// nttl's env also comes from its own envBindingTyVars, so both type lists see the same
		// environment.
		childInheritedAttributes[4][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			return ((DecoratedNode) (context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs)));
		}};
		
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			// Second errors piece: the errors of nt's lookupType, followed by nttl's errorsTyVars.
			// The first is wrapped in a Thunk and the second is fetched lazily, so neither is
			// computed until the append needs it.
			return core.Pappend.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
				return ((common.ConsCell) (((DecoratedNode) (context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_lookupType__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup)));
			}}),
			        context.childDecoratedSynthesizedLazy(4,silver.definition.type.syntax.Init.silver_definition_type_syntax_errorsTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs));
		}});
		
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			// Third errors piece, an arity check. It takes nt's lookupType dcls, examines only the
			// first declaration, follows forwards until it finds a PntDcl, and compares that
			// node's arity with the number of types in nttl. A mismatch gives a one-element error
			// list; every other outcome goes to fail.
			return new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
				// Outcome for the no-error cases: an empty list, nt resolving to nothing, or a
				// first declaration that is not a PntDcl.
				final common.Thunk<common.ConsCell> fail = new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
					return ((common.ConsCell) (new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
						new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
							return ((common.ConsCell) (core.Perror.invoke((new common.StringCatter("Error: pattern match failed at silver:definition:core OccursDcl.sv:124:4\n")))));
						}});
						// The value of fail is always the empty list.
						return common.ConsCell.nil;
					}}).eval()));
				}});
				return ((common.ConsCell) (new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
					final common.Thunk<common.ConsCell> currMatch = new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
						// The list of declarations that nt's lookupType found; the pattern below
						// examines it.
						return ((common.ConsCell) (((DecoratedNode) (context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_lookupType__ON__silver_definition_core_QName))).synthesized(silver.definition.core.Init.silver_definition_core_dcls__ON__silver_definition_core_QNameLookup)));
					}});
					return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
						public final common.ConsCell eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
							final common.ConsCell scrutinee = (scrutineeIter);
							// Only a non-empty list is examined further, and only its head is
							// used; any further declarations are ignored.
							if (!scrutineeIter.nil()) {
								final common.Thunk<silver.definition.env.NDclInfo> tmp = new common.Thunk(new common.Thunk.Evaluable() { public final silver.definition.env.NDclInfo eval() {
									return ((silver.definition.env.NDclInfo) (scrutinee.head()));
								}});
								new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
									return ((common.ConsCell) (scrutinee.tail()));
								}});
								return ((common.ConsCell) (new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
									final common.Thunk<silver.definition.env.NDclInfo> currMatch = new common.Thunk(new common.Thunk.Evaluable() { public final silver.definition.env.NDclInfo eval() {
										// tmp is forced only here, when the head is decorated for
										// matching.
										return ((silver.definition.env.NDclInfo) (tmp.eval()));
									}});
									return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
										public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											// Repeats until the node matches PntDcl or has no
											// forward; each iteration replaces scrutineeIter with
											// its forward.
											while (true) {
												final DecoratedNode scrutinee = (scrutineeIter);
												final Node scrutineeNode = (scrutineeIter.undecorate());
												if ((scrutineeNode instanceof silver.definition.env.PntDcl)) {
													new common.Thunk(new common.Thunk.Evaluable() { public final common.StringCatter eval() {
														return ((common.StringCatter) (scrutinee.childAsIs(0)));
													}});
													new common.Thunk(new common.Thunk.Evaluable() { public final DecoratedNode eval() {
														return ((DecoratedNode) (scrutinee.childDecorated(1)));
													}});
													new common.Thunk(new common.Thunk.Evaluable() { public final common.StringCatter eval() {
														return ((common.StringCatter) (scrutinee.childAsIs(2)));
													}});
													final common.Thunk<Integer> arity = new common.Thunk(new common.Thunk.Evaluable() { public final Integer eval() {
														// The arity is child 3 of the matched PntDcl.
														return ((Integer) (scrutinee.childAsIs(3)));
													}});
													new common.Thunk(new common.Thunk.Evaluable() { public final Boolean eval() {
														return ((Boolean) (scrutinee.childAsIs(4)));
													}});
													return ((Boolean) (new common.Thunk(new common.Thunk.Evaluable() { public final Boolean eval() {
														final common.Thunk<Integer> matchedArity = new common.Thunk(new common.Thunk.Evaluable() { public final Integer eval() {
															return ((Integer) (arity.eval()));
														}});
														// Error condition: arity differs from the length of
														// nttl's types. With arity 2 and one type, 2 != 1,
														// so an error is produced. With arity 0 and no
														// types, the check is false and fail returns the
														// empty list.
														return ((Boolean) (Boolean.valueOf(((Integer) (matchedArity.eval())).intValue() != (core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(4,silver.definition.type.syntax.Init.silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs))).intValue())));
													}}).eval())).booleanValue() ? ((common.ConsCell) (new common.Thunk(new common.Thunk.Evaluable() { public final common.ConsCell eval() {
														final common.Thunk<Integer> matchedArity = new common.Thunk(new common.Thunk.Evaluable() { public final Integer eval() {
															return ((Integer) (arity.eval()));
														}});
														return ((common.ConsCell) (core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
															// The error is placed at nt's location annotation.
															// For a name "Pair" with arity 2 and one type given,
															// the message reads "Pair expects 2 type variables,
															// but 1 were provided."
															return new silver.langutil.Perr(new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
																return ((NQName) (context.childDecorated(3).undecorate())).getAnno_core_location();
															}}), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() {
																return new common.StringCatter((common.StringCatter) context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new common.StringCatter(new common.StringCatter(" expects "), new common.StringCatter(new common.StringCatter(String.valueOf((Integer) matchedArity.eval())), new common.StringCatter(new common.StringCatter(" type variables, but "), new common.StringCatter(new common.StringCatter(String.valueOf(core.PlistLength.invoke(context.childDecoratedSynthesizedLazy(4,silver.definition.type.syntax.Init.silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs)))), new common.StringCatter(" were provided."))))));
															}}));
														}}), common.ConsCell.nil)));
													}}).eval())) : ((common.ConsCell) (fail.eval()));
												} else {
													// A non-PntDcl node that forwards is retried as its
													// forward. One that does not forward ends the match
													// with fail.
													if (scrutineeIter.undecorate().hasForward()) {
														scrutineeIter = scrutineeIter.forward();
													} else {
														return ((common.ConsCell) (fail.eval()));
													}
												}
											}
										}
									}.eval(context, (DecoratedNode) ((silver.definition.env.NDclInfo) (currMatch.eval())).decorate(context, (common.Lazy[]) (null)));
								}}).eval()));
							} else {
								return ((common.ConsCell) (fail.eval()));
							}
						}
					}.eval(context, (common.ConsCell) (currMatch.eval()));
				}}).eval()));
			}}).eval();
		}});
}

	/**
	 * Rebuilds the production from reflected ASTs. It checks that resultType unifies with AGDcl,
	 * that there are exactly 5 children and that the only annotation is core:location. It then
	 * reifies each child in index order against its declared type, and finally the location. Each
	 * failure throws a SilverError or a trace exception naming the production and the offending
	 * part.
	 */
	public static PerrorAttributionDcl reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; the annotation check below also relies on the
		// two arrays lining up.
		assert annotationNames.length == annotationASTs.length;
		Object ia_core_location = 0;
		
		
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		// Rejects a request for any type that does not unify with AGDcl before any child is
		// examined.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:core:errorAttributionDcl AST.");
		}
		
		if (childASTs.length != 5) {
			throw new common.exceptions.SilverError("Production silver:definition:core:errorAttributionDcl expected 5 child(ren), but got " + childASTs.length + ".");
		}
		
		// Verify annotations
		final String[] expectedAnnotationNames = {
			"core:location"
		};
		// Arrays.equals needs the same count and order, so a missing, extra or renamed annotation
		// is rejected here.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:definition:core:errorAttributionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_msg = null;
		try {
			// Children are reified in index order, so reification stops at the first child that
			// fails. The exception records the production, the child name, the expected count 5
			// and the index.
			c_msg = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0])), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:errorAttributionDcl", "msg", 5, 0, e);
		}
		Object c_at = null;
		try {
			c_at = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:errorAttributionDcl", "at", 5, 1, e);
		}
		Object c_attl = null;
		try {
			c_attl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:errorAttributionDcl", "attl", 5, 2, e);
		}
		Object c_nt = null;
		try {
			c_nt = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:errorAttributionDcl", "nt", 5, 3, e);
		}
		Object c_nttl = null;
		try {
			c_nttl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:errorAttributionDcl", "nttl", 5, 4, e);
		}
		
		try {
			// Index 0 is valid here because the names check above guarantees exactly one
			// annotation.
			ia_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:errorAttributionDcl", "core:location", e);
		}
		
		// The constructor receives already-reified values, so the getters' demand calls have
		// nothing left to force.
		return new PerrorAttributionDcl(c_msg, c_at, c_attl, c_nt, c_nttl, ia_core_location);
	}
	
	/**
	 * A shared instance whose invoke builds this production from positional child and annotation
	 * arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Children are taken by position in constructor order without a count check, so arrays
			// that are too short throw ArrayIndexOutOfBoundsException.
			return new PerrorAttributionDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		
		/**
		 * The function type lists the five child types in constructor order and returns AGDcl,
		 * matching the types that getType and reify check.
		 */
		@Override
		public final common.FunctionTypeRep getType() {
			// The annotation is listed here as "core:location", the name reify expects.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[]{new common.ListTypeRep(new common.BaseTypeRep("silver:langutil:Message", new common.TypeRep[0])), new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:QName", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0])}, new String[]{
				"core:location"
			}, new common.TypeRep[]{
				new common.BaseTypeRep("core:Location", new common.TypeRep[0])
			});
		}
		
		@Override
		public final String toString() {
			// The same qualified name that getName returns.
			return "silver:definition:core:errorAttributionDcl";
		}
	}
}
