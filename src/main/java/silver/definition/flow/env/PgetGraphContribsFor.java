/*
 * Looks up a production name in the prodGraphTree attribute of a decorated FlowEnv and returns the
 * FlowDef list stored for it. invoke wraps the two raw arguments in a node and decorates it. It
 * then hands child 0 and a deferred read of the environment's prodGraphTree to PsearchEnvTree.
 * Factory.invoke forwards positional children to the same static invoke.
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

import silver.definition.env.PsearchEnvTree;

public final class PgetGraphContribsFor extends FunctionNode  {
	public static final int i_prod = 0;
	public static final int i_e = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {StringCatter.class, DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_flow_env_getGraphContribsFor;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per child, production name then environment.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// Constructor
	public PgetGraphContribsFor(
		 final Object prod, 
		 final Object env
	) {
		super();
		this.prod = prod;
		this.env = env;
	}
	
	
	// Children
	
	private Object prod;
	/**
	 * Both getters force their child and store the result back; getChild_e reads the field env and
	 * requires a DecoratedNode, matching childTypes.
	 */
	public final StringCatter getChild_prod() {return (StringCatter)(prod = Util.demand(prod));}
	private Object env;
	public final DecoratedNode getChild_e() {return (DecoratedNode)(env = Util.demand(env));}
	
	// Access for reflection/rewriting
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_prod();
			case 1: return this.getChild_e();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.prod;
			case 1: return this.env;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	
	// Local inherited attributes
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	// Children inherited attributes
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	// Local attributes
	public Lazy getLocal(final int key) {
		return PgetGraphContribsFor.localAttributes[key];
	}
	
	// Access for reflection
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PgetGraphContribsFor.occurs_local[index];
	}
	public String getName() {
		return "silver:definition:flow:env:getGraphContribsFor";
	}
	
	public static ConsCell invoke(final Object prod, final Object env) {
		try {
			// Decorating first makes both arguments reachable as children of context; the
			// production name goes to the search via childAsIsLazy rather than being forced here.
			final DecoratedNode context = new PgetGraphContribsFor(prod, env).decorate();
			
			return PsearchEnvTree.invoke(context.childAsIsLazy(0), 
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return ((DecoratedNode)context.childAsIs(1)).inherited(Init.silver_definition_flow_env_prodGraphTree__ON__silver_definition_flow_env_FlowEnv);
					}
				}));
		} catch(Throwable __cause) {
			// Any Throwable during decoration or the search call is rethrown inside a
			// TraceException naming this function.
			throw new TraceException("Error while evaluating function silver:definition:flow:env:getGraphContribsFor", __cause);
		}
	}
	public static final NodeFactory<? extends ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() { super(); }
		// I can't help but call invoke, invoke!
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			return silver.definition.flow.env.PgetGraphContribsFor.invoke(
				children[0], 
				children[1]
);		}
		/**
		 * Declares String and Decorated FlowEnv as parameters and [FlowDef] as the result, with no
		 * named parameters.
		 */
		public final FunctionTypeRep getType() {return new FunctionTypeRep(
			new ListTypeRep(new BaseTypeRep("silver:definition:flow:ast:FlowDef", new TypeRep[0])),
			
			new TypeRep[] {
				
				new BaseTypeRep("String"), 
				
				new BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv", new TypeRep[0])
			}, new String[] { }, new TypeRep[] { });}
		public final String toString() { return "silver:definition:flow:env:getGraphContribsFor"; }
	}
	
}
