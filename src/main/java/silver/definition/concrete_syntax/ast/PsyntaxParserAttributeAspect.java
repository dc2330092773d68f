/*
 * Defines one Silver production of the SyntaxDcl nonterminal, whose two String children are a name
 * `n` and a code string `acode`. Each node stores its children as given, possibly unevaluated, and
 * forces them on first access through the typed getters. The attribute equations live in static
 * `Lazy` tables that every instance shares. `initProductionAttributeDefinitions` fills these
 * tables at slots given by `Init` indices, so it must run before any node's attributes are
 * evaluated. `reify` rebuilds a node from reflected ASTs, and `factory` builds one from a plain
 * child array.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.Pnull;
import core.Ppair;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.env.PsearchEnvTree;

@SuppressWarnings("unused")
public final class PsyntaxParserAttributeAspect extends NSyntaxDcl {
	/**
	 * Child positions used by the attribute equations; `i_n` is also the literal 0 that the
	 * `fullName` and `sortKey` equations pass to `childAsIs`.
	 */
	public static final int i_n = 0;
	public static final int i_acode = 1;
	/**
	 * Entry order matches `i_n` and `i_acode`: both children are strings.
	 */
	public static final Class<?>[] childTypes = {StringCatter.class,StringCatter.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_ast_syntaxParserAttributeAspect;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * All of these tables are static and shared by every node of this production; instances only
	 * look them up by index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the inner arrays are not created here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Either argument may be a lazy value rather than a `StringCatter`; it is stored unforced until a
 * getter demands it.
 */
public PsyntaxParserAttributeAspect(final Object n, final Object acode) {
super();
this.child_n = n;
this.child_acode = acode;
}
	private Object child_n;
	public final StringCatter getChild_n() {
		// `Util.demand` forces the stored value, and the result is written back into the field so
		// later calls skip re-evaluation. The cast fails if the forced value is not a
		// `StringCatter`.
		return (StringCatter)(child_n = Util.demand(this.child_n));
	}
	private Object child_acode;
	public final StringCatter getChild_acode() {
		return (StringCatter)(child_acode = Util.demand(this.child_acode));
	}
	/**
	 * Forces the child; any index other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		case 1: return getChild_acode();
		default: return null;
}}
	/**
	 * Returns whatever is stored, without forcing: this is a thunk before the first getter call
	 * and the forced string after it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_n;
		case 1: return child_acode;
		default: return null;
}}
	public final int getNumberOfChildren() { return 2; }
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * Because this is false, `evalForward` is only reachable through an inconsistency, which it
	 * reports as an internal error.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect erroneously claimed to forward"); }
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect"; }
	/**
	 * Forcing both children here is a side effect of checking that each unifies with String. A
	 * failed unification or any Silver exception is rethrown as a `TraceException` that names the
	 * offending child.
	 */
	@Override
	public final BaseTypeRep getType() {
		// Check the children match the expected types
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_n()))) {
	throw new SilverInternalError("Unification failed.");
}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_acode()))) {
	throw new SilverInternalError("Unification failed.");
}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'acode' of production 'silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect'", e);
		}
		return new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl");
	}
	/**
	 * Each attribute gets either a plain equation or a contribution to a collection attribute. A
	 * collection object is created only if its slot is still null, so an existing collection in
	 * that slot is kept and extended rather than replaced.
	 */
	static void initProductionAttributeDefinitions() {
	// MAIN DispatcherSyn: silver:definition:env:fullName
		synthesizedAttributes[Init.silver_definition_env_fullName__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
 public final Object eval(final DecoratedNode context) {
				// The full name is simply the name child, returned unforced.
				return (StringCatter)context.childAsIs(0);
				}
		};
	// MAIN DispatcherSyn: silver:definition:concrete_syntax:ast:sortKey
		synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_sortKey__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
 public final Object eval(final DecoratedNode context) {
				// Prefixes the name with a constant, so for example `n` = "foo" gives the key
				// "BBBfoo".
				return new StringCatter(new StringCatter("BBB"), (StringCatter)context.childAsIs(0));
				}
		};
	// collection attribute cstDcls
		if(synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstDcls__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] == null) { synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstDcls__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstDcls(Init.silver_definition_concrete_syntax_ast_cstDcls__ON__silver_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstDcls__ON__silver_definition_concrete_syntax_ast_SyntaxDcl]).setBase(
			new Lazy() {
				// This production adds nothing to `cstDcls`.
				public final Object eval(final DecoratedNode context) {
					return ConsCell.nil;
			}});
	// collection attribute cstErrors
		if(synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] == null) { synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstErrors(Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxDcl]).addPiece(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Looks `n` up in the inherited `cstEnv`. A non-empty result yields no errors.
					// An empty result yields one message, for example "Parser attribute foo was
					// referenced but this grammar was not included in this parser." when `n` is
					// "foo".
					return (!Pnull.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PsearchEnvTree.invoke(context.childAsIsLazy(i_n), context.contextInheritedLazy(Init.silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxDcl)); }})).booleanValue()) ? ConsCell.nil : Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new StringCatter(new StringCatter("Parser attribute "), new StringCatter((StringCatter)context.childAsIs(i_n), new StringCatter(" was referenced but this grammar was not included in this parser."))); }}), (ConsCell)ConsCell.nil);
			}});
	// collection attribute cstNormalize
		if(synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstNormalize__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] == null) { synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstNormalize__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new CAcstNormalize(Init.silver_definition_concrete_syntax_ast_cstNormalize__ON__silver_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_cstNormalize__ON__silver_definition_concrete_syntax_ast_SyntaxDcl]).setBase(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Normalization keeps this declaration as it is: a one-element list holding
					// the undecorated node.
					return Pcons.invoke((NSyntaxDcl)context.undecorate(), (ConsCell)ConsCell.nil);
			}});
	// collection attribute parserAttributeAspectContribs
		if(synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] == null) { synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new CAparserAttributeAspectContribs(Init.silver_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_definition_concrete_syntax_ast_SyntaxDcl]).setBase(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Contributes exactly one pair of (name, code), built from the children's
					// unforced values, so neither string is evaluated until the pair's parts are
					// demanded.
					return Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ppair(context.childAsIsLazy(i_n), context.childAsIsLazy(i_acode)); }}), (ConsCell)ConsCell.nil);
						}});
	// MAIN DispatcherSyn: silver:definition:concrete_syntax:ast:xmlCopper
		synthesizedAttributes[Init.silver_definition_concrete_syntax_ast_xmlCopper__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			@Override
 public final Object eval(final DecoratedNode context) {
				// Contributes an empty string to the `xmlCopper` output.
				return new StringCatter("");
				}
		};
	}

	/**
	 * Checks are done in order: result type, then child count, then annotations, then each child's
	 * reification. The first failing check throws a `SilverError`.
	 */
	public static PsyntaxParserAttributeAspect reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;

		TypeRep givenType = new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl");
		// A `resultType` that does not unify with SyntaxDcl means the caller asked for a different
		// type than this production builds.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect AST.");
		}

		if(childASTs.length != 2) {
			throw new SilverError("Production silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect expected 2 child(ren), but got " + childASTs.length + ".");
		}

		// The production declares no annotations, so any supplied annotation name makes the arrays
		// unequal and raises an error.
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.<String>namesToString(annotationNames, "none") + ".");
		}

		Object n = null;
		Object acode = null;

		try {
			n = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			// The trace records the production, the child's name, the total child count 2 and the
			// failing index 0, so nested reify errors can be located.
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "n", 2, 0, e);
		}

		try {
			acode = Reflection.reify(new BaseTypeRep("String"), childASTs[1]);
		} catch (SilverException e) {
			// Same as for `n`, but with index 1 for `acode`.
			throw new ChildReifyTraceException("silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "acode", 2, 1, e);
		}

		return new PsyntaxParserAttributeAspect(n, acode);
	}

	/**
	 * A single shared factory instance used for generic construction of this production.
	 */
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NSyntaxDcl> {
		@Override
		public final NSyntaxDcl invoke(final Object[] children, final Object[] annotations) {
			// Children are taken positionally as `n` then `acode`, with annotations ignored and no
			// length check on the array.
			return new PsyntaxParserAttributeAspect(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The type is a function from two Strings to SyntaxDcl, with no annotation names or
			// types.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ast:SyntaxDcl"), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String")}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			// The factory reports the production's full name.
			return "silver:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
		}
	}
}
