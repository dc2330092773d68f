/*
 * Builds a NamedASTs_c list node holding exactly one element h, and defines its unparse text, ast
 * list and errors purely from h. The single child may be stored unevaluated and is forced on first
 * access through getChild_h. Attribute definitions sit in static arrays shared by all instances
 * and are filled by initProductionAttributeDefinitions before use. Instances come either from
 * reify, which validates reflected ASTs, or from the nested Factory, which does not.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 extends NNamedASTs_c {
	public static final int i_h = 0;
	public static final Class<?>[] childTypes = new Class<?>[]{NNamedAST_c.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTs_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTs_c.num_syn_attrs];
	/**
	 * A single slot for h at index 0, sized in the static block to NamedAST_c's inherited
	 * attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NNamedAST_c.num_inh_attrs];
	}

	private Object child_h;

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(final Object c_h) {
		super();
		this.child_h = c_h;
	}
	public final NNamedAST_c getChild_h() {
		// Writes the forced result back into child_h so later calls read the stored value.
		return (NNamedAST_c) (child_h = Util.demand(child_h));
	}
	
	/**
	 * Any index other than 0 falls through the switch and returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_h:
				return this.getChild_h();
		}
		return null;
	}
	/**
	 * Returns child_h as stored, without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_h:
				return child_h;
		}
		return null;
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0";
	}
	/**
	 * Only h is checked. If its type does not unify with NamedAST_c, the SilverException is
	 * wrapped in a TraceException naming h; otherwise the node's type is NamedASTs_c.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[]{}), Reflection.getType(this.getChild_h()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{});
	}

	static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
	public final Object eval(final DecoratedNode context){
		// The list's text is just h's unparse text with no separator, since no element comes
		// before it; i_h and the literal index 0 used below both select the same child.
		return (StringCatter)context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c);
		}};
	synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
	public final Object eval(final DecoratedNode context){
		// Wraps h's ast, passed lazily, in a one-element list, so an h whose ast is z gives [z]. A
		// list built here can serve as t in the three-child production, which appends to it.
		return Pcons.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c),ConsCell.nil);
		}};
	// Creates the shared errors collection attribute only if no other definition has put one in
	// this slot, so the cast and setBase call below always see a non-null value.
	if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
	}
	((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c])).setBase(new Lazy() {
	public final Object eval(final DecoratedNode context){
		// The base value is h's errors, so this production adds no errors of its own beyond
		// those of h.
		return (ConsCell)context.childDecorated(i_h).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
		}});
	}

	/**
	 * Checks that the requested type unifies with NamedASTs_c, that exactly one child AST is given
	 * and that there are no annotation names, throwing a SilverError otherwise. It then reifies
	 * the child as NamedAST_c, and a failure there becomes a ChildReifyTraceException for child h
	 * with count 1 and index 0.
	 */
	public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{});
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{
		};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_h;
		try{
			c_h = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[]{}), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0", "h", 1, 0, e);
		}
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(c_h);
	}

	public static final class Factory extends NodeFactory<NNamedASTs_c> {
		public final NNamedASTs_c invoke(final Object[] children, final Object[] annotations) {
			// Takes only children[0] with no checks and ignores annotations; any extra entries in
			// children are unused.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(children[0]);
		}

		public final FunctionTypeRep getType() {
			// The constructor's type is one NamedAST_c argument and a NamedASTs_c result, with no
			// annotations.
			return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[]{})}, new String[]{
			}, new TypeRep[]{
			});
		}
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0";
		}
	}
	public static final NodeFactory<NNamedASTs_c> factory = new Factory();
}
