/*
 * Builds a warning for a production that has neither a default nor an explicit synthesized
 * equation for an attribute. invoke wraps the four arguments in a node, decorates it and reads two
 * boolean locals. Only when both are true does it return a one-element list holding a warning
 * placed at the location child; otherwise it returns the empty list. The message combines the
 * shortName local with the attrOccurring synthesized attribute of the decorated attr child.
 * Factory lets generic callers reach the same function with a children array in l, prod, attr, e
 * order.
 */
package silver.analysis.warnings.flow;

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

import core.NLocation;
import core.Pcons;

import silver.definition.env.NDclInfo;
import silver.langutil.Pwrn;

public final class PraiseMissingAttrs extends FunctionNode {
	/**
	 * Child indices must agree with the order used by the constructor, getChild and getChildLazy,
	 * since invoke reaches l and attr through context.childDecoratedLazy(0) and childDecorated(2).
	 */
	public static final int i_l = 0;
	public static final int i_prod = 1;
	public static final int i_attr = 2;
	public static final int i_e = 3;
	/**
	 * Declared child types in index order; prod is a plain string and e is already decorated, so
	 * only slots 0 and 2 get inherited-attribute arrays below.
	 */
	public static final Class<?>[] childTypes = {NLocation.class,StringCatter.class,NDclInfo.class,DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_analysis_warnings_flow_raiseMissingAttrs;
	public static final String[] occurs_local = new String[PraiseMissingAttrs.num_local_attrs];
	/**
	 * One slot per child; slots left null (prod at 1, e at 3) mean no inherited equations are
	 * supplied to that child from this node.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PraiseMissingAttrs.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PraiseMissingAttrs.num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NDclInfo.num_inh_attrs];
	}
	/**
	 * Each field starts as whatever the caller passed, possibly a thunk, and is replaced by its
	 * forced value on first typed access, so later calls do not evaluate it again.
	 */
	private Object child_l;
	private Object child_prod;
	private Object child_attr;
	private Object child_e;
	/**
	 * Constructs a demand-semantics node of type silver:analysis:warnings:flow:raiseMissingAttrs with children.
	 * 
	 * @param l Child of type core:Location.
	 * @param prod Child of type String.
	 * @param attr Child of type silver:definition:env:DclInfo.
	 * @param e Child of type Decorated silver:definition:flow:env:FlowEnv.
	 */
	public PraiseMissingAttrs(Object l, Object prod, Object attr, Object e)
	{
		this.child_l = l;
		this.child_prod = prod;
		this.child_attr = attr;
		this.child_e = e;
	}
	
	/**
	 * Util.demand forces a lazy value, and assigning the result back caches it in the field.
	 */
	public final NLocation getChild_l() {
		// Force the child if it is still lazy.
		this.child_l = Util.demand(this.child_l);
	
		return (NLocation) this.child_l;
	}
	public final StringCatter getChild_prod() {
		// Force the child if it is still lazy.
		this.child_prod = Util.demand(this.child_prod);
	
		return (StringCatter) this.child_prod;
	}
	public final NDclInfo getChild_attr() {
		// Force the child if it is still lazy.
		this.child_attr = Util.demand(this.child_attr);
	
		return (NDclInfo) this.child_attr;
	}
	public final DecoratedNode getChild_e() {
		// Force the child if it is still lazy.
		this.child_e = Util.demand(this.child_e);
	
		return (DecoratedNode) this.child_e;
	}
	
	/**
	 * Access a child by its numeric ID.
	 */
	@Override
	public Object getChild(int index) {
		switch (index) {
			case 0: return this.getChild_l();
			case 1: return this.getChild_prod();
			case 2: return this.getChild_attr();
			case 3: return this.getChild_e();
		}
		// Indices outside 0..3 fall through to null rather than throwing.
		return null;
	}
	
	/**
	 * Access a child without evaluating it, if possible
	 */
	@Override
	public Object getChildLazy(int index) {
		// Unlike getChild, this returns the stored object as is, so a child not yet forced comes
		// back as its thunk.
		switch (index) {
			case 0: return this.child_l;
			case 1: return this.child_prod;
			case 2: return this.child_attr;
			case 3: return this.child_e;
		}
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return PraiseMissingAttrs.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return PraiseMissingAttrs.childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(int key) {
		return PraiseMissingAttrs.localAttributes[key];
	}
	@Override

	public final int getNumberOfLocalAttrs() {
		return PraiseMissingAttrs.num_local_attrs;
	}
	@Override

	public final String getNameOfLocalAttr(int index) {
		return PraiseMissingAttrs.occurs_local[index];
	}
	public String getName() {
		return "silver:analysis:warnings:flow:raiseMissingAttrs";
	}

	public static ConsCell invoke(final Object l, final Object prod, final Object attr, final Object e) {
		try {
			
			// Decoration gives access to the locals and decorated children through context; the
			// thunks below capture it, so the message is only built when the warning is forced.
			final DecoratedNode context = new PraiseMissingAttrs(l, prod, attr, e).decorate();
		
			// Both locals must be true: if lacks_default_equation is false, the && short-circuits,
			// missing_explicit_equation is not read and the result is ConsCell.nil.
			return ((Boolean)context.localAsIs(Init.lacks_default_equation__ON__silver_analysis_warnings_flow_raiseMissingAttrs)).booleanValue() && ((Boolean)context.localAsIs(Init.missing_explicit_equation__ON__silver_analysis_warnings_flow_raiseMissingAttrs)).booleanValue() ?
							Pcons.invoke(new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return 
										new Pwrn(Thunk.<common.Undecorated>transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												// With shortName "foo" and attrOccurring "bar", the
												// message reads "production foo lacks synthesized
												// equation for bar".
												return 
													new StringCatter(new StringCatter("production "), new StringCatter((StringCatter)context.localAsIs(Init.shortName__ON__silver_analysis_warnings_flow_raiseMissingAttrs), new StringCatter(new StringCatter(" lacks synthesized equation for "), (StringCatter)context.childDecorated(2).synthesized(silver.definition.env.Init.silver_definition_env_attrOccurring__ON__silver_definition_env_DclInfo))));
											}
									}));
								}
							}),ConsCell.nil) :
							ConsCell.nil;
			
		} catch (Throwable t) {
			// Failures while decorating or reading the two locals are wrapped with the function
			// name; failures inside the thunks surface later when they are forced, outside this
			// try.
			throw new TraceException("Error while evaluating function silver:analysis:warnings:flow:raiseMissingAttrs", t);
		}
	}
	
	public static final class Factory extends NodeFactory<ConsCell> { 
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Positional mapping: children must come in the constructor's order, and the
			// named-argument array is ignored.
			return PraiseMissingAttrs.invoke(children[0], children[1], children[2], children[3]);
		}
		public final FunctionTypeRep getType() {
			// Describes a function from Location, String, DclInfo and Decorated FlowEnv to a list
			// of Message.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:langutil:Message" , new TypeRep[] { } )) , new TypeRep[] { new BaseTypeRep("core:Location" , new TypeRep[] { } ) , new BaseTypeRep("String") , new BaseTypeRep("silver:definition:env:DclInfo" , new TypeRep[] { } ) , new BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv" , new TypeRep[] { } ) } , new String[] { } , new TypeRep[] { } );
		}
		public final String toString() { return "silver:analysis:warnings:flow:raiseMissingAttrs"; }
	}
	public static final NodeFactory<? extends ConsCell> factory = new Factory();
}
