/*
 * Builds a warning when the flow environment holds no equation of an attribute for a given
 * production. invoke decorates a node from its four children and calls lookupSyn with the prod,
 * attr and e children, then matches on the resulting list. A non-empty list means an equation
 * exists, and the result is the empty list. An empty list yields a one-element list with a warning
 * at the location child whose message uses the shortName local and the prod child. Factory maps a
 * children array in l, attr, prod, e order onto invoke.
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
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;
import core.Pcons;
import core.Perror;

import silver.definition.flow.ast.NFlowDef;
import silver.definition.flow.env.PlookupSyn;
import silver.langutil.Pwrn;

public final class PraiseMissingProds extends FunctionNode {
	/**
	 * Here attr precedes prod, the reverse of raiseMissingAttrs, so callers must pass the two
	 * strings in this order.
	 */
	public static final int i_l = 0;
	public static final int i_attr = 1;
	public static final int i_prod = 2;
	public static final int i_e = 3;
	public static final Class<?>[] childTypes = {NLocation.class,StringCatter.class,StringCatter.class,DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_analysis_warnings_flow_raiseMissingProds;
	public static final String[] occurs_local = new String[PraiseMissingProds.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PraiseMissingProds.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PraiseMissingProds.num_local_attrs][];
	static {
		// Only the location child gets an inherited-attribute array; the two strings and the
		// already decorated flow environment need none.
		childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
	}
	/**
	 * Fields hold the raw arguments, possibly thunks, until a typed getter forces and caches them.
	 */
	private Object child_l;
	private Object child_attr;
	private Object child_prod;
	private Object child_e;
	/**
	 * Constructs a demand-semantics node of type silver:analysis:warnings:flow:raiseMissingProds with children.
	 * 
	 * @param l Child of type core:Location.
	 * @param attr Child of type String.
	 * @param prod Child of type String.
	 * @param e Child of type Decorated silver:definition:flow:env:FlowEnv.
	 */
	public PraiseMissingProds(Object l, Object attr, Object prod, Object e)
	{
		this.child_l = l;
		this.child_attr = attr;
		this.child_prod = prod;
		this.child_e = e;
	}
	
	public final NLocation getChild_l() {
		// Force the child if it is still lazy.
		this.child_l = Util.demand(this.child_l);
	
		return (NLocation) this.child_l;
	}
	public final StringCatter getChild_attr() {
		// Force the child if it is still lazy.
		this.child_attr = Util.demand(this.child_attr);
	
		return (StringCatter) this.child_attr;
	}
	public final StringCatter getChild_prod() {
		// Force the child if it is still lazy.
		this.child_prod = Util.demand(this.child_prod);
	
		return (StringCatter) this.child_prod;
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
			case 1: return this.getChild_attr();
			case 2: return this.getChild_prod();
			case 3: return this.getChild_e();
		}
		return null;
	}
	
	/**
	 * Access a child without evaluating it, if possible
	 */
	@Override
	public Object getChildLazy(int index) {
		// Returns the stored object unforced, so a child not yet demanded comes back as its thunk.
		switch (index) {
			case 0: return this.child_l;
			case 1: return this.child_attr;
			case 2: return this.child_prod;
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
		return PraiseMissingProds.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return PraiseMissingProds.childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(int key) {
		return PraiseMissingProds.localAttributes[key];
	}
	@Override

	public final int getNumberOfLocalAttrs() {
		return PraiseMissingProds.num_local_attrs;
	}
	@Override

	public final String getNameOfLocalAttr(int index) {
		return PraiseMissingProds.occurs_local[index];
	}
	public String getName() {
		return "silver:analysis:warnings:flow:raiseMissingProds";
	}

	public static ConsCell invoke(final Object l, final Object attr, final Object prod, final Object e) {
		try {
			
			final DecoratedNode context = new PraiseMissingProds(l, attr, prod, e).decorate();
		
			// The outer thunk is built and evaluated at once, so the whole match runs during
			// invoke and inside the try.
			return (ConsCell)
				new Thunk(new Thunk.Evaluable() {
					public final ConsCell eval() {
						// lookupSyn receives prod (child 2) first and attr (child 1) second, each
						// passed lazily, along with the flow environment at index 3.
						final Thunk<ConsCell> currMatch = new Thunk(new Thunk.Evaluable() {
							public final ConsCell eval() {
								return 
								PlookupSyn.invoke(context.childAsIsLazy(2), context.childAsIsLazy(1), context.childAsIsLazy(3))
								;
							}});
						// The pattern object is applied at once to the forced lookup result; its
						// context parameter shadows the outer one but receives the same decorated
						// node below.
						return new PatternLazy<ConsCell,ConsCell>() { 
							public final ConsCell eval(DecoratedNode context, ConsCell scrutineeIter) {
								ConsCell scrutinee = (ConsCell)scrutineeIter;
								// A cons cell means at least one flow definition was found for
								// this attribute and production, so no warning is produced.
								if (!scrutinee.nil()) {
									final Thunk<NFlowDef> matched_m1 = new Thunk(new Thunk.Evaluable() {
										public final NFlowDef eval() {
											return (NFlowDef)scrutinee.head();
										}
									});
									final Thunk<ConsCell> matched_m2 = new Thunk(new Thunk.Evaluable() {
										public final ConsCell eval() {
											return (ConsCell)scrutinee.tail();
										}
									});
									
									return ConsCell.nil;
								} else if (scrutinee.nil()) {
									return 
									Pcons.invoke(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return 
										new Pwrn(Thunk.<common.Undecorated>transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// For shortName "x" and prod "p", the message reads
										// "attribute x missing equation for production p";
										// childAsIs(2) is the prod string.
										return 
												new StringCatter(new StringCatter("attribute "), new StringCatter((StringCatter)context.localAsIs(Init.shortName__ON__silver_analysis_warnings_flow_raiseMissingProds), new StringCatter(new StringCatter(" missing equation for production "), (StringCatter)context.childAsIs(2))));
									}
							}));
							}
						}),ConsCell.nil);
								} else {
									return (ConsCell)Perror.invoke(new StringCatter("Error: pattern match failed at silver:analysis:warnings:flow MissingSynEq.sv:69:9\n"));
								}
							}
						}.eval(context, (ConsCell)currMatch.eval());



					}
				}).eval()
			;
			
		} catch (Throwable t) {
			// Errors from lookupSyn or the match are wrapped with the function name; the warning
			// message thunk is forced later, outside this try.
			throw new TraceException("Error while evaluating function silver:analysis:warnings:flow:raiseMissingProds", t);
		}
	}
	
	public static final class Factory extends NodeFactory<ConsCell> { 
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Children must come in l, attr, prod, e order, and named arguments are not used.
			return PraiseMissingProds.invoke(children[0], children[1], children[2], children[3]);
		}
		public final FunctionTypeRep getType() {
			// Describes a function from Location, two Strings and a Decorated FlowEnv to a list of
			// Message.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:langutil:Message" , new TypeRep[] { } )) , new TypeRep[] { new BaseTypeRep("core:Location" , new TypeRep[] { } ) , new BaseTypeRep("String") , new BaseTypeRep("String") , new BaseTypeRep("Decorated silver:definition:flow:env:FlowEnv" , new TypeRep[] { } ) } , new String[] { } , new TypeRep[] { } );
		}
		public final String toString() { return "silver:analysis:warnings:flow:raiseMissingProds"; }
	}
	public static final NodeFactory<? extends ConsCell> factory = new Factory();
}
