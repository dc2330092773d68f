/*
 * Implements grammarToPath, which turns a colon-separated grammar name into a relative directory
 * path. The static invoke does the work, and Factory.invoke calls it with the first child. The
 * node form keeps g pending until getChild_g forces it.
 */
package silver.driver.util;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

/**
 * The relative directory of a grammar: its name with ":" replaced by "/" and a final "/", e.g. "a/b/" for the grammar a:b.
 */
public final class PgrammarToPath extends FunctionNode {
	public static final int i_g = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_util_grammarToPath;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * The argument may be pending. It is forced only by getChild_g or by invoke.
	 */
	public PgrammarToPath(final Object g) {
		super();
		this.g = g;
	}

	private Object g;
	public final StringCatter getChild_g() { return (StringCatter)(g = Util.demand(g)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_g();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return g;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:driver:util:grammarToPath"; }

	public static StringCatter invoke(final Object g) {
		// Every colon becomes a slash and exactly one slash is appended. For example,
		// silver:driver:util gives silver/driver/util/, and a name with no colon, such as core,
		// gives core/.
		try {
			// The grammar a:b:c lives in the directory a/b/c/ under a grammar path entry.
			return new StringCatter(((StringCatter)Util.demand(g)).toString().replace(":", "/") + "/");
		} catch(Throwable __cause) {
			// Any failure, including a ClassCastException if g is not a StringCatter, is wrapped
			// in a TraceException that names the function.
			throw new TraceException("Error while evaluating function silver:driver:util:grammarToPath", __cause);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		@Override
		public final StringCatter invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used. Named arguments are ignored because the function takes
			// none.
			return PgrammarToPath.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Function type String to String, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("String"), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:driver:util:grammarToPath"; }
	}
}
