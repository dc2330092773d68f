/*
 * Builds a CmdArgs tree node that wraps one more CmdArgs child, "rest", and answers the
 * warnMissingInh synthesized attribute with true. Everything else is forwarded: evalForward
 * returns the child's undecorated node, so other attribute queries go to that child. Attribute
 * definitions live in static arrays shared by every instance, and
 * initProductionAttributeDefinitions fills them. Nodes come from the constructor, from
 * Factory.invoke, or from reify, which rebuilds one from an AST after checking its type, child
 * count and annotations.
 */
package silver.analysis.warnings.flow;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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

public final class PwarnMissingInhFlag extends NCmdArgs {
	public static final int i_rest = 0;

	public static final Class<?> [] childTypes = {NCmdArgs.class};

	/**
	 * The local-attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it, so their indexes line up.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_analysis_warnings_flow_warnMissingInhFlag;

	public static final String[] occurs_local = new String[PwarnMissingInhFlag.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
	/**
	 * There is one row per child; row 0 belongs to "rest" and has a slot for every inherited
	 * attribute of CmdArgs.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		PwarnMissingInhFlag.childInheritedAttributes[0] = new Lazy[NCmdArgs.num_inh_attrs];
	
	}
	public static final Lazy[] localAttributes = new Lazy[PwarnMissingInhFlag.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PwarnMissingInhFlag.num_local_attrs][];


	/**
	 * Holds either the child value or a thunk that has not yet been evaluated, until getChild_rest
	 * demands it.
	 */
	private Object child_rest;

	public PwarnMissingInhFlag(final Object c_rest) {
		super();

		this.child_rest = c_rest;

	}

	/**
	 * Demands the child and writes the result back into child_rest, so later calls and
	 * getChildLazy see the demanded value.
	 */
	public final NCmdArgs getChild_rest() {
		return (NCmdArgs) (this.child_rest = Util.demand(this.child_rest));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_rest();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_rest;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PwarnMissingInhFlag.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PwarnMissingInhFlag.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PwarnMissingInhFlag.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		return (NCmdArgs) context.childDecorated(0).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PwarnMissingInhFlag.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PwarnMissingInhFlag.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PwarnMissingInhFlag.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PwarnMissingInhFlag.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:analysis:warnings:flow:warnMissingInhFlag";
	}

	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:analysis:warnings:flow:warnMissingInhFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
	}

	/**
	 * Until this runs, getSynthesized returns null for every index. Only the warnMissingInh slot
	 * is filled, with a constant true that ignores the context.
	 */
	static void initProductionAttributeDefinitions() {
		PwarnMissingInhFlag.synthesizedAttributes[Init.silver_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
	@SuppressWarnings("unchecked")
	public final Object eval(final DecoratedNode context) {
return Boolean.TRUE;
}
};
	}

	/**
	 * Checks the type first, then the child count, then the annotations. For example, two child
	 * ASTs give "expected 1 child(ren), but got 2.", and any annotation name fails because the
	 * expected list is empty. A SilverException while reifying the child becomes a
	 * ChildReifyTraceException that names "rest".
	 */
	public static PwarnMissingInhFlag reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:analysis:warnings:flow:warnMissingInhFlag AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:analysis:warnings:flow:warnMissingInhFlag expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {
			
		};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:analysis:warnings:flow:warnMissingInhFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_rest = null;
		try {
			c_rest = Reflection.reify(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:analysis:warnings:flow:warnMissingInhFlag", "rest", 1, 0, e);
		}
		return new PwarnMissingInhFlag(c_rest);
	}
	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {
		public Factory() {}
		@Override
		public final NCmdArgs invoke(final Object[] children, final Object[] annotations) {
			return new PwarnMissingInhFlag(children[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0]),
				new TypeRep[] {new BaseTypeRep("silver:util:cmdargs:CmdArgs", new TypeRep[0])}, new String[] {
				}, new TypeRep[] {
				}
				);
			}
			@Override
			public final String toString() {
				return "silver:analysis:warnings:flow:warnMissingInhFlag";
			}
		}
	}
