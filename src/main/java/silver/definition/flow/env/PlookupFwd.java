/*
 * Function node for lookupFwd. It takes a production name as a String and a decorated flow
 * environment, and is typed to return a list of FlowDef values. Callers reach it through the
 * static invoke or through the shared factory, which passes its first two children in order. Every
 * call ends by throwing a TraceException whose cause is a SilverError. An instance only carries
 * its two children, forcing each on first access, and exposes local-attribute tables that the
 * runtime reads by index.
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

/**
 * The flow definitions of the forward equation of the production prod. The table of the flow environment it reads is not in this build, so it stops with an error.
 */
public final class PlookupFwd extends FunctionNode {
	public static final int i_prod = 0;
	public static final int i_e = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class, DecoratedNode.class};
	/**
	 * Read from the package's Init when this class initializes, so every increment of that counter
	 * must already have happened. A later increment does not resize the arrays below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_env_lookupFwd;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child (prod, then e); a row stays null unless something stores into it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * The arguments are stored as given, possibly as unevaluated thunks; nothing is forced here.
	 */
	public PlookupFwd(final Object prod, final Object e) {
		super();
		this.prod = prod;
		this.e = e;
	}

	private Object prod;
	/**
	 * Util.demand yields the value and the field is overwritten with it, so later calls skip the
	 * forcing step; the cast throws ClassCastException if the value is not a StringCatter.
	 */
	public final StringCatter getChild_prod() { return (StringCatter)(prod = Util.demand(prod)); }
	private Object e;
	public final DecoratedNode getChild_e() { return (DecoratedNode)(e = Util.demand(e)); }

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_prod();
			case 1: return getChild_e();
			// Any index other than 0 or 1 gives null rather than an exception.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the field as stored, which is already forced only if a getChild call has
			// replaced it.
			case 0: return prod;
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
	public String getName() { return "silver:definition:flow:env:lookupFwd"; }

	/**
	 * Always throws. The SilverError raised in the try block is caught by the catch of Throwable
	 * and rethrown as a TraceException naming this function. Neither argument is read or forced.
	 */
	public static ConsCell invoke(final Object prod, final Object e) {
		try {
			// The table of the flow environment this reads is not in this build.
			throw new common.exceptions.SilverError("lookupFwd: the flow environment table it reads is not in this build");
		} catch(Throwable __cause) {
			throw new TraceException("Error while evaluating function silver:definition:flow:env:lookupFwd", __cause);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children 0 and 1 become prod and e, and the second array is ignored; a children
			// array shorter than two throws ArrayIndexOutOfBoundsException.
			return PlookupFwd.invoke(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// String and Decorated FlowEnv in, list of FlowDef out, with no named parameters.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0])), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new TypeRep[0])}, new String[0], new TypeRep[0]);
		}

		@Override
		public final String toString() { return "silver:definition:flow:env:lookupFwd"; }
	}
}
