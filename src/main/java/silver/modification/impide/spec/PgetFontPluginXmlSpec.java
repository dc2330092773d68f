/*
 * Renders a font entry as plugin XML from a pair of a name string and a Font value. invoke makes
 * this node with the pair as child 0 and decorates it. It reads the pair's first component as the
 * font name. The second component is cast to NFont and decorated with this node's context, and its
 * pluginXmlSpec attribute is spliced in as the element's attributes. Factory passes the first
 * array element to invoke for generic callers.
 */
package silver.modification.impide.spec;

import common.FunctionNode;
import common.StringCatter;
import common.Util;

import core.NPair;

public final class PgetFontPluginXmlSpec extends FunctionNode {

	public static final int i_f = 0;
	public static final Class<?> [] childTypes = { NPair.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_impide_spec_getFontPluginXmlSpec;

	public static final String [] occurs_local = new String[num_local_attrs];
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy [][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static {
		// Reserves one inherited-attribute slot per Pair attribute for the only child; none is
		// filled here.
		childInheritedAttributes[0] = new common.Lazy[core.NPair.num_inh_attrs];


	}

	private Object f;
	public PgetFontPluginXmlSpec(final Object c_f) {
		super();
		this.f = c_f;
	}
	public final NPair getChild_f() {
		// The forced child replaces the stored thunk, so the pair is demanded at most once through
		// this accessor.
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
		// Gives the stored object as is, forced only if getChild_f was called first.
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
	public String getName() { return "silver:modification:impide:spec:getFontPluginXmlSpec"; }


	public static StringCatter invoke(final Object c_f) {
		try {
		// The decorated context serves both to reach the pair's components and as the parent when
		// decorating the Font below.
		final common.DecoratedNode context = new PgetFontPluginXmlSpec(c_f).decorate();



			// The Font is decorated with a null inherited-attribute array, so its pluginXmlSpec
			// must not rely on inherited values. With name "kw" and a spec string S the result is
			// <font name="kw" S/>. No space is added before "/>", so any separator must come from
			// S.
			return new StringCatter(new StringCatter("<font name=\""), new StringCatter((StringCatter)(context.childDecorated(0).synthesized(core.Init.core_fst__ON__core_Pair)), new StringCatter(new StringCatter("\" "), new StringCatter((StringCatter)(((NFont)(context.childDecorated(0).synthesized(core.Init.core_snd__ON__core_Pair))).decorate(context, (common.Lazy[])null).synthesized(silver.modification.impide.spec.Init.silver_modification_impide_spec_pluginXmlSpec__ON__silver_modification_impide_spec_Font)), new StringCatter("/>")))));
		} catch (final Throwable __t) {
			// Failures such as a second component that is not an NFont surface here, tagged with
			// this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:modification:impide:spec:getFontPluginXmlSpec", __t);
		}
	}



	
	public static final class Factory extends common.NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] children, final Object[] annotations) {
			return PgetFontPluginXmlSpec.invoke(children[0]);
		}
		public final common.FunctionTypeRep getType() {
			// Declares the argument type as a Pair of String and Font returning String, matching
			// the casts in invoke.
			return new common.FunctionTypeRep(new common.BaseTypeRep("String"), new common.TypeRep[] { new common.BaseTypeRep("core:Pair", new common.TypeRep[] { new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:modification:impide:spec:Font", new common.TypeRep[] {  }) }) }, new String[] {  }, new common.TypeRep[] {  });
		}
		@SuppressWarnings("unchecked")
		public final String toString() {
			return "silver:modification:impide:spec:getFontPluginXmlSpec";
		}
	}
	/**
	 * Shared factory instance through which generic code calls this function.
	 */
	public static final common.NodeFactory<? extends StringCatter> factory = new Factory();

}
