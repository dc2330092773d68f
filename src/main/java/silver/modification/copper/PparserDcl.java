/*
 * Represents one tree node for a declaration made of a keyword, a name, a double colon, a type
 * expression, a brace-enclosed component list and a closing brace, producing an AGDcl. Nodes are
 * built by the constructor, by the shared Factory from positional arrays, or by reify from an NAST
 * tree after it checks the expected type, the child count and the annotation names. Children are
 * stored as given and resolved on first typed access, and the result is written back into the
 * field. The attribute tables are static arrays shared by every instance, sized from Init counts
 * and the NAGDcl totals, and read by index through the overriding getters.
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
 * Declaration "parser n :: t { m }" of a parser built from the grammars listed in m.
 * Signature: silver:definition:core:AGDcl ::= _G_6::silver:modification:copper:Parser_kwd n::silver:definition:core:Name _G_4::silver:definition:core:ColonColon_t t::silver:definition:type:syntax:TypeExpr _G_2::silver:definition:core:LCurly_t m::silver:modification:copper:ParserComponents _G_0::silver:definition:core:RCurly_t
 */
public final class PparserDcl extends silver.definition.core.NAGDcl {
	/**
	 * Child positions; each constant matches the case for that child in getChild and getChildLazy,
	 * its slot in childTypes, and the index passed to ChildReifyTraceException in reify.
	 */
	public static final int i__G_6 = 0;
	public static final int i_n = 1;
	public static final int i__G_4 = 2;
	public static final int i_t = 3;
	public static final int i__G_2 = 4;
	public static final int i_m = 5;
	public static final int i__G_0 = 6;
	/**
	 * Java classes of the seven children, in the same positional order as the constructor
	 * parameters.
	 */
	public static final Class<?>[] childTypes = {silver.modification.copper.TParser_kwd.class, silver.definition.core.NName.class, silver.definition.core.TColonColon_t.class, silver.definition.type.syntax.NTypeExpr.class, silver.definition.core.TLCurly_t.class, silver.modification.copper.NParserComponents.class, silver.definition.core.TRCurly_t.class};
	/**
	 * The count comes from Init, so occurs_local, localAttributes and localInheritedAttributes all
	 * share this length and must be indexed below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_parserDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set of attribute
	 * definitions; they are indexed by attribute number, not by node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.definition.core.NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * One row per child, but the static block fills only rows 1, 3 and 5 (name, type expression,
	 * component list), so getChildInheritedAttributes for a token child at 0, 2, 4 or 6 returns
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[silver.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.modification.copper.NParserComponents.num_inh_attrs];
	}

	/**
	 * Each field may hold a value that Util.demand still has to resolve; the typed getters replace
	 * it with the resolved result.
	 */
	private Object child__G_6;
	private Object child_n;
	private Object child__G_4;
	private Object child_t;
	private Object child__G_2;
	private Object child_m;
	private Object child__G_0;

	/**
	 * Stores the seven children without touching them and passes the location annotation to the
	 * NAGDcl constructor.
	 */
	public PparserDcl(final Object c__G_6, final Object c_n, final Object c__G_4, final Object c_t, final Object c__G_2, final Object c_m, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_6 = c__G_6;
		this.child_n = c_n;
		this.child__G_4 = c__G_4;
		this.child_t = c_t;
		this.child__G_2 = c__G_2;
		this.child_m = c_m;
		this.child__G_0 = c__G_0;
	}

	/**
	 * The cast follows demand, so a child of the wrong class shows up as a ClassCastException on
	 * first access, not at construction.
	 */
	public final silver.modification.copper.TParser_kwd getChild__G_6() {
		return (silver.modification.copper.TParser_kwd) (this.child__G_6 = Util.demand(this.child__G_6));
	}
	public final silver.definition.core.NName getChild_n() {
		return (silver.definition.core.NName) (this.child_n = Util.demand(this.child_n));
	}
	public final silver.definition.core.TColonColon_t getChild__G_4() {
		return (silver.definition.core.TColonColon_t) (this.child__G_4 = Util.demand(this.child__G_4));
	}
	public final silver.definition.type.syntax.NTypeExpr getChild_t() {
		return (silver.definition.type.syntax.NTypeExpr) (this.child_t = Util.demand(this.child_t));
	}
	public final silver.definition.core.TLCurly_t getChild__G_2() {
		return (silver.definition.core.TLCurly_t) (this.child__G_2 = Util.demand(this.child__G_2));
	}
	public final silver.modification.copper.NParserComponents getChild_m() {
		return (silver.modification.copper.NParserComponents) (this.child_m = Util.demand(this.child_m));
	}
	public final silver.definition.core.TRCurly_t getChild__G_0() {
		return (silver.definition.core.TRCurly_t) (this.child__G_0 = Util.demand(this.child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0..6 yields null rather than an exception.
		switch(index) {
			case 0: return getChild__G_6();
			case 1: return getChild_n();
			case 2: return getChild__G_4();
			case 3: return getChild_t();
			case 4: return getChild__G_2();
			case 5: return getChild_m();
			case 6: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns each field as currently stored, so a child not yet read
	 * through its getter comes back unresolved.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_6;
			case 1: return this.child_n;
			case 2: return this.child__G_4;
			case 3: return this.child_t;
			case 4: return this.child__G_2;
			case 5: return this.child_m;
			case 6: return this.child__G_0;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 7; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Because this is false, evalForward is not expected to run; it throws if it is called.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:copper:parserDcl erroneously claimed to forward");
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
	public String getName() { return "silver:modification:copper:parserDcl"; }

	/**
	 * Forces all seven children in order and checks each one's reflected type against the type
	 * fixed by the signature; the result is always AGDcl with no parameters. Any SilverException
	 * raised while checking a child is rethrown as a TraceException naming that child, so a
	 * failure on the type expression reports "child 't'", and the children after it are not
	 * checked.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Parser_kwd"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]), Reflection.getType(getChild_m()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:copper:parserDcl'", e);
		}
		return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * Rebuilds a node from reflected ASTs. Before any child is reified, resultType must unify with
	 * AGDcl, there must be exactly seven child ASTs, and the annotation names must equal exactly
	 * ["core:location"], compared with Arrays.equals so order and count matter; six children, for
	 * example, give "expected 7 child(ren), but got 6." Children are then reified left to right
	 * against their signature types, and the first failure stops the process, reported with the
	 * production name, child name, child count 7 and that child's index.
	 */
	public static PparserDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is checked only when assertions are enabled; the annotation ASTs are read by
		// position, so the name check below also fixes which AST holds the location.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:parserDcl AST.");
		}
		if(childASTs.length != 7) {
			throw new SilverError("Production silver:modification:copper:parserDcl expected 7 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:parserDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c__G_6 = null;
		try {
			c__G_6 = Reflection.reify(new BaseTypeRep("silver:modification:copper:Parser_kwd"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserDcl", "_G_6", 7, 0, e);
		}
		Object c_n = null;
		try {
			c_n = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), childASTs[1]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserDcl", "n", 7, 1, e);
		}
		Object c__G_4 = null;
		try {
			c__G_4 = Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[2]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserDcl", "_G_4", 7, 2, e);
		}
		Object c_t = null;
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), childASTs[3]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserDcl", "t", 7, 3, e);
		}
		Object c__G_2 = null;
		try {
			c__G_2 = Reflection.reify(new BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[4]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserDcl", "_G_2", 7, 4, e);
		}
		Object c_m = null;
		try {
			c_m = Reflection.reify(new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]), childASTs[5]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserDcl", "m", 7, 5, e);
		}
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(new BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[6]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:parserDcl", "_G_0", 7, 6, e);
		}
		// The location is reified after all children, against core:Location, and a failure here is
		// reported by annotation name instead of child index.
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:parserDcl", "core:location", e);
		}
		return new PparserDcl(c__G_6, c_n, c__G_4, c_t, c__G_2, c_m, c__G_0, a_core_location);
	}

	/**
	 * A single shared instance used to build nodes of this production without naming the class.
	 */
	public static final NodeFactory<silver.definition.core.NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.definition.core.NAGDcl> {
		@Override
		public final silver.definition.core.NAGDcl invoke(final Object[] children, final Object[] annotations) {
			return new PparserDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:modification:copper:Parser_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:LCurly_t"), new BaseTypeRep("silver:modification:copper:ParserComponents", new TypeRep[0]), new BaseTypeRep("silver:definition:core:RCurly_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		@Override
		public final String toString() {
			return "silver:modification:copper:parserDcl";
		}
	}
}
