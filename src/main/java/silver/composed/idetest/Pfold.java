/*
 * Fold function node over a single Root child. invoke decorates a node holding the CST and returns
 * that child's foldableRanges synthesized attribute, a list of Locations. Unlike the other
 * function nodes shown, this one allocates an inherited-attribute array for its child, sized to
 * NRoot's inherited attribute count. There is no IO child, and failures are rewrapped in a
 * TraceException naming the function.
 */
package silver.composed.idetest;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.definition.core.NRoot;

public final class Pfold extends FunctionNode {
	
	/**
	 * The only child position, used by childDecorated in invoke.
	 */
	public static final int i_cst = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { NRoot.class };
	
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_fold;
	public static final String[] occurs_local = new String[Pfold.num_local_attrs];
	/**
	 * The outer array has exactly one slot, matching the single child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[Pfold.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pfold.num_local_attrs][];
	
	static {
		// Allocated once at class load, with one slot per NRoot inherited attribute and indexed
		// the same way as NRoot's attributes.
		Pfold.childInheritedAttributes[0] = new Lazy[silver.definition.core.NRoot.num_inh_attrs];
	}
	
	private Object child_cst;
	
	public Pfold(final Object c_cst) {
		super();
		this.child_cst = c_cst;
	}
	
	public final NRoot getChild_cst() {
		// The cast throws ClassCastException if the demanded child is not an NRoot.
		return (NRoot)(this.child_cst = Util.demand(this.child_cst));
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Any index other than 0 returns null.
		case 0: return this.getChild_cst();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_cst;
			default:  return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// Unchecked lookup: keys must lie in 0..num_local_attrs-1.
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return Pfold.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pfold.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:composed:idetest:fold";
	}
	
	public static ConsCell invoke(final Object c_cst) {
		try {
			final DecoratedNode context = (new Pfold(c_cst)).decorate();
			// childDecorated decorates the CST child in this node's context, and foldableRanges
			// supplies the list directly. No local attribute is read.
			return (ConsCell)context.childDecorated(Pfold.i_cst).<ConsCell>synthesized(Init.silver_composed_idetest_foldableRanges__ON__silver_definition_core_Root);
		} catch(final Throwable t) {
			// The wrapper keeps the function name in the trace when evaluation of the child's
			// attribute fails.
			throw new TraceException("Error while evaluating function silver:composed:idetest:fold", t);
		}
	}
	
	public static final NodeFactory<? extends ConsCell> factory = new Factory();
	
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() { super(); }
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is read, and any further entries are ignored.
			return Pfold.invoke(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature: (Root) -> [Location].
			return new FunctionTypeRep(
				new ListTypeRep(new BaseTypeRep("core:Location")),
				new TypeRep[] { new BaseTypeRep("silver:definition:core:Root") },
				new String[] {  },
				new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:composed:idetest:fold";
		}
	}
}
