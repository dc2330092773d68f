/*
 * Defines topDown, a StrategyExpr production with one strategy child s, a location annotation and
 * a genName annotation. It defines no synthesized equations of its own; instead evalForward builds
 * a recComb that binds a fresh name around a sequence of s and an allTraversal over a reference to
 * that same name. The fresh name comes from the recVarName local, defined in
 * initProductionAttributeDefinitions as "topDown_" plus a generated integer, and both the binder
 * and the reference read that local. Each node in the forwarded tree gets a genName derived from
 * this node's genName.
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
import common.exceptions.SilverError;

import core.PgenInt;
import core.Ploc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.metatranslation.PmakeName;
import silver.metatranslation.PmakeQName;

public final class PtopDown extends NStrategyExpr{
	/**
	 * Index of the s child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_s = 0; 
	public static final Class<?> [] childTypes = { NStrategyExpr.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_topDown;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; static {
		// Child s gets an inherited-attribute table sized to StrategyExpr's inherited attributes;
		// initProductionAttributeDefinitions stores nothing in it.
		childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
		
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
	/**
	 * Holds either an unforced thunk or, once getChild_s has run, the forced StrategyExpr; the
	 * write-back in getChild_s forces it at most once.
	 */
	private Object child_s;
	public PtopDown(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		child_s = c_s;
		
	}
	public final NStrategyExpr getChild_s() {
		return (NStrategyExpr) (child_s = Util.demand(child_s));
	}
	
	

	 

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	

	

	
		/**
		 * Returning true pairs with evalForward below, which builds the tree this node forwards
		 * to.
		 */
		@Override
	public boolean hasForward() { return true; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Every argument is a thunk, so the name, body, location and genName are built only when
		// the recComb node demands them.
		return new PrecComb
			(new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// The binder's name comes from the recVarName local. PmakeQName further down
					// reads the same local, so the reference inside the traversal names this
					// binder.
					return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_topDown), new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new Ploc(new StringCatter("StrategyUtils.sv"), 70, 10, 70, 27, 1793, 1810);
						}
								
					}));
				}
			}), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return
						new Psequence
						(Thunk.<NStrategyExpr> transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new PallTraversal(new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PnameRef(new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_topDown), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("StrategyUtils.sv"), 70, 55, 70, 81, 1838, 1864);
													}
															
												}));
											}
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("StrategyUtils.sv"), 70, 55, 70, 81, 1838, 1864);
											}
													
										}), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// genName for the name reference: with this node's
												// genName "f" it becomes "f_snd_all_arg".
												return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_snd_all_arg"));
											}
													
										}));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyUtils.sv"), 70, 51, 70, 82, 1834, 1865);
									}
											
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// genName for the allTraversal node, for example "f_snd"
										// when genName is "f".
										return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_snd"));
									}
											
								}));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyUtils.sv"), 70, 31, 70, 82, 1814, 1865);
							}
									
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The sequence node keeps this node's genName unchanged, because
								// only an empty suffix is appended.
								return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
							}
									
						}));
					
				}
			}), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return new Ploc(new StringCatter("StrategyUtils.sv"), 70, 6, 70, 82, 1789, 1865);
				}
						
			}), new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// The recComb node also gets the plain genName, so for genName "f" both it and
					// the sequence carry "f".
					return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
				}
						
			}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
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
		return "silver:extension:strategyattr:topDown";
	}

	// Unification type, regenerated each time.
	@Override
	public final BaseTypeRep getType() {
		// Checks that the forced child unifies with StrategyExpr and rethrows any Silver failure
		// as a TraceException naming child s. Otherwise the result is always StrategyExpr with no
		// type arguments.
		try {
			// Quick sanity check.  Certainly should pass.
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr" ,  new TypeRep[0]),
			Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:topDown'", e);
		}
	
	return new BaseTypeRep (
		"silver:extension:strategyattr:StrategyExpr"
, new TypeRep[0]
	);
			
	}
	

	
		
	
		
	/**
	 * Installs the recVarName local. It must be in place before evalForward runs, because the
	 * forward reads it.
	 */
	static void initProductionAttributeDefinitions() { 
		localAttributes[Init.recVarName__ON__silver_extension_strategyattr_topDown] = 
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						// Concatenates "topDown_" with the integer from PgenInt, so a value of 7
						// gives "topDown_7"; nodes get distinct names as long as PgenInt returns a
						// new value on each call.
						return new StringCatter(new StringCatter("topDown_"), new StringCatter(String.valueOf(PgenInt.invoke())));
					}
				};
		
		
					

	}

	
	/**
	 * Validation runs in order: result type, child count, annotation names, then the child, the
	 * location annotation and genName. Each failure throws before an instance is made.
	 */
	public static PtopDown reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert (annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final int ia_silver_extension_strategyattr_genName = 1;
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr" ,  new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:topDown AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:strategyattr:topDown expected 1 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = new String[] {
			"core:location" , 
			"silver:extension:strategyattr:genName"	};

		// Order matters: Arrays.equals also rejects the two expected names when they are listed
		// the other way round.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:topDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_s = null;
		Object a_core_location;
		Object a_silver_extension_strategyattr_genName;
		try {
			c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr" ,  new TypeRep[0]), childASTs[0]);
			a_core_location = null;
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:topDown", "s", 1, 0, e);
		}
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location"  ,  new TypeRep[0]), annotationASTs[0]);
			a_silver_extension_strategyattr_genName = null;
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:topDown", "core:location", e);
		}
		try {
			// Index 1 is genName, which is reified as a String; a failure is rethrown naming that
			// annotation.
			a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:topDown", "silver:extension:strategyattr:genName", e);
		}
	
		return new PtopDown(c_s, a_core_location, a_silver_extension_strategyattr_genName);
	}

	/**
	 * invoke maps c[0] to s, a[0] to location and a[1] to genName, the same annotation order used
	 * by getType and reify.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final Object[] c, final Object[] a) {
			return new PtopDown(c[0], a[0], a[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:extension:strategyattr:StrategyExpr" ,  new TypeRep[0])
			, new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr" ,  new TypeRep[0]) 
		}
				, new String[] 
					
			{ "core:location"
			, "silver:extension:strategyattr:genName"	}
			, new TypeRep[]
					
			{new BaseTypeRep("core:Location"  ,  new TypeRep[0]),
			new BaseTypeRep("String")}
			
			);
		}
		@Override
		public final String toString() {
			return "silver:extension:strategyattr:topDown";
		}
	}
	/**
	 * The factory keeps no state, so one shared instance serves every caller.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
}
