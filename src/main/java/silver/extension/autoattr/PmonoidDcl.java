/*
 * Describes a monoid collection attribute as an environment declaration (DclInfo) with seven
 * children: grammar name, source location, full name, bound type variables, type, empty-value
 * expression and append operation. Children are kept as passed and forced on first getter call.
 * Nodes come from the constructor, from Factory, or from reify, which checks an AST's type, arity
 * and annotations before reifying each child. The static initProductionAttributeDefinitions fills
 * the shared synthesized-attribute table. Until it runs, getSynthesized returns null for every
 * slot. The equations expose the children and install dispatchers, so a plain '=' definition
 * becomes an error and collection-style definitions go to collection handlers.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NLocation;
import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.PaccessBounceDecorate;
import silver.definition.core.PdefaultAttributionDcl;
import silver.definition.core.PerrorAttributeDef;
import silver.definition.core.PsynDecoratedAccessHandler;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.definition.type.PpolyType;
import silver.langutil.Perr;
import silver.modification.collection.NOperation;
import silver.modification.collection.PsynAppendColAttributeDef;
import silver.modification.collection.PsynBaseColAttributeDef;

// Production
public final class PmonoidDcl extends silver.definition.env.NDclInfo {

/**
 * Child positions used consistently by getChild, getChildLazy, getType, reify, Factory and the
 * constructor's parameter order.
 */
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_bound = 3;
public static final int i_ty = 4;
public static final int i_empty = 5;
public static final int i_append = 6;
/**
 * Runtime class for each child, indexed by the i_ constants above.
 */
public static final Class<?> [] childTypes = new Class<?>[] {StringCatter.class, NLocation.class, StringCatter.class, DecoratedNode.class, NType.class, NExpr.class, NOperation.class};

/**
 * Size of the per-production local-attribute tables, taken from the grammar's generated Init
 * counts.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_monoidDcl;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Shared by every instance and indexed by attribute number on DclInfo; unset slots stay null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NDclInfo.num_syn_attrs];
/**
 * Only children 1, 4, 5 and 6 get inherited-attribute tables; the two strings and the
 * type-variable list at 0, 2 and 3 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static {
	childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
	childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
	childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	childInheritedAttributes[6] = new Lazy[NOperation.num_inh_attrs];
}

/**
 * Each child field holds whatever the caller passed, possibly an unevaluated thunk, until a getter
 * replaces it with the forced value.
 */
private Object child_sg;
private Object child_sl;
private Object child_fn;
private Object child_bound;
private Object child_ty;
private Object child_empty;
private Object child_append;

public PmonoidDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append) {
	super();
	this.child_sg = c_sg;
	this.child_sl = c_sl;
	this.child_fn = c_fn;
	this.child_bound = c_bound;
	this.child_ty = c_ty;
	this.child_empty = c_empty;
	this.child_append = c_append;
}

public final StringCatter getChild_sg() {
	// Util.demand forces the stored value and the assignment writes the result back, so later
	// calls do no repeated evaluation.
	return (StringCatter) (child_sg = Util.demand(child_sg));
}

public final NLocation getChild_sl() {
	return (NLocation) (child_sl = Util.demand(child_sl));
}

public final StringCatter getChild_fn() {
	return (StringCatter) (child_fn = Util.demand(child_fn));
}

public final ConsCell getChild_bound() {
	return (ConsCell) (child_bound = Util.demand(child_bound));
}

public final NType getChild_ty() {
	return (NType) (child_ty = Util.demand(child_ty));
}

public final NExpr getChild_empty() {
	return (NExpr) (child_empty = Util.demand(child_empty));
}

public final NOperation getChild_append() {
	return (NOperation) (child_append = Util.demand(child_append));
}

/**
 * Forces the requested child; an index outside 0 to 6 returns null instead of throwing.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0:
		return this.getChild_sg();
	case 1:
		return this.getChild_sl();
	case 2:
		return this.getChild_fn();
	case 3:
		return this.getChild_bound();
	case 4:
		return this.getChild_ty();
	case 5:
		return this.getChild_empty();
	case 6:
		return this.getChild_append();
	default:
		return null;
	}
}

/**
 * Returns the stored value without forcing it, so an unevaluated thunk can come back here.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case 0:
		return child_sg;
	case 1:
		return child_sl;
	case 2:
		return child_fn;
	case 3:
		return child_bound;
	case 4:
		return child_ty;
	case 5:
		return child_empty;
	case 6:
		return child_append;
	default:
		return null;
	}
}

public final int getNumberOfChildren() {
	return 7;
}

/**
 * No bounds check: an index past the DclInfo attribute count throws
 * ArrayIndexOutOfBoundsException, and an attribute with no equation gives null.
 */
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

/**
 * This production never forwards, so evalForward only throws and the forward-inherited table is
 * never consulted through a forward.
 */
public boolean hasForward() {
	return false;
}

public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:extension:autoattr:monoidDcl erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

public Lazy getLocal(final int key) {
	return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

public String getName() {
	return "silver:extension:autoattr:monoidDcl";
}

/**
 * Forces all seven children and unifies each one's runtime type with its declared type, in child
 * order. The first failure, or any SilverException from unification, is rethrown as a
 * TraceException naming that child. When all pass, the result is the fixed type DclInfo.
 */
public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sg()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'sg' of production 'silver:extension:autoattr:monoidDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("core:Location", new TypeRep[0]), Reflection.getType(this.getChild_sl()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'sl' of production 'silver:extension:autoattr:monoidDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'fn' of production 'silver:extension:autoattr:monoidDcl'", e);
	}
	try {
		if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), Reflection.getType(this.getChild_bound()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'bound' of production 'silver:extension:autoattr:monoidDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(this.getChild_ty()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'ty' of production 'silver:extension:autoattr:monoidDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_empty()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'empty' of production 'silver:extension:autoattr:monoidDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:modification:collection:Operation", new TypeRep[0]), Reflection.getType(this.getChild_append()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'append' of production 'silver:extension:autoattr:monoidDcl'", e);
	}
return new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
}

/**
 * Installs one Lazy equation per synthesized attribute this production defines. Each equation
 * receives the decorated node as context and reads children through it.
 */
static void initProductionAttributeDefinitions() {
	 synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// childAsIs returns child 0 exactly as stored, with no decoration, because a string has no
		// attributes.
		return (StringCatter)(((DecoratedNode)context).childAsIs(0));
	}
	
	};
	 synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// The location child is taken decorated and then undecorated, so callers get the plain
		// Location node.
		return (NLocation)(((DecoratedNode)((DecoratedNode)context).childDecorated(1)).undecorate());
	}
	
	};
	 synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		return (StringCatter)(((DecoratedNode)context).childAsIs(2));
	}
	
	};
	 synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// The type scheme pairs the bound-variable list (child 3, still lazy) with the type child.
		// Thunk.transformUndecorate keeps the undecoration of child 4 deferred until the scheme is
		// inspected.
		return new PpolyType(context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)));
	}
	
	};
	 synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Reports the declared attribute as synthesized.
		return ((Boolean)(true));
	}
	
	};
	 synthesizedAttributes[Init.silver_extension_autoattr_emptyVal__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Exposes the empty-value expression as a plain undecorated Expr for code that seeds the
		// collection.
		return (NExpr)(((DecoratedNode)((DecoratedNode)context).childDecorated(5)).undecorate());
	}
	
	};
	 synthesizedAttributes[silver.modification.collection.Init.silver_modification_collection_operation__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Exposes the append operation used to combine contributions to the collection.
		return (NOperation)(((DecoratedNode)((DecoratedNode)context).childDecorated(6)).undecorate());
	}
	
	};
	 synthesizedAttributes[silver.definition.core.Init.silver_definition_core_decoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Produces a partially applied function value from the PsynDecoratedAccessHandler factory;
		// the code handling an attribute access supplies the remaining arguments when it applies
		// it.
		return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
	}
	
	};
	 synthesizedAttributes[silver.definition.core.Init.silver_definition_core_undecoratedAccessHandler__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Undecorated access goes through PaccessBounceDecorate around the same decorated-access
		// handler. The inner handler sits in a thunk, so it is built only when the bounce handler
		// needs it.
		return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
		}
		})});
	}
	
	};
	 synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attrDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	// Handles definitions written with plain '='. The returned lambda does not define the
	// attribute; it builds a PerrorAttributeDef carrying an error and the original pieces.
	public final Object eval(final DecoratedNode context) {
		// DclInfo.sv:52:4
		return new NodeFactory<NProductionStmt>(){
	
		public final NProductionStmt invoke(final Object[] args, final Object[] namedNotUsed) {
			// Arguments arrive positionally as decorated left-hand side, decorated attribute
			// occurrence, expression and location, the same order as the parameter types in
			// getType below.
			Object lambdaParam_11050_dl = args[0];
			Object lambdaParam_11051_attr = args[1];
			Object lambdaParam_11052_e = args[2];
			Object lambdaParam_11053_l = args[3];
			// The error list is built lazily as one Perr consed onto nil, so it holds exactly one
			// message at the given location.
			return new PerrorAttributeDef(
				new Thunk<Object>(new Thunk.Evaluable<Object>() {
				
				
				public final Object eval() {
					return
					Pcons.invoke(
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
					
					public final Object eval() {
						return new Perr(
	((NLocation)Util.demand(lambdaParam_11053_l)),
	
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
							
							
							public final Object eval() {
								// Joins the attribute's name with a fixed text. For an attribute
								// named errs this reads: errs is a monoid collection attribute,
								// and you must use ':=' or '<-', not '='.
								return new StringCatter(
			((StringCatter)((DecoratedNode)Util.demand(lambdaParam_11051_attr)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QNameAttrOccur)),
			
								new StringCatter(" is a monoid collection attribute, and you must use \':=\' or \'<-\', not '='."));
							}
							})
						);
					}
					})
					
					
					
					, ConsCell.nil
					);
				}
				}),
					
						((DecoratedNode)Util.demand(lambdaParam_11050_dl)),
							((DecoratedNode)Util.demand(lambdaParam_11051_attr)),
								((NExpr)Util.demand(lambdaParam_11052_e)),
									((NLocation)Util.demand(lambdaParam_11053_l)));
		}
		
		// Function type of the lambda: four positional parameters, no named ones, returning
		// ProductionStmt.
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("Decorated silver:definition:core:DefLHS", new TypeRep[0]),new BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),new BaseTypeRep("core:Location", new TypeRep[0])}, new String[] {

			}, new TypeRep[] {

			});
		}
	
		// Identifies the lambda by its Silver source position in traces and printed values.
		public final String toString() {
			return "lambda at silver:extension:autoattr:DclInfo.sv:52:4";
		}
		
	};
	}
	
	};
	 synthesizedAttributes[silver.modification.collection.Init.silver_modification_collection_attrBaseDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Base-value definitions of this attribute go to the ordinary collection base-definition
		// handler.
		return PsynBaseColAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
	}
	
	};
	 synthesizedAttributes[silver.modification.collection.Init.silver_modification_collection_attrAppendDefDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Append-style definitions go to the ordinary collection append-definition handler.
		return PsynAppendColAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
	}
	
	};
	 synthesizedAttributes[silver.definition.core.Init.silver_definition_core_attributionDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Attribution of this attribute to nonterminals uses the default attribution handler.
		return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
	}
	
	};
	 synthesizedAttributes[Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new Lazy() {
	 
	
	public final Object eval(final DecoratedNode context) {
		// Propagation of this attribute is handled by PpropagateMonoid.
		return PpropagateMonoid.factory.invokeNamedPartial(new int[] {0}, null, null);
	}
	
	};
}
/**
 * Rebuilds the production from a reflected AST. It checks, in order, the result type, exactly
 * seven children and no annotations. It then reifies each child against the same types getType
 * checks.
 */
public static PmonoidDcl reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// Enforced only when Java assertions are enabled.
	assert annotationNames.length == annotationASTs.length;
	
	TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
	// Unification may bind type variables in resultType. When it fails, the SilverError names both
	// the requested and the provided types.
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:monoidDcl AST.");
	}

	if(childASTs.length != 7) {
		throw new SilverError("Production silver:extension:autoattr:monoidDcl expected 7 child(ren), but got " + childASTs.length + ".");
	}

	String[] expectedAnnotationNames = new String[] {

	};
	// The expected list is empty, so any annotation at all fails this check.
	if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:extension:autoattr:monoidDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	}

	Object c_sg = null;
	try {
		c_sg = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
	} catch(SilverException e) {
		// Wraps the child's failure with the production name, child name, arity and child index so
		// the trace points to the offending child.
		throw new ChildReifyTraceException("silver:extension:autoattr:monoidDcl", "sg", 7, 0, e);
	}
	Object c_sl = null;
	try {
		c_sl = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), childASTs[1]);
	} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:monoidDcl", "sl", 7, 1, e);
	}
	Object c_fn = null;
	try {
		c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[2]);
	} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:monoidDcl", "fn", 7, 2, e);
	}
	Object c_bound = null;
	try {
		c_bound = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])), childASTs[3]);
	} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:monoidDcl", "bound", 7, 3, e);
	}
	Object c_ty = null;
	try {
		c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[4]);
	} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:monoidDcl", "ty", 7, 4, e);
	}
	Object c_empty = null;
	try {
		c_empty = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[5]);
	} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:monoidDcl", "empty", 7, 5, e);
	}
	Object c_append = null;
	try {
		c_append = Reflection.reify(new BaseTypeRep("silver:modification:collection:Operation", new TypeRep[0]), childASTs[6]);
	} catch(SilverException e) {
		throw new ChildReifyTraceException("silver:extension:autoattr:monoidDcl", "append", 7, 6, e);
	}

	// Children are handed over already reified; the getters still pass them through Util.demand on
	// first access.
	return new PmonoidDcl(c_sg, c_sl, c_fn, c_bound, c_ty, c_empty, c_append);
}

/**
 * Builds nodes from positional argument arrays. Annotations are ignored, and the children array is
 * not length-checked, so fewer than seven entries throws ArrayIndexOutOfBoundsException.
 */
public static final class Factory extends NodeFactory<NDclInfo> {
	public final NDclInfo invoke(final Object[] children, final Object[] annotations) {
		return new PmonoidDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
	}

	/**
	 * Declared constructor type: seven positional parameters in child order, no named parameters,
	 * producing DclInfo.
	 */
	public final FunctionTypeRep getType() {
		return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"),new BaseTypeRep("core:Location", new TypeRep[0]),new BaseTypeRep("String"),new ListTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0])),new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),new BaseTypeRep("silver:modification:collection:Operation", new TypeRep[0])}, new String[] {

		}, new TypeRep[] {

		});
	}
	
	/**
	 * Prints the production's full Silver name.
	 */
	public final String toString() {
		return "silver:extension:autoattr:monoidDcl";
	}
}
/**
 * Shared factory instance through which other code constructs this production.
 */
public static final NodeFactory<NDclInfo> factory = new Factory();
}
