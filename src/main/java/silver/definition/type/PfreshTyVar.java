/*
 * Defines the freshTyVar function. invoke decorates a node with no arguments and then throws
 * SilverInternalError, and the catch wraps that error in a TraceException that names the function,
 * so no call returns a TyVar. The Factory forwards to invoke without reading its arguments, and
 * its getType advertises a zero-argument function that returns TyVar.
 */
package silver.definition.type;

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
 * Function freshTyVar: a type variable not used before. Not in this build: no production of TyVar
 * exists here.
 */
public final class PfreshTyVar extends FunctionNode {
	public static final Class<?>[] childTypes = {  };
	/**
	 * Init supplies the local count, which sizes the three local arrays below so they share
	 * indices.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_freshTyVar;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows because the function takes no arguments, so any key passed to
	 * getChildInheritedAttributes is out of bounds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PfreshTyVar() {
		super();
	}
	@Override
	public Object getChild(final int index) {
		// No argument exists, so every index yields null.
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
		return "silver:definition:type:freshTyVar";
	}
	/**
	 * The context is decorated before the throw. The catch takes any Throwable raised by either
	 * step, so callers only ever see TraceException.
	 */
	public static NTyVar invoke() {
		try {
			final DecoratedNode context = new PfreshTyVar().decorate();
			throw new SilverInternalError("silver:definition:type:freshTyVar: no production of TyVar is in this build, so no fresh type variable can be made");
		} catch(final Throwable t) {
			// The trace gains the function's name, and the caught Throwable is passed along with
			// it.
			throw new TraceException("Error while evaluating function silver:definition:type:freshTyVar", t);
		}
	}
	public static final class Factory extends NodeFactory<NTyVar> {
		@Override
		public final NTyVar invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Neither array is read, since freshTyVar takes no arguments.
			return PfreshTyVar.invoke();
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:TyVar", new TypeRep[0]), new TypeRep[] {  }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:freshTyVar";
		}
	}
	/**
	 * The shared factory instance, usable wherever a NodeFactory of TyVar is needed.
	 */
	public static final NodeFactory<NTyVar> factory = new Factory();
}
