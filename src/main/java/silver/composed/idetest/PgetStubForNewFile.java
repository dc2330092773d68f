/*
 * Produces the opening text for a new source file. When a local value read as a Maybe is present,
 * it returns "grammar ", then the contained name, then ";" and two newlines. Otherwise it returns
 * the empty string. invoke builds and decorates a node over the IDE property list argument, and
 * reads the local through that decorated context. invoke itself never reads the list directly.
 */
package silver.composed.idetest;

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
import common.exceptions.TraceException;

public final class PgetStubForNewFile extends FunctionNode {

	public static final int i_args = 0;
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_getStubForNewFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_args;

	public PgetStubForNewFile(final Object c_args) {
		super();
		this.child_args = c_args;
	}

	public final ConsCell getChild_args() {
		// Forces the property list on first use and stores the result, so later reads skip the
		// forcing.
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_args();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_args;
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:composed:idetest:getStubForNewFile";
	}

	public static StringCatter invoke(final Object c_args) {
		try {
			final DecoratedNode context = new PgetStubForNewFile(c_args).decorate();
			// isJust on the decorated local is checked first, so fromJust is read only when a
			// value exists. Concatenation nests as "grammar " + (name + ";\n\n"). For a name a:b
			// the result is "grammar a:b;" followed by a blank line. Both reads call
			// localDecorated on the same context.
			return (((Boolean)context.localDecorated(Init.gram__ON__silver_composed_idetest_getStubForNewFile).synthesized(core.Init.core_isJust__ON__core_Maybe)).booleanValue()) ? (new StringCatter((new StringCatter("grammar ")), new StringCatter((StringCatter)context.localDecorated(Init.gram__ON__silver_composed_idetest_getStubForNewFile).synthesized(core.Init.core_fromJust__ON__core_Maybe), new StringCatter(";\n\n")))) : (new StringCatter(""));
		} catch(final Throwable t) {
			// Failures, including a failed read of the local, are rewrapped with this function's
			// name.
			throw new TraceException("Error while evaluating function silver:composed:idetest:getStubForNewFile", t);
		}
	}

	public static final NodeFactory<? extends StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {

		public Factory() {
			super();
		}

		@Override
		public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Hands the single array element to invoke without forcing it.
			return PgetStubForNewFile.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declared type: List<ide:IdeProperty> to String.
			return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] {new ListTypeRep(new BaseTypeRep("ide:IdeProperty", new TypeRep[0]))}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() {
			return "silver:composed:idetest:getStubForNewFile";
		}
	}
}
