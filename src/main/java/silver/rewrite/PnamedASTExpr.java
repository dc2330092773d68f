/*
 * A Silver production node that pairs a String name (child n) with an ASTExpr value (child v) and
 * yields a NamedASTExpr. Children are stored as given and forced on first access through the
 * getters, which cache the result back into the field. Attribute behaviour lives in static
 * per-production tables that initProductionAttributeDefinitions fills: a pretty-printed
 * "name=value" form, a namedValue reflection node, and namedAppValue. namedAppValue follows v's
 * forwards to tell a missing argument from a real value. reify and Factory build instances from
 * reflected ASTs or from raw child arrays.
 */
package silver.rewrite;

public final class PnamedASTExpr extends silver.rewrite.NNamedASTExpr {

	/**
	 * Child indices used by the attribute code (childAsIsLazy, childDecorated) and by reify's
	 * error reports; they must follow the constructor and childTypes order, with n first and v
	 * second.
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;

	public static final Class<?>[] childTypes = {
		common.StringCatter.class,
		silver.rewrite.NASTExpr.class
	};

	/**
	 * Sized from a count held in Init, so the local-attribute tables below are as large as Init
	 * says this production needs.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTExpr;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static and shared by every instance; a slot stays null until
	 * initProductionAttributeDefinitions assigns it, and lookups return that null as is.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NNamedASTExpr.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NNamedASTExpr.num_syn_attrs];

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static {
		// Only child v (index 1) is a nonterminal that receives inherited attributes, so only its
		// row is allocated; row 0 for the String child stays null.
		childInheritedAttributes[1] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
	}

	private Object child_n;
	public final common.StringCatter getChild_n() {
		// demand forces whatever the constructor stored and writes the result back, so later calls
		// return the cached value without re-evaluating it.
		return (common.StringCatter) (child_n = common.Util.demand(child_n));
	}
	private Object child_v;
	public final silver.rewrite.NASTExpr getChild_v() {
		return (silver.rewrite.NASTExpr) (child_v = common.Util.demand(child_v));
	}

	/**
	 * Children are kept unforced; evaluation is deferred to getChild_n and getChild_v.
	 */
	public PnamedASTExpr(final Object c_n, final Object c_v) {
		super();
		this.child_n = c_n;
		this.child_v = c_v;
	}

	@Override
	public Object getChild(final int index) {
		// An index other than 0 or 1 returns null rather than throwing.
		switch (index) {
			case 0: return this.getChild_n();
			case 1: return this.getChild_v();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it: the original argument, or the value once a
		// getter has replaced it.
		switch (index) {
			case 0: return this.child_n;
			case 1: return this.child_v;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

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
		// This production never forwards, so evalForward should never be reached; if it is, it
		// throws an internal error.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:namedASTExpr erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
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
		return "silver:rewrite:namedASTExpr";
	}

	@Override
	public final common.BaseTypeRep getType() {
		// Forces both children and unifies each runtime type with its declared type. A failed
		// unification, or any SilverException while computing a type, is rethrown as a
		// TraceException naming the child. Success always returns the fixed NamedASTExpr type.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:namedASTExpr'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_v()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:rewrite:namedASTExpr'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:NamedASTExpr", new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// The pretty-print is nested as cat(text(n), cat(text("="), pp of v)). For example, n =
		// "x" prints as x, then "=", then v's own pp output.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new silver.langutil.pp.Pcat(
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.langutil.pp.Ptext(context.childAsIsLazy(i_n));
						}
					}),
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.langutil.pp.Pcat(
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new silver.langutil.pp.Ptext(new common.StringCatter("="));
									}
								}),
								context.childDecoratedSynthesizedLazy(i_v, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
							);
						}
					})
				);
			}
		};

		// namedValue wraps the name and v's value attribute in a PnamedAST; both are passed
		// lazily, so neither is computed until the result is inspected.
		synthesizedAttributes[silver.rewrite.Init.silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return
				new core.reflect.PnamedAST(
					context.childAsIsLazy(i_n),
					context.childDecoratedSynthesizedLazy(i_v, silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
				);
			}
		};

		// namedAppValue is a pair. Its first part is the last colon-separated segment of n:
		// "silver:rewrite:foo" explodes into three pieces, and last yields "foo".
		synthesizedAttributes[silver.rewrite.Init.silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return
				new core.Ppair(
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return (common.StringCatter) core.Plast.invoke(
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return core.Pexplode.invoke(new common.StringCatter(":"), context.childAsIsLazy(i_n));
									}
								})
							);
						}
					}),
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final core.NMaybe eval() {
							// This fallback is what the match below evaluates when v is not a
							// missing argument; it returns just of v's value attribute.
							final common.Thunk<core.NMaybe> fail =
							new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final core.NMaybe eval() {
									return (core.NMaybe)
									new common.Thunk<Object>(
										new common.Thunk.Evaluable() {
											@Override
											public final core.NMaybe eval() {
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final core.NMaybe eval() {
														return (core.NMaybe) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:521:6\n"));
													}
												});
												return
												(core.NMaybe)
												new core.Pjust(
													context.childDecoratedSynthesizedLazy(i_v, silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
												);
											}
										}
									).eval();
								}
							});
							return (core.NMaybe)
							new common.Thunk(
								new common.Thunk.Evaluable() {
									@Override
									public final core.NMaybe eval() {
										// v is decorated lazily here, and the match loop begins
										// from that decorated node.
										final common.Thunk<common.DecoratedNode> currMatch =
										new common.Thunk(
											new common.Thunk.Evaluable() {
												@Override
												public final common.DecoratedNode eval() {
													return context.childDecorated(i_v);
												}
											}
										);
										return (core.NMaybe)
										new common.PatternLazy<common.DecoratedNode, core.NMaybe>() {
											@Override
											public final core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
												// follow forwards until missingArgASTExpr matches or none is left
												while (true) {
													final common.DecoratedNode scrutinee = scrutineeIter;
													final common.Node scrutineeNode = scrutinee.undecorate();
													// The test is on the undecorated node at each
													// forwarding step. For example, if v forwards to
													// missingArgASTExpr, the first pass fails the
													// instanceof test, steps to the forward, and the
													// second pass returns nothing.
													if (scrutineeNode instanceof PmissingArgASTExpr) {
														return new core.Pnothing();
													} else {
														// A node that is neither missingArgASTExpr nor
														// forwarding ends the search, and the fallback gives
														// just of the value.
														if (!scrutineeIter.undecorate().hasForward()) {
															return
															(core.NMaybe)
															fail.eval();
														} else {
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}
											}
										}.eval(context, (common.DecoratedNode)
										currMatch.eval());
									}
								}
							).eval();
						}
					})
				);
			}
		};
	}

	/**
	 * reify first unifies the requested type with NamedASTExpr, then requires exactly 2 child ASTs
	 * and no annotations; each check throws a SilverError describing the mismatch.
	 */
	public static PnamedASTExpr reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTExpr", new common.TypeRep[0]);
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTExpr AST.");
		}
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:rewrite:namedASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {
			
		};
		// The expected list is empty, so any supplied annotation name makes Arrays.equals false;
		// an empty annotationNames array passes.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:namedASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_n;
		Object c_v;

		try {
			// Child n is reified as a String before v. A failure in either child is wrapped with
			// the production name, the child name, the child count 2 and that child's index.
			c_n = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
			c_v = null;
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTExpr", "n", 2, i_n, e);
		}

		try {
			c_v = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTExpr", "v", 2, i_v, e);
		}

		return new silver.rewrite.PnamedASTExpr(c_n, c_v);
	}

	public final static class Factory extends common.NodeFactory<silver.rewrite.NNamedASTExpr> {
		@Override
		public final silver.rewrite.NNamedASTExpr invoke(final Object[] children, final Object[] annotations) {
			// Children are passed through unforced, and the annotations array is ignored because
			// the production declares none.
			return new silver.rewrite.PnamedASTExpr(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:NamedASTExpr", new common.TypeRep[0]),
				new common.TypeRep[] {
					new common.BaseTypeRep("String"),
					new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0])
				},
				new String[0],
				new common.TypeRep[0]
			);
		}

		@Override
		public final String toString() {
			return "silver:rewrite:namedASTExpr";
		}
	}

	/**
	 * A single shared factory for building this production from child arrays.
	 */
	public static final common.NodeFactory<silver.rewrite.NNamedASTExpr> factory = new Factory();
}
