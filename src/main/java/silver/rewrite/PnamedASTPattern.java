/*
 * A Silver production node that pairs a String name (child n) with an ASTPattern (child v) and
 * yields a NamedASTPattern. Children are stored unforced and cached on first access.
 * initProductionAttributeDefinitions fills the static tables with three definitions: a
 * "name=pattern" pretty-print, the matchWith value handed down to v, and a substitution passed up
 * unchanged from v. matchWith is found by looking up n in the matchWith this node inherits, and
 * the call fails with an error if the name is absent. reify and Factory build instances from
 * reflected ASTs or raw child arrays.
 */
package silver.rewrite;

public final class PnamedASTPattern extends silver.rewrite.NNamedASTPattern {

	/**
	 * Child indices used by the attribute definitions and by reify's error reports; n must stay 0
	 * and v must stay 1 to match the constructor and childTypes.
	 */
	public static final int i_n = 0;
	public static final int i_v = 1;

	public static final Class<?>[] childTypes = {
		common.StringCatter.class,
		silver.rewrite.NASTPattern.class
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTPattern;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.rewrite.NNamedASTPattern.num_inh_attrs];

	/**
	 * The static tables are shared by all instances and stay null in each slot until
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.rewrite.NNamedASTPattern.num_syn_attrs];

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static {
		// Only child v gets a row. The matchWith definition below is stored into this array, so
		// this row must exist before the definitions are installed.
		childInheritedAttributes[1] = new common.Lazy[silver.rewrite.NASTPattern.num_inh_attrs];
	}

	private Object child_n;
	public final common.StringCatter getChild_n() {
		// Forces the stored child and caches the forced value in the field for later calls.
		return (common.StringCatter) (child_n = common.Util.demand(child_n));
	}
	private Object child_v;
	public final silver.rewrite.NASTPattern getChild_v() {
		return (silver.rewrite.NASTPattern) (child_v = common.Util.demand(child_v));
	}

	/**
	 * Arguments may be unevaluated; nothing is forced until a getter runs.
	 */
	public PnamedASTPattern(final Object c_n, final Object c_v) {
		super();
		this.child_n = c_n;
		this.child_v = c_v;
	}

	@Override
	public Object getChild(final int index) {
		// Indices outside 0..1 return null.
		switch (index) {
			case 0: return this.getChild_n();
			case 1: return this.getChild_v();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it.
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
		// No forward exists; evalForward throws if it is ever called.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:namedASTPattern erroneously claimed to forward");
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
		return "silver:rewrite:namedASTPattern";
	}

	@Override
	public final common.BaseTypeRep getType() {
		// Unifies each forced child's type with String and ASTPattern respectively. A failure is
		// rethrown as a TraceException naming the child; otherwise the fixed NamedASTPattern type
		// is returned.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:rewrite:namedASTPattern'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]), common.Reflection.getType(this.getChild_v()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:rewrite:namedASTPattern'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:NamedASTPattern", new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// The pretty-print is cat(text(n), cat(text("="), pp of v)), so the name comes first, then
		// "=", then the pattern's own output.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = new common.Lazy() {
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
								context.childDecoratedSynthesizedLazy(i_v, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)
							);
						}
					})
				);
			}
		};

		// The inherited matchWith for child v is computed from this node's own inherited
		// matchWith: it finds the entry keyed by n, or errors if there is none.
		childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return
				(core.reflect.NAST)
				core.PfromMaybe.invoke(
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// This is the default for fromMaybe and is evaluated only when the
							// lookup gives nothing. For example, n = "loc" with no "loc" entry
							// raises "Unexpected annotation loc".
							return (core.reflect.NAST)
							core.Perror.invoke(
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new common.StringCatter(
											new common.StringCatter("Unexpected annotation "),
											(common.StringCatter) context.childAsIs(i_n)
										);
									}
								})
							);
						}
					}),
					new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// lookupBy compares n to the keys with stringEq, so the match is on
							// exact string equality and not on position.
							return core.PlookupBy.invoke(
								core.PstringEq.factory,
								context.childAsIsLazy(i_n),
								context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern)
							);
						}
					})
				);
			}
		};

		// The substitution is v's substitution unchanged. Demanding it decorates v, which then
		// needs the matchWith defined above.
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return
				(core.NMaybe)
				context.childDecorated(i_v).synthesized(silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern);
			}
		};
	}

	/**
	 * reify checks the requested type against NamedASTPattern, requires 2 child ASTs and an empty
	 * annotation list, and throws a SilverError on any mismatch.
	 */
	public static PnamedASTPattern reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTPattern", new common.TypeRep[0]);
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTPattern AST.");
		}
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:rewrite:namedASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {
			
		};
		// An empty expected list means any annotation name is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:namedASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_n;
		Object c_v;

		try {
			// n is reified as a String and v as an ASTPattern; a failure is reported with the
			// child's name and index.
			c_n = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
			c_v = null;
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTPattern", "n", 2, i_n, e);
		}

		try {
			c_v = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:namedASTPattern", "v", 2, i_v, e);
		}

		return new silver.rewrite.PnamedASTPattern(c_n, c_v);
	}

	public final static class Factory extends common.NodeFactory<silver.rewrite.NNamedASTPattern> {
		@Override
		public final silver.rewrite.NNamedASTPattern invoke(final Object[] children, final Object[] annotations) {
			// Children are passed through unforced; annotations are ignored.
			return new silver.rewrite.PnamedASTPattern(children[0], children[1]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:NamedASTPattern", new common.TypeRep[0]),
				new common.TypeRep[] {
					new common.BaseTypeRep("String"),
					new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0])
				},
				new String[0],
				new common.TypeRep[0]
			);
		}

		@Override
		public final String toString() {
			return "silver:rewrite:namedASTPattern";
		}
	}

	/**
	 * A single shared factory instance for this production.
	 */
	public static final common.NodeFactory<silver.rewrite.NNamedASTPattern> factory = new Factory();
}
