/*
 * A function node that takes a list of Def and a decorated Env and is typed to return a decorated
 * Env. Its static invoke builds and decorates a node from the two arguments and then always
 * throws. The catch wraps every Throwable, including that internal error, so each call ends in a
 * TraceException naming this function. The factory passes the two positional arguments straight to
 * invoke.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function newScopeEnv: the environment e with a new inner scope holding the definitions d. Not in
 * this build: no production of Env exists here.
 */
public final class PnewScopeEnv extends FunctionNode {
	public static final int i_d = 0;
	public static final int i_e = 1;
	/**
	 * The Def list is held as a ConsCell and the decorated environment as a DecoratedNode, in the
	 * order i_d (0) and i_e (1).
	 */
	public static final Class<?>[] childTypes = { ConsCell.class, DecoratedNode.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_newScopeEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_d;
	private Object child_e;
	/**
	 * Both arguments are stored as given, and neither is demanded at construction.
	 */
	public PnewScopeEnv(final Object c_d, final Object c_e) {
		super();
		this.child_d = c_d;
		this.child_e = c_e;
	}
	public final ConsCell getChild_d() {
		this.child_d = Util.demand(this.child_d);
		return (ConsCell)this.child_d;
	}
	public final DecoratedNode getChild_e() {
		this.child_e = Util.demand(this.child_e);
		return (DecoratedNode)this.child_e;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_d();
		case 1: return this.getChild_e();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_d;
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
		return "silver:definition:env:newScopeEnv";
	}
	public static DecoratedNode invoke(final Object c_d, final Object c_e) {
		try {
			// Decoration comes first, so an exception from building or decorating the node
			// surfaces through the same catch as the unconditional internal error below.
			final DecoratedNode context = new PnewScopeEnv(c_d, c_e).decorate();
			throw new SilverInternalError("silver:definition:env:newScopeEnv: no production of Env is in this build");
		} catch(final Throwable t) {
			// The original Throwable becomes the cause, so the trace keeps the inner message.
			throw new TraceException("Error while evaluating function silver:definition:env:newScopeEnv", t);
		}
	}
	public static final class Factory extends NodeFactory<DecoratedNode> {
		@Override
		public final DecoratedNode invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PnewScopeEnv.invoke(children[0], children[1]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// The first parameter is a list of Def, and the second parameter and the result share
			// the same decorated Env type.
			return new FunctionTypeRep(new BaseTypeRep("Decorated silver:definition:env:Env", new TypeRep[0]), new TypeRep[] { new ListTypeRep(new BaseTypeRep("silver:definition:env:Def", new TypeRep[0])), new BaseTypeRep("Decorated silver:definition:env:Env", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:env:newScopeEnv";
		}
	}
	public static final NodeFactory<DecoratedNode> factory = new Factory();
}
