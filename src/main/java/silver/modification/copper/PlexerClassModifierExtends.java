/*
 * Builds and evaluates one tree node for the "extends" form of a lexer class modifier, whose two
 * children are a keyword token and a list of lexer classes. Each child is stored as given,
 * possibly unevaluated, and is written back once demanded. The attribute tables are static arrays
 * shared by every instance. Slots stay null, so getSynthesized returns null for them, until
 * initProductionAttributeDefinitions fills the unparse entry and the base of the
 * lexerClassModifiers collection. Nodes come from the constructor, the Factory or reify, and only
 * reify checks the result type, child count and annotation first.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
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

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.ast.PlexerClassExtends;

public final class PlexerClassModifierExtends extends NLexerClassModifier {
	public static final int i__G_1 = 0;

	public static final int i_cls = 1;

	/**
	 * Order matches the child index constants: position 0 is the keyword (i__G_1) and position 1
	 * is the class list (i_cls).
	 */
	public static final Class<?>[] childTypes = { TExtends_kwd.class, NLexerClasses.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassModifierExtends;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, indexed like getChild.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Only the cls child gets an array, sized to NLexerClasses' inherited-attribute count.
		// Slot 0 stays null.
		childInheritedAttributes[1] = new Lazy[NLexerClasses.num_inh_attrs];
	}

	private Object childExtends;
	private Object childCls;
	public PlexerClassModifierExtends(final Object childExtends, final Object childCls, final Object constructorLoc)
		{
		super(constructorLoc);
		this.childExtends = childExtends;
		this.childCls = childCls;
	}

	public final TExtends_kwd getChild__G_1() {
		// The demanded value is stored back into the field, so later calls and getChildLazy see
		// the demanded value rather than the original argument.
		return (TExtends_kwd)(this.childExtends = Util.demand(this.childExtends));
	}

	public final NLexerClasses getChild_cls() {
		return (NLexerClasses)(this.childCls = Util.demand(this.childCls));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild__G_1();
		case 1: return getChild_cls();
		// Any index other than 0 or 1 yields null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as it stands, without demanding it, so the caller may get either an
		// unevaluated value or an already demanded child.
		case 0: return this.childExtends;
		case 1: return this.childCls;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward reports false, so this is reached only when a caller ignores that answer. It
		// fails at once instead of building a node.
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:modification:copper:lexerClassModifierExtends";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Each child's runtime type is unified with its declared type. A mismatch, or any
			// SilverException from the check, is rethrown as a TraceException naming the child and
			// this production.
			if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Extends_kwd"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_1" + "' of production '" + getName() + "'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:LexerClasses", new TypeRep[0]), Reflection.getType(this.getChild_cls()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '" + "cls" + "' of production '" + getName() + "'", e);
		}
		// The result is always the plain LexerClassModifier nonterminal with no type arguments,
		// whatever the children are.
		return new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_LexerClassModifier] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Unparse is "extends " plus child 1's own unparse, for example "extends " and
				// "Foo" give "extends Foo".
				return new StringCatter(new StringCatter("extends "), ((StringCatter)(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_modification_copper_LexerClasses))));
			}
		};
		// The collection object is created only when the slot is still empty. setBase then
		// installs this production's base on whichever object is there.
		if (synthesizedAttributes[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier] == null) {
			((Object[])synthesizedAttributes)[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// The base is a one-element list: a PlexerClassExtends built lazily, because
					// the Thunk defers it until the list head is demanded, consed onto nil. Child
					// 1's lexerClasses attribute is passed in lazily as well.
					return Pcons.invoke(new Thunk(
						new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new PlexerClassExtends(context.childDecoratedSynthesizedLazy(1, Init.silver_modification_copper_lexerClasses__ON__silver_modification_copper_LexerClasses));
							}
						}
					),ConsCell.nil);
				}
			}
		);
	}

	public static PlexerClassModifierExtends reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Location is the only annotation, so its AST sits at index 0.
		assert annotationNames.length == annotationASTs.length;
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]);
		// Rejects a request for any type that does not unify with LexerClassModifier before any
		// child is touched.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassModifierExtends AST.");
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:modification:copper:lexerClassModifierExtends expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {
				"core:location"
		};
		// Annotation names must be exactly {"core:location"}, in order. An empty array or extra
		// names fail here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:lexerClassModifierExtends expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object childExtends = null;
		Object childCls = null;
		Object coreLocation = null;
		try {
			childExtends = Reflection.reify(new BaseTypeRep("silver:modification:copper:Extends_kwd"), childASTs[0]);
		} catch (final SilverException e) {
			// The exception records the production, the child name, the total child count (2) and
			// this child's index (0).
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassModifierExtends", "_G_1", 2, 0, e);
		}
		try {
			childCls = Reflection.reify(new BaseTypeRep("silver:modification:copper:LexerClasses", new TypeRep[0]), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassModifierExtends", "cls", 2, 1, e);
		}
		try {
			coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:lexerClassModifierExtends", "core:location", e);
		}
		// Children and location are passed already reified, so the getters find ready values.
		return new PlexerClassModifierExtends(childExtends, childCls, coreLocation);
	}

	public static final NodeFactory<NLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NLexerClassModifier> {
		public Factory() {}

		@Override
		public final NLexerClassModifier invoke(final Object[] children, final Object[] annotations) {
			// Children are taken by position and annotations[0] is the location, with no checks on
			// array lengths or types.
			return new PlexerClassModifierExtends(children[0], children[1], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Describes the constructor signature: two children, one core:location annotation, and
			// LexerClassModifier as the result.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:modification:copper:Extends_kwd"),new BaseTypeRep("silver:modification:copper:LexerClasses", new TypeRep[0]) }, new String[] {"core:location"}, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}

		@Override
		public final String toString() {
			return "silver:modification:copper:lexerClassModifierExtends";
		}
	}
}
