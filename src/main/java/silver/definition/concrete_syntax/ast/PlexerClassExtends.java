/*
 * Represents a lexer-class modifier node with one child, a list of strings, and supplies its
 * attribute equations through static tables shared by every instance. The child is stored unforced
 * and evaluated on first access through getChild_super. initProductionAttributeDefinitions must
 * run before a decorated node reads attributes, because it fills the local slots and sets the
 * collection bases. Two locals look up the child's names in the inherited cstEnv. The cstErrors
 * and superClassContribs bases are built from the child list and those lookups. Instances come
 * from reify, which checks an AST, or from Factory with raw children.
 */
package silver.definition.concrete_syntax.ast;

import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NPair;
import core.Pcons;
import core.PflatMap;
import core.Phead;
import core.Pmap;
import core.Pnull;
import core.Ppair;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

public final class PlexerClassExtends extends NSyntaxLexerClassModifier {


	public static final int i_super = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { DecoratedNode.class };
	/**
	 * Taken from Init so that local-attribute keys index occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_lexerClassExtends;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];

	// Define and initialize child inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds the child exactly as given, possibly a thunk, until getChild_super replaces it with
	 * the forced ConsCell.
	 */
	private Object superNames;
	public PlexerClassExtends(final Object superNames_partial) {
		this.superNames = superNames_partial;
	}

	public final ConsCell getChild_super() {
		// Util.demand forces the stored value and the assignment writes it back, so later calls
		// and getChildLazy see the evaluated list; a value that is not a ConsCell fails the cast
		// with ClassCastException.
		return (ConsCell) (superNames = Util.demand(superNames));
	}
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_super();
		default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored object without forcing it, so before the first
	 * getChild_super call it may still be a thunk; any index other than 0 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return superNames;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table by attribute index; a slot never set returns null, and an
		// index at or beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	
	
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:lexerClassExtends erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int key) { return forwardInheritedAttributes[key]; }

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int key) {
		return occurs_local[key];
	}

	public String getName() {
		return "silver:definition:concrete_syntax:ast:lexerClassExtends";
	}

	/**
	 * Forces the child and unifies its runtime type with [String] before answering; a mismatch or
	 * any SilverException from the check surfaces as a TraceException naming child 'super'.
	 */
	public final BaseTypeRep getType() {
		// Check the child's type before reporting the production's result type.
		try {
			if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("String")), Reflection.getType(getChild_super())))
								{ throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'super' of production 'silver:definition:concrete_syntax:ast:lexerClassExtends'", e);
		}

		return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// superRefsL is the result of PlookupStrings on the child list, read unforced via
		// childAsIsLazy, and the inherited cstEnv; cstErrors pairs each super name with the
		// matching element of this list.
		localAttributes[Init.superRefsL__ON__silver_definition_concrete_syntax_ast_lexerClassExtends] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PlookupStrings.invoke(context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
			}
		};

		// superRefs maps Phead over a fresh call to the same lookup rather than reading
		// superRefsL, keeping the head of each per-name result.
		localAttributes[Init.superRefs__ON__silver_definition_concrete_syntax_ast_lexerClassExtends] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pmap.invoke(Phead.factory, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return PlookupStrings.invoke(context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier));
					}
				}));
			}
		};


		// The collection attribute is created only when the slot is empty, so a CAcstErrors
		// already placed there is kept, and only its base is set below.
		if (synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			// Base value: for each (name, lookup) pair, an empty lookup yields one error string
			// and a non-empty one yields nothing, and flatMap concatenates these. For names ["a",
			// "b"] with lookups [[d], []], the result is the single message for "b".
			public final Object eval(final DecoratedNode context) {
				return PflatMap.invoke(new NodeFactory<ConsCell>() {
					public final ConsCell invoke(final Object[] children, final Object[] annotations) {
						final Object lambdaParam_25198_a = children[0];
						// Pnull tests the pair's second component; because of the negation, a
						// non-empty lookup returns nil and only an empty one builds the message.
						return !(Pnull.invoke(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return (ConsCell)((NPair) Util.demand(lambdaParam_25198_a)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
							}
						})).booleanValue()) ? ConsCell.nil : Pcons.invoke(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new StringCatter(new StringCatter("Lexer Class "), new StringCatter((StringCatter)((NPair) Util.demand(lambdaParam_25198_a)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair), new StringCatter(new StringCatter(" was referenced but "), new StringCatter("this grammar was not included in this parser. (Referenced from extends clause for lexer class)"))));
							}
						}), ConsCell.nil); }

					// Describes the lambda as Pair<String, [Decorated SyntaxDcl]> -> [String],
					// which matches the pairs produced by the zipWith below.
					public final FunctionTypeRep getType() {
						return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("String")), new TypeRep[] { new BaseTypeRep("core:Pair", new TypeRep[] { new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("Decorated silver:definition:concrete_syntax:ast:SyntaxDcl", new TypeRep[0])) }) }, new String[0], new TypeRep[0]);
					}
					public final String toString() {
						return "lambda at silver:definition:concrete_syntax:ast:LexerClassModifiers.sv:55:27";
					}
				}, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// Zips the raw child list with the superRefsL local through the pair
						// constructor, so element i pairs the i-th super name with its i-th
						// lookup.
						return PzipWith.invoke(Ppair.factory, context.childAsIsLazy(0), context.localAsIsLazy(Init.superRefsL__ON__silver_definition_concrete_syntax_ast_lexerClassExtends));
					}
				}));

			}
		});

		// As with cstErrors, an existing CAsuperClassContribs in the slot is reused and only its
		// base is set.
		if (synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_superClassContribs__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_superClassContribs__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAsuperClassContribs(Init.silver_definition_concrete_syntax_ast_superClassContribs__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_superClassContribs__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The pair constructor, with argument 0 fixed to the inherited className, is
				// mapped over the child list: names ["a", "b"] with className c give [(c, "a"),
				// (c, "b")].
				return Pmap.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return Ppair.factory.invokePartial(new int[] { 0 }, new Object[] { context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_className__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier)});
					}
				}), context.childAsIsLazy(0));

			}
		});

	}

	/**
	 * Rebuilds the node from an AST. It checks that the requested type unifies with
	 * SyntaxLexerClassModifier, requires exactly one child and no annotations, then reifies the
	 * child as [String]. Each failure throws a SilverError, and a child failure is wrapped with
	 * the production, child name, arity 1 and index 0.
	 */
	public static PlexerClassExtends reify(final TypeRep _reify_rt, final NAST[] _reify_childASTs, final String[] _reify_annoNames, final NAST[] _reify_annoASTs) {
		assert(_reify_annoNames.length == _reify_annoASTs.length);
		final TypeRep _reify_syn_rt = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]);
		if (!TypeRep.unify(_reify_rt, _reify_syn_rt)) {throw new SilverError("reify is constructing " + _reify_rt.toString() + ", but found " + _reify_syn_rt.toString() + " production silver:definition:concrete_syntax:ast:lexerClassExtends AST.");}

		if (_reify_childASTs.length != 1) {
			throw new SilverError("Production silver:definition:concrete_syntax:ast:lexerClassExtends expected 1 child(ren), but got " + _reify_childASTs.length + ".");
		}
		String[] _reify_expectedAnnoNames;
		_reify_expectedAnnoNames = new String[] {};
		if (!Arrays.equals(_reify_annoNames, _reify_expectedAnnoNames)) {
			throw new SilverError("Production silver:definition:concrete_syntax:ast:lexerClassExtends expected " + Util.namesToString(_reify_expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(_reify_annoNames, "none") + ".");
		}
		Object _reify_child_super = null;
		try {
			_reify_child_super = Reflection.reify(new ListTypeRep(new BaseTypeRep("String")), _reify_childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:lexerClassExtends", "super", 1, 0, e);
		}
		return new PlexerClassExtends(_reify_child_super);
	}

	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
		public final NSyntaxLexerClassModifier invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored, and children[0] is stored unforced, so it may be a thunk
			// until getChild_super runs.
			return new PlexerClassExtends(children[0]);
		}

		public final FunctionTypeRep getType() {

			// Type [String] -> SyntaxLexerClassModifier, with no annotation parameters.
			return new FunctionTypeRep(
					new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]),
					new TypeRep[] { new ListTypeRep(new BaseTypeRep("String")) }, new String[0], new TypeRep[0]);

		}

		public final String toString() {
			return "silver:definition:concrete_syntax:ast:lexerClassExtends";
		}
	}
}
