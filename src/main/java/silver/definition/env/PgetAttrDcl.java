/*
 * Declares a function from a search name and a decorated Env to a list of DclInfo. Both arguments
 * are held as given and forced only through their getters, each of which caches the forced value
 * in its field. invoke builds a decorated node over the two arguments and then throws, so every
 * call, direct or through Factory, ends in a TraceException wrapping a SilverInternalError.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function getAttrDcl: the attribute declarations visible under the name search in e. Not in this
 * build: the equations on Env are missing.
 */
public final class PgetAttrDcl extends FunctionNode {
	/**
	 * Child positions are search at 0 and e at 1, matching getChild, getChildLazy and the
	 * Factory's children array.
	 */
	public static final int i_search = 0;
	public static final int i_e = 1;
	/**
	 * Gives the runtime classes expected of the children: the name as a StringCatter and the
	 * environment already decorated.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, DecoratedNode.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_getAttrDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows, one per child position.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_search;
	private Object child_e;
	public PgetAttrDcl(final Object c_search, final Object c_e) {
		super();
		this.child_search = c_search;
		this.child_e = c_e;
	}
	public final StringCatter getChild_search() {
		// Forces and stores the name; a plain String that is not a StringCatter fails the cast.
		this.child_search = Util.demand(this.child_search);
		return (StringCatter)this.child_search;
	}
	public final DecoratedNode getChild_e() {
		// The same force-and-store is applied to the environment, which must already be a
		// DecoratedNode.
		this.child_e = Util.demand(this.child_e);
		return (DecoratedNode)this.child_e;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_search();
		case 1: return this.getChild_e();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Lazy access returns each stored object unforced, so a caller can pass children on
		// without evaluating them.
		case 0: return this.child_search;
		case 1: return this.child_e;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:definition:env:getAttrDcl";
	}
	public static ConsCell invoke(final Object c_search, final Object c_e) {
		try {
			// Decoration happens before the throw, so any failure in it is caught and wrapped by
			// the same handler.
			final DecoratedNode context = new PgetAttrDcl(c_search, c_e).decorate();
			throw new SilverInternalError("silver:definition:env:getAttrDcl: the equations on Env are not in this build");
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:env:getAttrDcl", t);
		}
	}
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Maps children[0] to search and children[1] to e with no length check; named
			// arguments are not read.
			return PgetAttrDcl.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The reported signature is a String and a decorated Env in, and a list of DclInfo
			// out.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0])), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("Decorated silver:definition:env:Env", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:env:getAttrDcl";
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
}
