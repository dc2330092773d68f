/*
 * Defines a production-statement node with three children (a decorated left-hand side, a decorated
 * attribute occurrence and an expression) and a location annotation. The children are stored as
 * given and forced on first access. Its meaning comes from forwarding: the fwd local reads the
 * merrors local, which is built from the expression's notExplicitAttributes. If that list is empty
 * it builds a synthesized attribute definition, and otherwise it builds an error definition that
 * carries the errors. The static attribute tables are shared by every instance, and their entries
 * stay null until initProductionAttributeDefinitions fills them. Factory and reify build instances
 * from child arrays or from reflected ASTs.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.PerrorAttributeDef;
import silver.definition.core.PsynthesizedAttributeDef;
import silver.definition.type.NSubstitution;

public final class PrestrictedSynAttributeDef extends NProductionStmt {

	/**
	 * Child indices follow the order used by getChild, getChildLazy, childTypes and the
	 * constructor.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;

	public static final Class<?>[] childTypes = {DecoratedNode.class, DecoratedNode.class, NExpr.class};

	/**
	 * The local count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so all three index the same local keys.
	 */
	public static final int num_local_attrs = silver.extension.implicit_monads.Init.count_local__ON__silver_extension_implicit_monads_restrictedSynAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared across all instances; an entry is null unless
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Only the expression child gets an inherited-attribute table; slots 0 and 1 stay null
		// because those children are already DecoratedNode values.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Children may arrive as unevaluated thunks; they are stored without forcing.
	 */
	public PrestrictedSynAttributeDef(final Object dl, final Object attr, final Object e, final Object location) {
		super(location);
		this.child_dl = dl;
		this.child_attr = attr;
		this.child_e = e;
	}

	private Object child_dl;
	public final DecoratedNode getChild_dl() {
		// The field is overwritten with the demanded value, so later calls return the stored
		// result instead of demanding again.
		return (DecoratedNode) (this.child_dl = Util.demand(this.child_dl));
	}

	private Object child_attr;
	public final DecoratedNode getChild_attr() {
		return (DecoratedNode) (this.child_attr = Util.demand(this.child_attr));
	}

	private Object child_e;
	public final NExpr getChild_e() {
		return (NExpr) (this.child_e = Util.demand(this.child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_dl();
			case 1: return getChild_attr();
			case 2: return getChild_e();
			// An out-of-range index yields null rather than an exception.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored value as is, which may still be an unforced thunk, unlike
			// getChild.
			case 0: return child_dl;
			case 1: return child_attr;
			case 2: return child_e;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Null when no equation was registered for this index.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PrestrictedSynAttributeDef.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PrestrictedSynAttributeDef.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward tree is the fwd local, decorated in this context and then undecorated back
		// to a plain ProductionStmt node.
		return (NProductionStmt) context.localDecorated(silver.extension.implicit_monads.Init.fwd__ON__silver_extension_implicit_monads_restrictedSynAttributeDef).undecorate();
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
		return PrestrictedSynAttributeDef.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:extension:implicit_monads:restrictedSynAttributeDef";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Each child's runtime type must unify with its declared type; a failed unification is
			// raised as SilverInternalError and wrapped with the child's name.
			if (!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:DefLHS", new TypeRep[] {}), Reflection.getType(getChild_dl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:restrictedSynAttributeDef'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new TypeRep[] {}), Reflection.getType(getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:restrictedSynAttributeDef'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), Reflection.getType(getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:extension:implicit_monads:restrictedSynAttributeDef'", e);
		}
		// The result type is fixed; the checks above only validate the children.
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {});
	}

	static void initProductionAttributeDefinitions() {
		// The expression's downSubst is passed through unchanged from the statement's own
		// downSubst.
		childInheritedAttributes[2][silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NSubstitution) context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_ProductionStmt);
			}
		};
		// merrors is computed by PbuildExplicitAttrErrors from the expression's
		// notExplicitAttributes, which is read lazily from child 2.
		PrestrictedSynAttributeDef.localAttributes[Init.merrors__ON__silver_extension_implicit_monads_restrictedSynAttributeDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.extension.implicit_monads.PbuildExplicitAttrErrors.invoke(context.childDecoratedSynthesizedLazy(2, silver.extension.implicit_monads.Init.silver_extension_implicit_monads_notExplicitAttributes__ON__silver_definition_core_Expr));
			}
		};
		// Forwards to a plain synthesized attribute definition when there are no errors, otherwise to an error definition.
		PrestrictedSynAttributeDef.localAttributes[Init.fwd__ON__silver_extension_implicit_monads_restrictedSynAttributeDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both branches reuse children 0 and 1 as is, pass the expression undecorated and
				// take the location lazily from this node's own annotation. Only the error branch
				// also receives the merrors list.
				return core.Pnull.invoke(context.localAsIsLazy(silver.extension.implicit_monads.Init.merrors__ON__silver_extension_implicit_monads_restrictedSynAttributeDef)) ? new PsynthesizedAttributeDef(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NProductionStmt) context.undecorate()).getAnno_core_location();
					}
				})) : new PerrorAttributeDef(context.localAsIsLazy(silver.extension.implicit_monads.Init.merrors__ON__silver_extension_implicit_monads_restrictedSynAttributeDef), context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((NProductionStmt) context.undecorate()).getAnno_core_location();
					}
				}));
			}
		};
	}

	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Expects at least three children and one annotation, which is the location, at index
			// 0.
			return new PrestrictedSynAttributeDef(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The signature lists the three child types in constructor order and the single
			// annotation core:location of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("Decorated silver:definition:core:DefLHS", new TypeRep[] {}), new BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {})}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {})});
		}

		@Override
		public final String toString() {
			return "silver:extension:implicit_monads:restrictedSynAttributeDef";
		}
	}

	/**
	 * The checks run in order: the result type, then exactly 3 children, then annotation names
	 * equal to ["core:location"] in that order. For example, passing 2 child ASTs fails with
	 * "expected 3 child(ren), but got 2." before any child is reified.
	 */
	public static PrestrictedSynAttributeDef reify(TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// Index 0 is correct because exactly one annotation name is accepted.
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {});
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:restrictedSynAttributeDef AST.");
		if (childASTs.length != 3)
			throw new SilverError("Production silver:extension:implicit_monads:restrictedSynAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {"core:location"};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:implicit_monads:restrictedSynAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		final Object child_dl;
		try {
			child_dl = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:DefLHS", new TypeRep[] {}), childASTs[0]);
		} catch (SilverException e) {
			// The trace records the production, the child name, the expected child count and this
			// child's index, so a nested failure points to child 0.
			throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynAttributeDef", "dl", 3, 0, e);
		}
		final Object child_attr;
		try {
			child_attr = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QNameAttrOccur", new TypeRep[] {}), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynAttributeDef", "attr", 3, 1, e);
		}
		final Object child_e;
		try {
			child_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[] {}), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:extension:implicit_monads:restrictedSynAttributeDef", "e", 3, 2, e);
		}
		final Object core_location;
		try {
			// This step runs only after every child has been reified, so a child error is reported
			// before an annotation error.
			core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[coreLocationIndex]);
		} catch (SilverException e) {
			// Annotation failures are wrapped separately from child failures and name the
			// annotation instead of an index.
			throw new AnnotationReifyTraceException("silver:extension:implicit_monads:restrictedSynAttributeDef", "core:location", e);
		}
		// The reified values are passed straight to the constructor, so they are stored as
		// already-evaluated children.
		return new PrestrictedSynAttributeDef(child_dl, child_attr, child_e, core_location);
	}

}
