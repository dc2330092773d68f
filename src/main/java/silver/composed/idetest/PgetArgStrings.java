/*
 * getArgStrings function node. It takes its children in a different order from the other function
 * nodes: property list first, then project, then IO token. invoke decorates a node and returns an
 * IOVal pairing the io of the gen_path local with the compile_args local, a list of strings.
 * Neither local is forced inside invoke. The io thunk evaluates gen_path only when demanded, and
 * compile_args is passed along as-is. Errors are rewrapped with the function name.
 */
package silver.composed.idetest;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NIOVal;
import core.Pioval;

public final class PgetArgStrings extends FunctionNode {
	
	/**
	 * Unlike analyze, export and generate, args is child 0 and project is child 1. Callers must
	 * pass arguments in this order.
	 */
	public static final int i_args = 0;
	public static final int i_project = 1;
	public static final int i_io = 2;
	/**
	 * The runtime types follow the reordered positions, with DecoratedNode first and IOToken last.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] { DecoratedNode.class, Object.class, IOToken.class };
	
	/**
	 * Local tables are sized from Init's count and indexed by Init's constants such as gen_path
	 * and compile_args.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_getArgStrings;
	public static final String[] occurs_local = new String[PgetArgStrings.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PgetArgStrings.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PgetArgStrings.num_local_attrs][];
	
	private Object child_args;
	private Object child_project;
	private Object child_io;
	
	public PgetArgStrings(final Object c_args, final Object c_project, final Object c_io) {
		super();
		this.child_args = c_args;
		this.child_project = c_project;
		this.child_io = c_io;
	}
	
	public final ConsCell getChild_args() {
		// The forced value is stored back, so later calls read the demanded list directly.
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}
	public final Object getChild_project() {
		return this.child_project = Util.demand(this.child_project);
	}
	public final IOToken getChild_io() {
		return (IOToken)(this.child_io = Util.demand(this.child_io));
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Forces the child at the given position. Any other index yields null.
		case 0: return this.getChild_args();
		case 1: return this.getChild_project();
		case 2: return this.getChild_io();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored child without forcing it.
			case 0: return this.child_args;
			case 1: return this.child_project;
			case 2: return this.child_io;
			default:  return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		// Unchecked lookup: a key outside 0..num_local_attrs-1 throws.
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return PgetArgStrings.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PgetArgStrings.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:composed:idetest:getArgStrings";
	}
	
	public static NIOVal invoke(final Object c_args, final Object c_project, final Object c_io) {
		try {
			final DecoratedNode context = (new PgetArgStrings(c_args, c_project, c_io)).decorate();
			// Builds the result as ioval(io, value). The value is the compile_args local handed
			// over lazily, so it is computed only when the caller reads it.
			return (NIOVal)(new Pioval(new Thunk(new Thunk.Evaluable() {
			
				// core:IO
				public final Object eval() {
					// The io half comes from gen_path's io attribute, so gen_path's evaluation is
					// what orders this result after the incoming token.
					return (IOToken)context.localDecorated(Init.gen_path__ON__silver_composed_idetest_getArgStrings).<IOToken>synthesized(core.Init.core_io__ON__core_IOVal);
				}
			
			}),context.localAsIsLazy(Init.compile_args__ON__silver_composed_idetest_getArgStrings)));
		} catch(final Throwable t) {
			// Any Throwable here, including one raised when the IOVal is built, is wrapped with
			// the function name.
			throw new TraceException("Error while evaluating function silver:composed:idetest:getArgStrings", t);
		}
	}
	
	public static final NodeFactory<? extends NIOVal> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() { super(); }
		@Override
		public final NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the property list, not the project. This matches the constructor
			// order, which differs from the sibling functions.
			return PgetArgStrings.invoke(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature: ([IdeProperty], IdeProject, IO) -> IOVal<[String]>.
			return new FunctionTypeRep(
				new BaseTypeRep("core:IOVal", new TypeRep[] { new ListTypeRep(new BaseTypeRep("String")) }),
				new TypeRep[] { new ListTypeRep(new BaseTypeRep("ide:IdeProperty")), new BaseTypeRep("ide:IdeProject"), new BaseTypeRep("core:IO") },
				new String[] {  },
				new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:composed:idetest:getArgStrings";
		}
	}
}
