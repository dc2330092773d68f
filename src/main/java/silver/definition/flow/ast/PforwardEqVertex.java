/*
 * Produces the flow vertex for a production's forward equation, taking no input. The static invoke
 * builds a PlocalEqVertex whose name is "forward", so this vertex has the same shape as the
 * equation vertex of any local. Factory.invoke ignores every argument and delegates to invoke.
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
 * The vertex of the forward equation of a production: the equation vertex of the local "forward".
 */
public final class PforwardEqVertex extends FunctionNode {
	/**
	 * No children, which matches getNumberOfChildren returning 0.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_ast_forwardEqVertex;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * This array has zero length, so any call to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public PforwardEqVertex() {
		super();
	}


	@Override
	public Object getChild(final int index) {
		// With no cases, every index falls through to null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 0; }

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
	public String getName() { return "silver:definition:flow:ast:forwardEqVertex"; }

	/**
	 * Each call builds a fresh vertex; the name is passed as a ready StringCatter and not as a
	 * thunk.
	 */
	public static NFlowVertex invoke() {
		try {
			// The forward equation is treated as the equation of a local named "forward".
			return new PlocalEqVertex(new StringCatter("forward"));
		} catch(Throwable __cause) {
			// Wraps any failure with the function's name and keeps the original as the cause.
			throw new TraceException("Error while evaluating function silver:definition:flow:ast:forwardEqVertex", __cause);
		}
	}

	public static final NodeFactory<NFlowVertex> factory = new Factory();

	public static final class Factory extends NodeFactory<NFlowVertex> {
		@Override
		public final NFlowVertex invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Both argument arrays are ignored, since the function takes no parameters.
			return PforwardEqVertex.invoke();
		}

		@Override
		public final FunctionTypeRep getType() {
			// Declares a function with no parameters that returns FlowVertex.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowVertex", new TypeRep[0]), new TypeRep[] {}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:flow:ast:forwardEqVertex"; }
	}
}
