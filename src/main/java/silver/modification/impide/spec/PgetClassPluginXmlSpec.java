/*
 * Builds one line of plugin XML from a pair of strings by wrapping them in a function node. The
 * static invoke method wraps its argument as child 0, decorates the node and reads the pair's
 * first and second components as synthesized attributes. It then joins them into a coloring
 * element. The nested Factory lets generic callers reach the same invoke through an argument
 * array.
 */
package silver.modification.impide.spec;

import common.FunctionNode;
import common.StringCatter;
import common.Util;

import core.NPair;

public final class PgetClassPluginXmlSpec extends FunctionNode {

	public static final int i_f = 0;
	public static final Class<?> [] childTypes = { NPair.class };
	/**
	 * Sizes the three local-attribute tables below; their slots are not filled in this class.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_impide_spec_getClassPluginXmlSpec;

	public static final String [] occurs_local = new String[num_local_attrs];
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy [][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static {
		// Gives the single Pair child a table with one slot per Pair inherited attribute; no slot
		// is assigned here.
		childInheritedAttributes[0] = new common.Lazy[core.NPair.num_inh_attrs];


	}

	/**
	 * Holds the child as passed in, possibly unevaluated, until getChild_f forces it.
	 */
	private Object f;
	public PgetClassPluginXmlSpec(final Object c_f) {
		super();
		this.f = c_f;
	}
	public final NPair getChild_f() {
		// Stores the demanded value back into f, so later calls and getChildLazy see the forced
		// value rather than the original thunk.
		return (NPair) (f = Util.demand(f));
	}
	public Object getChild(final int i) {
		switch (i) {
		case 0: return this.getChild_f();
		default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
		// Returns f without forcing it; this is the forced value only if getChild_f has already
		// run.
		case 0: return f;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public common.Lazy [] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public common.Lazy [] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:modification:impide:spec:getClassPluginXmlSpec"; }


	public static StringCatter invoke(final Object c_f) {
		try {
		// Decorating is needed before childDecorated(0) can supply the pair's fst and snd
		// attributes.
		final common.DecoratedNode context = new PgetClassPluginXmlSpec(c_f).decorate();



			// For a pair ("Foo", "bold") this yields <coloring lexerclass="Foo" font="bold" />;
			// both components are cast to StringCatter and inserted without escaping.
			return new StringCatter(new StringCatter("<coloring lexerclass=\""), new StringCatter((StringCatter)(context.childDecorated(0).synthesized(core.Init.core_fst__ON__core_Pair)), new StringCatter(new StringCatter("\" font=\""), new StringCatter((StringCatter)(context.childDecorated(0).synthesized(core.Init.core_snd__ON__core_Pair)), new StringCatter("\" />")))));
		} catch (final Throwable __t) {
			// Any failure, including a bad cast of a pair component, is rethrown with this
			// function's name attached.
			throw new common.exceptions.TraceException("Error while evaluating function silver:modification:impide:spec:getClassPluginXmlSpec", __t);
		}
	}



	
	public static final class Factory extends common.NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] children, final Object[] annotations) {
			// Uses only the first child and ignores annotations, matching the one-argument invoke.
			return PgetClassPluginXmlSpec.invoke(children[0]);
		}
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] { new common.BaseTypeRep("core:Pair", new common.TypeRep[] { new common.BaseTypeRep("String"), new common.BaseTypeRep("String") }) }, new String[] {  }, new common.TypeRep[] {  });
		}
		@SuppressWarnings("unchecked")
		public final String toString() {
			return "silver:modification:impide:spec:getClassPluginXmlSpec";
		}
	}
	public static final common.NodeFactory<? extends StringCatter> factory = new Factory();

}
