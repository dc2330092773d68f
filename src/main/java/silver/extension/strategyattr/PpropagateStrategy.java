/*
 * Defines a production statement that takes one decorated attribute name and does no work of its
 * own: it forwards to ordinary statements built from that attribute's declaration. Every equation
 * lives in static Lazy tables shared by all instances and filled by
 * initProductionAttributeDefinitions, while each instance holds only its child and location. The
 * declaration reached through the child's lookupAttribute supplies a strategy expression. That
 * expression is decorated as local e with environment taken from the statement and the
 * declaration, then optimized into local e2, which inherits the same values. The forward puts one
 * propagateOneAttr statement per lifted strategy name in front of an equation that defines the
 * attribute on the left-hand side, using e2's total or partial translation as the declaration's
 * isTotal decides.
 */
package silver.extension.strategyattr;

import common.AttributeSection;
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
import core.Pany;
import core.PbogusLoc;
import core.Pcons;
import core.PflatMap;
import core.Pfoldr;
import core.Pjust;
import core.Pmap;
import core.Pnull;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQName;
import silver.definition.core.PattributeDef;
import silver.definition.core.PconcreteDefLHS;
import silver.definition.core.PproductionStmtAppend;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.NDclInfo;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.definition.env.PgetAttrDcl;
import silver.definition.env.PgetOccursDcl;
import silver.definition.type.NType;
import silver.extension.autoattr.PpropagateOneAttr;
import silver.langutil.CAerrors;

/**
 * Node for one propagate statement; its single child is the attribute name as a decorated QName,
 * and its single annotation, core:location, is handed to the NProductionStmt constructor.
 */
public final class PpropagateStrategy extends NProductionStmt {

	/**
	 * Index of the attr child, matching case 0 in getChild and getChildLazy, position 0 of
	 * childASTs in reify and children[0] in the factory.
	 */
	public static final int i_attr = 0;

	/**
	 * Runtime class of each child by index; the single entry says attr arrives already decorated.
	 */
	public static final Class<?> [] childTypes = new Class<?> []{DecoratedNode.class};

	/**
	 * Taken from Init so that occurs_local, localAttributes and localInheritedAttributes are all
	 * sized from one number, which the isTotal, e, e2 and fwrd keys index into.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_propagateStrategy;

	/**
	 * Local attribute names by index, read by getNameOfLocalAttr.
	 */
	public static final String [] occurs_local = new String [PpropagateStrategy.num_local_attrs];

	/**
	 * Equations for inherited attributes given to the forward; initProductionAttributeDefinitions
	 * stores nothing here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

	/**
	 * Synthesized equations shared by every instance, indexed by ProductionStmt attribute numbers;
	 * initProductionAttributeDefinitions fills unparse and the base of errors.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row for the single child; the row itself starts null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Equations for the isTotal, e, e2 and fwrd locals, indexed by their Init keys.
	 */
	public static final Lazy[] localAttributes = new Lazy[PpropagateStrategy.num_local_attrs];
	/**
	 * Per-local rows of inherited equations; the rows for e and e2 must already be allocated when
	 * initProductionAttributeDefinitions writes into them, or that method throws
	 * NullPointerException.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateStrategy.num_local_attrs][];
	/**
	 * Holds either a deferred value or the demanded node; getChild_attr overwrites it with the
	 * demanded result.
	 */
	private Object child_attr;

	/**
	 * Stores the child without forcing it, so constructing a node does not evaluate attr.
	 */
	public PpropagateStrategy(final Object c_attr, final Object a_core_location) {
		super(a_core_location);

		this.child_attr = c_attr;
		
	}

	/**
	 * Forces the child on first use and writes the result back into child_attr, so later calls
	 * reuse it; a value that is not a DecoratedNode fails here with ClassCastException.
	 */
	public final DecoratedNode getChild_attr() {
	return (DecoratedNode)(this.child_attr = Util.demand(this.child_attr));
}

	/**
	 * Returns the forced child for index 0 and null for any other index.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_attr();
			default: return null;
		}
	}

	/**
	 * Like getChild but without forcing, so index 0 may yield a still-unevaluated value.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_attr;
			default: return null;
		}
	}

	public final int getNumberOfChildren() { return 1; }

	/**
	 * These lookups read the static tables directly; an index with no stored equation yields null.
	 */
	public Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}
	public Lazy[] getLocalInheritedAttributes(final int localKey) { return localInheritedAttributes[localKey]; }
	public Lazy[] getChildInheritedAttributes(final int childKey) { return childInheritedAttributes[childKey]; }

	/**
	 * Always forwards; evalForward reads the fwrd local as decorated in the given context and
	 * strips the decoration, so the fwrd equation alone decides the forward tree.
	 */
	public boolean hasForward() { return true; }
	public Node evalForward(final DecoratedNode context) { return ((NProductionStmt) ((DecoratedNode) context.localDecorated(Init.fwrd__ON__silver_extension_strategyattr_propagateStrategy)).undecorate()); }
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int localKey) { return localAttributes[localKey]; }
	public final int getNumberOfLocalAttrs() { return PpropagateStrategy.num_local_attrs; }

	public final String getNameOfLocalAttr(final int attrIndex) { return PpropagateStrategy.occurs_local[attrIndex]; }

	/**
	 * Full production name, the same text used in reify's error messages and Factory.toString.
	 */
	public String getName() { return "silver:extension:strategyattr:propagateStrategy"; }
	/**
	 * Checks that the demanded child unifies with Decorated QName before returning the fixed
	 * ProductionStmt type; a SilverException raised during the check is rethrown inside a
	 * TraceException naming the child attr.
	 */
	public final BaseTypeRep getType() {
try {			final BaseTypeRep _a_attr_type = new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[]{});
			if (!TypeRep.unify(_a_attr_type, Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException se) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:strategyattr:propagateStrategy'", se);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[]{});
	}

	/**
	 * Writes into the static tables shared by all instances, so equations belong to the production
	 * rather than to a node; each Lazy receives the decorated node as context only when evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		PpropagateStrategy.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// The text is "propagate " followed by the child's unparse; a child that unparses as foo
		// gives "propagate foo".
		return new StringCatter(new StringCatter("propagate "), (StringCatter)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName));
			}
		};

		PpropagateStrategy.localAttributes[Init.isTotal__ON__silver_extension_strategyattr_propagateStrategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// Takes the declaration behind the child's lookupAttribute, decorates it with no inherited
		// attributes, and reads isTotal; fwrd uses this flag to choose the translation.
		return ((Boolean)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_isTotal__ON__silver_definition_env_DclInfo));
			}
		};

		PpropagateStrategy.localAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// The strategy expression stored on the attribute's declaration becomes local e, which the
		// equations below decorate.
		return ((NStrategyExpr)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_strategyExpr__ON__silver_definition_env_DclInfo));
			}
		};
		// This and the next three equations pass the statement's grammarName, config, frame and
		// env to e unchanged.
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_ProductionStmt));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_config__ON__silver_definition_core_ProductionStmt));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// The recursion-variable name environment for e comes from the declaration's
		// givenRecVarNameEnv, not from the statement.
		return ((ConsCell)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_givenRecVarNameEnv__ON__silver_definition_env_DclInfo));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// Likewise, the total environment comes from the declaration's givenRecVarTotalEnv.
		return ((ConsCell)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_givenRecVarTotalEnv__ON__silver_definition_env_DclInfo));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// outerAttr is just the child's full name, kept in a thunk so the lookup runs only if e
		// demands it.
		return new Pjust(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((StringCatter)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup));
			}
		}));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_inlinedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// inlinedStrategies starts as a one-element list holding the child's full name.
		return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((StringCatter)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup));
			}
		}), ConsCell.nil);
			}
		};

		PpropagateStrategy.localAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		// e2 is the optimize result of e, read through localDecorated so that e carries the
		// inherited equations set above.
		return ((NStrategyExpr)((DecoratedNode)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy)).synthesized(Init.silver_extension_strategyattr_optimize__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		// Each inherited attribute of e2 copies the value e received: grammarName, config, frame,
		// env, both recursion environments, outerAttr and inlinedStrategies, so the optimized tree
		// sees the same context.
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((StringCatter)((DecoratedNode)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy)).inherited(Init.silver_definition_core_grammarName__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((DecoratedNode)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy).inherited(Init.silver_definition_env_config__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((NBlockContext)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy).inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((DecoratedNode)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy).inherited(Init.silver_definition_env_env__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((ConsCell)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy).inherited(Init.silver_extension_strategyattr_recVarNameEnv__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((ConsCell)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy).inherited(Init.silver_extension_strategyattr_recVarTotalEnv__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((NMaybe)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy).inherited(Init.silver_extension_strategyattr_outerAttr__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};
		PpropagateStrategy.localInheritedAttributes[Init.e2__ON__silver_extension_strategyattr_propagateStrategy][Init.silver_extension_strategyattr_inlinedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((ConsCell)context.localDecorated(Init.e__ON__silver_extension_strategyattr_propagateStrategy).inherited(Init.silver_extension_strategyattr_inlinedStrategies__ON__silver_extension_strategyattr_StrategyExpr));
			}
		};

		// errors is a collection attribute; a CAerrors holder is created only when the slot is
		// empty, so an existing holder is reused and only its base is set here.
		if(PpropagateStrategy.synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() {
			// The base is the forward's errors only when every check holds, else the empty list:
			// the declaration has no containsErrors, no declaration found through its partialRefs
			// has containsErrors, and either the attribute has no occurs declaration on the output
			// type or every totalRefs name has one.
			public final Object eval(final DecoratedNode context) {
		// For example, with totalRefs [a, b], where the attribute occurs on the output type but b
		// does not, the last check fails and the base is empty, so the forward's errors are never
		// demanded.
		return (!((Boolean)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_containsErrors__ON__silver_definition_env_DclInfo)).booleanValue() && !Pany.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// containsErrors is read from each declaration produced by the flatMap below, and any is
		// true if one of them reports errors.
		return Pmap.invoke(new AttributeSection.Undecorated(Init.silver_extension_strategyattr_containsErrors__ON__silver_definition_env_DclInfo, context), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// flatMap applies the env-bound getAttrDcl to each partialRefs name and concatenates the
		// resulting lists, so a name with no declaration contributes nothing.
		return PflatMap.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// invokePartial fixes argument position 1 to the statement's env, leaving the name as the
		// open argument.
		return PgetAttrDcl.factory.invokePartial(new int[]{1}, new Object[]{context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt)});
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((ConsCell)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_partialRefs__ON__silver_definition_env_DclInfo));
			}
		}));
			}
		}));
			}
		})).booleanValue() && (Pnull.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// Occurs declarations for the attribute's full name on the output type name in env; an
		// empty result satisfies the final check without examining totalRefs.
		return PgetOccursDcl.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((StringCatter)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// The output type name is reached through frame, its signature, the outputElement and that
		// element's typerep.
		return ((StringCatter)((NType)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type));
			}
		}), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
			}
		})).booleanValue() || !Pany.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// The inner map turns each totalRefs name into its list of occurs declarations, the outer
		// map marks which lists are empty, and any asks whether some reference has no occurrence.
		return Pmap.invoke(Pnull.factory, new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// Positions 1 and 2 are fixed to the output type name and env, so each totalRefs name
		// fills position 0.
		return PgetOccursDcl.factory.invokePartial(new int[]{1, 2}, new Object[]{new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((StringCatter)((NType)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type));
			}
		}), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt)});
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((ConsCell)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_totalRefs__ON__silver_definition_env_DclInfo));
			}
		}));
			}
		}));
			}
		})).booleanValue())) ? ((ConsCell)context.forward().synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt)) : ConsCell.nil;
			}
		});

		// The forward is a right fold that starts from the attribute equation and appends each
		// propagateOneAttr statement in front of it. With liftedStrategyNames [a, b] it yields
		// append(propagate a, append(propagate b, equation)); an empty list yields the equation
		// alone.
		PpropagateStrategy.localAttributes[Init.fwrd__ON__silver_extension_strategyattr_propagateStrategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
		return ((NProductionStmt)Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// productionStmtAppend with this statement's location bound as the partial argument,
		// leaving the two statements to be supplied by the fold.
		return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		})});
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// Builds the equation lhs.attr = translation; its tokens are placed at bogusLoc and its
		// nodes at this statement's location.
		return new PattributeDef(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return new PconcreteDefLHS(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return PqName.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// The left-hand side name is the element name of the enclosing production's output.
		return ((StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement));
			}
		}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return new TDot_t(new StringCatter("."), PbogusLoc.invoke());
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// The attribute reference reuses the child's undecorated QName.
		return ((NQName)((DecoratedNode)context.childAsIs(0)).undecorate());
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return new TEqual_t(new StringCatter("="), PbogusLoc.invoke());
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// A true isTotal picks e2's totalTranslation, otherwise its partialTranslation; only the
		// chosen branch is demanded.
		return (((Boolean)context.localAsIs(Init.isTotal__ON__silver_extension_strategyattr_propagateStrategy)).booleanValue()) ? ((NExpr)((DecoratedNode)context.localDecorated(Init.e2__ON__silver_extension_strategyattr_propagateStrategy)).synthesized(Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr)) : ((NExpr)((DecoratedNode)context.localDecorated(Init.e2__ON__silver_extension_strategyattr_propagateStrategy)).synthesized(Init.silver_extension_strategyattr_partialTranslation__ON__silver_extension_strategyattr_StrategyExpr));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// Lambda that turns each lifted strategy name into a propagateOneAttr statement for that
		// name at this statement's location.
		return Pmap.invoke(new NodeFactory<NProductionStmt>(){
			public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
				// children[0] may still be unevaluated; Util.demand forces it only when the QName
				// is built.
				final Object name = children[0];
				return new PpropagateOneAttr(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return PqName.invoke(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		}), ((StringCatter)Util.demand(name)));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		}));
			}
			// The lambda's type is String to ProductionStmt, with no named parameters.
			public final FunctionTypeRep getType() {
				return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[]{}), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
			}
			public final String toString() {
				return "lambda at silver:extension:strategyattr:Strategy.sv:173:8";
			}
		}, new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
		// The names fed to the lambda are the declaration's liftedStrategyNames.
		return ((ConsCell)((NDclInfo)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(Init.silver_extension_strategyattr_liftedStrategyNames__ON__silver_definition_env_DclInfo));
			}
		}));
			}
		})));
			}
		};
	}

	/**
	 * Rebuilds a node from a reflected AST. It first checks that the requested type unifies with
	 * ProductionStmt, that there is exactly one child and that the annotation names are exactly
	 * core:location; any failure throws SilverError with a message naming this production.
	 */
	public static PpropagateStrategy reify(final TypeRep type, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when assertions are enabled; otherwise a length mismatch would surface
		// later, at the array index.
		assert(annotationNames.length == annotationASTs.length);

		// core:location is the only annotation, so once the name check passes it sits at index 0
		// of annotationASTs.
		final int ia_core_location = 0;

		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[]{});
		if(!TypeRep.unify(type, givenType)) {throw new SilverError("reify is constructing " + type.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:propagateStrategy AST.");}

		if(childASTs.length != 1) { throw new SilverError("Production silver:extension:strategyattr:propagateStrategy expected 1 child(ren), but got " + childASTs.length + "."); }
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals compares both length and order, so extra, missing or misnamed annotations
		// all fail here.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:extension:strategyattr:propagateStrategy expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");}

		Object c_attr;
		Object a_core_location;
		try {
			// A reify failure for the child is wrapped with the production name, the child name
			// attr, the child count 1 and index 0.
			c_attr = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[]{}), childASTs[0]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException("silver:extension:strategyattr:propagateStrategy", "attr", 1, 0, se);
		}
		
		try {
			// A reify failure for the location is wrapped with the production and annotation
			// names.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[]{}), annotationASTs[0]);
		} catch (final SilverException se) {
			throw new AnnotationReifyTraceException("silver:extension:strategyattr:propagateStrategy", "core:location", se);
		}

		// Both values are already reified, so they are passed straight to the constructor.
		return new PpropagateStrategy(c_attr, a_core_location);
	}

	/**
	 * Shared factory instance used wherever this production is invoked as a function value.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Takes children[0] as attr and annotations[0] as location without checks; each array must
		 * have at least one entry.
		 */
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			return new PpropagateStrategy(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The function type has one positional Decorated QName parameter and one named
			// "core:location" parameter.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[]{}), new TypeRep[] {new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[]{})}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[]{})});
		}
		/**
		 * Prints as the production's full name.
		 */
		public final String toString() {
			return "silver:extension:strategyattr:propagateStrategy";
		}
	}

}
