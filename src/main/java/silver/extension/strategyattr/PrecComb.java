/*
 * Builds the tree node for a recursive strategy expression, whose two children are a name and a
 * body strategy expression and whose two annotations are a location and a genName string. Every
 * instance shares static tables of lazy attribute equations, which
 * initProductionAttributeDefinitions fills and the getSynthesized, getLocal and
 * getChildInheritedAttributes lookups read. When the inherited outerAttr is Just, the translations
 * and lifted strategies come straight from the body. Otherwise the body is lifted under the local
 * sName, and the translations become an attribute access of sName on the frame's output element.
 * The body is decorated with name environments extended by this node's name, and reify and Factory
 * rebuild nodes from ASTs or from argument arrays.
 */
package silver.extension.strategyattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;

import core.NMaybe;
import core.Ploc;
import core.Ppair;
import core.reflect.NAST;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.NName;
import silver.definition.core.TDot_t;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.type.NType;

public final class PrecComb extends NStrategyExpr {
	/**
	 * Child indices used with childDecorated and the per-child tables; they must match the order
	 * in getChild, childTypes and the constructor.
	 */
	public static final int i_n = 0;
	public static final int i_s = 1;

	/**
	 * Runtime classes of the children, in i_n, i_s order.
	 */
	public static final Class<?>[] childTypes = {NName.class,NStrategyExpr.class};

	/**
	 * Local attribute count comes from Init; the local slots sName and sTotal index into
	 * occurs_local, localAttributes and localInheritedAttributes, all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_recComb;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * These static tables are shared by every instance, and any slot stays null until
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy [NStrategyExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy [NStrategyExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	static {
		// Child 0 gets a table sized for Name, but only child 1's slots are filled below.
		childInheritedAttributes[0] = new common.Lazy[NName.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[NStrategyExpr.num_inh_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or the demanded Name; getChild_n overwrites it with the
	 * demanded result so later calls reuse it.
	 */
	private Object child_n;

	public final NName getChild_n() {
		return (NName)(child_n = common.Util.demand(child_n));
	}
	/**
	 * Same lazy storage scheme as child_n, for the body expression.
	 */
	private Object child_s;

	public final NStrategyExpr getChild_s() {
		return (NStrategyExpr)(child_s = common.Util.demand(child_s));
	}

	/**
	 * Forces the child; any index other than 0 or 1 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_n();
			case 1:
				return getChild_s();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so an unevaluated thunk comes back as is.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_n;
			case 1:
				return child_s;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Children may be passed as thunks and are only forced through the getters; both annotations
	 * go to the NStrategyExpr constructor.
	 */
	public PrecComb(final Object c_n, final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
		super(a_core_location, a_silver_extension_strategyattr_genName);
		this.child_n = c_n;
		this.child_s = c_s;
	}
	/**
	 * No forwarding: every attribute is defined directly in the tables, so evalForward throws if
	 * it is ever reached.
	 */
	public boolean hasForward() {return false;}
	public common.Node evalForward(final common.DecoratedNode context) {throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:recComb erroneously claimed to forward");}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:recComb";
	}
	/**
	 * Forces both children and checks that each one's runtime type unifies with Name or
	 * StrategyExpr. A failure is rethrown wrapped in a TraceException naming the child. The result
	 * is always the plain StrategyExpr type.
	 */
	public final common.BaseTypeRep getType() {
		try {
		{
			final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]);
			final common.TypeRep decTreeType = common.Reflection.getType(getChild_n());
			if(!common.TypeRep.unify(givenType, decTreeType)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:extension:strategyattr:recComb'", e);
	}

	try {
		{
			final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]);
			final common.TypeRep decTreeType = common.Reflection.getType(getChild_s());
			if(!common.TypeRep.unify(givenType, decTreeType)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
	} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:recComb'", e);
	}
		return new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]);
	}
	/**
	 * Assigns this production's equations into the static tables; until it runs, the corresponding
	 * getSynthesized and getLocal lookups return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse example: with name "x" and a body that unparses as "fail", the result is "rec x
		// -> (fail)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return new common.StringCatter(new common.StringCatter("rec "), new common.StringCatter((common.StringCatter)context.childDecorated(PrecComb.i_n).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), new common.StringCatter(new common.StringCatter(" -> ("), new common.StringCatter((common.StringCatter)context.childDecorated(PrecComb.i_s).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr), new common.StringCatter(")")))));
						}
					};
		// sName is fromMaybe of the thunked default and outerAttr. A Just value is used as it
		// stands; otherwise genName plus "_rec_body" is used, so genName "foo" gives
		// "foo_rec_body".
		localAttributes[Init.sName__ON__silver_extension_strategyattr_recComb] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return (common.StringCatter)core.PfromMaybe.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new common.StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("_rec_body"));
							}
						}), context.contextInheritedLazy(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr));
						}
					};
		// The slot is created only when empty, so an instance already stored there is reused and
		// only its base is set.
		if (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr])).setBase(new common.Lazy() {
						// When outerAttr is Just, the body's lifted list is passed up unchanged
						// and no entry is added here. Otherwise the result is a one-element list
						// holding the pair (sName, decorated body).
						public final Object eval(final common.DecoratedNode context) {
							return ((((Boolean)((NMaybe)context.inherited(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue())) ? ((ConsCell)context.childDecorated(PrecComb.i_s).synthesized(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr)) : ((ConsCell)(core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return (Ppair)new core.Ppair(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_recComb), context.childDecoratedLazy(PrecComb.i_s));
							}
						}), ConsCell.nil)));
						}
					});
		// Same create-if-empty step as for liftedStrategies, here for freeRecVars.
		if (synthesizedAttributes[Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr] == null) {
		synthesizedAttributes[Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr] = new CAfreeRecVars(Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr])).setBase(new common.Lazy() {
						// Removes every occurrence of this node's name from the body's free
						// recursive variables, compared as strings: body ["x","y"] with name "x"
						// gives ["y"].
						public final Object eval(final common.DecoratedNode context) {
							return ((ConsCell)(core.PremoveBy.invoke(core.PstringEq.factory, context.childDecoratedSynthesizedLazy(PrecComb.i_n, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), context.childDecoratedSynthesizedLazy(PrecComb.i_s, Init.silver_extension_strategyattr_freeRecVars__ON__silver_extension_strategyattr_StrategyExpr))));
						}
					});
		// Decorates a fresh copy of the undecorated body to compute totality. It copies the body's
		// env, config, grammarName, recVarNameEnv and outerAttr, but its recVarTotalEnv is the
		// body's own with (name, true) placed in front. The body's real recVarTotalEnv holds this
		// node's isTotal, so reading the body's isTotal directly would depend on itself.
		synthesizedAttributes[Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return ((Boolean)((NStrategyExpr)context.childDecorated(PrecComb.i_s).undecorate()).decorate(context, common.Util.populateInh(NStrategyExpr.num_inh_attrs, new int[] {Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr, Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr}, new common.Lazy[] {new common.Lazy() {
														public final Object eval(final common.DecoratedNode context) {
															return ((ConsCell)(core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
														public final Object eval() {
															// Head entry assumes the recursive name is total.
															return (Ppair)new core.Ppair(context.childDecoratedSynthesizedLazy(PrecComb.i_n, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), true);
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														public final Object eval() {
															// Tail is the body's recVarTotalEnv, which already
															// starts with (name, isTotal); the new true entry
															// sits in front of it.
															return (ConsCell)context.childDecorated(PrecComb.i_s).inherited(Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr);
														}
													}))));
														}
												}, new common.Lazy() {
														public final Object eval(final common.DecoratedNode context) {
															// The remaining five inputs are copied from what the
															// real body child inherits, so only the totality
															// environment differs.
															return (DecoratedNode)context.childDecorated(PrecComb.i_s).inherited(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr);
														}
												}, new common.Lazy() {
														public final Object eval(final common.DecoratedNode context) {
															return (DecoratedNode)context.childDecorated(PrecComb.i_s).inherited(Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr);
														}
												}, new common.Lazy() {
														public final Object eval(final common.DecoratedNode context) {
															return (common.StringCatter)context.childDecorated(PrecComb.i_s).inherited(Init.silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr);
														}
												}, new common.Lazy() {
														public final Object eval(final common.DecoratedNode context) {
															return (ConsCell)context.childDecorated(PrecComb.i_s).inherited(Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr);
														}
												}, new common.Lazy() {
														public final Object eval(final common.DecoratedNode context) {
															return (NMaybe)context.childDecorated(PrecComb.i_s).inherited(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr);
														}
												}})).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr));
						}
					};
		// The body's name environment is this node's inherited one with (name, sName) in front,
		// which ties the recursive name to the lifted attribute.
		childInheritedAttributes[1][Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return (ConsCell)(core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return (Ppair)new core.Ppair(context.childDecoratedSynthesizedLazy(PrecComb.i_n, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_recComb));
							}
						}), context.contextInheritedLazy(Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr)));
						}
					};
		// The body's totality environment is this node's inherited one with (name, this node's
		// isTotal) in front; that value is computed lazily by the fresh decoration above.
		childInheritedAttributes[1][Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return (ConsCell)(core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return (Ppair)new core.Ppair(context.childDecoratedSynthesizedLazy(PrecComb.i_n, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name), context.contextSynthesizedLazy(Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr));
							}
						}), context.contextInheritedLazy(Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr)));
						}
					};
		// outerAttr is passed to the body unchanged, so it sees the same Just or Nothing as this
		// node.
		childInheritedAttributes[1][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return (NMaybe)context.inherited(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr);
						}
					};
		// Result of PattrIsTotal on this node's env and sName; it selects between the total and
		// partial translation forms below.
		localAttributes[Init.sTotal__ON__silver_extension_strategyattr_recComb] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return (Boolean)(PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_recComb)));
						}
					};
		// Three cases in order: outerAttr Just gives the body's partial translation. sTotal true
		// gives asPartial of this node's totalTranslation. Otherwise the result is the access
		// expression "<output element name>.<sName>".
		synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return ((((Boolean)((NMaybe)context.inherited(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue())) ? ((NExpr)context.childDecorated(PrecComb.i_s).synthesized(Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr)) : ((((Boolean)context.localAsIs(Init.sTotal__ON__silver_extension_strategyattr_recComb)).booleanValue())) ? ((NExpr)(PasPartial.invoke(context.contextSynthesizedLazy(Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr)))) : ((NExpr)new silver.definition.core.Paccess(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return silver.metatranslation.PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Element name of the output element in the signature of the
								// inherited frame; it is the left operand of the access.
								return (common.StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The same fixed location is attached to each generated node on
								// the left side of the access.
								return new Ploc(new StringCatter("StrategyExpr.sv"), 685, 23, 685, 75, 28408, 28460);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 685, 23, 685, 75, 28408, 28460);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 685, 23, 685, 75, 28408, 28460);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The dot token, with its own location, separates the two parts of
								// the access.
								return new TDot_t(new common.StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), 685, 75, 685, 76, 28460, 28461));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The attribute name on the right side of the access is sName.
								return silver.metatranslation.PmakeName.invoke(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_recComb), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 685, 76, 685, 88, 28461, 28473);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 685, 76, 685, 88, 28461, 28473);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 685, 76, 685, 88, 28461, 28473);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// The location of the whole access spans both operands.
								return new Ploc(new StringCatter("StrategyExpr.sv"), 685, 23, 685, 88, 28408, 28473);
							}
						})));
						}
					};
		// Mirrors partialTranslation with the last two cases reversed. sTotal true gives the
		// access expression directly, and false gives asTotal of the output type and the partial
		// translation. Each translation reads the other only in opposite sTotal cases, so they
		// never depend on each other in a cycle.
		synthesizedAttributes[Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
						public final Object eval(final common.DecoratedNode context) {
							return ((((Boolean)((NMaybe)context.inherited(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue())) ? ((NExpr)context.childDecorated(PrecComb.i_s).synthesized(Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr)) : ((((Boolean)context.localAsIs(Init.sTotal__ON__silver_extension_strategyattr_recComb)).booleanValue())) ? ((NExpr)new silver.definition.core.Paccess(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return silver.metatranslation.PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return (common.StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 690, 23, 690, 75, 28600, 28652);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 690, 23, 690, 75, 28600, 28652);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 690, 23, 690, 75, 28600, 28652);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new TDot_t(new common.StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), 690, 75, 690, 76, 28652, 28653));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return silver.metatranslation.PmakeName.invoke(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_recComb), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 690, 76, 690, 88, 28653, 28665);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 690, 76, 690, 88, 28653, 28665);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 690, 76, 690, 88, 28653, 28665);
							}
						}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), 690, 23, 690, 88, 28600, 28665);
							}
						}))) : ((NExpr)(PasTotal.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// Type of the frame's output element, passed to PasTotal with the
								// partial translation.
								return (NType)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
							}
						}), context.contextSynthesizedLazy(Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr))));
						}
					};
	}
	/**
	 * Rebuilds a node from a reflected AST after checking the result type, the child count and the
	 * exact annotation names; each failure throws a SilverError describing the mismatch.
	 */
	public static PrecComb reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Both annotation arrays are indexed in parallel, so they must be the same length.
		assert(annotationNames.length == annotationASTs.length);
		// Positions in annotationASTs, valid only because the name check below forces this order.
		int ia_core_location = 0;
		int ia_silver_extension_strategyattr_genName = 1;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, givenType)) {throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:recComb AST.");}
		if(childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:recComb expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location","silver:extension:strategyattr:genName",};
		// Arrays.equals compares order as well as content, so the same names in another order are
		// rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:recComb expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +  common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		Object c_s;

		// Each child and annotation is reified in its own try, so the trace exception names the
		// part that failed; the null assignments in each block keep the later variables definitely
		// assigned.
		try {
			c_n = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[0]);
			c_s = null;
		} catch (common.exceptions.SilverException e) {
			// Arguments give the child name, the child count of 2 and the failing index 0.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:recComb", "n", 2, 0, e);
		}

		Object a_core_location;
		try {
			c_s = common.Reflection.reify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]), childASTs[1]);
			a_core_location = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:recComb", "s", 2, 1, e);
		}

		Object a_silver_extension_strategyattr_genName;
		try {
			// The location annotation is reified as core:Location and genName as a String.
			a_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[ia_core_location]);
			a_silver_extension_strategyattr_genName = null;
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:recComb", "core:location", e);
		}

		try {
			a_silver_extension_strategyattr_genName = common.Reflection.reify(new common.BaseTypeRep("String"), annotationASTs[ia_silver_extension_strategyattr_genName]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:recComb", "silver:extension:strategyattr:genName", e);
		}

		// Children and annotations go to the constructor in declaration order.
		return new PrecComb(c_n, c_s, a_core_location, a_silver_extension_strategyattr_genName);
	}

	/**
	 * Single shared factory for building this production from argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NStrategyExpr> {

		/**
		 * Expects children as [name, body] and annotations as [location, genName], matching the
		 * constructor.
		 */
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			return new PrecComb(children[0], children[1], annotations[0], annotations[1]);
		}

		/**
		 * Describes the production as a function from Name and StrategyExpr, annotated with
		 * Location and String, to StrategyExpr.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[0]),}, new String[] {"core:location","silver:extension:strategyattr:genName"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0]), new common.BaseTypeRep("String"),});
		}

		public final String toString() {return "silver:extension:strategyattr:recComb";
		}
	}
}
