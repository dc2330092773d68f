/*
 * Represents a childless rewrite Strategy that leaves its inherited term unchanged while printing
 * it. Its attribute equations live in static tables that every instance shares.
 * initProductionAttributeDefinitions fills those tables, and the accessors only read them, so each
 * slot it sets stays null until it has run. Instances come from the Factory, from reify when
 * rebuilding from a reflected AST, or from the constructor; they carry no per-instance state.
 */
package silver.rewrite;

@SuppressWarnings("unused")
public final class PprintTerm extends NStrategy {
	public PprintTerm() { }

	public static final Class<?>[] childTypes = new Class<?>[] {
		
	};

	/**
	 * With no children, every index, including 0 and negative values, falls through to the default
	 * and yields null.
	 */
	public Object getChild(int index) {
		switch (index) {
		default:
			return null;
		}
	}

	public Object getChildLazy(int index) {
		switch (index) {
		default:
			return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * The local-attribute count comes from Init, so occurs_local, localAttributes and
	 * localInheritedAttributes are all sized from that one value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_printTerm;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategy.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategy.num_syn_attrs];

	/**
	 * The outer array has length zero, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for every key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Reads the static table through the instance, so all instances see the same equations.
	 */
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

	/**
	 * hasForward returns false, so callers that check it first never reach this throw.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError(
				"Production silver:rewrite:printTerm erroneously claimed to forward");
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
		return "silver:rewrite:printTerm";
	}

	public final common.BaseTypeRep getType() {

		return new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]);
	}


	/**
	 * Must run before pp or result is demanded on any instance, because those slots stay null
	 * until assigned here.
	 */
	static void initProductionAttributeDefinitions() {
		// synthesized equations
		PprintTerm.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The pretty-print is the constant text "print()", whatever term the strategy is
				// applied to.
				return new silver.langutil.pp.Ptext(new common.StringCatter("print()" /* print() */));
			}
		};

		PprintTerm.synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Prints the pretty-printed term as a side effect and succeeds with the term unchanged
				return (core.NMaybe) core.PunsafeTrace.invoke(
						new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return new core.Pjust(context
								.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return core.Pprint.invoke(
								new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The document is laid out at width 80, and "\n\n" is appended so
								// that a blank line follows each printed term.
								return new common.StringCatter(
										silver.langutil.pp.Pshow.invoke(Integer.valueOf((int) 80),
												new common.Thunk(
														new common.Thunk.Evaluable() {
											public final Object eval() {
												// The inherited term is an AST. It is decorated with
												// this context and no extra inherited attributes,
												// and its pp synthesized attribute supplies the
												// document to show.
												return (silver.langutil.pp.NDocument) ((core.reflect.NAST) context
																.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy))
																		.decorate(context, (common.Lazy[]) null)
																		.synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__core_reflect_AST);
											}
										})),
										new common.StringCatter("\n\n"));
							}
						}), new common.Thunk(
								new common.Thunk.Evaluable() {
							public final Object eval() {
								// Supplies the IO value that the print call threads through.
								return core.PunsafeIO.invoke();
							}
						}));
					}
				}));
			}
		};

	}

	public static final class Factory extends common.NodeFactory<NStrategy> {
		public Factory() {
		}

		/**
		 * Both arrays are ignored, since the production takes no children or annotations.
		 */
		public final NStrategy invoke(final Object[] children, final Object[] annotations) {
			return new PprintTerm();
		}

		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:Strategy", new common.TypeRep[0]),
					new common.TypeRep[0], new String[0], new common.TypeRep[0]);
		}

		public final String toString() {
			return "silver:rewrite:printTerm";
		}
	}

	/**
	 * Rebuilds the node from reflected parts after three checks. The requested type must unify
	 * with Strategy, nts must be empty, and annoNames must equal the empty array. For example, two
	 * children give "expected 0 child(ren), but got 2."
	 */
	public static PprintTerm reify(common.TypeRep ty, core.reflect.NAST[] nts, String[] annoNames, core.reflect.NAST[] annoVals) {
		assert annoNames.length == annoVals.length;
		{
			final common.TypeRep av_lhs = ty;
			final common.TypeRep av_rhs = new common.BaseTypeRep("silver:rewrite:Strategy" /* silver:rewrite:Strategy */, new common.TypeRep[0]);
			if (false == common.TypeRep.unify(av_lhs, av_rhs)) {
				throw new common.exceptions.SilverError("reify is constructing " + (av_lhs.toString())
						+ ", but found " + (av_rhs.toString()) + " production "
						+ "silver:rewrite:printTerm" + " AST.");
			}
		}
		if (nts.length != 0) {

			throw new common.exceptions.SilverError("Production silver:rewrite:printTerm expected " + (0)
					+ " child(ren), but got " + (nts.length) + ".");
		}
		final String[] expectedAnnoNames = new String[] {};
		// Any non-empty annoNames fails this comparison, because the expected list is empty.
		if (!(java.util.Arrays.equals(annoNames, expectedAnnoNames))) {
			throw new common.exceptions.SilverError(
					"Production silver:rewrite:printTerm expected " + (common.Util
							.namesToString(expectedAnnoNames, "no"))
							+ " annotation(s), but got "
							+ (common.Util.namesToString(annoNames, "none")) + ".");
		}
		return new PprintTerm();
	}

	public static final common.NodeFactory<NStrategy> factory = new Factory();
}
