/*
 * Makes a Type that is a variable type whose variable comes from freshTyVar. invoke decorates a
 * node with no arguments and returns a PvarType whose single child is a Thunk. freshTyVar
 * therefore runs only when that child is demanded, not when freshType returns. The Factory ignores
 * its arguments and advertises a zero-argument function that yields Type.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.exceptions.TraceException;

/**
 * Function freshType: a type that is a fresh type variable.
 */
public final class PfreshType extends FunctionNode {
	public static final Class<?>[] childTypes = {  };
	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes alike, so they share
	 * indices.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_freshType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows because the function has no arguments.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PfreshType() {
		super();
	}
	@Override
	public Object getChild(final int index) {
		// There are no children, so every index yields null.
		switch (index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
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
	public Lazy getLocal(final int key) {
		return localAttributes[key];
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
		return "silver:definition:type:freshType";
	}
	public static NType invoke() {
		try {
			final DecoratedNode context = new PfreshType().decorate();
			// The variable is wrapped in a Thunk, so building the PvarType does not call
			// freshTyVar.
			return new PvarType(new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
					return PfreshTyVar.invoke();
				}
			}));
		} catch(final Throwable t) {
			// Any Throwable from decorating or constructing is rethrown with this function's name
			// attached.
			throw new TraceException("Error while evaluating function silver:definition:type:freshType", t);
		}
	}
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Neither array is read, since freshType takes no arguments.
			return PfreshType.invoke();
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), new TypeRep[] {  }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:freshType";
		}
	}
	/**
	 * The shared factory instance for passing freshType as a value.
	 */
	public static final NodeFactory<NType> factory = new Factory();
}
