/*
 * Builds the cons cell of a comma-separated modifier list: a head NonterminalModifier, a Comma_t
 * terminal, and a tail NonterminalModifierList, plus a core:location annotation. Children are held
 * lazily and demanded on first access through the typed getters, which getChild also uses.
 * Attribute equations sit in static tables shared by all instances.
 * initProductionAttributeDefinitions fills the unparse slot, joining the head and tail unparses
 * with ", ". Because the tail is itself a NonterminalModifierList, chains of these nodes can end
 * in a nonterminalModifierSingle node. reify and Factory give two ways to build a node from
 * reflected ASTs or from plain arrays.
 */
package silver.definition.core;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PnonterminalModifiersCons extends NNonterminalModifierList
{
	/**
	 * Child positions: 0 is the head modifier, 1 the comma terminal, 2 the tail list. The same
	 * indices are used in getChild, getChildLazy, childDecorated and the reify error positions.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;

	public static final Class<?>[] childTypes = {
		NNonterminalModifier.class,
		TComma_t.class,
		NNonterminalModifierList.class
	};

	/**
	 * Init supplies the local count that sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = silver.definition.core.Init.count_local__ON__silver_definition_core_nonterminalModifiersCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifierList.num_inh_attrs];
	/**
	 * Shared by every instance and indexed by NonterminalModifierList's synthesized attribute
	 * numbers; slots this file does not set remain null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NNonterminalModifierList.num_syn_attrs];
	// Construct an array of Lazy children attribute Lazy arrays
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Tables exist only for children 0 and 2. Index 1, the Comma_t child, gets no table, so
		// getChildInheritedAttributes(1) returns null.
		childInheritedAttributes[0] = new Lazy[NNonterminalModifier.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNonterminalModifierList.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	// Construct an array of Lazy arrays for local inherited attributes
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_h;
	/**
	 * The comma child is stored as child_comma but exposed through getChild__G_1.
	 */
	private Object child_comma;
	private Object child_t;

	public PnonterminalModifiersCons(final Object c_h, final Object c_comma, final Object c_t, final Object a_core_location) {
		super(a_core_location);

		this.child_h = c_h;
		this.child_comma = c_comma;
		this.child_t = c_t;
	}

	public final silver.definition.core.NNonterminalModifier getChild_h() {
		// Each typed getter writes the result of Util.demand back into its field, so a child is
		// demanded at most once through these getters.
		return (silver.definition.core.NNonterminalModifier) (this.child_h = Util.demand(this.child_h));
	}

	public final silver.definition.core.TComma_t getChild__G_1() {
		return (silver.definition.core.TComma_t) (this.child_comma = Util.demand(this.child_comma));
	}

	public final silver.definition.core.NNonterminalModifierList getChild_t() {
		return (silver.definition.core.NNonterminalModifierList) (this.child_t = Util.demand(this.child_t));
	}

	@Override
	public Object getChild(final int i) {
		// Indices outside 0 to 2 return null instead of throwing.
		switch(i) {
		case 0: return this.getChild_h();
		case 1: return this.getChild__G_1();
		case 2: return this.getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored fields without demanding them, so before any getter runs these can be
		// the original values passed to the constructor.
		switch(i) {
		case 0: return this.child_h;
		case 1: return this.child_comma;
		case 2: return this.child_t;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:core:nonterminalModifiersCons erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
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
		return "silver:definition:core:nonterminalModifiersCons";
	}

	@SuppressWarnings("unused")
	@Override
	public final BaseTypeRep getType() {
		try {
		// All three children are demanded and checked in order h, _G_1, t, and the first mismatch
		// stops the method. Each failure is wrapped in a TraceException that names the child at
		// fault.
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:NonterminalModifier", new TypeRep[0]), Reflection.getType(this.getChild_h()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:definition:core:nonterminalModifiersCons'", e);
		}
		try {
		// The terminal type is built without a type-argument array, unlike the nonterminal types.
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:definition:core:nonterminalModifiersCons'", e);
		}
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]), Reflection.getType(this.getChild_t()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:definition:core:nonterminalModifiersCons'", e);
		}
		return new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]);
	}

	@SuppressWarnings("unused")
	static void initProductionAttributeDefinitions() {
		// Head unparse, then ", ", then tail unparse. Traced: a head of "a" and a tail of "b, c"
		// give "a" + (", " + "b, c") = "a, b, c"; the comma child itself is not read.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifierList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (StringCatter) (new StringCatter((StringCatter) (((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifier)), new StringCatter(new StringCatter(", "), (StringCatter) (((DecoratedNode)context.childDecorated(2)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NonterminalModifierList)))));
			}
		};
	}

	@SuppressWarnings("unused")
	public static PnonterminalModifiersCons reify(final TypeRep expectedType, final NAST[] childrenAST, final String[] annotationNames, final NAST[] annotationsAST) {
	// Requires one annotation AST for each name; this is checked only when assertions are enabled.
	assert annotationNames.length == annotationsAST.length;
	int ia_core_location = 0;

		TypeRep myType = new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]);
		// Validation order is result type, then a child count of exactly 3, then annotation names.
		// Only after all three pass are the children reified.
		if(!TypeRep.unify(expectedType, myType)) {
			throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + myType.toString() + " production silver:definition:core:nonterminalModifiersCons AST.");
		}
		if (childrenAST.length != 3) {
			throw new SilverError("Production silver:definition:core:nonterminalModifiersCons expected 3 child(ren), but got " + childrenAST.length + ".");
		}
		String[] foundAnnos = new String[] { "core:location" };
		// Arrays.equals accepts only the exact single-name array containing core:location.
		if (!Arrays.equals(annotationNames, foundAnnos)) {
			throw new SilverError("Production silver:definition:core:nonterminalModifiersCons expected " + Util.namesToString(foundAnnos, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_h = null;
		try {
			// Children are reified left to right, so an error in the head is reported before the
			// comma or tail are tried. Each wrapper carries the child name, the total count 3 and
			// that child's index.
			c_h = Reflection.reify(new BaseTypeRep("silver:definition:core:NonterminalModifier", new TypeRep[0]), childrenAST[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:core:nonterminalModifiersCons", "h", 3, 0, e);
		}
		Object c_comma = null;
		try {
			// The comma child is reified as the terminal type Comma_t from childrenAST[1].
			c_comma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childrenAST[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:core:nonterminalModifiersCons", "_G_1", 3, 1, e);
		}
		Object c_t = null;
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]), childrenAST[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:definition:core:nonterminalModifiersCons", "t", 3, 2, e);
		}
		Object a_core_location = null;
		try {
			// The single annotation comes from annotationsAST[0], matching the one entry in
			// foundAnnos.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationsAST[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:core:nonterminalModifiersCons", "core:location", e);
		}
		return new PnonterminalModifiersCons(c_h, c_comma, c_t, a_core_location);
	}

	public static final NodeFactory<NNonterminalModifierList> factory = new Factory();

	public static final class Factory extends NodeFactory<NNonterminalModifierList> {
		public Factory() {}

		@Override
		public final NNonterminalModifierList invoke(final Object[] children, final Object[] annotations) {
			// Passes children[0], children[1] and children[2] straight through in constructor
			// order; children needs at least three elements and annotations at least one.
			return new PnonterminalModifiersCons(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The declared parameter order is NonterminalModifier, Comma_t,
			// NonterminalModifierList, matching childTypes and the constructor, with one
			// core:location annotation of type core:Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:NonterminalModifier", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:definition:core:NonterminalModifierList", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}

		@Override
		public final String toString() { return "silver:definition:core:nonterminalModifiersCons"; }
	}
}
