/*
 * Represents a type variable used as a type: a Type node with one lazy child, tv, of type TyVar.
 * Once initProductionAttributeDefinitions has run, its shared static tables hold a freeVariables
 * equation returning a one-element list of the undecorated tv. getType forces the child and checks
 * its type before reporting Type. reify checks an AST's result type, child count and annotations,
 * then reifies its one child as a TyVar. factory builds the node straight from an argument array
 * without any checks.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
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
 * Production varType of Type: the type variable tv used as a type. Its only free variable is tv.
 */
public final class PvarType extends NType {
	/**
	 * Index of tv among the children, the same 0 that getChild and the freeVariables equation's
	 * childDecoratedLazy(0) use.
	 */
	public static final int i_tv = 0;
	public static final Class<?>[] childTypes = { NTyVar.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_varType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The one row gets room for every inherited attribute of NTyVar, since this production
		// decorates tv as a node.
		childInheritedAttributes[0] = new Lazy[NTyVar.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_tv;
	public PvarType(final Object c_tv) {
		super();
		this.child_tv = c_tv;
	}
	public final NTyVar getChild_tv() {
		// The forced value is cached in the field, so a successful force is not repeated on later
		// calls.
		this.child_tv = Util.demand(this.child_tv);
		return (NTyVar)this.child_tv;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_tv();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_tv;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		throw new SilverInternalError("Production silver:definition:type:varType erroneously claimed to forward");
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
		return "silver:definition:type:varType";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces tv and compares its runtime type with TyVar; a mismatch throws. A
			// SilverException raised here is rewrapped as a TraceException that names child 'tv'.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]), Reflection.getType(getChild_tv()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'tv' of production 'silver:definition:type:varType'", e);
		}
		return new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Nothing here forces the child: the thunk undecorates tv only when the list head
				// is demanded. For example, if tv is a, the result is [a], one element followed by
				// nil.
				return new ConsCell(Thunk.transformUndecorate(context.childDecoratedLazy(0)), ConsCell.nil);
			}
		};
	}
	public static PvarType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:varType AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:definition:type:varType expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:varType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Set to null first only because the assignment sits inside the try.
		Object c_tv = null;
		try {
			// Reached only after all three checks pass, so a wrong child count never gets this
			// far.
			c_tv = Reflection.reify(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			// The 1 matches the child count checked above, and the 0 is tv's index i_tv.
			throw new ChildReifyTraceException("silver:definition:type:varType", "tv", 1, 0, e);
		}
		return new PvarType(c_tv);
	}
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final Object[] children, final Object[] annotations) {
			// Does no length or type check. children[0] is stored unforced and is only cast when
			// getType or a getter runs, where a non-TyVar value fails with ClassCastException.
			return new PvarType(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:varType";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
