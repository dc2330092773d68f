/*
 * Builds and describes a Type node that wraps exactly one Type child, te. It can be created three
 * ways: directly with the constructor, through the shared factory from a children array, or by
 * reify from AST children after it checks the result type, the child count and the annotations.
 * The child may be held unevaluated and is forced and cached on first typed access. Attribute
 * equations live in static Lazy tables that every instance shares, indexed by numbers from Init.
 * The node never forwards.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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
 * Production decoratedType of Type: the decorated form of the type te.
 */
public final class PdecoratedType extends NType {
	/**
	 * Position of te in the child arrays; getChild, getChildLazy and childDecorated(i_te) all rely
	 * on it being 0.
	 */
	public static final int i_te = 0;
	public static final Class<?>[] childTypes = { NType.class };
	/**
	 * The three local tables below share this length, so getLocal, getNameOfLocalAttr and
	 * getLocalInheritedAttributes accept keys 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_decoratedType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Kept even though hasForward returns false, because getForwardInheritedAttributes still
	 * indexes it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Allocates the te row so equations for te's inherited attributes can be stored by index;
		// each slot stays null until set.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds the raw argument until getChild_te runs, then the demanded value; getChildLazy returns
	 * whichever is held at that moment.
	 */
	private Object child_te;
	public PdecoratedType(final Object c_te) {
		super();
		this.child_te = c_te;
	}
	public final NType getChild_te() {
		// Writes the demanded value back so later calls skip the demand; the cast assumes te
		// evaluates to an NType.
		this.child_te = Util.demand(this.child_te);
		return (NType)this.child_te;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_te();
		// Any index other than 0 yields null rather than an error.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_te;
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
		// hasForward returns false, so reaching this means a caller ignored that answer.
		throw new SilverInternalError("Production silver:definition:type:decoratedType erroneously claimed to forward");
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
		return "silver:definition:type:decoratedType";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Forces te and checks that its runtime type unifies with the nullary Type rep; a
			// SilverException raised here is rewrapped with the child name te.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:definition:type:decoratedType'", e);
		}
		return new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// The free variables of a decorated type are those of the type it decorates.
		synthesizedAttributes[Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// For Decorated a:Thing<String>, this returns whatever nonterminalType computes
				// for a:Thing<String>, unchanged.
				return context.childDecorated(i_te).synthesized(Init.silver_definition_type_freeVariables__ON__silver_definition_type_Type);
			}
		};
	}
	public static PdecoratedType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and ASTs are parallel arrays.
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]);
		// Unifying may bind type variables in resultType, so a request for any type accepts this
		// node, while a request for a different concrete type throws.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:decoratedType AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:definition:type:decoratedType expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};
		// No annotations are expected, so only an empty name array passes; for example, ["x"]
		// throws.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:decoratedType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_te = null;
		try {
			// A failure is reported with the production name, child te, child count 1 and index 0.
			c_te = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:decoratedType", "te", 1, 0, e);
		}
		return new PdecoratedType(c_te);
	}
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final Object[] children, final Object[] annotations) {
			// children[0] is stored undemanded, and annotations are ignored.
			return new PdecoratedType(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Takes one Type argument, returns Type, and has no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[] {  }, new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:decoratedType";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
