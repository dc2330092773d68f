/*
 * Builds the node for the -I switch. It holds a folder string and the rest of the parsed
 * arguments, and its one equation makes searchPath the folder followed by the rest's searchPath.
 * Every other attribute is taken from the rest through the forward. Because each node puts its own
 * folder in front, nested switches keep command-line order: includeFlag("a", includeFlag("b", r))
 * gives a, then b, then whatever r gives. The attribute tables are static and shared, and
 * initProductionAttributeDefinitions fills the searchPath slot.
 */
package silver.driver;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.util.cmdargs.NCmdArgs;

/**
 * Production for the -I option: its value, a folder, is put in front of the grammar path folders of
 * the rest of the arguments; every other attribute comes from the rest through the forward.
 */
public final class PincludeFlag extends NCmdArgs {
	/**
	 * Child order is the string first, then the rest. getChild, getChildLazy, reify and the
	 * factory all use this same order.
	 */
	public static final int i_s = 0;
	public static final int i_rest = 1;

	public static final Class<?>[] childTypes = {StringCatter.class, NCmdArgs.class};

	/**
	 * The local count is read from Init. occurs_local maps a local number to its name for
	 * getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_driver_includeFlag;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are shared by every instance and indexed by NCmdArgs attribute numbers. In this
	 * file, only the searchPath slot of synthesizedAttributes is filled.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
	/**
	 * There is one slot per child. Only the rest gets an inherited-attribute array, so the slot at
	 * i_s stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_rest] = new Lazy[NCmdArgs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Both children are stored as given. Each one is demanded only when its getter is first
	 * called.
	 */
	private Object child_s;
	private Object child_rest;

	public PincludeFlag(final Object c_s, final Object c_rest) {
		super();
		this.child_s = c_s;
		this.child_rest = c_rest;
	}

	public final StringCatter getChild_s() {
		// Demands the string child and stores the result back into the field. A child of any other
		// type fails at this cast.
		return (StringCatter) (this.child_s = Util.demand(this.child_s));
	}

	public final NCmdArgs getChild_rest() {
		// Same demand-and-store step for the rest, cast to NCmdArgs.
		return (NCmdArgs) (this.child_rest = Util.demand(this.child_rest));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_s();
		case 1: return getChild_rest();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Gives the stored field without demanding it. Indexes other than 0 and 1 give null.
		case 0: return this.child_s;
		case 1: return this.child_rest;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Every attribute this production does not define comes from the rest of the arguments.
		return (NCmdArgs) context.childDecorated(i_rest).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:driver:includeFlag";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			// Each child is checked separately, s against String and rest against CmdArgs. The
			// TraceException therefore names the child whose type did not unify.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:driver:includeFlag'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:driver:includeFlag'", e);
		}
		// The result type does not depend on the children; the two checks only have to pass first.
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// Only searchPath has an equation here. Every other attribute is left to the forward.
		synthesizedAttributes[Init.silver_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The cons cell is built from the string child as is and the rest's searchPath,
				// both passed through the Lazy accessors and not evaluated here. For example, -I a
				// before an end node makes the list a followed by the end's searchPath.
				return new common.ConsCell(context.childAsIsLazy(i_s), context.childDecoratedSynthesizedLazy(i_rest, Init.silver_driver_searchPath__ON__silver_util_cmdargs_CmdArgs));
			}
		};
	}

	public static PincludeFlag reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
		// The requested result type must unify with CmdArgs before any child is read.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:driver:includeFlag AST.");
		}
		// Exactly two child ASTs are required, matching the two constructor arguments.
		if(childASTs.length != 2) {
			throw new SilverError("Production silver:driver:includeFlag expected 2 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:driver:includeFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_s = null;
		try {
			// The first AST is read as a String. A failure reports child 's' with count 2 and
			// index 0.
			c_s = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:includeFlag", "s", 2, 0, e);
		}
		Object c_rest = null;
		try {
			// The second AST is read as CmdArgs. A failure reports child 'rest' with count 2 and
			// index 1.
			c_rest = Reflection.reify(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:driver:includeFlag", "rest", 2, 1, e);
		}
		return new PincludeFlag(c_s, c_rest);
	}

	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {
		public Factory() {}

		@Override
		public final NCmdArgs invoke(final Object[] children, final Object[] annotations) {
			// children[0] is the folder and children[1] the rest. Neither is demanded here, and
			// the annotations are not read.
			return new PincludeFlag(children[0], children[1]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// The type is String and CmdArgs to CmdArgs, with no annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0])}, new String[] {}, new TypeRep[] {});
		}

		@Override
		public final String toString() {
			return "silver:driver:includeFlag";
		}
	}
}
