/*
 * Builds the parameter list of a production right-hand side: one element for each type in realtys,
 * followed by a final element whose type is funType. Each call decorates a node holding its four
 * children, tests whether realtys is empty, and returns a PproductionRHSCons whose head and tail
 * are thunks. The tail thunk calls invoke again with the list's tail and currentLoc plus one, so
 * the chain unfolds only as far as it is demanded. Parameters are named "a" followed by the
 * counter, the last one "f". Every element and every cons cell takes the loc child as its
 * location.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;

import core.NLocation;
import core.PbogusLoc;
import core.Phead;
import core.Pnull;
import core.Ptail;

import silver.definition.core.NProductionRHS;
import silver.definition.core.Pname;
import silver.definition.core.PproductionRHSCons;
import silver.definition.core.PproductionRHSElem;
import silver.definition.core.PproductionRHSNil;
import silver.definition.core.TColonColon_t;
import silver.definition.type.NType;
import silver.definition.type.syntax.PtyperepTypeExpr;

@SuppressWarnings({"unchecked", "static-method", "unused"})
public final class PbuildMonadApplicationParams extends FunctionNode {
  // Child indices; they must agree with the constructor parameter order, childTypes, both getChild
  // switches and Factory's array positions.
  public static final int i_realtys = 0;
	public static final int i_currentLoc = 1;
	public static final int i_funType = 2;
	public static final int i_loc = 3;
	public static final Class<?>[] childTypes = {
		DecoratedNode.class,
		Integer.class,
		NType.class,
		NLocation.class
	};

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_buildMonadApplicationParams;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Only funType and loc, the nonterminal-typed children, receive inherited-attribute arrays in
	// the static block; the realtys and currentLoc slots stay null.
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_funType] = new common.Lazy[NType.num_inh_attrs];
		childInheritedAttributes[i_loc] = new common.Lazy[NLocation.num_inh_attrs];
	}

	// Child fields hold the caller's objects, possibly thunks, until a getter forces and caches
	// them.
	private Object child_realtys;

	private Object child_currentLoc;

	private Object child_funType;

	private Object child_loc;

	public PbuildMonadApplicationParams(final Object c_realtys, final Object c_currentLoc, final Object c_funType, final Object c_loc) {
		super();
		child_realtys = c_realtys;
		child_currentLoc = c_currentLoc;
		child_funType = c_funType;
		child_loc = c_loc;
	}

	public final common.ConsCell getChild_realtys() {
		child_realtys = common.Util.demand(child_realtys);
		return (common.ConsCell) child_realtys;
	}

	// currentLoc is the numeric suffix of the next generated parameter name, not a source
	// location.
	public final Integer getChild_currentLoc() {
		child_currentLoc = common.Util.demand(child_currentLoc);
		return (Integer) child_currentLoc;
	}

	public final NType getChild_funType() {
		child_funType = common.Util.demand(child_funType);
		return (NType) child_funType;
	}

	public final NLocation getChild_loc() {
		child_loc = common.Util.demand(child_loc);
		return (NLocation) child_loc;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_realtys();
		case 1: return getChild_currentLoc();
		case 2: return getChild_funType();
		case 3: return getChild_loc();
default: return null; }
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_realtys;
		case 1: return child_currentLoc;
		case 2: return child_funType;
		case 3: return child_loc;
default: return null; }
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		return "silver:extension:implicit_monads:buildMonadApplicationParams";
	}

	public static NProductionRHS invoke(final Object c_realtys, final Object c_currentLoc, final Object c_funType, final Object c_loc) {
		try {
			// Decorating gives access to the children, both forced (childAsIs) and lazily
			// undecorated (childDecoratedLazy).
			final DecoratedNode context = new PbuildMonadApplicationParams(c_realtys, c_currentLoc, c_funType, c_loc).decorate();

			// Empty list: a final parameter "f" of the function type; otherwise a parameter "a<n>" for the head type, then recurse
			return (NProductionRHS)((Pnull.invoke(context.childAsIsLazy(i_realtys)).booleanValue()) ? (new PproductionRHSCons(new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					return (new PproductionRHSElem(new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// Base case: the function itself becomes the last parameter, named f.
							return Pname.invoke(new common.StringCatter("f"), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// The :: token gets PbogusLoc rather than the loc child.
							return new TColonColon_t(new common.StringCatter("::"), PbogusLoc.invoke());
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							// The f parameter's type expression wraps funType as given; it does
							// not pass through PdropDecorated as the a<n> types do.
							return new PtyperepTypeExpr(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_funType)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))));
				}
			}), new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					// PproductionRHSNil ends the list, so the empty case yields exactly one
					// element.
					return (new PproductionRHSNil(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))));
				}
			}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)))) : (new PproductionRHSCons(new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					return (new PproductionRHSElem(new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return Pname.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The name is built from the counter: with currentLoc 2 this
								// yields a2.
								return new common.StringCatter(new common.StringCatter("a"), new common.StringCatter(String.valueOf((Integer)context.childAsIs(i_currentLoc))));
							}
						}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new TColonColon_t(new common.StringCatter("::"), PbogusLoc.invoke());
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						public final Object eval() {
							return new PtyperepTypeExpr(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The head type goes through PdropDecorated before being wrapped
								// in a type expression. Phead is reached only in this branch,
								// where Pnull has already reported realtys as non-empty.
								return PdropDecorated.invoke(new common.Thunk(new common.Thunk.Evaluable() {
								public final Object eval() {
									return (NType)Phead.invoke(context.childAsIsLazy(i_realtys));
								}
							}));
							}
						}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))));
				}
			}), new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					// Recursive step: same funType and loc, with the list and counter advanced.
					// Example: realtys [T1, T2] with currentLoc 1 gives a1 :: T1, then a2 :: T2,
					// then f :: funType, because each call consumes one type and the empty call
					// adds f and Nil.
					return (PbuildMonadApplicationParams.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return Ptail.invoke(context.childAsIsLazy(i_realtys));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// Incrementing once per consumed type keeps the generated names distinct
						// within one list.
						return (((Integer)context.childAsIs(i_currentLoc)).intValue() + 1);
					}
				}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_funType)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))));
				}
			}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)))));
		} catch (final Throwable t) {
			// Failures raised while this call builds its node are rethrown wrapped with the
			// function's name, for tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:extension:implicit_monads:buildMonadApplicationParams", t);
		}
	}

	public static final class Factory extends NodeFactory<NProductionRHS> {
		@Override
		public final NProductionRHS invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children must arrive in index order (realtys, currentLoc, funType, loc); the
			// named-argument array is ignored.
			return PbuildMonadApplicationParams.invoke(children[0], children[1], children[2], children[3]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature: returns ProductionRHS and takes [Type], Integer, Type and Location, with
			// no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionRHS", new TypeRep[] {}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {})), new BaseTypeRep("Integer"), new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {}), new BaseTypeRep("core:Location", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:extension:implicit_monads:buildMonadApplicationParams";
		}
	}

	
	public static final common.NodeFactory<? extends NProductionRHS> factory = new Factory();
}
