/*
 * Wraps the analyze function as a node with three lazily held children: project, property list and
 * IO token. invoke builds the node, decorates it without a parent, and returns the undecorated
 * value of the local at Init.ru__ON__silver_composed_idetest_analyze. How that local is computed
 * is set through the static attribute tables, not here. Factory exposes the same call with its
 * type signature for generic invocation.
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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NIOVal;

public final class Panalyze extends FunctionNode {
	
	/**
	 * Child positions. getChild and getChildLazy switch on these same indices.
	 */
	public static final int i_project = 0;
	public static final int i_args = 1;
	public static final int i_i = 2;
	public static final Class<?>[] childTypes = new Class<?>[] { Object.class, DecoratedNode.class, IOToken.class };
	
	/**
	 * The local tables are sized from Init's count, so occurs_local, localAttributes and
	 * localInheritedAttributes share one index space keyed by Init's local constants.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_composed_idetest_analyze;
	public static final String[] occurs_local = new String[Panalyze.num_local_attrs];
	/**
	 * Only the outer array for three children is allocated. No inner array is set in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[Panalyze.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Panalyze.num_local_attrs][];
	
	private Object child_project;
	private Object child_args;
	private Object child_i;
	
	public Panalyze(final Object c_project, final Object c_args, final Object c_i) {
		super();
		this.child_project = c_project;
		this.child_args = c_args;
		this.child_i = c_i;
	}
	
	public final Object getChild_project() {
		// The demanded value is written back into the field, so later reads see the forced value
		// rather than the original lazy one.
		return this.child_project = Util.demand(this.child_project);
	}
	public final ConsCell getChild_args() {
		return (ConsCell)(this.child_args = Util.demand(this.child_args));
	}
	public final IOToken getChild_i() {
		return (IOToken)(this.child_i = Util.demand(this.child_i));
	}
	
	@Override
	public Object getChild(final int index) {
		// Forces the child. Any index outside 0-2 yields null rather than throwing.
		switch(index) {
		case 0: return this.getChild_project();
		case 1: return this.getChild_args();
		case 2: return this.getChild_i();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it. It may still be lazy, or already forced if
		// a typed getter ran.
		switch(index) {
			case 0: return this.child_project;
			case 1: return this.child_args;
			case 2: return this.child_i;
			default:  return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// There is no bounds check: a key outside 0..num_local_attrs-1 throws
		// ArrayIndexOutOfBoundsException.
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
		return Panalyze.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Panalyze.occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:composed:idetest:analyze";
	}
	
	public static NIOVal invoke(final Object c_project, final Object c_args, final Object c_i) {
		try {
			final DecoratedNode context = (new Panalyze(c_project, c_args, c_i)).decorate();
			// undecorate strips the decoration from the local so the caller gets the plain IOVal
			// node.
			return (NIOVal)context.<NIOVal>localDecorated(Init.ru__ON__silver_composed_idetest_analyze).undecorate();
		} catch(final Throwable t) {
			// Any Throwable, including one raised during lazy evaluation, is wrapped with the
			// function name for tracing.
			throw new TraceException("Error while evaluating function silver:composed:idetest:analyze", t);
		}
	}
	
	public static final NodeFactory<? extends NIOVal> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() { super(); }
		@Override
		public final NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are positional: 0 is the project, 1 the property list, 2 the IO token.
			// Named arguments are ignored.
			return Panalyze.invoke(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Signature: (IdeProject, [IdeProperty], IO) -> IOVal<[Message]>.
			return new FunctionTypeRep(
				new BaseTypeRep("core:IOVal", new TypeRep[] { new ListTypeRep(new BaseTypeRep("silver:langutil:Message")) }),
				new TypeRep[] { new BaseTypeRep("ide:IdeProject"), new ListTypeRep(new BaseTypeRep("ide:IdeProperty")), new BaseTypeRep("core:IO") },
				new String[] {  },
				new TypeRep[] {  });
		}
		@Override
		public final String toString() {
			return "silver:composed:idetest:analyze";
		}
	}
}
