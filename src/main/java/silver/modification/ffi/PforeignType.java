/*
 * Tree node for a foreign type, built from a type name string, a Java translation type string and
 * a list of Type parameters. Its children stay unevaluated until a getter demands them, and
 * getType forces all three of them to check their runtime types against the signature. reify and
 * Factory build the node from reflected ASTs or from positional arrays. The node does not forward,
 * and it defines no equations itself; its attribute tables are static and shared by every
 * instance.
 */
package silver.modification.ffi;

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
 * A foreign type: its full name, its Java translation type and its type parameters.
 * Signature: silver:definition:type:Type ::= fn::String transType::String params::silver:definition:type:Type
 */
public final class PforeignType extends silver.definition.type.NType {
	public static final int i_fn = 0;
	public static final int i_transType = 1;
	public static final int i_params = 2;
	public static final Class<?>[] childTypes = {StringCatter.class, StringCatter.class, ConsCell.class};
	/**
	 * This is sized from the count Init holds when this class loads. The shown Init never raises
	 * that count above zero, so the local tables here have length zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_ffi_foreignType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.type.NType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.type.NType.num_syn_attrs];
	/**
	 * There is one slot per child, but nothing here fills them, so every entry stays null; the
	 * children are two strings and a list.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each child is held as Object so that it can arrive unevaluated; each typed getter stores
	 * Util.demand's result back in its field, so later calls see that value.
	 */
	private Object child_fn;
	private Object child_transType;
	private Object child_params;

	public PforeignType(final Object c_fn, final Object c_transType, final Object c_params) {
		super();
		this.child_fn = c_fn;
		this.child_transType = c_transType;
		this.child_params = c_params;
	}

	public final StringCatter getChild_fn() {
		return (StringCatter) (this.child_fn = Util.demand(this.child_fn));
	}
	public final StringCatter getChild_transType() {
		return (StringCatter) (this.child_transType = Util.demand(this.child_transType));
	}
	public final ConsCell getChild_params() {
		return (ConsCell) (this.child_params = Util.demand(this.child_params));
	}

	/**
	 * getChild demands the child through its getter, while getChildLazy returns the stored field
	 * as it is; both return null for any index outside 0 to 2.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_fn();
			case 1: return getChild_transType();
			case 2: return getChild_params();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_fn;
			case 1: return this.child_transType;
			case 2: return this.child_params;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }
	/**
	 * Synthesized equations are looked up in the shared static table. This class fills none of
	 * that table itself, and Init.postInit applies the Type decorators to this class.
	 */
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * There is no forward: evalForward only throws an internal error.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:ffi:foreignType erroneously claimed to forward");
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
	public String getName() { return "silver:modification:ffi:foreignType"; }

	/**
	 * Demands each child in the order fn, transType, params and checks its runtime type against
	 * the signature, wrapping a failed unification in a TraceException that names the child. A
	 * child of the wrong Java class fails at the cast in its getter instead; that failure is not a
	 * SilverException, so it is not wrapped.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:modification:ffi:foreignType'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_transType()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'transType' of production 'silver:modification:ffi:foreignType'", e);
		}
		try {
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])), Reflection.getType(getChild_params()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'params' of production 'silver:modification:ffi:foreignType'", e);
		}
		return new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
	}

	/**
	 * Empty: this production adds no equations to the tables, and
	 * Init.initProductionAttributeDefinitions still calls it during init.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds the node from reflected ASTs, checking in order that the wanted result type unifies
	 * with Type, that exactly three child ASTs are given and that there are no annotations. Each
	 * child is then reified against its declared type, and a failure is wrapped with the
	 * production name, the child name, the child count 3 and the index. For example, two child
	 * ASTs fail with a SilverError ending in "but got 2.".
	 */
	public static PforeignType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:ffi:foreignType AST.");
		}
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:modification:ffi:foreignType expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:ffi:foreignType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_fn = null;
		try {
			c_fn = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:ffi:foreignType", "fn", 3, 0, e);
		}
		Object c_transType = null;
		try {
			c_transType = Reflection.reify(new BaseTypeRep("String"), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:ffi:foreignType", "transType", 3, 1, e);
		}
		Object c_params = null;
		try {
			c_params = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:ffi:foreignType", "params", 3, 2, e);
		}
		return new PforeignType(c_fn, c_transType, c_params);
	}

	/**
	 * Shared factory: invoke takes children 0 to 2 in order and ignores annotations. getType
	 * describes the production as String, String, [Type] to Type, with no annotations.
	 */
	public static final NodeFactory<silver.definition.type.NType> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.type.NType> {
		@Override
		public final silver.definition.type.NType invoke(final Object[] children, final Object[] annotations) {
			return new PforeignType(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]))}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:modification:ffi:foreignType";
		}
	}
}
