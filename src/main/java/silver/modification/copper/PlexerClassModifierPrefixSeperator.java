/*
 * Builds and evaluates one tree node for the "prefix separator" lexer class modifier, whose three
 * children are a prefix token, a separator keyword token and a string literal token. Children are
 * held as given and written back when demanded through the typed getters. Static attribute tables
 * are shared by all instances and filled by initProductionAttributeDefinitions. That method sets
 * unparse to the words "prefix separator" followed by the raw string lexeme. It also contributes a
 * one-element list holding a PlexerClassPrefixSeperator built from that lexeme with its first and
 * last characters dropped. reify validates an AST before construction, and the Factory builds
 * nodes from positional arrays without checks.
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
import core.Psubstring;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.ast.PlexerClassPrefixSeperator;
import silver.definition.core.TString_t;

public final class PlexerClassModifierPrefixSeperator extends NLexerClassModifier {
	public static final int i__G_2 = 0;

	public static final int i__G_1 = 1;

	public static final int i_s = 2;

	/**
	 * Order matches the index constants: _G_2 (prefix) is 0, _G_1 (separator) is 1 and s (string)
	 * is 2.
	 */
	public static final Class<?>[] childTypes = { TPrefix_t.class, TSeparator_kwd.class, TString_t.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_lexerClassModifierPrefixSeperator;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots, one per child. None is filled here, so getChildInheritedAttributes returns null
	 * for every key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object childPrefix;
	private Object childSeparator;
	private Object childString;
	public PlexerClassModifierPrefixSeperator(final Object childPrefix, final Object childSeparator, final Object childString, final Object constructorLoc)
		{
		super(constructorLoc);
		this.childPrefix = childPrefix;
		this.childSeparator = childSeparator;
		this.childString = childString;
	}

	public final TPrefix_t getChild__G_2() {
		// The demanded child replaces the stored value, so each field is demanded at most once
		// through its getter.
		return (TPrefix_t)(this.childPrefix = Util.demand(this.childPrefix));
	}

	public final TSeparator_kwd getChild__G_1() {
		return (TSeparator_kwd)(this.childSeparator = Util.demand(this.childSeparator));
	}

	public final TString_t getChild_s() {
		return (TString_t)(this.childString = Util.demand(this.childString));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild__G_2();
		case 1: return getChild__G_1();
		case 2: return getChild_s();
		// Indexes outside 0 to 2 give null rather than an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// No demand happens here: the caller sees exactly what the field currently holds.
		case 0: return this.childPrefix;
		case 1: return this.childSeparator;
		case 2: return this.childString;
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
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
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
		return "silver:modification:copper:lexerClassModifierPrefixSeperator";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Each of the three children is checked in index order, and the first failed
			// unification stops the method with a TraceException naming that child.
			if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Prefix_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_2" + "' of production '" + getName() + "'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:modification:copper:Separator_kwd"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_1" + "' of production '" + getName() + "'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:String_t"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '" + "s" + "' of production '" + getName() + "'", e);
		}
		// The node's type is always the plain LexerClassModifier nonterminal.
		return new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_LexerClassModifier] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// childAsIs(2) reads the string token directly, and its lexeme is used unchanged.
				// For a lexeme written with quotes, such as "::", the quotes appear in the
				// unparse.
				return new StringCatter(new StringCatter("prefix separator "), ((TString_t)context.childAsIs(2)).lexeme);
			}
		};
		// The collection object is created only if no earlier initializer already put one in this
		// slot. The base set below applies to whichever object is present.
		if (synthesizedAttributes[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier] == null) {
			((Object[])synthesizedAttributes)[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_modification_copper_lexerClassModifiers__ON__silver_modification_copper_LexerClassModifier]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Result is a one-element list whose head is built only when demanded.
					return Pcons.invoke(new Thunk(
						new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The separator text is passed as a Thunk, so the substring is
								// computed only if PlexerClassPrefixSeperator's consumer demands
								// it.
								return new PlexerClassPrefixSeperator(new Thunk(
									new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											// lexeme without its first and last character
											return Psubstring.invoke(1, new Thunk(
												new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// End index is lexeme length minus one. For a
														// five-character lexeme this gives 4, so with start
														// 1 characters 1 to 3 are kept. The
														// Integer.valueOf(...).intValue() round trip leaves
														// the int unchanged.
														return Integer.valueOf(((TString_t)context.childAsIs(2)).lexeme.length()).intValue() - 1;
													}
												}
											), ((TString_t)context.childAsIs(2)).lexeme);
										}
									}
								));
							}
						}
					),ConsCell.nil);
				}
			}
		);
	}

	public static PlexerClassModifierPrefixSeperator reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// The location AST is at index 0 because it is the sole expected annotation.
		int coreLocationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassModifierPrefixSeperator AST.");
		}
		// Exactly three child ASTs are required, one per constructor child.
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:modification:copper:lexerClassModifierPrefixSeperator expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {
				"core:location"
		};
		// Only the exact array {"core:location"} passes. Missing or extra annotations are reported
		// by name.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:modification:copper:lexerClassModifierPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object childPrefix = null;
		Object childSeparator = null;
		Object childString = null;
		Object coreLocation = null;
		try {
			childPrefix = Reflection.reify(new BaseTypeRep("silver:modification:copper:Prefix_t"), childASTs[0]);
		} catch (final SilverException e) {
			// Records the production, child name _G_2, total count 3 and index 0 for the failing
			// child.
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassModifierPrefixSeperator", "_G_2", 3, 0, e);
		}
		try {
			childSeparator = Reflection.reify(new BaseTypeRep("silver:modification:copper:Separator_kwd"), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassModifierPrefixSeperator", "_G_1", 3, 1, e);
		}
		try {
			childString = Reflection.reify(new BaseTypeRep("silver:definition:core:String_t"), childASTs[2]);
		} catch (final SilverException e) {
			// Child index 2 must reify as a String_t token, the same type getType checks.
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassModifierPrefixSeperator", "s", 3, 2, e);
		}
		try {
			coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[coreLocationIndex]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:lexerClassModifierPrefixSeperator", "core:location", e);
		}
		// Arguments follow constructor order: prefix, separator, string, then location.
		return new PlexerClassModifierPrefixSeperator(childPrefix, childSeparator, childString, coreLocation);
	}

	public static final NodeFactory<NLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NLexerClassModifier> {
		public Factory() {}

		@Override
		public final NLexerClassModifier invoke(final Object[] children, final Object[] annotations) {
			// Positional: children[0..2] and annotations[0]. Shorter arrays surface as array index
			// errors.
			return new PlexerClassModifierPrefixSeperator(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declares three children and one core:location annotation, matching what reify
			// accepts.
			return new FunctionTypeRep(new BaseTypeRep("silver:modification:copper:LexerClassModifier", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:modification:copper:Prefix_t"),new BaseTypeRep("silver:modification:copper:Separator_kwd"),new BaseTypeRep("silver:definition:core:String_t") }, new String[] {"core:location"}, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}

		@Override
		public final String toString() {
			// Same text as getName, so the factory prints as the production's full name.
			return "silver:modification:copper:lexerClassModifierPrefixSeperator";
		}
	}
}
