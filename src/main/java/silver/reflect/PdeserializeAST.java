/*
 * Turns text into an AST and returns an Either of String and AST. invoke decorates a node over the
 * file name and text, then reads two local attributes of it, result and parseTree. If the result's
 * parseSuccess flag is false, it returns Left of the parse errors. If the parse succeeded but the
 * tree's errors list is non-empty, it returns Left of those messages joined by messagesToString.
 * Otherwise it returns Right of the tree's ast attribute. Only the success flag and the emptiness
 * check run before a branch is chosen; each payload is wrapped in a thunk and computed only when
 * it is forced.
 */
package silver.reflect;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NEither;
import core.Pleft;
import core.Pnull;
import core.Pright;
import core.reflect.NAST;

import silver.langutil.PmessagesToString;

public final class PdeserializeAST extends FunctionNode {

	/**
	 * Child indices: the file name first, then the text.
	 */
	public static final int i_fileName = 0;
	public static final int i_text = 1;
	public static final Class<?>[] childTypes = new Class<?>[] { StringCatter.class, StringCatter.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_deserializeAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Both children stay unevaluated until an accessor forces them.
	 */
	private Object child_fileName;
	private Object child_text;

	// Constructor
	public PdeserializeAST(final Object fileName, final Object text) {
		super();
		this.child_fileName = fileName;
		this.child_text = text;
	}

	// Accessors for children
	public final StringCatter getChild_fileName() {
		return (StringCatter)(child_fileName = Util.demand(child_fileName));
	}
	public final StringCatter getChild_text() {
		return (StringCatter)(child_text = Util.demand(child_text));
	}

	// Accessors for children by index
	public Object getChild(final int index) {
		// Indices other than 0 and 1 return null.
		switch(index) {
			case i_fileName: return this.getChild_fileName();
			case i_text: return this.getChild_text();
		}
		return null;
	}

	// Lazy accessors for children by index
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_fileName: return this.child_fileName;
			case i_text: return this.child_text;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() { return 2; }

	// Accessors for inherited attributes
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	// Accessors for known attributes
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	// Type Name
	@Override
	public String getName() { return "silver:reflect:deserializeAST"; }

	// Invocation
	public static NEither invoke(final Object fileName, final Object text) {
		try {
			// Decoration gives the context whose local attributes supply the parse result and the
			// parse tree read below.
			final DecoratedNode context = new PdeserializeAST(fileName, text).decorate();
			return
				(!((Boolean)context.localDecorated(Init.result__ON__silver_reflect_deserializeAST).synthesized(core.Init.core_parseSuccess__ON__core_ParseResult)).booleanValue())
					? (new Pleft(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (StringCatter)context.localDecorated(Init.result__ON__silver_reflect_deserializeAST).synthesized(core.Init.core_parseErrors__ON__core_ParseResult);
						}
					})))
					: (!Pnull.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (ConsCell)context.localDecorated(Init.parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
						}
					})).booleanValue())
						? (new Pleft(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The message list is rendered to a single string; the same errors
								// attribute is read again here, inside the thunk.
								return PmessagesToString.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (ConsCell)context.localDecorated(Init.parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
									}
								}));
							}
						})))
						: ((new Pright(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (NAST)context.localDecorated(Init.parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c);
							}
						}))));
		} catch(final Throwable t) {
			// Exceptions from decoration or from the two checks are wrapped here; exceptions
			// inside the thunked payloads come up later, when they are forced outside this try.
			throw new TraceException("Error while evaluating function silver:reflect:deserializeAST", t);
		}
	}

	/**
	 * Reflective factory: children 0 and 1 are the file name and the text, and annotations are
	 * unused.
	 */
	public static final NodeFactory<? extends NEither> factory = new Factory();
	public static final class Factory extends NodeFactory<NEither> {
		public final NEither invoke(final Object[] children, final Object[] annotations) {
			return PdeserializeAST.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: (String, String) to Either String AST.
			return new FunctionTypeRep(
				(TypeRep)(new BaseTypeRep("core:Either", new TypeRep[] {
						(TypeRep)(new BaseTypeRep("String")),
						(TypeRep)(new BaseTypeRep("core:reflect:AST", new TypeRep[] {
							
						})),
					})),
				new TypeRep[] {
					(TypeRep)(new BaseTypeRep("String")),
					(TypeRep)(new BaseTypeRep("String")),
				},
				new String[] {
					
				},
				new TypeRep[] {
					
				}
			);
		}

		@Override
		public final String toString() {
			return "silver:reflect:deserializeAST";
		}
	}
}
