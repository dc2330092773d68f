/*
 * Exposes ide:resourceIsLinked as a tree node and as a callable value. A node stores both
 * arguments unevaluated, and the child getters demand them and cache the results in place. The
 * static invoke demands both arguments, forwards them to
 * edu.umn.cs.melt.ide.util.Util.resourceIsLinked and returns its NIOVal. Factory feeds argument
 * arrays into invoke and reports the signature. Attribute tables are static and shared by every
 * instance.
 */
package ide;

import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;

import core.NIOVal;

/**
 * function ide:resourceIsLinked with ide:IdeResource res
 */
public final class PresourceIsLinked extends FunctionNode {
	// argument indices
	public static final int i_res = 0;
	public static final int i_i = 1;
	
	public static final Class<?> childTypes[] = new Class<?>[] {
		Object.class,
		IOToken.class,
	};
	
	// count accessor
	public static final int num_local_attrs = Init.count_local__ON__ide_resourceIsLinked;
	
	// names accessor table
	public static final String occurs_local[] = new String[num_local_attrs];

	// accessor tables
	public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
	public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
	/**
	 * The inner arrays of both two-level tables start null here. getLocal and the two
	 * inherited-attribute getters index directly, so an out-of-range key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];

	// children
	private Object child_res;
	private Object child_i;

	// constructor
	public PresourceIsLinked(final Object c_res, final Object c_i) {
		// initialize children
		this.child_res = c_res;
		this.child_i = c_i;
	}

	public final Object getChild_res() {
		// Writing the demanded value back means later getter calls and getChildLazy return it
		// instead of the original argument.
		child_res = common.Util.demand(child_res);
		return child_res;
	}

	// type fixed using function signature
	public final IOToken getChild_i() {
		child_i = common.Util.demand(child_i);
		// The stored value is cast on every call, so a non-IOToken value throws ClassCastException
		// here.
		return (IOToken) child_i;
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_res();
			case 1: return getChild_i();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_res;
			case 1: return child_i;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "ide:resourceIsLinked";
	}

	// invoke function
	public static NIOVal invoke(final Object c_res, final Object c_i) {
		try {
			// Demands res and then the second argument. The demands, the cast and the call are all
			// inside the try, so any failure becomes a TraceException naming this function.
			return edu.umn.cs.melt.ide.util.Util.resourceIsLinked(common.Util.demand(c_res), (IOToken) common.Util.demand(c_i));
		} catch (Throwable thr) {
			throw new common.exceptions.TraceException("Error while evaluating function ide:resourceIsLinked", thr);
		}
	}

	// function factory object
	public static final NodeFactory<? extends NIOVal> factory = new Factory();

	// nested factory class
	public static final class Factory extends NodeFactory<NIOVal> {
		public final NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Only positions 0 and 1 are read, and named arguments are ignored. A shorter array
			// fails here, outside invoke's wrapping.
			return PresourceIsLinked.invoke(children[0], children[1]);
		}

		public final FunctionTypeRep getType() {
			// A new type object is built on each call: core:IOVal of Boolean from ide:IdeResource
			// and core:IO, with empty named-parameter arrays.
			return new FunctionTypeRep(new BaseTypeRep("core:IOVal", new TypeRep[] {new BaseTypeRep("Boolean")}), new TypeRep[] {new BaseTypeRep("ide:IdeResource", new TypeRep[] {}),new BaseTypeRep("core:IO", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}

		public final String toString() {
			return "ide:resourceIsLinked";
		}
	}
}
