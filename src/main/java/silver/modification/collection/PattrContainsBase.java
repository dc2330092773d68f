/*
 * ProductionStmt production attrContainsBase, whose six children are, in order, a DefLHS, a Dot_t
 * terminal, a QNameAttrOccur, a BaseContains_t terminal, an Expr and a Semi_t terminal, plus a
 * core:location annotation handed to the superclass. Children are held as Objects that may be
 * unevaluated; the typed getters force them, cast them and write them back. getType forces all six
 * to check each against its declared type. reify builds the node from ASTs after validating the
 * result type, the child count and the annotation names, and Factory builds one from positional
 * arrays. The node never forwards and reads attribute definitions from static tables shared by all
 * instances.
 */
package silver.modification.collection;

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
 * Statement "dl.attr := e;" giving the base value of a collection attribute.
 * Signature: silver:definition:core:ProductionStmt ::= dl::silver:definition:core:DefLHS _G_4::silver:definition:core:Dot_t attr::silver:definition:core:QNameAttrOccur _G_2::silver:modification:collection:BaseContains_t e::silver:definition:core:Expr _G_0::silver:definition:core:Semi_t
 */
public final class PattrContainsBase extends silver.definition.core.NProductionStmt {
	/**
	 * Child positions in signature order; the _G_ entries are the terminal tokens.
	 */
	public static final int i_dl = 0;
	public static final int i__G_4 = 1;
	public static final int i_attr = 2;
	public static final int i__G_2 = 3;
	public static final int i_e = 4;
	public static final int i__G_0 = 5;
	/**
	 * This order must agree with the index constants, getChild, getChildLazy, getType, reify and
	 * Factory.invoke.
	 */
	public static final Class<?>[] childTypes = {silver.definition.core.NDefLHS.class, silver.definition.core.TDot_t.class, silver.definition.core.NQNameAttrOccur.class, silver.modification.collection.TBaseContains_t.class, silver.definition.core.NExpr.class, silver.definition.core.TSemi_t.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_attrContainsBase;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * Six rows, one per child; the static block allocates only rows 0, 2 and 4, so the terminal
	 * rows 1, 3 and 5 stay null and getChildInheritedAttributes returns null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Each row is sized by that child's nonterminal inherited count, so definitions are stored
		// by that nonterminal's attribute index.
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NDefLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.definition.core.NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
	}

	private Object child_dl;
	private Object child__G_4;
	private Object child_attr;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;

	/**
	 * Stores all six children unforced and hands the location to the NProductionStmt constructor;
	 * any argument may be an unevaluated value.
	 */
	public PattrContainsBase(final Object c_dl, final Object c__G_4, final Object c_attr, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child_dl = c_dl;
		this.child__G_4 = c__G_4;
		this.child_attr = c_attr;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}

	public final silver.definition.core.NDefLHS getChild_dl() {
		// Each typed getter demands its child, writes the result back for reuse and casts it, so a
		// value of the wrong type surfaces as ClassCastException on first access.
		return (silver.definition.core.NDefLHS) (this.child_dl = Util.demand(this.child_dl));
	}
	public final silver.definition.core.TDot_t getChild__G_4() {
		return (silver.definition.core.TDot_t) (this.child__G_4 = Util.demand(this.child__G_4));
	}
	public final silver.definition.core.NQNameAttrOccur getChild_attr() {
		return (silver.definition.core.NQNameAttrOccur) (this.child_attr = Util.demand(this.child_attr));
	}
	public final silver.modification.collection.TBaseContains_t getChild__G_2() {
		return (silver.modification.collection.TBaseContains_t) (this.child__G_2 = Util.demand(this.child__G_2));
	}
	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (this.child_e = Util.demand(this.child_e));
	}
	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t) (this.child__G_0 = Util.demand(this.child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			// getChild goes through the typed getters, so reading a child here evaluates it.
			case 0: return getChild_dl();
			case 1: return getChild__G_4();
			case 2: return getChild_attr();
			case 3: return getChild__G_2();
			case 4: return getChild_e();
			case 5: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored objects without forcing them; indices outside 0 to 5
	 * give null in both methods.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_dl;
			case 1: return this.child__G_4;
			case 2: return this.child_attr;
			case 3: return this.child__G_2;
			case 4: return this.child_e;
			case 5: return this.child__G_0;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 6; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Never forwards; evalForward throws SilverInternalError if it is reached anyway.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:collection:attrContainsBase erroneously claimed to forward");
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
	public String getName() { return "silver:modification:collection:attrContainsBase"; }

	/**
	 * Demands all six children in index order, so asking for the type evaluates e as well; each
	 * check that raises a SilverException is rethrown as a TraceException naming the child, and
	 * the first failure ends the call.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), Reflection.getType(getChild_dl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:modification:collection:attrContainsBase'", e);
		}
		try {
			// Terminal types use the BaseTypeRep constructor without a type-argument array, while
			// nonterminals pass an empty one; reify and Factory.getType use the same forms.
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Dot_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:modification:collection:attrContainsBase'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), Reflection.getType(getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:modification:collection:attrContainsBase'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:collection:BaseContains_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:modification:collection:attrContainsBase'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:modification:collection:attrContainsBase'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:collection:attrContainsBase'", e);
		}
		// Reached only when all six children pass, giving the ProductionStmt type.
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Validates the result type, requires exactly 6 child ASTs and annotation names equal to
	 * {"core:location"}, then reifies the children in index order and the location last before
	 * constructing.
	 */
	public static PattrContainsBase reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		// Fails when resultType is another nonterminal, for example Expr, since it cannot unify
		// with ProductionStmt.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:collection:attrContainsBase AST.");
		}
		// For example, a 5-child AST fails here with "expected 6 child(ren), but got 5." and
		// nothing is reified.
		if(childASTs.length != 6) {
			throw new SilverError("Production silver:modification:collection:attrContainsBase expected 6 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals compares length and order, so both an empty list and {"core:location",
		// "x"} are rejected.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:collection:attrContainsBase expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_dl = null;
		try {
			c_dl = Reflection.reify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), childASTs[0]);
		} catch(final SilverException e) {
			// Each ChildReifyTraceException carries the production, the child name, the total of 6
			// and the index; a failing e, for instance, reports index 4.
			throw new ChildReifyTraceException("silver:modification:collection:attrContainsBase", "dl", 6, 0, e);
		}
		Object c__G_4 = null;
		try {
			// Terminals are reified by type name alone, matching the one-argument BaseTypeRep form
			// used in getType.
			c__G_4 = Reflection.reify(new BaseTypeRep("silver:definition:core:Dot_t"), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:attrContainsBase", "_G_4", 6, 1, e);
		}
		Object c_attr = null;
		try {
			c_attr = Reflection.reify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:attrContainsBase", "attr", 6, 2, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = Reflection.reify(new BaseTypeRep("silver:modification:collection:BaseContains_t"), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:attrContainsBase", "_G_2", 6, 3, e);
		}
		Object c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[4]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:attrContainsBase", "e", 6, 4, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[5]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:attrContainsBase", "_G_0", 6, 5, e);
		}
		Object a_core_location = null;
		try {
			// Index 0 exists because the names check admits exactly one annotation; the assert,
			// when enabled, keeps both arrays the same length.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:collection:attrContainsBase", "core:location", e);
		}
		// Arguments follow the constructor's child order, with the location last.
		return new PattrContainsBase(c_dl, c__G_4, c_attr, c__G_2, c_e, c__G_0, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NProductionStmt> {
		@Override
		public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Takes six children and one annotation by position with no checks; shorter arrays
			// throw ArrayIndexOutOfBoundsException, and misordered ones fail only on a later typed
			// access.
			return new PattrContainsBase(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Lists the six parameter types in child order and one core:location annotation of
			// type core:Location, matching getType and reify.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Dot_t"), new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), new BaseTypeRep("silver:modification:collection:BaseContains_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:collection:attrContainsBase";
		}
	}
}
