/*
 * Represents a call expression in the rewrite AST, holding a production name, a list of positional
 * argument expressions and a list of named annotation expressions. Children are stored as given
 * and forced on first access through their getters. Two synthesized equations, installed by
 * initProductionAttributeDefinitions into static tables shared by all instances, use them. pp
 * renders the call as text from the children's pps lists. value builds a reflective nonterminal
 * AST from the children's values and namedValues lists. reify and the Factory both build instances
 * positionally in the order prodName, children, annotations.
 */
package silver.rewrite;

@SuppressWarnings("unused")
public final class PprodCallASTExpr extends NASTExpr {
	/**
	 * The arguments may be lazy values. They are kept as-is and resolved only when a getter runs.
	 */
	public PprodCallASTExpr(final Object c_prodName, final Object c_children, final Object c_annotations) {
		super();
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}

	/**
	 * These indices are shared by getChild, getChildLazy, the childInheritedAttributes rows and
	 * the attribute equations, so their order must match childTypes and the constructor's
	 * parameters.
	 */
	public static final int i_prodName = 0;

	public static final int i_children = 1;

	public static final int i_annotations = 2;

	public static final Class<?>[] childTypes = new Class<?>[] {
		common.StringCatter.class,
		silver.rewrite.NASTExprs.class,
		silver.rewrite.NNamedASTExprs.class
		
	};

	private Object child_prodName;

	/**
	 * The result of demand is written back into the field, so later calls and getChildLazy see the
	 * resolved value rather than the original lazy one.
	 */
	public final common.StringCatter getChild_prodName() {
		common.StringCatter undecorate_call_0;
		return undecorate_call_0 = (common.StringCatter) (child_prodName = common.Util.demand(child_prodName));
	}

	private Object child_children;

	public final silver.rewrite.NASTExprs getChild_children() {
		silver.rewrite.NASTExprs undecorate_call_1;
		return undecorate_call_1 = (silver.rewrite.NASTExprs) (child_children = common.Util.demand(child_children));
	}

	private Object child_annotations;

	public final silver.rewrite.NNamedASTExprs getChild_annotations() {
		silver.rewrite.NNamedASTExprs undecorate_call_2;
		return undecorate_call_2 = (silver.rewrite.NNamedASTExprs) (child_annotations = common.Util
				.demand(child_annotations));
	}

	public Object getChild(int index) {
		switch (index) {
		case i_prodName:
			return getChild_prodName();
		case i_children:
			return getChild_children();
		case i_annotations:
			return getChild_annotations();
		default:
			return null;
		}
	}

	/**
	 * Returns the raw field, which is still unresolved unless the matching getter has already run.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
		case i_prodName:
			return child_prodName;
		case i_children:
			return child_children;
		case i_annotations:
			return child_annotations;
		default:
			return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 3;
	}

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_prodCallASTExpr;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];

	/**
	 * Row i_prodName stays null because that child is a String with no inherited attributes. The
	 * other two rows are sized by their nonterminals' inherited-attribute counts.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		childInheritedAttributes[i_children] = new common.Lazy[silver.rewrite.NASTExprs.num_inh_attrs];
		childInheritedAttributes[i_annotations] = new common.Lazy[silver.rewrite.NNamedASTExprs.num_inh_attrs];
	}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public common.Lazy getSynthesized(int index) {
		return this.synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError(
				"Production silver:rewrite:prodCallASTExpr erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:prodCallASTExpr";
	}

	/**
	 * Forces all three children and unifies each one's runtime type with its declared type, in
	 * order. The first mismatch is wrapped in a TraceException naming that child, so a wrong
	 * annotations value is reported only if prodName and children pass.
	 */
	public final common.BaseTypeRep getType() {

		try {
			final common.TypeRep lhs = new common.BaseTypeRep("String");
			final common.TypeRep rhs = common.Reflection.getType(getChild_prodName());
			if (!(common.TypeRep.unify(lhs, rhs))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production "
					+ "'silver:rewrite:prodCallASTExpr'", ex);
		}
		try {
			final common.TypeRep lhs = new common.BaseTypeRep("silver:rewrite:ASTExprs", new common.TypeRep[0]);
			final common.TypeRep rhs = common.Reflection.getType(getChild_children());
			if (!(common.TypeRep.unify(lhs, rhs))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'children' of production "
					+ "'silver:rewrite:prodCallASTExpr'", ex);
		}
		try {
			final common.TypeRep lhs = new common.BaseTypeRep("silver:rewrite:NamedASTExprs", new common.TypeRep[0]);
			final common.TypeRep rhs = common.Reflection.getType(getChild_annotations());
			if (!(common.TypeRep.unify(lhs, rhs))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'annotations' of production "
					+ "'silver:rewrite:prodCallASTExpr'", ex);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]);
	}


	static void initProductionAttributeDefinitions() {
		// synthesized equations
		PprodCallASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// prodName(child, ..., anno=value, ...)
				return new silver.langutil.pp.Pcat(
						new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// The name is a plain String, so it is taken as-is without decoration and
						// wrapped directly as text.
						return new silver.langutil.pp.Ptext(context.childAsIsLazy(PprodCallASTExpr.i_prodName));
					}
				}), new common.Thunk(
						new common.Thunk.Evaluable() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(
								new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(
										new common.StringCatter("(" /* ( */));
							}
						}),
								new common.Thunk(
										new common.Thunk.Evaluable() {
									public final Object eval() {
										return new silver.langutil.pp.Pcat(
												new common.Thunk(
														new common.Thunk.Evaluable() {
											public final Object eval() {
												return silver.langutil.pp.PppImplode.invoke(
																new common.Thunk(
																		new common.Thunk.Evaluable() {
																	public final Object eval() {
																		return new silver.langutil.pp.Ptext(
																				new common.StringCatter(", " /* , */));
																	}
																}),
																new common.Thunk(
																		new common.Thunk.Evaluable() {
																	public final Object eval() {
																		// Appending the children's pps before the
																		// annotations' pps puts positional arguments ahead
																		// of named ones in the output.
																		return core.Pappend.invoke(
																				context.childDecoratedSynthesizedLazy(
																						PprodCallASTExpr.i_children,
																						Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs),
																				context.childDecoratedSynthesizedLazy(
																						PprodCallASTExpr.i_annotations,
																						Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));
																	}
																}));
											}
										}),
										new common.Thunk(
												new common.Thunk.Evaluable() {
											public final Object eval() {
												return new silver.langutil.pp.Ptext(
														new common.StringCatter(")" /* ) */));
											}
										}));
									}
								}));
					}
				}));
			}
		};

		// Turns the expression into a reflective nonterminal AST whose production name is the
		// prodName child.
		PprodCallASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new core.reflect.PnonterminalAST(
						context.childAsIsLazy(PprodCallASTExpr.i_prodName),
						new common.Thunk(
								new common.Thunk.Evaluable() {public final Object eval() {return (core.reflect.NASTs) core.Pfoldr.invoke(
										core.reflect.PconsAST.factory,
										new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new core.reflect.PnilAST();
									}
								}),
										context.childDecoratedSynthesizedLazy(PprodCallASTExpr.i_children,
												Init.silver_rewrite_values__ON__silver_rewrite_ASTExprs));

				}}),
						new common.Thunk(
								new common.Thunk.Evaluable() {public final Object eval() {return (core.reflect.NNamedASTs) core.Pfoldr.invoke(
										core.reflect.PconsNamedAST.factory,
										new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new core.reflect.PnilNamedAST();
									}
								}),
										context.childDecoratedSynthesizedLazy(PprodCallASTExpr.i_annotations,
												Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs));

				}}));
			}
		};

	}

	public static final class Factory extends common.NodeFactory<NASTExpr> {
		public Factory() {
		}

		public final NASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Children are taken by position 0, 1 and 2 with no length check, and annotations are
			// ignored.
			return new PprodCallASTExpr(children[0], children[1], children[2]);
		}

		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]),
					new common.TypeRep[] {
							new common.BaseTypeRep("String" /* String */),
							new common.BaseTypeRep("silver:rewrite:ASTExprs", new common.TypeRep[0]),
							new common.BaseTypeRep("silver:rewrite:NamedASTExprs", new common.TypeRep[0])
							
					}, new String[0], new common.TypeRep[0]);
		}

		public final String toString() {
			return "silver:rewrite:prodCallASTExpr";
		}
	}

	/**
	 * Rebuilds the node from reflected parts. The requested type must unify with ASTExpr, exactly
	 * three children are required, and no annotation names are allowed. Each child is then reified
	 * against its declared type.
	 */
	public static PprodCallASTExpr reify(common.TypeRep ty, core.reflect.NAST[] nts, String[] annoNames, core.reflect.NAST[] annoVals) {
		assert annoNames.length == annoVals.length;
		{
			final common.TypeRep av_lhs = ty;
			final common.TypeRep av_rhs = new common.BaseTypeRep("silver:rewrite:ASTExpr" /* silver:rewrite:ASTExpr */, new common.TypeRep[0]);
			if (false == common.TypeRep.unify(av_lhs, av_rhs)) {
				throw new common.exceptions.SilverError("reify is constructing " + (av_lhs.toString())
						+ ", but found " + (av_rhs.toString()) + " production "
						+ "silver:rewrite:prodCallASTExpr" + " AST.");
			}
		}
		if (nts.length != 3) {

			throw new common.exceptions.SilverError("Production silver:rewrite:prodCallASTExpr expected " + (3)
					+ " child(ren), but got " + (nts.length) + ".");
		}
		final String[] expectedAnnoNames = new String[] {};
		if (!(java.util.Arrays.equals(annoNames, expectedAnnoNames))) {
			throw new common.exceptions.SilverError(
					"Production silver:rewrite:prodCallASTExpr expected " + (common.Util
							.namesToString(expectedAnnoNames, "no"))
							+ " annotation(s), but got "
							+ (common.Util.namesToString(annoNames, "none")) + ".");
		}
		// Build children
		final Object[] c_children = new Object[3];
		// Child type common.StringCatter
		try {
			c_children[0] = common.Reflection.reify(
					new common.BaseTypeRep("String" /* String */),
					nts[0]);

		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:prodCallASTExpr",
					"prodName", 3, 0, e);
		}
		// Child type silver.rewrite.NASTExprs
		try {
			c_children[1] = common.Reflection.reify(
					new common.BaseTypeRep("silver:rewrite:ASTExprs" /* silver:rewrite:ASTExprs */, new common.TypeRep[0]),
					nts[1]);

		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:prodCallASTExpr",
					"children", 3, 1, e);
		}
		// Child type silver.rewrite.NNamedASTExprs
		try {
			c_children[2] = common.Reflection.reify(
					new common.BaseTypeRep("silver:rewrite:NamedASTExprs" /* silver:rewrite:NamedASTExprs */, new common.TypeRep[0]),
					nts[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:prodCallASTExpr",
					"annotations", 3, 2, e);
		}

		// Each child is already reified, so the node holds concrete values rather than lazy ones
		// from the start.
		return new PprodCallASTExpr(c_children[0], c_children[1], c_children[2]);
	}

	public static final common.NodeFactory<NASTExpr> factory = new Factory();
}
