/*
 * Represents one cons cell of a list of parser components as a tree node with a head component, a
 * tail list and a location annotation. Children may arrive as values or as unevaluated thunks, and
 * the typed getters force them on first access and cache the result back into the field. Attribute
 * tables are static arrays shared by every instance, sized from counts in Init and in the
 * nonterminal classes. Nodes are built directly, through the Factory from argument arrays, or by
 * reify from reflected ASTs after it checks the result type, the child count and the annotation
 * names.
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
 * A parser component followed by the rest.
 * Signature: silver:modification:copper:ParserComponents ::= c1::silver:modification:copper:ParserComponent c2::silver:modification:copper:ParserComponents
 */
public final class PconsParserComponent extends NParserComponents {
	/**
	 * Positions of c1 and c2, used by getChild, getChildLazy and childInheritedAttributes.
	 */
	public static final int i_c1 = 0;
	public static final int i_c2 = 1;
	public static final Class<?>[] childTypes = {silver.modification.copper.NParserComponent.class, silver.modification.copper.NParserComponents.class};
	/**
	 * The local count comes from Init, so occurs_local, localAttributes and
	 * localInheritedAttributes all share this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_consParserComponent;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NParserComponents.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NParserComponents.num_syn_attrs];
	/**
	 * One inherited-attribute array per child, which the static block sizes by that child's
	 * nonterminal; for example, slot 1 holds NParserComponents.num_inh_attrs entries.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.modification.copper.NParserComponent.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.modification.copper.NParserComponents.num_inh_attrs];
	}

	/**
	 * Holds either the child or a thunk until the first typed get replaces it with the forced
	 * value.
	 */
	private Object child_c1;
	private Object child_c2;

	/**
	 * The location goes to the parent constructor, and the children are stored unforced, so
	 * construction never evaluates them.
	 */
	public PconsParserComponent(final Object c_c1, final Object c_c2, final Object a_core_location) {
		super(a_core_location);
		this.child_c1 = c_c1;
		this.child_c2 = c_c2;
	}

	/**
	 * Util.demand forces a thunk and the result is written back, so later calls do not evaluate it
	 * again; the cast throws ClassCastException if the forced value is not an NParserComponent.
	 */
	public final silver.modification.copper.NParserComponent getChild_c1() {
		return (silver.modification.copper.NParserComponent) (this.child_c1 = Util.demand(this.child_c1));
	}
	public final silver.modification.copper.NParserComponents getChild_c2() {
		return (silver.modification.copper.NParserComponents) (this.child_c2 = Util.demand(this.child_c2));
	}

	/**
	 * Forces the requested child; any index other than 0 or 1 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_c1();
			case 1: return getChild_c2();
			default: return null;
		}
	}

	/**
	 * Returns the field without forcing it, so the caller may get a thunk if no typed get has run
	 * yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_c1;
			case 1: return this.child_c2;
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
	/**
	 * hasForward reports false, and evalForward throws SilverInternalError if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:copper:consParserComponent erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:consParserComponent"; }

	/**
	 * Forces both children in order and unifies each with its declared type. A failed unification
	 * raises SilverInternalError, and any SilverException in a block is rethrown as a
	 * TraceException that names the child. On success, the fixed ParserComponents type is
	 * returned.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]), Reflection.getType(getChild_c1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'c1' of production 'silver:modification:copper:consParserComponent'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]), Reflection.getType(getChild_c2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'c2' of production 'silver:modification:copper:consParserComponent'", e);
		}
		return new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]);
	}

	/**
	 * The body is empty, so this class adds no entries to the static attribute tables here.
	 */
	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Checks run in a fixed order: result type, child count, annotation names, then the children
	 * and the annotation. A wrong count therefore fails before any child AST is touched.
	 */
	public static PconsParserComponent reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is only checked when assertions are enabled; the code below reads annotationASTs[0]
		// after comparing names only.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]);
		// The types are unified, not just compared; a request for a different nonterminal such as
		// silver:definition:core:Name fails here with SilverError.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:consParserComponent AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:modification:copper:consParserComponent expected 2 child(ren), but got " + childASTs.length + ".");
		}
		// Arrays.equals requires the same length and order, so an empty or extra annotation list
		// is rejected.
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:consParserComponent expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_c1 = null;
		try {
			// A failure is rethrown with the child name c1, the total 2 and its index 0; c2 below
			// reports index 1.
			c_c1 = Reflection.reify(new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:consParserComponent", "c1", 2, 0, e);
		}
		Object c_c2 = null;
		try {
			c_c2 = Reflection.reify(new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:consParserComponent", "c2", 2, 1, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:consParserComponent", "core:location", e);
		}
		return new PconsParserComponent(c_c1, c_c2, a_core_location);
	}

	public static final NodeFactory<NParserComponents> factory = new Factory();

	public static final class Factory extends NodeFactory<NParserComponents> {
		@Override
		public final NParserComponents invoke(final Object[] children, final Object[] annotations) {
			return new PconsParserComponent(children[0], children[1], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:modification:copper:ParserComponent", new TypeRep[0]), new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:consParserComponent";
		}
	}
}
