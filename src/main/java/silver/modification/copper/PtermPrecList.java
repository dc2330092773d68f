/*
 * Builds the non-empty cell of a list of qualified names: h is the first name and t is the rest,
 * which is another TermPrecList, such as another cell of this kind or the empty PtermPrecListNull.
 * Both children are nonterminals, so each one gets a row of inherited-attribute slots. The node
 * stores its children unresolved and resolves them on typed access. It can be rebuilt from an NAST
 * through reify or from positional arrays through the Factory.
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
 * A terminal name followed by the rest of the list.
 * Signature: silver:modification:copper:TermPrecList ::= h::silver:definition:core:QName t::silver:modification:copper:TermPrecList
 */
public final class PtermPrecList extends NTermPrecList {
	/**
	 * Positions shared by getChild, getChildLazy, childTypes, the childInheritedAttributes rows
	 * and the index reported by ChildReifyTraceException.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final Class<?>[] childTypes = {silver.definition.core.NQName.class, silver.modification.copper.NTermPrecList.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_termPrecList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so they are shared by every list cell of this production and
	 * indexed by attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTermPrecList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTermPrecList.num_syn_attrs];
	/**
	 * Both rows are allocated below because neither child is a token; each row's length comes from
	 * that child's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.modification.copper.NTermPrecList.num_inh_attrs];
	}

	/**
	 * Either field may hold an unresolved value until its getter runs Util.demand and writes the
	 * result back.
	 */
	private Object child_h;
	private Object child_t;

	/**
	 * Keeps both children as given and passes the location annotation to NTermPrecList.
	 */
	public PtermPrecList(final Object c_h, final Object c_t, final Object a_core_location) {
		super(a_core_location);
		this.child_h = c_h;
		this.child_t = c_t;
	}

	public final silver.definition.core.NQName getChild_h() {
		return (silver.definition.core.NQName) (this.child_h = Util.demand(this.child_h));
	}
	public final silver.modification.copper.NTermPrecList getChild_t() {
		return (silver.modification.copper.NTermPrecList) (this.child_t = Util.demand(this.child_t));
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 yields null.
		switch(index) {
			case 0: return getChild_h();
			case 1: return getChild_t();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the fields as stored, without resolving them.
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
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
		throw new SilverInternalError("Production silver:modification:copper:termPrecList erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:termPrecList"; }

	/**
	 * Forces both children and checks h against QName and t against TermPrecList, so a tail built
	 * by any production of that type passes. A SilverException from either check is rethrown as a
	 * TraceException naming 'h' or 't'. The result is TermPrecList with no parameters.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:modification:copper:termPrecList'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:modification:copper:termPrecList'", e);
		}
		return new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Requires resultType to unify with TermPrecList, exactly two child ASTs and annotation names
	 * exactly ["core:location"]; a single child AST, for example, gives "expected 2 child(ren),
	 * but got 1." The head is reified as QName and the tail against TermPrecList, the same type
	 * this method builds. A child failure reports child count 2 and index 0 or 1.
	 */
	public static PtermPrecList reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:termPrecList AST.");
		}
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:modification:copper:termPrecList expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:termPrecList expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_h = null;
		try {
			c_h = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:termPrecList", "h", 2, 0, e);
		}
		Object c_t = null;
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:termPrecList", "t", 2, 1, e);
		}
		Object a_core_location = null;
		try {
			// Read from position 0, which the name check above guarantees is core:location.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:termPrecList", "core:location", e);
		}
		return new PtermPrecList(c_h, c_t, a_core_location);
	}

	public static final NodeFactory<NTermPrecList> factory = new Factory();

	public static final class Factory extends NodeFactory<NTermPrecList> {
		@Override
		public final NTermPrecList invoke(final Object[] children, final Object[] annotations) {
			// Children come from positions 0 and 1 and the location from annotations[0].
			return new PtermPrecList(children[0], children[1], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Function type from (QName, TermPrecList) to TermPrecList, with the single
			// core:location annotation.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:modification:copper:TermPrecList", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:termPrecList";
		}
	}
}
