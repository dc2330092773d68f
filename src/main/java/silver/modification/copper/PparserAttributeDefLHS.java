/*
 * Builds a node for a left-hand side made of one child q, which must be an already decorated
 * QName. The child is stored as given and is evaluated only on first access through getChild_q,
 * which caches the result in the field. getType forces the child and checks its runtime type
 * before reporting DefLHS. reify checks the requested type, the child count and the annotation
 * names in that order, then reifies the child and the location. Attribute tables are static and
 * shared by every instance.
 */
package silver.modification.copper;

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
 * A parser attribute on the left of an equation in action code.
 * Signature: silver:definition:core:DefLHS ::= q::silver:definition:core:QName
 */
public final class PparserAttributeDefLHS extends silver.definition.core.NDefLHS {
	/**
	 * This is the position of q, used by getChild, getChildLazy and as the row key into
	 * childInheritedAttributes.
	 */
	public static final int i_q = 0;
	/**
	 * The class is DecoratedNode rather than a nonterminal class, because q arrives already
	 * decorated.
	 */
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_parserAttributeDefLHS;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NDefLHS.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NDefLHS.num_syn_attrs];
	/**
	 * There is one row per child, but row 0 is never allocated in this class, so a lookup for q
	 * returns null. The decorated child is given no inherited-attribute slots here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * The field holds either the value exactly as passed in, possibly unevaluated, or the result
	 * once getChild_q has replaced it.
	 */
	private Object child_q;

	public PparserAttributeDefLHS(final Object c_q, final Object a_core_location) {
		super(a_core_location);
		this.child_q = c_q;
	}

	public final DecoratedNode getChild_q() {
		// The field is overwritten with what Util.demand returns. Later calls therefore start from
		// that stored result rather than from the original constructor argument.
		return (DecoratedNode) (this.child_q = Util.demand(this.child_q));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 forces the child through getChild_q, while getChildLazy below hands back the
			// stored field untouched.
			case 0: return getChild_q();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_q;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }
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
		throw new SilverInternalError("Production silver:modification:copper:parserAttributeDefLHS erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:parserAttributeDefLHS"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Calling getChild_q here forces q. Its runtime type must unify with Decorated QName,
			// otherwise an internal error is raised.
			if(!TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// Any SilverException from the type lookup or from unification is wrapped in a
			// TraceException that names child q and this production.
			throw new TraceException("While constructing type of child 'q' of production 'silver:modification:copper:parserAttributeDefLHS'", e);
		}
		// The production's own result type does not depend on the child, so it is always DefLHS
		// once the check passes.
		return new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	public static PparserAttributeDefLHS reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]);
		// The requested type must unify with DefLHS before anything else is examined, so a type
		// mismatch is reported ahead of any count errors.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:parserAttributeDefLHS AST.");
		}
		// Exactly one child AST is accepted. Zero or two children both throw a SilverError that
		// quotes the count received.
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:modification:copper:parserAttributeDefLHS expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// The annotation names must equal {"core:location"} exactly, including their order and how
		// many there are.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:parserAttributeDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_q = null;
		try {
			// The child AST is reified as a Decorated QName, which matches the type that getType
			// checks later.
			c_q = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			// The arguments are, in order: the production name, the child name, the total child
			// count of 1, and the failing index 0.
			throw new ChildReifyTraceException("silver:modification:copper:parserAttributeDefLHS", "q", 1, 0, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:parserAttributeDefLHS", "core:location", e);
		}
		// The children are passed to the constructor already reified, so getChild_q has nothing
		// left to force for them.
		return new PparserAttributeDefLHS(c_q, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NDefLHS> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NDefLHS> {
		@Override
		public final silver.definition.core.NDefLHS invoke(final Object[] children, final Object[] annotations) {
			// children[0] is stored as is and is only forced when getChild_q is first called.
			return new PparserAttributeDefLHS(children[0], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The parameter list has one positional Decorated QName and one named core:location of
			// type core:Location, which mirrors reify's checks.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:parserAttributeDefLHS";
		}
	}
}
