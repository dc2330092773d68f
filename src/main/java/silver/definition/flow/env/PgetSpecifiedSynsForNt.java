/*
 * Gives the names of the synthesized attributes of a nonterminal that have a flow-type
 * specification. It takes the first component of each pair in the spec list that
 * getFlowTypeSpecFor returns for the same nonterminal and flow environment. invoke decorates a
 * node from the two arguments so it can reach them through childAsIsLazy, which means neither
 * argument is forced before the spec is needed. Factory exposes the function with its String-list
 * result type.
 */
package silver.definition.flow.env;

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

import core.Pfst;
import core.Pmap;

/**
 * The synthesized attributes of the nonterminal nt whose flow types are given by a specification.
 */
public final class PgetSpecifiedSynsForNt extends FunctionNode {
	public static final int i_nt = 0;
	public static final int i_e = 1;
	/**
	 * The nonterminal name is a string and the environment an already decorated FlowEnv node.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class, DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_env_getSpecifiedSynsForNt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public PgetSpecifiedSynsForNt(final Object nt, final Object e) {
		super();
		this.nt = nt;
		this.e = e;
	}

	private Object nt;
	/**
	 * Forces the name once and stores the forced StringCatter back into the field.
	 */
	public final StringCatter getChild_nt() { return (StringCatter)(nt = Util.demand(nt)); }
	private Object e;
	public final DecoratedNode getChild_e() { return (DecoratedNode)(e = Util.demand(e)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_nt();
			case 1: return getChild_e();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return nt;
			case 1: return e;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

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
	public String getName() { return "silver:definition:flow:env:getSpecifiedSynsForNt"; }

	public static ConsCell invoke(final Object nt, final Object e) {
		try {
			// The node is decorated so that the thunk below can read both arguments through the
			// context, which is final so the anonymous class can capture it.
			final DecoratedNode context = new PgetSpecifiedSynsForNt(nt, e).decorate();
			// The flow type spec of nt pairs each specified synthesized attribute with its
			// inherited dependencies; the names are the first components.
			return Pmap.invoke(Pfst.factory, new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					// childAsIsLazy passes each argument on as stored, and the Thunk defers this
					// call until its value is demanded. For example, a spec list [pair(a, ...),
					// pair(b, ...)] maps through fst to [a, b], and an empty spec list gives an
					// empty list.
					return PgetFlowTypeSpecFor.invoke(context.childAsIsLazy(0), context.childAsIsLazy(1));
				}
			}));
		} catch(Throwable __cause) {
			// Failures from getFlowTypeSpecFor, or from forcing either argument inside this call,
			// are wrapped with this function's name.
			throw new TraceException("Error while evaluating function silver:definition:flow:env:getSpecifiedSynsForNt", __cause);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			return PgetSpecifiedSynsForNt.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Same signature as getNonSuspectAttrsForProd: a String and a decorated FlowEnv,
			// giving a list of String.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("String")), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:flow:env:getSpecifiedSynsForNt"; }
	}
}
