/*
 * Represents a lexer-class modifier node with a single String child, the separator, and shares its
 * attribute equations across all instances through static tables. The child is stored unforced and
 * evaluated on the first getChild_sep call. initProductionAttributeDefinitions must run before
 * attributes are read: it sets cstErrors' base to an empty list and prefixSeperator's base to a
 * just wrapping the child. Instances come from reify, which checks an AST, or from Factory with
 * raw children.
 */
package silver.definition.concrete_syntax.ast;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pjust;
import core.reflect.NAST;

import java.util.Arrays;

public final class PlexerClassPrefixSeperator extends NSyntaxLexerClassModifier {


	public static final int i_sep = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { StringCatter.class };
	/**
	 * Taken from Init so that local keys index occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_lexerClassPrefixSeperator;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];

	// Define and initialize child inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds the child as given, possibly a thunk, until getChild_sep replaces it with the forced
	 * StringCatter.
	 */
	private Object separator;
	public PlexerClassPrefixSeperator(final Object separator_partial) {
		this.separator = separator_partial;
	}

	public final StringCatter getChild_sep() {
		// Forcing and storing the result back means later calls reuse the evaluated value; a value
		// that is not a StringCatter fails the cast with ClassCastException.
		return (StringCatter) (separator = Util.demand(separator));
	}
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_sep();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it; indexes other than 0 give null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return separator;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Indexes the shared static table; unset slots return null, and indexes at or beyond
		// num_syn_attrs throw ArrayIndexOutOfBoundsException.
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
	 * Reached only if hasForward's false is ignored; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator erroneously claimed to forward");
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
		return "silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator";
	}

	/**
	 * Forces the child and checks that its runtime type unifies with String; any failure is
	 * rethrown as a TraceException naming child 'sep'.
	 */
	public final BaseTypeRep getType() {
		// Check the child's type before reporting the production's result type.
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sep())))
								{ throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'sep' of production 'silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator'", e);
		}

		return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {

		// The collection attribute is created only if the slot is empty, then its base is set.
		// This node contributes no errors, so the base is nil.
		if (synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;

			}
		});

		// An existing CAprefixSeperator in the slot is reused; otherwise one is created before the
		// base is set.
		if (synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
			synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAprefixSeperator(Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The child is passed unforced via childAsIsLazy into the just, so building this
				// value does not itself evaluate the separator.
				return new Pjust(context.childAsIsLazy(0));

			}
		});

	}

	/**
	 * Checks that the requested type unifies with SyntaxLexerClassModifier, then requires exactly
	 * one child and no annotations, and reifies the child as String. Failures throw SilverError; a
	 * child failure is wrapped with the production, child name 'sep', arity 1 and index 0.
	 */
	public static PlexerClassPrefixSeperator reify(final TypeRep _reify_rt, final NAST[] _reify_childASTs, final String[] _reify_annoNames, final NAST[] _reify_annoASTs) {
		assert(_reify_annoNames.length == _reify_annoASTs.length);
		final TypeRep _reify_syn_rt = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]);
		if (!TypeRep.unify(_reify_rt, _reify_syn_rt)) {throw new SilverError("reify is constructing " + _reify_rt.toString() + ", but found " + _reify_syn_rt.toString() + " production silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator AST.");}

		if (_reify_childASTs.length != 1) {
			throw new SilverError("Production silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected 1 child(ren), but got " + _reify_childASTs.length + ".");
		}
		String[] _reify_expectedAnnoNames;
		_reify_expectedAnnoNames = new String[] {};
		if (!Arrays.equals(_reify_annoNames, _reify_expectedAnnoNames)) {
			throw new SilverError("Production silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected " + Util.namesToString(_reify_expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(_reify_annoNames, "none") + ".");
		}
		Object _reify_child_sep = null;
		try {
			_reify_child_sep = Reflection.reify(new BaseTypeRep("String"), _reify_childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "sep", 1, 0, e);
		}
		return new PlexerClassPrefixSeperator(_reify_child_sep);
	}

	public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
		public final NSyntaxLexerClassModifier invoke(final Object[] children, final Object[] annotations) {
			// Annotations are ignored, and children[0] is kept as given, to be forced later by
			// getChild_sep.
			return new PlexerClassPrefixSeperator(children[0]);
		}

		public final FunctionTypeRep getType() {

			// Type String -> SyntaxLexerClassModifier, with no annotation parameters.
			return new FunctionTypeRep(
					new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxLexerClassModifier", new TypeRep[0]),
					new TypeRep[] { new BaseTypeRep("String") }, new String[0], new TypeRep[0]);

		}

		public final String toString() {
			return "silver:definition:concrete_syntax:ast:lexerClassPrefixSeperator";
		}
	}
}
