/*
 * Represents one call of a three-argument function as a FunctionNode: the instance keeps fnat,
 * fnnt and e as they were passed, and each typed getter forces its child on first use and keeps
 * the forced value. The attribute tables are static and shared by every call, so an instance holds
 * nothing but its three children. The static invoke wraps the arguments in a node and decorates
 * it, and turns any Throwable into a TraceException that names the function. Factory offers the
 * same entry point, with its declared type, to callers that go through a NodeFactory.
 */
package silver.definition.env;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

/**
 * Function getOccursDcl: the declarations that the attribute fnat occurs on the nonterminal fnnt,
 * in e. Not in this build: the equations on Env are missing.
 */
public final class PgetOccursDcl extends FunctionNode {
	/**
	 * Child positions; childTypes, getChild, getChildLazy and the constructor must all keep this
	 * order or children get paired with the wrong class.
	 */
	public static final int i_fnat = 0;
	public static final int i_fnnt = 1;
	public static final int i_e = 2;
	/**
	 * Runtime classes by position: fnat and fnnt as StringCatter, and e as an already decorated
	 * node.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, StringCatter.class, DecoratedNode.class };
	/**
	 * Taken from the shared Init counter; occurs_local, localAttributes and
	 * localInheritedAttributes all use this length, so a key outside it throws
	 * ArrayIndexOutOfBoundsException in the lookups below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_env_getOccursDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child; no row is assigned in this class, so getChildInheritedAttributes returns
	 * null for keys 0 to 2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_fnat;
	private Object child_fnnt;
	private Object child_e;
	public PgetOccursDcl(final Object c_fnat, final Object c_fnnt, final Object c_e) {
		super();
		this.child_fnat = c_fnat;
		this.child_fnnt = c_fnnt;
		this.child_e = c_e;
	}
	public final StringCatter getChild_fnat() {
		// Overwrites the field with what Util.demand returns, so later reads, getChildLazy
		// included, see that result rather than the original argument.
		this.child_fnat = Util.demand(this.child_fnat);
		return (StringCatter)this.child_fnat;
	}
	public final StringCatter getChild_fnnt() {
		this.child_fnnt = Util.demand(this.child_fnnt);
		return (StringCatter)this.child_fnnt;
	}
	public final DecoratedNode getChild_e() {
		this.child_e = Util.demand(this.child_e);
		return (DecoratedNode)this.child_e;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_fnat();
		case 1: return this.getChild_fnnt();
		case 2: return this.getChild_e();
		// Indexes outside 0 to 2 yield null rather than an exception.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it; before the matching getter has run, this
		// is the argument exactly as passed to the constructor.
		switch (index) {
		case 0: return this.child_fnat;
		case 1: return this.child_fnnt;
		case 2: return this.child_e;
		default: return null;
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
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:definition:env:getOccursDcl";
	}
	public static ConsCell invoke(final Object c_fnat, final Object c_fnnt, final Object c_e) {
		try {
			final DecoratedNode context = new PgetOccursDcl(c_fnat, c_fnnt, c_e).decorate();
			throw new SilverInternalError("silver:definition:env:getOccursDcl: the equations on Env are not in this build");
		} catch(final Throwable t) {
			// Catches Throwable, so checked and unchecked failures alike leave as one
			// TraceException with the original kept as its cause.
			throw new TraceException("Error while evaluating function silver:definition:env:getOccursDcl", t);
		}
	}
	public static final class Factory extends NodeFactory<ConsCell> {
		@Override
		public final ConsCell invoke(final Object[] children, final Object[] namedNotApplicable) {
			// Named arguments are ignored; children must hold at least three entries, read
			// positionally as fnat, fnnt and e.
			return PgetOccursDcl.invoke(children[0], children[1], children[2]);
		}
		@Override
		public final FunctionTypeRep getType() {
			// Two String inputs and a decorated Env give a list of DclInfo, with empty arrays for
			// named parameters.
			return new FunctionTypeRep(new ListTypeRep(new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0])), new TypeRep[] { new BaseTypeRep("String"), new BaseTypeRep("String"), new BaseTypeRep("Decorated silver:definition:env:Env", new TypeRep[0]) }, new String[] {}, new TypeRep[] {});
		}
		@Override
		public final String toString() {
			return "silver:definition:env:getOccursDcl";
		}
	}
	/**
	 * Single shared factory; it holds no state, so reuse across calls is harmless.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
}
