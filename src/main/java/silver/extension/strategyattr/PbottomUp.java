/*
 * Represents a strategy expression with one child strategy s that has no semantics of its own. It
 * forwards to a recursive combinator bound to a generated local name, whose body is a sequence:
 * first a traversal over a reference back to that name, then s. Attribute tables are static and
 * shared by every instance, and initProductionAttributeDefinitions installs the local name that
 * the forward reads. Nodes are built by the constructor, by factory from positional arrays, or by
 * reify, which checks a reflected AST's shape before building.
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

public final class PbottomUp extends NStrategyExpr  {

	/**
	 * Index of child s in getChild, getChildLazy and childInheritedAttributes; childTypes gives
	 * its expected class at the same position.
	 */
	public static final int i_s = 0; 
	public static final Class<?>[] childTypes = {
		NStrategyExpr.class
	};
	
	/**
	 * Sized from Init counts and static, so one set of attribute definitions serves every instance
	 * of this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_bottomUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; only row 0, for s, exists, and the static block gives it a slot for each
	 * inherited attribute.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds either the unforced value given to the constructor or, once getChild_s has run, the
	 * demanded NStrategyExpr.
	 */
	private Object child_s;
	
	/**
	 * Location and genName go to the superclass as annotations, and the child is stored without
	 * being evaluated.
	 */
	public PbottomUp(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		
		this.child_s = c_s;
		
	}
	public final NStrategyExpr getChild_s() {
		// Forces the child and writes the result back into child_s, so later calls and
		// getChildLazy see the evaluated value instead of demanding it again.
		return (NStrategyExpr) (child_s = Util.demand(child_s));
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_s();
			// Any index other than 0 yields null instead of throwing.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_s;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int dcl) {
		return this.synthesizedAttributes[dcl];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int id) {
		return this.localInheritedAttributes[id];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return this.childInheritedAttributes[index];
	}
		@Override
	public boolean hasForward() {
		// Always forwards, so attributes not defined on this production are answered by the tree
		// built in evalForward.
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Builds recComb(name, sequence(allTraversal(nameRef(name)), s)), with every part wrapped
		// in a Thunk so nothing is constructed until the forward tree demands it.
		return new PrecComb(new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// This makeName call and the makeQName call below read the same recVarName local,
				// so the name bound here matches the reference inside the traversal.
				return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_bottomUp), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Every location in the forward tree is a fixed constant, not this node's
						// own location annotation.
						return new Ploc(new StringCatter("StrategyUtils.sv"), 60, 10, 60, 27, 1515, 1532);
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The sequence's second step is child s, taken undecorated from the decorated
				// child through Thunk.transformUndecorate so it enters the new tree lazily.
				return new Psequence(new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PallTraversal(new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new PnameRef(new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_bottomUp), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("StrategyUtils.sv"), 60, 35, 60, 61, 1540, 1566);
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyUtils.sv"), 60, 35, 60, 61, 1540, 1566);
									}
								}), new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// Generated nodes get their genName from this node's
										// genName plus a suffix: for genName "g", the name
										// reference gets "g_fst_all_arg", the traversal "g_fst",
										// and the sequence and recComb both keep "g" through an
										// empty suffix.
										return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_fst_all_arg"));
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyUtils.sv"), 60, 31, 60, 62, 1536, 1567);
							}
						}), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter("_fst"));
							}
						}));
					}
				}), Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Ploc(new StringCatter("StrategyUtils.sv"), 60, 31, 60, 82, 1536, 1587);
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new Ploc(new StringCatter("StrategyUtils.sv"), 60, 6, 60, 82, 1511, 1587);
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new StringCatter(""));
			}
		}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int dcl) {
		return forwardInheritedAttributes[dcl];
	}
	/**
	 * Shared instance for building this production from child and annotation arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		
		public Factory() {}
		@Override
		public final NStrategyExpr invoke(final Object[] os, final Object[] anns) {
			// Expects the child at os[0] and the annotations in the order location then genName.
			return new PbottomUp(os[0], anns[0], anns[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function from one StrategyExpr child to StrategyExpr, with two named
			// annotations of types Location and String.
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyExpr")}, new String[] {"core:location" , "silver:extension:strategyattr:genName" , }, new TypeRep[] {new BaseTypeRep("core:Location"), new BaseTypeRep("String") , });
		}
		@Override
		public final String toString() {
			return "silver:extension:strategyattr:bottomUp";
		}
	}
	
	@Override
	public Lazy getLocal(final int dcl) {
		return this.localAttributes[dcl];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int attr) {
		return occurs_local[attr];
	}
	@Override
	public String getName() {
		return "silver:extension:strategyattr:bottomUp";
	}
	@Override
	public final BaseTypeRep getType() {
		{ 
			try {
				// Forces the child and checks that its reflected type unifies with StrategyExpr; a
				// mismatch, or any SilverException raised by the check, is rethrown as a
				// TraceException naming child s.
				if(!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:bottomUp'", e);
			}
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
	}
	
	
	static void initProductionAttributeDefinitions() {
		// Concatenates "bottomUp_" with the decimal string of PgenInt.invoke(); a result of 7
		// gives "bottomUp_7".
		localAttributes[Init.recVarName__ON__silver_extension_strategyattr_bottomUp] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("bottomUp_"), new StringCatter(String.valueOf(PgenInt.invoke())));
			}
		};
	}
	
	public static PbottomUp reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// These positions match expectedAnnotationNames, which the check below enforces.
		int ia_core_location = 0, ia_silver_extension_strategyattr_genName = 1;
		TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr");
		// resultType must unify with StrategyExpr, or the AST is being reified as the wrong type.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:bottomUp AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:extension:strategyattr:bottomUp expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {"core:location", "silver:extension:strategyattr:genName"};
		// Arrays.equals compares element by element in order, so the names must be exactly
		// location then genName; reordered, missing or extra names are rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:bottomUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object ca_s = null, aa_core_location = null, aa_silver_extension_strategyattr_genName = null;
		
		try {
			// The child and each annotation are reified in separate try blocks, so a failure is
			// reported with the child's name and position or with the annotation's name.
			ca_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:bottomUp", "s", 1, 0, e);
		}
		
		try {
			aa_core_location = Reflection.reify(new BaseTypeRep("core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:bottomUp", "core:location", e);
		}
		try {
			aa_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:bottomUp", "silver:extension:strategyattr:genName", e);
		}
		return new PbottomUp(ca_s, aa_core_location, aa_silver_extension_strategyattr_genName);
	}
}
