/*
 * Declares the function from a DclInfo to an EnvItem, with one lazily held child. Every call to
 * invoke, whether direct or through Factory, builds a decorated node for the argument and then
 * ends in a TraceException wrapping a SilverInternalError, so no EnvItem is ever returned.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function defaultEnvItem: the environment entry of the declaration di under its own full name.
 * Not in this build: no production of EnvItem exists here.
 */
public final class PdefaultEnvItem extends FunctionNode {
	public static final int i_di = 0;
	public static final Class<?>[] childTypes = { NDclInfo.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_defaultEnvItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The row for the single child is sized by DclInfo's inherited-attribute count.
		childInheritedAttributes[0] = new Lazy[NDclInfo.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Starts as the raw argument, possibly a thunk; getChild_di overwrites it with the forced
	 * value.
	 */
	private Object child_di;
	public PdefaultEnvItem(final Object c_di) {
		super();
		this.child_di = c_di;
	}
	public final NDclInfo getChild_di() {
		// Forcing and caching means the argument is evaluated at most once per node; a value that
		// is not an NDclInfo fails the cast.
		this.child_di = Util.demand(this.child_di);
		return (NDclInfo)this.child_di;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_di();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_di;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:definition:env:defaultEnvItem";
	}
	public static NEnvItem invoke(final Object c_di) {
		try {
			// Decorating first gives the call its own context node before the error is raised.
			final DecoratedNode context = new PdefaultEnvItem(c_di).decorate();
			throw new SilverInternalError("silver:definition:env:defaultEnvItem: no production of EnvItem is in this build");
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:env:defaultEnvItem", t);
		}
	}
	public static final class Factory extends NodeFactory<NEnvItem> {
		@Override
		public final NEnvItem invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Passes children[0] unchecked; the named-argument array is not read.
			return PdefaultEnvItem.invoke(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The signature reported to callers is one DclInfo in, an EnvItem out, and no named
			// parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:env:EnvItem", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:env:defaultEnvItem";
		}
	}
	public static final NodeFactory<NEnvItem> factory = new Factory();
}
