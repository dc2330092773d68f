/*
 * Represents one signature element, a String name paired with a Type, as a node that can be built
 * three ways: directly, through the static factory, or from an AST by reify. Children are stored
 * as given and only demanded when a getChild_ accessor or getType reads them. Attribute evaluation
 * is table-driven: static arrays shared by every instance are indexed by slot numbers from Init.
 * initProductionAttributeDefinitions fills the two synthesized slots, elementName and typerep, and
 * each returns one child unchanged. The node never forwards.
 */
package silver.definition.env;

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
import silver.definition.type.NType;

/**
 * Production namedSignatureElement: one element of a signature, the name n with the type ty.
 */
public final class PnamedSignatureElement extends NNamedSignatureElement {
	public static final int i_n = 0;
	public static final int i_ty = 1;
	/**
	 * Entry k holds the Java class of child k, so the order must match i_n (0) and i_ty (1).
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, NType.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_namedSignatureElement;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by all instances and stay null in each slot until something
	 * assigns it, so a lookup before initialization yields null rather than failing.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedSignatureElement.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElement.num_syn_attrs];
	/**
	 * Only the Type child at index 1 gets an inherited-attribute table; slot 0, the String name,
	 * stays null, so getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_n;
	private Object child_ty;
	/**
	 * Arguments are stored without being demanded, so either may still be an unevaluated value
	 * until an accessor reads it.
	 */
	public PnamedSignatureElement(final Object c_n, final Object c_ty) {
		super();
		this.child_n = c_n;
		this.child_ty = c_ty;
	}
	public final StringCatter getChild_n() {
		// The field is overwritten with the result of Util.demand before the cast, so getChildLazy
		// also returns that result after this call.
		this.child_n = Util.demand(this.child_n);
		return (StringCatter)this.child_n;
	}
	public final NType getChild_ty() {
		this.child_ty = Util.demand(this.child_ty);
		return (NType)this.child_ty;
	}
	@Override
	public Object getChild(final int index) {
		// Indexes other than 0 and 1 yield null instead of throwing.
		switch (index) {
		case 0: return this.getChild_n();
		case 1: return this.getChild_ty();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the field exactly as currently stored, which is the demanded value only if
		// getChild_n or getChild_ty has already run.
		case 0: return this.child_n;
		case 1: return this.child_ty;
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
		// Reached only if a caller ignores hasForward, which is false here.
		throw new SilverInternalError("Production silver:definition:env:namedSignatureElement erroneously claimed to forward");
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
		return "silver:definition:env:namedSignatureElement";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Calling getType demands both children, in the order n then ty. A failed unification
			// throws SilverInternalError, and any SilverException raised during a check is wrapped
			// in a TraceException that names the child.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:definition:env:namedSignatureElement'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:definition:env:namedSignatureElement'", e);
		}
		return new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Each slot is indexed by an Init constant; until this runs, getSynthesized returns null
		// for both attributes.
		synthesizedAttributes[Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The name child is returned as stored, without being decorated.
				return (StringCatter)context.childAsIs(0);
			}
		};
		synthesizedAttributes[Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (NType)context.childAsIs(1);
			}
		};
	}
	public static PnamedSignatureElement reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assert is checked only when the JVM runs with assertions enabled.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0]);
		// The caller's expected type must unify with NamedSignatureElement before any child is
		// examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:env:namedSignatureElement AST.");
		}
		// For example, three child ASTs produce "expected 2 child(ren), but got 3.".
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:definition:env:namedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so any non-empty annotationNames array is rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:env:namedSignatureElement expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		Object c_ty = null;
		try {
			c_n = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(final SilverException e) {
			// The arguments give the production, the child name, the child count 2 and the failing
			// index, here 0.
			throw new ChildReifyTraceException("silver:definition:env:namedSignatureElement", "n", 2, 0, e);
		}
		try {
			c_ty = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:env:namedSignatureElement", "ty", 2, 1, e);
		}
		return new PnamedSignatureElement(c_n, c_ty);
	}
	public static final class Factory extends NodeFactory<NNamedSignatureElement> {
		@Override
		public final NNamedSignatureElement invoke(final Object[] children, final Object[] annotations) {
			// Children pass through unevaluated, and the annotations array is ignored.
			return new PnamedSignatureElement(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Describes a function from (String, Type) to NamedSignatureElement with no named
			// parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:env:namedSignatureElement";
		}
	}
	public static final NodeFactory<NNamedSignatureElement> factory = new Factory();
}
