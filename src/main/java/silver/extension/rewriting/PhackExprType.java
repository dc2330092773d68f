/*
 * Builds an Expr node that holds a single Type child. Its typerep attribute returns that child
 * undecorated, so the expression reports the wrapped type directly. It forwards to an error
 * expression built from an empty list and Init.builtin, so attributes not defined here come from
 * that error node. reify and Factory construct it from one Type child plus a location annotation.
 */
package silver.extension.rewriting;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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
import silver.definition.core.PerrorExpr;
import silver.definition.type.NType;

public final class PhackExprType extends NExpr {
	/**
	 * The only child position, used by getChild, getChildLazy and the typerep attribute through
	 * context.childDecorated.
	 */
	public static final int i_t = 0;
	public static final Class<?>[] childTypes = {NType.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_rewriting_hackExprType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Slot 0 is sized by NType's inherited-attribute count, because the child is a Type rather
		// than an Expr.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}
	private Object child_t;
	public PhackExprType(final Object c_t, final Object a_location) {
		super(a_location);
		this.child_t = c_t;
	}
	public final NType getChild_t() {
		// Forces the stored thunk once and caches the resulting NType in child_t.
		return (NType)(this.child_t = Util.demand(this.child_t));
	}
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_t();
		default:
			return null;
		}
	}
	/**
	 * Returns the child as stored, possibly unforced; any index other than 0 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_t;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward ignores context and the child, so every instance forwards to an equal error
		// expression with no entries in its list.
		return new PerrorExpr(ConsCell.nil, Init.builtin);
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:extension:rewriting:hackExprType";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Fails with a TraceException naming child 't' if the child's runtime type does not
			// unify with Type.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.<TypeRep>getType(this.getChild_t()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:extension:rewriting:hackExprType'", e);
		}
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Overrides typerep on Expr, so a type-checking pass reading it sees the child Type and
		// not the forward's.
		synthesizedAttributes[silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			// Undecorating returns the child's plain Type node, which then serves as the typerep
			// value itself.
			return ((NType)context.childDecorated(i_t).undecorate());
		}
		};
	}
	@SuppressWarnings("unused")
	public static PhackExprType reify(final TypeRep  resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Validation order: result type must unify with Expr, then exactly one child AST, then
		// annotation names exactly ["core:location"].
		assert(annotationNames.length == annotationASTs.length);
		int locationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:rewriting:hackExprType AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:extension:rewriting:hackExprType expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {
			"core:location"
		};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:rewriting:hackExprType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object child_t = null;
		try{
			// A failed child reify is rethrown with the production name, child name 't', count 1
			// and index 0.
			child_t = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:rewriting:hackExprType", "t", 1, 0, e);
		}
		Object annotation_core_location = null;
		try{
			// annotationASTs[0] is safe to read here because the name check above has already
			// confirmed exactly one annotation.
			annotation_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:rewriting:hackExprType", "core:location", e);
		}
		return new PhackExprType(child_t, annotation_core_location);
	}
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// Takes children[0] as the Type and annotations[0] as the location, with no
			// validation.
			return new PhackExprType(children[0], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature: one Type child and a core:location annotation of type Location, giving an
			// Expr.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:extension:rewriting:hackExprType";
		}
	}
	/**
	 * One shared factory instance for this production.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
}
