/*
 * Maps an inherited attribute name onto the flow vertex of that attribute on the local "forward".
 * The name is kept as one lazy child, and getChild_attrName forces it on first access. The static
 * invoke builds a PlocalVertex with "forward" as its first argument and the name as its second.
 * Factory.invoke feeds its first child to invoke.
 */
package silver.definition.flow.ast;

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
 * The vertex of an inherited attribute given to the forward: an attribute of the local "forward".
 */
public final class PforwardVertex extends FunctionNode {
	/**
	 * Position of the single child, which getChild and getChildLazy both use.
	 */
	public static final int i_attrName = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_ast_forwardVertex;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public PforwardVertex(final Object attrName) {
		super();
		this.attrName = attrName;
	}

	/**
	 * Holds a thunk or a value; getChild_attrName demands it and writes the result back, so
	 * evaluation happens at most once through that getter.
	 */
	private Object attrName;
	public final StringCatter getChild_attrName() { return (StringCatter)(attrName = Util.demand(attrName)); }

	@Override
	public Object getChild(final int index) {
		// Only index 0 is valid; any other index yields null.
		switch(index) {
			case 0: return getChild_attrName();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as stored, without forcing it.
			case 0: return attrName;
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
	public String getName() { return "silver:definition:flow:ast:forwardVertex"; }

	/**
	 * attrName is passed to PlocalVertex exactly as received, without being demanded here.
	 */
	public static NFlowVertex invoke(final Object attrName) {
		try {
			// An inherited attribute given to the forward is an attribute of the local "forward".
			return new PlocalVertex(new StringCatter("forward"), attrName);
		} catch(Throwable __cause) {
			// Failures are rethrown with the function's name attached and the original kept as the
			// cause.
			throw new TraceException("Error while evaluating function silver:definition:flow:ast:forwardVertex", __cause);
		}
	}

	public static final NodeFactory<NFlowVertex> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowVertex> {
		@Override
		public final NFlowVertex invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read; named arguments are ignored.
			return PforwardVertex.invoke(children[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declares the function type String to FlowVertex.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String")}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:flow:ast:forwardVertex"; }
	}
}
