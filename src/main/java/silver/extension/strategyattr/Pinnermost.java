/*
 * Defines the innermost strategy node, which has one strategy child s and the location and genName
 * annotations, and gets its meaning by forwarding. evalForward builds, lazily, rec(name,
 * bottomUp(try(sequence(s, nameRef(name))))), where name is the recVarName local attribute, made
 * from "innermost_" and a number from PgenInt. The static attribute tables are shared by every
 * instance and indexed by numbers from Init; initProductionAttributeDefinitions fills the
 * recVarName slot of localAttributes. reify rebuilds a node from an AST after checking its type,
 * child count and annotation names, and Factory builds one from positional child and annotation
 * arrays.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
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

import core.PgenInt;
import core.Ploc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.metatranslation.PmakeName;
import silver.metatranslation.PmakeQName;

/**
 * Production definition silver:extension:strategyattr:innermost
 */
public final class Pinnermost extends NStrategyExpr {
	/**
	 * Index of the only child; getChild, getChildLazy, childDecoratedLazy in evalForward and
	 * Factory.invoke all use it.
	 */
	public static final int i_s = 0;
	/**
	 * Its length (1) is the child count that reify requires of childASTs.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {NStrategyExpr.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_innermost;
	/**
	 * Read by getNameOfLocalAttr.
	 */
	public static final String [] occurs_local = new String[Pinnermost.num_local_attrs];
	/**
	 * These tables are static, so all nodes of this production share one set of attribute
	 * definitions; an index past an array's length throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy [] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	public static final Lazy [][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy [] localAttributes = new Lazy[Pinnermost.num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy[Pinnermost.num_local_attrs][];
	/**
	 * Holds either an unevaluated value or the forced child; getChild_s overwrites it with the
	 * forced result.
	 */
	private Object child_s;
	static {
		// The single child gets its own inherited-attribute table, one slot per inherited
		// attribute of the strategy type.
		childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
	}

	/**
	 * The child is stored without being forced; the annotations go to the superclass.
	 */
	public Pinnermost(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		this.child_s = c_s;
	}

	public final NStrategyExpr getChild_s() {
		// Util.demand forces the stored value, and assigning the result back means later calls,
		// and getChildLazy, see the forced child.
		return (NStrategyExpr) (this.child_s = Util.demand(this.child_s));
	}

	/**
	 * Any index other than 0 gives null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_s:
			return this.getChild_s();
		default:
			return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
		case i_s:
			// Returns the field as it is, which is the unforced value until getChild_s has run.
			return this.child_s;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Returning true makes the tree built by evalForward the source of attributes this node
		// does not define itself.
		return true;
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	/**
	 * Each part is wrapped in a Thunk, so no node of the forward tree is built until it is
	 * demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		// new PrecComb(makeName(recVarName), new PbottomUp(new Ptry(new Psequence(s, new PnameRef(makeQName(recVarName))))))
		return new PrecComb(new Thunk(new Thunk.Evaluable() {

			// recVarName_StrategyUtils_sv_180_10_180_27
			public final Object eval() {
				// The binding name comes from the recVarName local; the reference built by
				// makeQName further down reads the same local, so the recursion refers to its own
				// binding.
				return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_innermost), new Thunk(new Thunk.Evaluable() {

					// new Ploc("StrategyUtils.sv", 180, 10, 180, 27, 5082, 5099)
					public final Object eval() {
						// A fixed location is attached to each generated node.
						return new Ploc(new StringCatter("StrategyUtils.sv"), 180, 10, 180, 27, 5082, 5099);
					}

				}));
			}

		}), new Thunk(new Thunk.Evaluable() {

			// new PbottomUp(new Ptry(...))
			public final Object eval() {
				return new PbottomUp(new Thunk(new Thunk.Evaluable() {

					// new Ptry(new Psequence(...))
					public final Object eval() {
						return new Ptry(new Thunk(new Thunk.Evaluable() {

							// new Psequence()
							public final Object eval() {
								// The child is undecorated before it goes into the sequence, so
								// the forward tree holds the child's tree rather than its
								// decorated form.
								return new Psequence(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable() {

									// new PnameRef()
									public final Object eval() {
										return new PnameRef(new Thunk(new Thunk.Evaluable() {

											// recVar_StrategyUtils_sv_180_64_180_90
											public final Object eval() {
												return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_innermost), new Thunk(new Thunk.Evaluable() {

													// new Ploc("StrategyUtils.sv", 180, 64, 180, 90, 5136, 5162)
													public final Object eval() {
														return new Ploc(new StringCatter("StrategyUtils.sv"), 180, 64, 180, 90, 5136, 5162);
													}

												}));
											}

										}), new Thunk(new Thunk.Evaluable() {

											// new Ploc("StrategyUtils.sv", 180, 64, 180, 90, 5136, 5162)
											public final Object eval() {
												return new Ploc(new StringCatter("StrategyUtils.sv"), 180, 64, 180, 90, 5136, 5162);
											}

										}), new Thunk(new Thunk.Evaluable() {

											// new StringCatter(context.undecorate().genName, "_bottomUp_arg_try_arg_snd")
											public final Object eval() {
												// Generated nodes take this node's genName plus a
												// suffix: with genName "x", this nameRef gets
												// "x_bottomUp_arg_try_arg_snd" and the sequence
												// below gets "x_bottomUp_arg_try_arg".
												return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_bottomUp_arg_try_arg_snd"));
											}

										}));
									}

								}), new Thunk(new Thunk.Evaluable() {

									// new Ploc("StrategyUtils.sv", 180, 44, 180, 90, 5116, 5162)
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyUtils.sv"), 180, 44, 180, 90, 5116, 5162);
									}

								}), new Thunk(new Thunk.Evaluable() {

									// new StringCatter(context.undecorate().genName, "_bottomUp_arg_try_arg")
									public final Object eval() {
										return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_bottomUp_arg_try_arg"));
									}

								}));
							}

						}), new Thunk(new Thunk.Evaluable() {

							// new Ploc("StrategyUtils.sv", 180, 40, 180, 91, 5112, 5163)
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyUtils.sv"), 180, 40, 180, 91, 5112, 5163);
							}

						}), new Thunk(new Thunk.Evaluable() {

							// new StringCatter(context.undecorate().genName, "_bottomUp_arg")
							public final Object eval() {
								// The try node's genName is the parent genName plus
								// "_bottomUp_arg", for example "x_bottomUp_arg".
								return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_bottomUp_arg"));
							}

						}));
					}

				}), new Thunk(new Thunk.Evaluable() {

					// new Ploc("StrategyUtils.sv", 180, 31, 180, 92, 5103, 5164)
					public final Object eval() {
						return new Ploc(new StringCatter("StrategyUtils.sv"), 180, 31, 180, 92, 5103, 5164);
					}

				}), new Thunk(new Thunk.Evaluable() {

					// new StringCatter(context.undecorate().genName, "")
					public final Object eval() {
						// An empty suffix gives the bottomUp node the same genName as this node.
						return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
					}

				}));
			}

		}), new Thunk(new Thunk.Evaluable() {

			// new Ploc("StrategyUtils.sv", 180, 6, 180, 92, 5078, 5164)
			public final Object eval() {
				return new Ploc(new StringCatter("StrategyUtils.sv"), 180, 6, 180, 92, 5078, 5164);
			}

		}), new Thunk(new Thunk.Evaluable() {

			// new StringCatter(context.undecorate().genName, "")
			public final Object eval() {
				// The outer rec node also keeps this node's genName unchanged.
				return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
			}

		}));
	}

	public final int getNumberOfLocalAttrs() {
		return Pinnermost.num_local_attrs;
	}

	/**
	 * The index must be below num_local_attrs.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return Pinnermost.occurs_local[index];
	}

	public String getName() {
		return "silver:extension:strategyattr:innermost"; /*Pinnermost*/
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Forcing the child here means any error in computing it appears as the cause of the
			// TraceException below.
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			// Wraps both a failed unification and any exception from forcing the child, adding
			// which child and production were involved.
			throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:innermost'", e);
		}

		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// recVarName
		Pinnermost.localAttributes[Init.recVarName__ON__silver_extension_strategyattr_innermost] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Each evaluation calls PgenInt.invoke, so if it returns 7 the name is
				// "innermost_7".
				return new StringCatter(new StringCatter("innermost_"), new StringCatter(String.valueOf(PgenInt.invoke())));
			}
		};
	}

	public static Pinnermost reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is checked only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;

		final int ia_core_location = 0;
		final int ia_silver_extension_strategyattr_genName = 1;

		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);

		// The requested result type must unify with StrategyExpr, the only type this production
		// builds.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:innermost AST.");

		// childASTs must hold exactly one child.
		if(childASTs.length != Pinnermost.childTypes.length)
			throw new SilverError("Production silver:extension:strategyattr:innermost expected " + Pinnermost.childTypes.length + " child(ren), but got " + childASTs.length + ".");

		final String[] expectedAnnotationNames = new String[]{"core:location", "silver:extension:strategyattr:genName"};

		// Arrays.equals needs the same names in the same order, so the two names given in reverse
		// order are rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:strategyattr:innermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object c_s = null;
		Object a_core_location, a_silver_extension_strategyattr_genName;

		try {
			// A failure is rethrown with the production name, the child name "s", the child count
			// and its index.
			c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[0]);
			a_core_location = null;
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:innermost", "s", Pinnermost.childTypes.length, Pinnermost.i_s, e);
		}

		try {
			// Index 0 is core:location, matching the order checked above.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
			a_silver_extension_strategyattr_genName = null;
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:innermost", "core:location", e);
		}

		try {
			// Index 1 is genName, reified as a String.
			a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:innermost", "silver:extension:strategyattr:genName", e);
		}

		return new Pinnermost(c_s, a_core_location, a_silver_extension_strategyattr_genName);
	}

	/**
	 * One shared factory instance serves every caller.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// The child and annotations are passed unforced, in the same positional order that
			// reify checks.
			return new Pinnermost(children[i_s], annotations[0], annotations[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The annotation labels here are the qualified names that reify checks.
			return new FunctionTypeRep(
			new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),
			new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])},
			new String[]{"core:location", "silver:extension:strategyattr:genName"},
			new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0]), new BaseTypeRep("String")}
			);
		}

		@Override
		public final String toString() {
			// Returns the same name as getName.
			return "silver:extension:strategyattr:innermost";
		}
	}

}
