/*
 * Applies a function value, given as an AST, to positional and named arguments by forcing all
 * three inputs and passing them to Reflection.applyAST. By the factory's type, the positional
 * arguments are a list of Maybe AST, so a position can be left empty. The named arguments are a
 * list of pairs of a String name and a Maybe AST. The result is an Either with a String on the
 * left and an AST on the right. The node class keeps the three children lazily and forces each one
 * the first time its accessor runs. Any failure is rethrown in a trace exception naming the
 * function.
 */
package silver.reflect;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NEither;
import core.reflect.NAST;

public final class PapplyAST extends FunctionNode {

	public static final int i_fn = 0;
	public static final int i_args = 1;
	public static final int i_namedArgs = 2;
	public static final Class<?>[] childTypes = new Class<?>[] { NAST.class, DecoratedNode.class, DecoratedNode.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_applyAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Only the function child gets an inherited-attribute array; the entries for the two list
		// children are left null.
		childInheritedAttributes[i_fn] = new Lazy[NAST.num_inh_attrs];
	}
	/**
	 * Children may hold unevaluated thunks until an accessor forces them.
	 */
	private Object child_fn;
	private Object child_args;
	private Object child_namedArgs;

	// Constructor
	public PapplyAST(final Object fn, final Object args, final Object namedArgs) {
		super();
		this.child_fn = fn;
		this.child_args = args;
		this.child_namedArgs = namedArgs;
	}

	// Accessors for children
	public final NAST getChild_fn() {
		return (NAST)(child_fn = Util.demand(child_fn));
	}
	public final ConsCell getChild_args() {
		// The forced list replaces the stored thunk, so later calls read the cached value.
		return (ConsCell)(child_args = Util.demand(child_args));
	}
	public final ConsCell getChild_namedArgs() {
		return (ConsCell)(child_namedArgs = Util.demand(child_namedArgs));
	}

	// Accessors for children by index
	public Object getChild(final int index) {
		// Indices outside 0 to 2 return null.
		switch(index) {
			case i_fn: return this.getChild_fn();
			case i_args: return this.getChild_args();
			case i_namedArgs: return this.getChild_namedArgs();
		}
		return null;
	}

	// Lazy accessors for children by index
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_fn: return this.child_fn;
			case i_args: return this.child_args;
			case i_namedArgs: return this.child_namedArgs;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() { return 3; }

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
	public String getName() { return "silver:reflect:applyAST"; }

	// Invocation
	public static NEither invoke(final Object fn, final Object args, final Object namedArgs) {
		try {
			// All three arguments are forced here before the call, so an error raised while
			// computing any of them is caught and wrapped below.
			return Reflection
					.applyAST((NAST)Util.demand(fn), (ConsCell)Util.demand(args), (ConsCell)Util.demand(namedArgs));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:reflect:applyAST", t);
		}
	}

	/**
	 * Reflective entry point: child positions 0, 1 and 2 map to fn, args and namedArgs, and
	 * annotations are ignored.
	 */
	public static final NodeFactory<? extends NEither> factory = new Factory();
	public static final class Factory extends NodeFactory<NEither> {
		public final NEither invoke(final Object[] children, final Object[] annotations) {
			return PapplyAST.invoke(children[0], children[1], children[2]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: (AST, [Maybe AST], [Pair String (Maybe AST)]) to Either String AST,
			// with no named parameters.
			return new FunctionTypeRep(
				(TypeRep)(new BaseTypeRep("core:Either", new TypeRep[] {
						(TypeRep)(new BaseTypeRep("String")),
						(TypeRep)(new BaseTypeRep("core:reflect:AST", new TypeRep[] {
							
						})),
					})),
				new TypeRep[] {
					(TypeRep)(new BaseTypeRep("core:reflect:AST", new TypeRep[] {
						
					})),
					(TypeRep)(new ListTypeRep(
						(TypeRep)(new BaseTypeRep("core:Maybe", new TypeRep[] {
							(TypeRep)(new BaseTypeRep("core:reflect:AST", new TypeRep[] {
								
							})),
						}))
					)),
					(TypeRep)(new ListTypeRep(
						(TypeRep)(new BaseTypeRep("core:Pair", new TypeRep[] {
							(TypeRep)(new BaseTypeRep("String")),
							(TypeRep)(new BaseTypeRep("core:Maybe", new TypeRep[] {
								(TypeRep)(new BaseTypeRep("core:reflect:AST", new TypeRep[] {
									
								})),
							})),
						}))
					)),
				},
				new String[] {
					
				},
				new TypeRep[] {
					
				}
			);
		}

		@Override
		public final String toString() {
			return "silver:reflect:applyAST";
		}
	}
}
