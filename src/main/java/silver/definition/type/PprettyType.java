/*
 * Wraps a one-argument call on a Type as a function node whose only child is stored unevaluated
 * and forced by its getter through Util.demand. The child's inherited-attribute array is sized
 * from NType and shared statically. invoke creates and decorates the node, then throws. The catch
 * of Throwable converts that error, and any from decorate, into a TraceException naming the
 * function, so no String is ever returned. Factory passes children[0] to invoke.
 */
package silver.definition.type;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function prettyType: te as text for messages. Not in this build: the equations on Type that
 * print it are missing.
 */
public final class PprettyType extends FunctionNode {
	public static final int i_te = 0;
	public static final Class<?>[] childTypes = { NType.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_prettyType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is a single row, for the Type child at index 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_te;
	public PprettyType(final Object c_te) {
		super();
		this.child_te = c_te;
	}
	public final NType getChild_te() {
		// The forced Type is cached back into the field, so the thunk is not passed to Util.demand
		// again.
		this.child_te = Util.demand(this.child_te);
		return (NType)this.child_te;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_te();
		// Only index 0 is valid; every other index yields null.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_te;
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
		return "silver:definition:type:prettyType";
	}
	public static StringCatter invoke(final Object c_te) {
		try {
			// Because decorate is inside the try, an exception from it reaches the caller in the
			// same TraceException wrapper.
			final DecoratedNode context = new PprettyType(c_te).decorate();
			throw new SilverInternalError("silver:definition:type:prettyType: the printing equations on Type are not in this build");
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:definition:type:prettyType", t);
		}
	}
	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Uses only children[0]; further entries and the second array are not read.
			return PprettyType.invoke(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Declares Type to String.
			return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] { new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:type:prettyType";
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
}
