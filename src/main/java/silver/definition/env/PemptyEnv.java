/*
 * Declares a function of no arguments whose type says it returns a decorated Env. invoke builds a
 * decorated node for itself and then throws, so each call, direct or through Factory, ends in a
 * TraceException wrapping a SilverInternalError.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function emptyEnv: the environment with no declarations. Not in this build: no production of Env
 * exists here.
 */
public final class PemptyEnv extends FunctionNode {
	/**
	 * Empty because the function takes no arguments; getNumberOfChildren returns 0 to match.
	 */
	public static final Class<?>[] childTypes = {  };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_emptyEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows, matching zero children, so any key passed to getChildInheritedAttributes is out
	 * of range.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PemptyEnv() {
		super();
	}
	@Override
	public Object getChild(final int index) {
		// With no children, every index, including 0, yields null.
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
		return "silver:definition:env:emptyEnv";
	}
	public static DecoratedNode invoke() {
		try {
			// A decorated context is created before the error is raised, so a failure during
			// decoration is wrapped the same way.
			final DecoratedNode context = new PemptyEnv().decorate();
			throw new SilverInternalError("silver:definition:env:emptyEnv: no production of Env is in this build");
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:env:emptyEnv", t);
		}
	}
	public static final class Factory extends NodeFactory<DecoratedNode> {
		@Override
		public final DecoratedNode invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PemptyEnv.invoke();
		}
		@Override
		public final FunctionTypeRep getType() {
			// The return type is written as a single base-type name that includes Decorated, with
			// no type parameters.
			return new FunctionTypeRep(new BaseTypeRep("Decorated silver:definition:env:Env", new TypeRep[0]), new TypeRep[] {  }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:env:emptyEnv";
		}
	}
	public static final NodeFactory<DecoratedNode> factory = new Factory();
}
