/*
 * Represents a named argument as a tree node with two children: a String name and a Type. Both
 * children are stored unevaluated. The getters force each child through Util.demand and store the
 * forced value back in the field. The static attribute tables are shared by every instance and
 * filled once by initProductionAttributeDefinitions, whose only equation makes argName return
 * child 0 as it is. reify rebuilds a node from an AST after checking the result type, the child
 * count and the annotations, while Factory builds one straight from an array of children.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production namedArgType: a named argument argName of type argType.
 */
public final class PnamedArgType extends NNamedArgType {
	/**
	 * Child slots: argName is index 0 and argType is index 1, matching the switch cases in
	 * getChild and getChildLazy and the order of childTypes.
	 */
	public static final int i_argName = 0;
	public static final int i_argType = 1;
	public static final Class<?>[] childTypes = { StringCatter.class, NType.class };
	/**
	 * The count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so all three always have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_namedArgType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedArgType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedArgType.num_syn_attrs];
	/**
	 * One row per child. Only row 1, for the Type child, gets an array, sized by NType's
	 * inherited-attribute count. Row 0, for the String child, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_argName;
	private Object child_argType;
	public PnamedArgType(final Object c_argName, final Object c_argType) {
		super();
		this.child_argName = c_argName;
		this.child_argType = c_argType;
	}
	public final StringCatter getChild_argName() {
		// Storing the result of Util.demand back into the field means later calls, and
		// getChildLazy, see the forced value rather than the original thunk.
		this.child_argName = Util.demand(this.child_argName);
		return (StringCatter)this.child_argName;
	}
	public final NType getChild_argType() {
		this.child_argType = Util.demand(this.child_argType);
		return (NType)this.child_argType;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_argName();
		case 1: return this.getChild_argType();
		// Any index other than 0 or 1 yields null instead of throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_argName;
		case 1: return this.child_argType;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so a caller that checks it first never gets here; reaching
		// this anyway raises an internal error.
		throw new SilverInternalError("Production silver:definition:type:namedArgType erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:type:namedArgType";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_argName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'argName' of production 'silver:definition:type:namedArgType'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_argType()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'argType' of production 'silver:definition:type:namedArgType'", e);
		}
		return new BaseTypeRep("silver:definition:type:NamedArgType", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// The argName equation reads child 0 through childAsIs, so the stored name string is
		// returned without decoration.
		synthesizedAttributes[Init.silver_definition_type_argName__ON__silver_definition_type_NamedArgType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter)context.childAsIs(0);
			}
		};
	}
	/**
	 * The checks run in order: the requested type must unify with NamedArgType, there must be
	 * exactly two child ASTs, and there must be no annotations. For example, three child ASTs fail
	 * with "expected 2 child(ren), but got 3."; because the expected annotation list is empty, any
	 * annotation name at all fails Arrays.equals.
	 */
	public static PnamedArgType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:NamedArgType", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:namedArgType AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:definition:type:namedArgType expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:namedArgType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_argName = null;
		Object c_argType = null;
		// Each child is reified against its declared type. A failure is rethrown with the
		// production name, the child name, the child count 2 and the child's index.
		try {
			c_argName = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:namedArgType", "argName", 2, 0, e);
		}
		try {
			c_argType = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:namedArgType", "argType", 2, 1, e);
		}
		return new PnamedArgType(c_argName, c_argType);
	}
	public static final class Factory extends NodeFactory<NNamedArgType> {
		/**
		 * Takes children[0] as the name and children[1] as the type without forcing or checking
		 * them; the annotations array is not read.
		 */
		@Override
		public final NNamedArgType invoke(final Object[] children, final Object[] annotations) {
			return new PnamedArgType(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Declares the constructor's function type as (String, Type) to NamedArgType, with no
			// annotation names or types.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:NamedArgType", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:namedArgType";
		}
	}
	public static final NodeFactory<NNamedArgType> factory = new Factory();
}
