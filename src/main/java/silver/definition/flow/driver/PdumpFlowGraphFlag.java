/*
 * Defines a CmdArgs node whose single child, rest, holds the remaining arguments. Its one
 * equation, installed by initProductionAttributeDefinitions, makes the synthesized attribute at
 * Init's dumpFlowGraph index yield Boolean.TRUE. hasForward is true, and evalForward returns the
 * undecorated rest child. getType checks that the forced child unifies with CmdArgs before it
 * reports CmdArgs. reify and the Factory are the two ways to construct the node.
 */
package silver.definition.flow.driver;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Command-line flag --dump-flow-graph(s): sets dumpFlowGraph to true and forwards everything else
 * to the remaining arguments.
 */
public final class PdumpFlowGraphFlag extends silver.util.cmdargs.NCmdArgs {
	public static final int i_rest = 0;

	/**
	 * The child class is NCmdArgs itself, because rest is another CmdArgs node.
	 */
	public static final Class<?> [] childTypes = {silver.util.cmdargs.NCmdArgs.class};

	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_driver_dumpFlowGraphFlag;
	public static final String[] occurs_local = new String[PdumpFlowGraphFlag.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
	/**
	 * One row, for the single child rest.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The row for rest gets one slot per CmdArgs inherited attribute, so equations can be
		// stored by inherited index; empty slots stay null.
		PdumpFlowGraphFlag.childInheritedAttributes[i_rest] = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PdumpFlowGraphFlag.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PdumpFlowGraphFlag.num_local_attrs][];

	/**
	 * Raw or already forced value of the remaining arguments; it is replaced on the first
	 * getChild_rest call.
	 */
	private Object child_rest;

	public PdumpFlowGraphFlag(final Object c_rest) {
		super();
		this.child_rest = c_rest;
	}

	public final silver.util.cmdargs.NCmdArgs getChild_rest() {
		// Forces and caches the child; the cast throws if the demanded value is not an NCmdArgs.
		return (silver.util.cmdargs.NCmdArgs) (this.child_rest = Util.demand(this.child_rest));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_rest();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_rest;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PdumpFlowGraphFlag.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PdumpFlowGraphFlag.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PdumpFlowGraphFlag.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// True, so the runtime may ask evalForward for a node that answers attributes this
		// production does not define itself.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is child 0, decorated and then stripped back to its plain node, so apart
		// from its own equation the flag behaves like the rest of the argument list.
		return (silver.util.cmdargs.NCmdArgs) context.childDecorated(0).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PdumpFlowGraphFlag.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PdumpFlowGraphFlag.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PdumpFlowGraphFlag.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PdumpFlowGraphFlag.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:definition:flow:driver:dumpFlowGraphFlag";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Reflection.getType reads the runtime type of the forced child; unify both checks the
			// match and may bind type variables.
			if(!TypeRep.unify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:definition:flow:driver:dumpFlowGraphFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// Slot chosen by Init's index for dumpFlowGraph on CmdArgs; the Lazy ignores its context
		// and yields TRUE whenever this node is in the argument chain.
		PdumpFlowGraphFlag.synthesizedAttributes[Init.silver_definition_flow_driver_dumpFlowGraph__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.TRUE;
			}
		};
	}

	public static PdumpFlowGraphFlag reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:flow:driver:dumpFlowGraphFlag AST.");
		}
		// Exactly one child AST is required.
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:definition:flow:driver:dumpFlowGraphFlag expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:flow:driver:dumpFlowGraphFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_rest = null;
		try {
			// Reified as plain CmdArgs; a failure is reported against child rest, count 1, index
			// 0.
			c_rest = Reflection.reify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {}), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:definition:flow:driver:dumpFlowGraphFlag", "rest", 1, 0, e);
		}
		return new PdumpFlowGraphFlag(c_rest);
	}

	public static final NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.util.cmdargs.NCmdArgs> {
		public Factory() {}
		@Override
		public final silver.util.cmdargs.NCmdArgs invoke(final Object[] children, final Object[] annotations) {
			// The single child is passed without forcing, and annotations are ignored.
			return new PdumpFlowGraphFlag(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Type CmdArgs ::= CmdArgs, with no named parameters.
			return new FunctionTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), new TypeRep[] {new common.BaseTypeRep("silver:util:cmdargs:CmdArgs", new common.TypeRep[] {})}, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:flow:driver:dumpFlowGraphFlag";
		}
	}
}
