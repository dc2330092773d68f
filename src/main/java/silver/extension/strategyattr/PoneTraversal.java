/*
 * Represents the one(s) strategy expression as a node with a single strategy child, and defines
 * how its attributes are computed. initProductionAttributeDefinitions fills shared static tables
 * with rules for unparse, the lifted strategies, and a total and a partial translation, each built
 * as a tree of Silver expression syntax. Both translations start from a derived attribute name,
 * sName. They then check which input children of the enclosing production that attribute occurs on
 * (childAccesses, then matchingChildren). The partial translation is a case expression that
 * rebuilds the production with the first matching child whose attribute yields a just value; the
 * total one applies the attribute directly to the first matching child. The sTotal flag decides
 * which translation is built directly, and the other is obtained by converting it.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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

import core.NMaybe;
import core.NPair;
import core.Pappend;
import core.PbogusLoc;
import core.Pcons;
import core.Pdrop;
import core.Pexplode;
import core.Pfilter;
import core.PfromMaybe;
import core.Pfst;
import core.Phead;
import core.Plast;
import core.PlistLength;
import core.Ploc;
import core.Pmap;
import core.Pnothing;
import core.Pnull;
import core.Ppair;
import core.PpositionOf;
import core.Prange;
import core.Prepeat;
import core.Psnd;
import core.PstringEq;
import core.Ptake;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.Paccess;
import silver.definition.core.PapplicationEmpty;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PmkFullFunctionInvocation;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.TColon_t;
import silver.definition.core.TDot_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TUnderScore_t;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.type.NType;
import silver.definition.type.PnonterminalType;
import silver.extension.autoattr.PmakeAnnoArg;
import silver.extension.patternmatching.NAbstractMatchRule;
import silver.extension.patternmatching.NPattern;
import silver.extension.patternmatching.PcaseExpr;
import silver.extension.patternmatching.PmatchRule;
import silver.extension.patternmatching.PpatternList_one;
import silver.extension.patternmatching.PprodAppPattern;
import silver.extension.patternmatching.PvarPattern;
import silver.extension.patternmatching.PwildcPattern;
import silver.metatranslation.PmakeName;

/**
 * Nodes come from the factory, from reify or from the constructor, and each keeps only the child
 * value and the two annotations. Every attribute rule sits in the static tables below. Those
 * tables are shared by all instances and indexed by constants from Init, so the tables, not the
 * instance, decide what any attribute evaluates to.
 */
public final class PoneTraversal extends NStrategyExpr {

	// Children
	public static final int i_s = 0;
	/**
	 * Declared type of each child, indexed by child position. The single entry, at position i_s,
	 * is the strategy argument, which matches getNumberOfChildren and the only case in getChild.
	 */
	public static final Class<?>[] childTypes = {
		 NStrategyExpr.class
	};
	// Count of local attributes and their names.
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_oneTraversal;
	/**
	 * Names of local attributes, indexed by the same keys as localAttributes. getNameOfLocalAttr
	 * reads directly from it, so a key at or above num_local_attrs throws instead of returning a
	 * name.
	 */
	public static final String[] occurs_local = new String [num_local_attrs];
	
	// Attribute Functions ----------------------------------------------------
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * Rules for synthesized attributes, indexed by the StrategyExpr attribute numbering in Init
	 * and filled by initProductionAttributeDefinitions. getSynthesized returns these entries as
	 * they are, so an index that no rule was stored for yields null rather than an error.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * The outer index is the child position, and only i_s exists here. The inner array, allocated
	 * in the static block, holds the inherited-attribute rules this production hands to that
	 * child, such as outerAttr.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; // One per child
	/**
	 * Rules for the locals sName, sTotal, sBaseName, childAccesses and matchingChildren, indexed
	 * by the keys in Init. Other rules read them through localAsIs or localAsIsLazy, so each local
	 * is computed only when some rule first asks for it.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Per-local rows of inherited-attribute rules, returned by getLocalInheritedAttributes for a
	 * local key.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Sized by the number of StrategyExpr inherited attributes, so that the outerAttr rule can
		// be stored at its Init index for the child.
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr.num_inh_attrs];
	}
		
	
	// Children ---------------------------------------------------------------
	private Object child_s;
	


	/**
	 * a0 may be a thunk and is kept unforced until getChild_s is called. Both annotations go
	 * straight to the NStrategyExpr constructor, location first and genName second.
	 */
	public PoneTraversal(final Object a0, final Object anno_core_location, final Object anno_silver_extension_strategyattr_genName) {
		super(anno_core_location, anno_silver_extension_strategyattr_genName);
		
		
		this.child_s = a0;


	}
	
	/**
	 * Forces the stored child with Util.demand and writes the result back into child_s. Later
	 * calls therefore skip re-evaluation, and getChildLazy then returns the evaluated node instead
	 * of the thunk.
	 */
	public final NStrategyExpr getChild_s() {
		return (NStrategyExpr) (this.child_s = common.Util.demand(this.child_s));
	}


	// Child Access -----------------------------------------------------------
	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child. Any other index returns null instead of throwing. Unlike
		// getChildLazy, this forces the child.
		switch(index) {
		case 0: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so it is still a thunk when nothing has
		// called getChild_s or getChild yet.
		switch(index) {
		case 0: return this.child_s;
		default: return null;
		}
	}
	/**
	 * Must agree with childTypes and the single case in getChild and getChildLazy.
	 */
	public final int getNumberOfChildren() {
		return 1;
	}
	
	// Attribute Access based on unique keys ----------------------------------
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared rule table directly. An index outside NStrategyExpr.num_syn_attrs
		// throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * This production computes its attributes itself instead of forwarding, so callers that check
	 * this flag never reach evalForward.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only when a caller ignores hasForward returning false; it always throws a
	 * SilverInternalError naming the production.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:oneTraversal erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	


	/**
	 * Shared factory that builds this production from positional arrays of children and
	 * annotations.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	/**
	 * getType describes the production as a function from one StrategyExpr to StrategyExpr, with
	 * the annotations core:location (a Location) and genName (a String), listed in that order.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
			// The annotation order is location then genName, the same order reify checks and
			// getType lists. Swapping them would pass a Location where the genName String is
			// expected.
			return new PoneTraversal(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String[]{"core:location","silver:extension:strategyattr:genName"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0]),new BaseTypeRep("String")});
		}
		@Override
		public final String toString() {
			return "silver:extension:strategyattr:oneTraversal";
		}
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:strategyattr:oneTraversal";
	}
	/**
	 * Checks that the forced child unifies with StrategyExpr before reporting this node's type. A
	 * SilverException raised while getting or unifying the child's type is rethrown as a
	 * TraceException naming child s of this production.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final SilverException excep) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:oneTraversal'", excep);
		}
		return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
	}
	
	/**
	 * Rebuilds a node from reflected ASTs. The result type, the child count and the annotation
	 * names are checked first. Then the child and each annotation are reified against their
	 * expected types, and only after all of that succeeds is the constructor called with fully
	 * evaluated values.
	 */
	public static PoneTraversal reify(common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		Object child_s = null;
		Object anno_core_location = null;
		Object anno_silver_extension_strategyattr_genName = null;
		
		// Checked only when Java assertions are enabled. The later reads of annotationASTs by
		// index rely on the two arrays having the same length.
		assert(annotationNames.length == annotationASTs.length);
		
		{ // Assuring types
			int anno_core_location_index = 0;
			int anno_silver_extension_strategyattr_genName_index = 1;
			
			common.TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
			// Fails with a SilverError when the requested result type cannot unify with
			// StrategyExpr, for instance when the caller expects a different nonterminal.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", " + "but found " + givenType.toString() + " production silver:extension:strategyattr:oneTraversal AST.");
			}
			
			// Exactly one child AST is accepted. Zero or two both raise a SilverError that reports
			// the count received.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:extension:strategyattr:oneTraversal expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			
			String[] annotationNames_expected = new String[]{"core:location","silver:extension:strategyattr:genName"};
			// Arrays.equals compares element by element, so the names must appear in exactly this
			// order. A list with genName first, a missing name or an extra name is rejected before
			// any reification starts.
			if (!Arrays.equals(annotationNames, annotationNames_expected)) {
				throw new common.exceptions.SilverError("Production silver:extension:strategyattr:oneTraversal expected " + common.Util.namesToString(annotationNames_expected, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			try {
				// A reification failure in the child is wrapped with the production name and the
				// child name s, so the trace shows where in the AST it arose.
				child_s = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[0]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:oneTraversal", "s", 1, 0, se);
			}
			
			try {
				// Annotation ASTs are read at positions 0 and 1, which the name check above
				// guarantees are location and genName.
				anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
			} catch (final SilverException se) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:oneTraversal", "core:location", se);
			}
			try {
				anno_silver_extension_strategyattr_genName = common.Reflection.reify(new BaseTypeRep("String"), annotationASTs[1]);
			} catch (final SilverException se) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:oneTraversal", "silver:extension:strategyattr:genName", se);
			}
		}
		
		return new PoneTraversal(child_s, anno_core_location, anno_silver_extension_strategyattr_genName);
	}
	
	/**
	 * Fills the shared rule tables for this production. The tables are created with null entries,
	 * so this must run before any instance has its attributes demanded. Each rule is a Lazy that
	 * receives the decorated node as context. Most rules build their value as nested thunks, so a
	 * sub-expression is evaluated only when something reads it.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse wraps the child's unparse in one(...): a child that unparses as all(r) gives
		// one(all(r)).
		PoneTraversal.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] =
			new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					return new common.StringCatter(new common.StringCatter("one("), new common.StringCatter((common.StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr), new common.StringCatter(")")));
				}
			};


		// sName is the attribute name that both translations apply to the children of the
		// enclosing production, and the name of the lifted strategy when the child is lifted.
		PoneTraversal.localAttributes[Init.sName__ON__silver_extension_strategyattr_oneTraversal] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The argument's attribute name, or a generated one if it has none
				return (common.StringCatter)PfromMaybe.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The fallback used only when the child's attrRefName is nothing: a
						// genName of g1 gives g1_one_arg. It is wrapped in a thunk, so it need not
						// be computed when the child already names an attribute.
						return new common.StringCatter(((NStrategyExpr) context.undecorate()).getAnno_silver_extension_strategyattr_genName(), new common.StringCatter("_one_arg"));
					}
				}),
				context.childDecoratedSynthesizedLazy(i_s, Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};


		// sTotal holds the Boolean result of attrIsTotal for sName in the inherited env.
		// partialTranslation and totalTranslation both branch on it to decide which of the two is
		// built directly.
		PoneTraversal.localAttributes[Init.sTotal__ON__silver_extension_strategyattr_oneTraversal] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Both arguments are passed lazily, so sName is only derived if attrIsTotal reads
				// it.
				return PattrIsTotal.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr),
				context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_oneTraversal));
			}
		};


		// The collection attribute object is created only when the slot is empty, so an object
		// that already holds contributions from elsewhere is kept. This production then sets only
		// its base value on it.
		if(PoneTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) {
			PoneTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
		}
		((common.CollectionAttribute)PoneTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			// The base contribution is either the empty list or a one-element list. The child's
			// attrRefName is a Maybe, and it is decorated here so that its isJust attribute can be
			// read.
			@Override
			public final Object eval(final DecoratedNode context) {
				// The argument is lifted only when it does not already refer to an attribute
				return ((Boolean) ((NMaybe) context.childDecorated(i_s).synthesized(Init.silver_extension_strategyattr_attrRefName__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue() ? ConsCell.nil : Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The lifted pair joins sName with the decorated child, so the generated
						// name and the strategy it stands for travel together.
						return new Ppair(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_oneTraversal),
						context.childDecoratedLazy(i_s));
					}
				}),
				ConsCell.nil);
			}
		});


		// The child always receives nothing() for outerAttr, whatever this node itself was given.
		PoneTraversal.childInheritedAttributes[i_s][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] =
			new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					return new Pnothing();
				}
			};


		// sBaseName keeps only the text after the last colon of sName: pkg:sub:rw gives rw, and
		// g1_one_arg, which has no colon, is kept whole. It is used to form pattern-variable names
		// such as e_rw.
		PoneTraversal.localAttributes[Init.sBaseName__ON__silver_extension_strategyattr_oneTraversal] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (common.StringCatter)Plast.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return Pexplode.invoke(new common.StringCatter(":"),
						context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_oneTraversal));
					}
				}));
			}
		};


		// childAccesses lists the enclosing production's input children in signature order. That
		// order lets later take and drop counts line up with argument positions in the rebuilt
		// call. matchingChildren and both translations are derived from it.
		PoneTraversal.localAttributes[Init.childAccesses__ON__silver_extension_strategyattr_oneTraversal] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Pairs each input child name with whether the attribute occurs on its type
				return Pmap.invoke(new NodeFactory<NPair>() {
					@Override
					public final NPair invoke(final Object[] children, final Object[] annotations) {
						// Each list element is a NamedSignatureElement, possibly still a thunk,
						// and is forced with Util.demand at each use.
						final Object lambdaParam__14147_e = children[0];
						return new Ppair(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The String half of the pair is the element's name, which is
								// later turned into a variable reference in the generated code.
								return (common.StringCatter)((NNamedSignatureElement) common.Util.demand(lambdaParam__14147_e)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The Boolean half comes from attrMatchesFrame, given the env,
								// sName and the child's type. A child whose pair holds false is
								// left out of matchingChildren and is always passed through
								// unchanged.
								return PattrMatchesFrame.invoke(context.contextInheritedLazy(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr),
								context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_oneTraversal),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return (NType)((NNamedSignatureElement) common.Util.demand(lambdaParam__14147_e)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
									}
								}));
							}
						}));
					}
					@Override
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("Boolean")}), new TypeRep[]{new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0])}, new String[0], new TypeRep[0]);
					}
					@Override
					public final String toString() {
						// The anonymous NodeFactory serves as a one-argument function for Pmap.
						// Its getType and toString only describe it for type checks and traces.
						return "lambda at silver:extension:strategyattr:StrategyExpr.sv:456:6";
					}
				},
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The list mapped over is the inputElements of the frame's signature. It
						// is reached by decorating the inherited frame and then its signature.
						return (ConsCell)((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
					}
				}));
			}
		};


		// matchingChildren keeps, in signature order, the names of the pairs whose Boolean is
		// true. For example, childAccesses [(a,true),(b,false),(c,true)] gives [a,c].
		PoneTraversal.localAttributes[Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pmap.invoke(Pfst.factory,
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return Pfilter.invoke(Psnd.factory,
						context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_oneTraversal));
					}
				}));
			}
		};


		// partialTranslation builds an expression whose value is a Maybe. When sTotal holds, it
		// comes from totalTranslation through asPartial, or is core:nothing() if no child matches.
		// Otherwise it is built here as a case expression, and totalTranslation wraps it with
		// asTotal. The two rules never wait on each other, because each one converts the other
		// only in the branch where that other is built directly.
		PoneTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Three-way choice: sTotal with matches gives asPartial of the total translation;
				// sTotal with no matches gives the core:nothing() call assembled just below;
				// without sTotal the case expression that follows is built.
				return ((Boolean) context.localAsIs(Init.sTotal__ON__silver_extension_strategyattr_oneTraversal)).booleanValue() ? !Pnull.invoke(context.localAsIsLazy(Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal)).booleanValue() ? PasPartial.invoke(context.contextSynthesizedLazy(Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr)) : new PapplicationEmpty(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// The tokens core, : and nothing are assembled into
												// the qualified name core:nothing. The Ploc values
												// are fixed location records attached to the
												// generated tokens, not this node's location.
												return new TIdLower_t(new common.StringCatter("core"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 25, 465, 29, 19193, 19197));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 25, 465, 29, 19193, 19197);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new TColon_t(new common.StringCatter(":"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 29, 465, 30, 19197, 19198));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new common.StringCatter("nothing"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 30, 465, 37, 19198, 19205));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 30, 465, 37, 19198, 19205);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 30, 465, 37, 19198, 19205);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 25, 465, 37, 19193, 19205);
									}
								}));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 25, 465, 37, 19193, 19205);
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TLParen_t(new common.StringCatter("("), new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 37, 465, 38, 19205, 19206));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TRParen_t(new common.StringCatter(")"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 38, 465, 39, 19206, 19207));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Ploc(new common.StringCatter("StrategyExpr.sv"), 465, 25, 465, 39, 19193, 19207);
					}
				})) : new PcaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Scrutinees: each matching child's attribute value
						return Pmap.invoke(new NodeFactory<NExpr>() {
							@Override
							public final NExpr invoke(final Object[] children, final Object[] annotations) {
								final Object lambdaParam_a = children[0];
								// Each matching child name a becomes the access a.sName. With
								// matching children [a,c] and sName rw, the scrutinees are a.rw
								// and c.rw, one for each column of the pattern rows below.
								return new Paccess(new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// The child name is demanded and turned into a Name,
														// so the scrutinee refers to the child as a
														// variable.
														return PmakeName.invoke(
														(common.StringCatter)common.Util.demand(lambdaParam_a),
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 39, 479, 47, 19746, 19754);
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 39, 479, 47, 19746, 19754);
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 39, 479, 47, 19746, 19754);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 47, 479, 48, 19754, 19755));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// The attribute half of the access uses sName
														// itself, not sBaseName, so a qualified name such as
														// pkg:rw is kept whole.
														return PmakeName.invoke(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_oneTraversal),
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 48, 479, 60, 19755, 19767);
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 48, 479, 60, 19755, 19767);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 48, 479, 60, 19755, 19767);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 479, 39, 479, 60, 19746, 19767);
									}
								}));
							}
							@Override
							public final FunctionTypeRep getType() {
								return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
							}
							@Override
							public final String toString() {
								return "lambda at silver:extension:strategyattr:StrategyExpr.sv:479:10";
							}
						},
						context.localAsIsLazy(Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// One rule per matching child: that child succeeds, the others are wildcards
						return Pmap.invoke(new NodeFactory<NAbstractMatchRule>() {
							@Override
							public final NAbstractMatchRule invoke(final Object[] children, final Object[] annotations) {
								// lambdaParam_i takes each value from Prange(0, length of
								// matchingChildren) at the end of this map. It selects both the
								// child this rule handles and the column where that child's
								// pattern sits.
								final Object lambdaParam_i = children[0];
								return (NAbstractMatchRule) new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final NAbstractMatchRule eval() {
										// childI is the name at position i of matchingChildren,
										// taken as the head of drop i. It is held in a thunk
										// because both the pattern and the rule result use it.
										final Thunk<StringCatter> childI = new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final StringCatter eval() {
												return (common.StringCatter)Phead.invoke(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return Pdrop.invoke((Integer) common.Util.demand(lambdaParam_i),
														context.localAsIsLazy(Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal));
													}
												}));
											}
										});
										return (NAbstractMatchRule) new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final NAbstractMatchRule eval() {
												// childIndex is childI's position among all input
												// children, not among the matching ones. For
												// children [a,b,c] with matching [a,c], rule i=1 has
												// childI c and childIndex 2. childI is always found,
												// because matchingChildren is drawn from
												// childAccesses.
												final Thunk<Integer> childIndex = new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Integer eval() {
														return PpositionOf.invoke(PstringEq.factory, childI,
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return Pmap.invoke(Pfst.factory,
																context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_oneTraversal));
															}
														}));
													}
												});
												// The rule is given the decorated pattern list,
												// nothing() as its second argument, the result
												// expression and this node's location.
												return new PmatchRule(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// PmatchRule takes decorated patterns, so each
														// generated pattern is decorated before it is placed
														// in the rule.
														return Pmap.invoke(new NodeFactory<DecoratedNode>() {
															@Override
															public final DecoratedNode invoke(final Object[] children, final Object[] annotations) {
																final Object lambdaParam_p = children[0];
																// The inherited config, env and frame are copied
																// from this strategy expression. patternVarEnv
																// starts as the empty list, because these patterns
																// are generated and not nested in another match.
																return ((NPattern) common.Util.demand(lambdaParam_p)).decorate(context,
																common.Util.populateInh(NPattern.num_inh_attrs,
																new int[] {
																	silver.extension.patternmatching.Init.silver_definition_env_config__ON__silver_extension_patternmatching_Pattern,
																	silver.extension.patternmatching.Init.silver_definition_env_env__ON__silver_extension_patternmatching_Pattern,
																	silver.extension.patternmatching.Init.silver_definition_core_frame__ON__silver_extension_patternmatching_Pattern,
																	silver.extension.patternmatching.Init.silver_extension_patternmatching_patternVarEnv__ON__silver_extension_patternmatching_Pattern
																},
																new Lazy[] {
																	new Lazy() {
																		@Override
																		public final Object eval(final DecoratedNode context) {
																			return (DecoratedNode) context.inherited(Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr);
																		}
																	},
																	new Lazy() {
																		@Override
																		public final Object eval(final DecoratedNode context) {
																			return (DecoratedNode) context.inherited(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr);
																		}
																	},
																	new Lazy() {
																		@Override
																		public final Object eval(final DecoratedNode context) {
																			return (NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr);
																		}
																	},
																	new Lazy() {
																		@Override
																		public final Object eval(final DecoratedNode context) {
																			return ConsCell.nil;
																		}
																	}
																}));
															}
															@Override
															public final FunctionTypeRep getType() {
																return new FunctionTypeRep(new BaseTypeRep("Decorated silver:extension:patternmatching:Pattern", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:extension:patternmatching:Pattern", new TypeRep[0])}, new String[0], new TypeRep[0]);
															}
															@Override
															public final String toString() {
																return "lambda at silver:extension:strategyattr:StrategyExpr.sv:488:18";
															}
														},
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// Pattern row for rule i: i wildcards, then
																// core:just(v) in column i, then wildcards for the
																// rest. With three matching children, rule 1 is _,
																// core:just(v), _. The row length always equals the
																// number of scrutinees.
																return Pappend.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return Prepeat.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new PwildcPattern(new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// The underscore token uses a bogus location, while
																						// the wildcard's location annotation is this node's
																						// location.
																						return new TUnderScore_t(new common.StringCatter("_"), PbogusLoc.invoke());
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																					}
																				}));
																			}
																		}), (Integer) common.Util.demand(lambdaParam_i));
																	}
																}),
																new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// The pattern core:just(v) matches only when that
																				// child's attribute yields a just value, and it
																				// binds the contents to v.
																				return new PprodAppPattern(new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new TIdLower_t(new common.StringCatter("core"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 35, 490, 39, 20299, 20303));
																									}
																								}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 35, 490, 39, 20299, 20303);
																									}
																								}));
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new TColon_t(new common.StringCatter(":"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 39, 490, 40, 20303, 20304));
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new TIdLower_t(new common.StringCatter("just"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 40, 490, 44, 20304, 20308));
																											}
																										}),
																										new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 40, 490, 44, 20304, 20308);
																											}
																										}));
																									}
																								}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 40, 490, 44, 20304, 20308);
																									}
																								}));
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 35, 490, 44, 20299, 20308);
																							}
																						}));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new TLParen_t(new common.StringCatter("("), new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 44, 490, 45, 20308, 20309));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new PvarPattern(
																								new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												// The bound variable is childI, an underscore and
																												// sBaseName; for example, child e with sName pkg:rw
																												// binds e_rw. The rule result rebuilds this same
																												// string, so the two must stay identical.
																												return new common.StringCatter((common.StringCatter)childI.eval(), new common.StringCatter(new common.StringCatter("_"), (common.StringCatter)context.localAsIs(Init.sBaseName__ON__silver_extension_strategyattr_oneTraversal)));
																											}
																										}), new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 45, 490, 78, 20309, 20342);
																											}
																										}));
																									}
																								}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 45, 490, 78, 20309, 20342);
																									}
																								}));
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 45, 490, 78, 20309, 20342);
																							}
																						}));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new TRParen_t(new common.StringCatter(")"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 78, 490, 79, 20342, 20343));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new Ploc(new common.StringCatter("StrategyExpr.sv"), 490, 35, 490, 79, 20299, 20343);
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// Trailing wildcards fill the columns after i.
																				return Prepeat.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new PwildcPattern(new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new TUnderScore_t(new common.StringCatter("_"), PbogusLoc.invoke());
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																							}
																						}));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// The trailing count is length - (i + 1): with three
																						// matching children, rule 0 gets 2 and rule 2 gets
																						// 0.
																						return PlistLength.invoke(context.localAsIsLazy(Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal)).intValue() - (((Integer) common.Util.demand(lambdaParam_i)).intValue() + 1);
																					}
																				}));
																			}
																		}));
																	}
																}));
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Pnothing();
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// The rule result is core:just applied to a call
														// that rebuilds the enclosing production, so a
														// successful match yields a just value of the output
														// type.
														return new PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new TIdLower_t(new common.StringCatter("core"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 18, 494, 22, 20529, 20533));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 18, 494, 22, 20529, 20533);
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new TColon_t(new common.StringCatter(":"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 22, 494, 23, 20533, 20534));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new TIdLower_t(new common.StringCatter("just"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 23, 494, 27, 20534, 20538));
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 23, 494, 27, 20534, 20538);
																							}
																						}));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 23, 494, 27, 20534, 20538);
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				return new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 18, 494, 27, 20529, 20538);
																			}
																		}));
																	}
																}),
																new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 18, 494, 27, 20529, 20538);
																	}
																}));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new TLParen_t(new common.StringCatter("("), new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 27, 494, 28, 20538, 20539));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// Rebuild this production with the matched child replaced by its result
																				return PmkFullFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								// The function called is the enclosing production
																								// itself, named by the frame's fullName at this
																								// node's location.
																								return PqName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																									}
																								}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return (common.StringCatter)((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_BlockContext);
																									}
																								}));
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																							}
																						}));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						return Pappend.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								// Arguments before the rewritten child are passed as
																								// bare names, each taken from the fst of its
																								// childAccesses pair.
																								return Pmap.invoke(new NodeFactory<NExpr>() {
																									@Override
																									public final NExpr invoke(final Object[] children, final Object[] annotations) {
																										final Object lambdaParam_pair = children[0];
																										return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return (common.StringCatter)((NPair) common.Util.demand(lambdaParam_pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
																															}
																														}), new common.Thunk(new common.Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 500, 69, 500, 81, 20849, 20861);
																															}
																														}));
																													}
																												}),
																												new common.Thunk(new common.Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 500, 69, 500, 81, 20849, 20861);
																													}
																												}));
																											}
																										}),
																										new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 500, 69, 500, 81, 20849, 20861);
																											}
																										}));
																									}
																									@Override
																									public final FunctionTypeRep getType() {
																										return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("Boolean")})}, new String[0], new TypeRep[0]);
																									}
																									@Override
																									public final String toString() {
																										return "lambda at silver:extension:strategyattr:StrategyExpr.sv:500:26";
																									}
																								},
																								new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										// take childIndex keeps the children before the
																										// rewritten one; for childIndex 2 over [a,b,c] that
																										// is a and b.
																										return Ptake.invoke(childIndex,
																										context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_oneTraversal));
																									}
																								}));
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								// The rewritten child's slot receives the
																								// pattern-bound variable rather than the child's own
																								// name.
																								return Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																// Built from childI, an underscore and sBaseName in
																																// exactly the same way as the pattern variable, so
																																// the call refers to the value the pattern bound.
																																return new common.StringCatter((common.StringCatter)childI.eval(), new common.StringCatter(new common.StringCatter("_"), (common.StringCatter)context.localAsIs(Init.sBaseName__ON__silver_extension_strategyattr_oneTraversal)));
																															}
																														}), new common.Thunk(new common.Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 502, 38, 502, 71, 20965, 20998);
																															}
																														}));
																													}
																												}),
																												new common.Thunk(new common.Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 502, 38, 502, 71, 20965, 20998);
																													}
																												}));
																											}
																										}),
																										new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 502, 38, 502, 71, 20965, 20998);
																											}
																										}));
																									}
																								}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																									@Override
																									public final Object eval() {
																										return Pmap.invoke(new NodeFactory<NExpr>() {
																											@Override
																											public final NExpr invoke(final Object[] children, final Object[] annotations) {
																												final Object lambdaParam_pair = children[0];
																												return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return (common.StringCatter)((NPair) common.Util.demand(lambdaParam_pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
																																	}
																																}), new common.Thunk(new common.Thunk.Evaluable() {
																																	@Override
																																	public final Object eval() {
																																		return new Ploc(new common.StringCatter("StrategyExpr.sv"), 504, 69, 504, 81, 21102, 21114);
																																	}
																																}));
																															}
																														}),
																														new common.Thunk(new common.Thunk.Evaluable() {
																															@Override
																															public final Object eval() {
																																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 504, 69, 504, 81, 21102, 21114);
																															}
																														}));
																													}
																												}),
																												new common.Thunk(new common.Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 504, 69, 504, 81, 21102, 21114);
																													}
																												}));
																											}
																											@Override
																											public final FunctionTypeRep getType() {
																												return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("Boolean")})}, new String[0], new TypeRep[0]);
																											}
																											@Override
																											public final String toString() {
																												return "lambda at silver:extension:strategyattr:StrategyExpr.sv:504:26";
																											}
																										},
																										new common.Thunk(new common.Thunk.Evaluable() {
																											@Override
																											public final Object eval() {
																												// drop childIndex + 1 skips the earlier children and
																												// the rewritten one; for childIndex 0 over [a,b,c]
																												// that leaves b and c.
																												return Pdrop.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																													@Override
																													public final Object eval() {
																														return ((Integer) childIndex.eval()).intValue() + 1;
																													}
																												}), context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_oneTraversal));
																											}
																										}));
																									}
																								}));
																							}
																						}));
																					}
																				}),
																				new common.Thunk(new common.Thunk.Evaluable() {
																					@Override
																					public final Object eval() {
																						// Annotation arguments: makeAnnoArg gets its first
																						// two arguments up front, then is mapped over the
																						// signature's namedInputElements.
																						return Pmap.invoke(new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								// Positions 0 and 1 are filled with this node's
																								// location and the name of the signature's output
																								// element.
																								return PmakeAnnoArg.factory.invokePartial(new int[] {0, 1},
																								new Object[] {
																									new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
																										}
																									}),
																									new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											// The output element's name is reached through
																											// frame, then signature, then outputElement, then
																											// elementName.
																											return (common.StringCatter)((NNamedSignatureElement)((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
																										}
																									})});
																							}
																						}),
																						new common.Thunk(new common.Thunk.Evaluable() {
																							@Override
																							public final Object eval() {
																								// namedInputElements of the same signature supplies
																								// one list element for each annotation argument.
																								return (ConsCell)((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature);
																							}
																						}));
																					}
																				}));
																			}
																		}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																			@Override
																			public final Object eval() {
																				// Fixed location records spanning the generated
																				// call.
																				return new Ploc(new common.StringCatter("StrategyExpr.sv"), 495, 20, 508, 67, 20560, 21381);
																			}
																		}));
																	}
																}),
																new common.Thunk(new common.Thunk.Evaluable() {
																	@Override
																	public final Object eval() {
																		return new Ploc(new common.StringCatter("StrategyExpr.sv"), 495, 20, 508, 67, 20560, 21381);
																	}
																}));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new TRParen_t(new common.StringCatter(")"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 508, 67, 508, 68, 21381, 21382));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 494, 18, 508, 68, 20529, 21382);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
													}
												}));
											}
										}).eval();
									}
								}).eval();
							}
							@Override
							public final FunctionTypeRep getType() {
								return new FunctionTypeRep(new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("Integer")}, new String[0], new TypeRep[0]);
							}
							@Override
							public final String toString() {
								return "lambda at silver:extension:strategyattr:StrategyExpr.sv:482:10";
							}
						},
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// Rule indices come from Prange(0, length of matchingChildren),
								// one rule per matching child. An empty matchingChildren gives no
								// rules and no scrutinees.
								return Prange.invoke(0, new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return PlistLength.invoke(context.localAsIsLazy(Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal));
									}
								}));
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// core:nothing() is also passed to the case expression; it is built like
						// the call in the sTotal branch, but with its own location records.
						return new PapplicationEmpty(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new common.StringCatter("core"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 22, 513, 26, 21533, 21537));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 22, 513, 26, 21533, 21537);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new TColon_t(new common.StringCatter(":"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 26, 513, 27, 21537, 21538));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new TIdLower_t(new common.StringCatter("nothing"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 27, 513, 34, 21538, 21545));
															}
														}),
														new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 27, 513, 34, 21538, 21545);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 27, 513, 34, 21538, 21545);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 22, 513, 34, 21533, 21545);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 22, 513, 34, 21533, 21545);
									}
								}));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new TLParen_t(new common.StringCatter("("), new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 34, 513, 35, 21545, 21546));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new TRParen_t(new common.StringCatter(")"), new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 35, 513, 36, 21546, 21547));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 22, 513, 36, 21533, 21547);
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The type handed to the case is Maybe of the output element's type, which
						// fits the core:just results of the rules and the core:nothing() value.
						return new PnonterminalType(new common.StringCatter("core:Maybe"), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return Pcons.invoke(
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// The output element's type is reached through frame, then
										// signature, then outputElement, then typerep.
										return (NType)((NNamedSignatureElement)((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
									}
								}),
								ConsCell.nil);
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The whole case expression carries this node's location.
						return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
					}
				}));
			}
		};


		// totalTranslation builds an expression of the output type. With sTotal and at least one
		// match, it is a direct call that rebuilds the production. Otherwise it converts
		// partialTranslation with asTotal, given the output element's type.
		PoneTraversal.synthesizedAttributes[Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Same test as in partialTranslation: the direct form needs sTotal and a non-empty
				// matchingChildren. That guard also keeps Phead below from being applied to an
				// empty list.
				return ((Boolean) context.localAsIs(Init.sTotal__ON__silver_extension_strategyattr_oneTraversal)).booleanValue() && !Pnull.invoke(context.localAsIsLazy(Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal)).booleanValue() ? PmkFullFunctionInvocation.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return PqName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return (common.StringCatter)((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_BlockContext);
									}
								}));
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The first matching child gets the attribute applied; all others are passed unchanged
						return Pmap.invoke(new NodeFactory<NExpr>() {
							@Override
							public final NExpr invoke(final Object[] children, final Object[] annotations) {
								final Object lambdaParam__14180_pair = children[0];
								// Compares each child's name with the first matching child as Java
								// strings. With children [a,b,c] and matching [b,c], the arguments
								// become a, b.sName and c.
								return ((common.StringCatter)((NPair) common.Util.demand(lambdaParam__14180_pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair)).toString().compareTo(((common.StringCatter) Phead.invoke(context.localAsIsLazy(Init.matchingChildren__ON__silver_extension_strategyattr_oneTraversal))).toString()) == 0 ? new Paccess(
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																// The child's name becomes the variable on the left
																// of the access.
																return (common.StringCatter)((NPair) common.Util.demand(lambdaParam__14180_pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 31, 527, 43, 22142, 22154);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 31, 527, 43, 22142, 22154);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 31, 527, 43, 22142, 22154);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new TDot_t(new common.StringCatter("."), new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 43, 527, 44, 22154, 22155));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// PqNameAttrOccur marks sName as an attribute reference,
										// giving the access child.sName.
										return new PqNameAttrOccur(
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// sName is used whole here, as in the case
														// scrutinees.
														return PmakeName.invoke(context.localAsIsLazy(Init.sName__ON__silver_extension_strategyattr_oneTraversal), new common.Thunk(new common.Thunk.Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 44, 527, 56, 22155, 22167);
															}
														}));
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 44, 527, 56, 22155, 22167);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 44, 527, 56, 22155, 22167);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 527, 31, 527, 56, 22142, 22167);
									}
								})) : new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return PmakeName.invoke(new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return (common.StringCatter)((NPair) common.Util.demand(lambdaParam__14180_pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
													}
												}),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 31, 528, 43, 22201, 22213);
													}
												}));
											}
										}),
										new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 31, 528, 43, 22201, 22213);
											}
										}));
									}
								}),
								new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 31, 528, 43, 22201, 22213);
									}
								}));
							}
							@Override
							public final FunctionTypeRep getType() {
								return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("core:Pair", new TypeRep[]{new BaseTypeRep("String"), new BaseTypeRep("Boolean")})}, new String[0], new TypeRep[0]);
							}
							@Override
							public final String toString() {
								return "lambda at silver:extension:strategyattr:StrategyExpr.sv:525:10";
							}
						},
						context.localAsIsLazy(Init.childAccesses__ON__silver_extension_strategyattr_oneTraversal));
					}
				}),
				new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Annotation arguments are built as in the case rules: the location and
						// the output element's name are fixed first, then makeAnnoArg is mapped
						// over namedInputElements.
						return Pmap.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return PmakeAnnoArg.factory.invokePartial(new int[] {0, 1},
								new Object[] {
									new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((NStrategyExpr) context.undecorate()).getAnno_core_location();
										}
									}),
									new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return (common.StringCatter)((NNamedSignatureElement)((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
										}
									})});
							}
						}),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The signature's namedInputElements again drives the annotation
								// list, so both translations pass the same annotations.
								return (ConsCell)((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_namedInputElements__ON__silver_definition_env_NamedSignature);
							}
						}));
					}
				})) : PasTotal.invoke(
				new common.Thunk(new common.Thunk.Evaluable() {
					// The output element's type handed to asTotal together with
					// partialTranslation; it is the same type that the case expression wraps in
					// Maybe.
					@Override
					public final Object eval() {
						return (NType)((NNamedSignatureElement)((NNamedSignature) ((NBlockContext) context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement);
					}
				}),
				context.contextSynthesizedLazy(Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
	}
}
