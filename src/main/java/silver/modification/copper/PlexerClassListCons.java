/*
 * Defines the tree node for a lexer-class list cons with three children: a QName, a comma token
 * and the rest of the list. The children are kept undemanded until a getter forces them, and the
 * forced value then replaces the stored one. Attribute tables are static and shared by every
 * instance. The node has no attributes of its own: evalForward rebuilds it as a
 * PlexerClassListMain from the name and the tail. Nodes come from the constructor, from
 * Factory.invoke with positional arrays, or from reify, which checks an AST's type, child count
 * and annotation names first.
 */
package silver.modification.copper;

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

import silver.definition.core.NQName;
import silver.definition.core.TComma_t;

public final class PlexerClassListCons extends NLexerClassList {
	public static final int i_n = 0;
	public static final int i__G_1 = 1;
	public static final int i_cl_tail = 2;
	/**
	 * Order matches the child indices i_n, i__G_1 and i_cl_tail (0, 1, 2) used by getChild, reify
	 * and Factory.invoke.
	 */
	public static final Class<?> [] childTypes = {NQName.class, TComma_t.class, NLexerClassList.class};
	/**
	 * The tables below are static, so every instance reads the same entries; lookups by index have
	 * no bounds check, and an out-of-range index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassListCons;
	public static final String [] occurs_local = new String [num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NLexerClassList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NLexerClassList.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Only children 0 and 2 get an inherited-attribute array; the comma token at index 1 gets
		// none, so childInheritedAttributes[1] stays null.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NLexerClassList.num_inh_attrs];
	}
	/**
	 * Children are typed Object so each can hold either a finished value or one not yet demanded.
	 */
	private Object child_n;
	private Object child__G_1;
	private Object child_cl_tail;

	public PlexerClassListCons(final Object c_n, final Object c__G_1, final Object c_cl_tail, final Object a_core_location) {
		super(a_core_location);
		this.child_n = c_n;
		this.child__G_1 = c__G_1;
		this.child_cl_tail = c_cl_tail;
	}
	public final NQName getChild_n() {
		// Writing the demanded result back means later calls return the same object without
		// demanding again.
		return (NQName)(this.child_n = Util.demand(this.child_n));
	}
	public final TComma_t getChild__G_1() {
		return (TComma_t)(this.child__G_1 = Util.demand(this.child__G_1));
	}
	public final NLexerClassList getChild_cl_tail() {
		return (NLexerClassList)(this.child_cl_tail = Util.demand(this.child_cl_tail));
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child; any index other than 0, 1 or 2 gives null rather than throwing.
		switch(index) {
			case 0: return this.getChild_n();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_cl_tail();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child as is, without forcing it, so a caller can pass it along still
		// undemanded.
		switch(index) {
			case 0: return this.child_n;
			case 1: return this.child__G_1;
			case 2: return this.child_cl_tail;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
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
		// Always true, so attribute requests not answered here go to the tree built by
		// evalForward.
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward keeps only the name (child 0) and the tail (child 2) and drops the comma;
		// the location annotation is read lazily from the undecorated context node.
		return new PlexerClassListMain(Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return ((NLexerClassList)(context.undecorate())).getAnno_core_location();
			}
		}));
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
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:modification:copper:lexerClassListCons";
	}
	@Override
	public final BaseTypeRep getType() {
		try {
			// Each child is forced and its type unified with the expected one; a failed
			// unification or any SilverException becomes a TraceException naming the child, so the
			// first mismatched child stops the check.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(this.getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:modification:copper:lexerClassListCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:modification:copper:lexerClassListCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]), Reflection.getType(this.getChild_cl_tail()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'cl_tail' of production 'silver:modification:copper:lexerClassListCons'", e);
		}
		// The result type is fixed, since the production has no type parameters.
		return new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		
	}
	public static PlexerClassListCons reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// With assertions disabled, mismatched lengths go unchecked here and may show up as an
		// index error when annotationASTs[0] is read.
		assert annotationNames.length == annotationASTs.length;
		int ia_core_location = 0;
		TypeRep givenType = new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]);
		// Fails unless the requested result type unifies with LexerClassList, for example a
		// request for a QName throws SilverError before any child is looked at.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassListCons AST.");
		}
		if(childASTs.length != 3) {
			throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassListCons expected 3 child(ren), but got " + childASTs.length + ".");
		}
		// Arrays.equals needs exactly the one name core:location, so a missing, extra or
		// differently named annotation is rejected.
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:modification:copper:lexerClassListCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_n = null;
		try {
			// Children are reified in index order; a failure is wrapped with the production name,
			// the child name, the child count 3 and the child's index.
			c_n = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		}
		catch(final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassListCons", "n", 3, 0, e);
		}
		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[1]);
		}
		catch(final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassListCons", "_G_1", 3, 1, e);
		}
		Object c_cl_tail = null;
		try {
			c_cl_tail = Reflection.reify(new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]), childASTs[2]);
		}
		catch(final SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:copper:lexerClassListCons", "cl_tail", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		}
		catch(final SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:lexerClassListCons", "core:location", e);
		}
		// Children and location are passed already reified, so the getters' demand step has
		// nothing deferred to force.
		return new PlexerClassListCons(c_n, c__G_1, c_cl_tail, a_core_location);
	}
	public static final NodeFactory<NLexerClassList> factory = new Factory();
	public static final class Factory extends NodeFactory<NLexerClassList> {
		public Factory() {}
		/**
		 * Expects children in index order and the location as the only annotation; shorter arrays
		 * throw ArrayIndexOutOfBoundsException.
		 */
		public final NLexerClassList invoke(final Object[] children, final Object[] annotations) {
			return new PlexerClassListCons(children[0], children[1], children[2], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The annotation is listed under its qualified name core:location, as reify expects.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0]), new TypeRep [] {new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:modification:copper:LexerClassList", new TypeRep[0])}, new String [] {"core:location"}, new TypeRep [] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			// Same qualified production name that getName returns.
			return "silver:modification:copper:lexerClassListCons";
		}
	}
}
