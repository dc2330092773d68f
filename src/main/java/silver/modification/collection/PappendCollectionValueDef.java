/*
 * ProductionStmt production appendCollectionValueDef with two children, a decorated QName at index
 * 0 and an Expr at index 1, plus a core:location annotation passed to the superclass. Children are
 * stored as Objects that may be unevaluated; the typed getters force them and write the forced
 * value back. getType forces both children to check their types. reify rebuilds a node from ASTs
 * after validating the type, the child count and the annotation names, and Factory builds one from
 * positional arrays. The node never forwards, and its attribute tables are static and shared.
 */
package silver.modification.collection;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * The appended value of a local collection attribute: val is the looked-up local, e the expression.
 * Signature: silver:definition:core:ProductionStmt ::= val::silver:definition:core:QName e::silver:definition:core:Expr
 */
public final class PappendCollectionValueDef extends silver.definition.core.NProductionStmt {
	/**
	 * Child positions used by getChild, getChildLazy and the childInheritedAttributes rows.
	 */
	public static final int i_val = 0;
	public static final int i_e = 1;
	/**
	 * Child 0 is stored as a DecoratedNode, matching the Decorated QName type checked in getType
	 * and reify.
	 */
	public static final Class<?>[] childTypes = {DecoratedNode.class, silver.definition.core.NExpr.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_appendCollectionValueDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * One row per child; only row 1 is allocated below, so the row for the already decorated val
	 * child stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	private Object child_val;
	private Object child_e;

	/**
	 * The arguments may be unevaluated; nothing is forced until a typed getter or getChild runs.
	 */
	public PappendCollectionValueDef(final Object c_val, final Object c_e, final Object a_core_location) {
		super(a_core_location);
		this.child_val = c_val;
		this.child_e = c_e;
	}

	public final DecoratedNode getChild_val() {
		// Writing the demanded value back lets later calls reuse it; a value of the wrong type
		// fails with ClassCastException at this first access, not at construction.
		return (DecoratedNode) (this.child_val = Util.demand(this.child_val));
	}
	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (this.child_e = Util.demand(this.child_e));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_val();
			case 1: return getChild_e();
			default: return null;
		}
	}

	/**
	 * Returns the stored objects unforced, so before any typed getter runs, a caller may receive
	 * the unevaluated value.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_val;
			case 1: return this.child_e;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:collection:appendCollectionValueDef erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:modification:collection:appendCollectionValueDef"; }

	/**
	 * Forces both children and unifies each runtime type with its declared type; a SilverException
	 * raised inside either check is wrapped in a TraceException naming that child, and the first
	 * failing child ends the call.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_val()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:modification:collection:appendCollectionValueDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:modification:collection:appendCollectionValueDef'", e);
		}
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks, in order, the result type, exactly 2 child ASTs and an annotation list equal to
	 * {"core:location"}, then reifies val, e and the location, wrapping each failure with the
	 * production and the child or annotation name.
	 */
	public static PappendCollectionValueDef reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:collection:appendCollectionValueDef AST.");
		}
		// For example, 3 child ASTs fail here with "expected 2 child(ren), but got 3." before any
		// child is reified.
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:modification:collection:appendCollectionValueDef expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:collection:appendCollectionValueDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_val = null;
		try {
			c_val = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			// Reports child "val" as position 0 of 2, so the trace points at the failing child.
			throw new ChildReifyTraceException("silver:modification:collection:appendCollectionValueDef", "val", 2, 0, e);
		}
		Object c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:appendCollectionValueDef", "e", 2, 1, e);
		}
		Object a_core_location = null;
		try {
			// Index 0 exists because the names check above admits exactly one annotation; the
			// assert, when enabled, keeps the two arrays the same length.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:collection:appendCollectionValueDef", "core:location", e);
		}
		return new PappendCollectionValueDef(c_val, c_e, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Takes values by position without checks: val, then e, then the location; shorter
			// arrays throw ArrayIndexOutOfBoundsException.
			return new PappendCollectionValueDef(children[0], children[1], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Mirrors getType and reify: two parameter types in child order, and one core:location
			// annotation of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:collection:appendCollectionValueDef";
		}
	}
}
