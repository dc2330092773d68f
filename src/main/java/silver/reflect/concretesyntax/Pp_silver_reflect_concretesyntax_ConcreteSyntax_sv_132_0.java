/*
 * Builds a NamedASTs_c list node from an existing list t, a comma token and one more element h,
 * and defines how that node computes its unparse text, its ast list and its errors. The three
 * children may be stored unevaluated and are forced on first access. All attribute definitions
 * live in static arrays shared by every instance. initProductionAttributeDefinitions fills those
 * arrays and must run before any node is evaluated. reify builds instances from reflected ASTs
 * with checks, while the nested Factory builds them directly from a child array.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pappend;
import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 extends NNamedASTs_c {
	public static final int i_t = 0;
	public static final int i__G_1 = 1;
	public static final int i_h = 2;
	/**
	 * Runtime classes of the children in index order, matching i_t, i__G_1 and i_h.
	 */
	public static final Class<?>[] childTypes = new Class<?>[]{NNamedASTs_c.class, TComma_t.class, NNamedAST_c.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTs_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTs_c.num_syn_attrs];
	/**
	 * Each child has one slot, but the static block gives arrays only to slots 0 and 2, so the
	 * comma terminal at index 1 has no inherited-attribute table and
	 * getChildInheritedAttributes(1) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new Lazy[NNamedASTs_c.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedAST_c.num_inh_attrs];
	}

	/**
	 * Each child field may hold a finished value or a deferred one until its getter forces it.
	 */
	private Object child_t;
	private Object child__G_1;
	private Object child_h;

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(final Object c_t, final Object c__G_1, final Object c_h) {
		super();
		this.child_t = c_t;
		this.child__G_1 = c__G_1;
		this.child_h = c_h;
	}
	public final NNamedASTs_c getChild_t() {
		// The result of Util.demand is written back into the field, so later calls read the stored
		// result instead of forcing again.
		return (NNamedASTs_c) (child_t = Util.demand(child_t));
	}
	public final TComma_t getChild__G_1() {
		return (TComma_t) (child__G_1 = Util.demand(child__G_1));
	}
	public final NNamedAST_c getChild_h() {
		return (NNamedAST_c) (child_h = Util.demand(child_h));
	}
	
	/**
	 * Forces the requested child; an index outside 0 to 2 falls through the switch and yields null
	 * rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_t:
				return this.getChild_t();
			case i__G_1:
				return this.getChild__G_1();
			case i_h:
				return this.getChild_h();
		}
		return null;
	}
	/**
	 * Unlike getChild, returns the stored field as is without forcing it, so a deferred child
	 * stays deferred.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_t:
				return child_t;
			case i__G_1:
				return child__G_1;
			case i_h:
				return child_h;
		}
		return null;
	}
	public final int getNumberOfChildren() {
		return 3;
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
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0";
	}
	/**
	 * Checks each child in order against its declared type by unification and wraps any
	 * SilverException in a TraceException naming that child; the first failure stops the check. On
	 * success the node's type is always NamedASTs_c with no type arguments.
	 */
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{}), Reflection.getType(this.getChild_t()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(this.getChild__G_1()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[]{}), Reflection.getType(this.getChild_h()))){
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{});
	}

	static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
	public final Object eval(final DecoratedNode context){
		// Joins the unparse text of t and of h with a comma and space between them, so t giving
		// "a, b" and h giving "c" yields "a, b, c".
		return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c),(new StringCatter((new StringCatter(", ")),(StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c))));
		}};
	synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
	public final Object eval(final DecoratedNode context){
		// Appends a one-element list holding h's ast to t's ast, so t's ast [x, y] and h's ast z
		// give [x, y, z]. Both ast values are passed lazily and the singleton list is built inside
		// a Thunk, so h's ast is not computed until the append needs it.
		return Pappend.invoke(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c),new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return Pcons.invoke(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c),ConsCell.nil);
			}}));
		}};
	// The errors slot may already hold a collection attribute, so one is created only when the
	// slot is empty; the cast and setBase below rely on the slot being non-null after this step.
	if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] == null) {
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
	}
	((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c])).setBase(new Lazy() {
	public final Object eval(final DecoratedNode context){
		// Puts h's errors before t's errors, the reverse of the children's order, so h giving [e3]
		// and t giving [e1, e2] makes the base [e3, e1, e2].
		return Pappend.invoke(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c),context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c));
		}});
	}

	/**
	 * Rebuilds a node from reflected ASTs after three checks, each throwing a SilverError that
	 * names the production on a mismatch. The requested type must unify with NamedASTs_c, there
	 * must be exactly three child ASTs, and the annotation names must be an empty array. The
	 * assert compares the two annotation arrays' lengths only when assertions are enabled.
	 */
	public static Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{});
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 AST.");
		}
		if(childASTs.length != 3) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{
		};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_t;
		// Children are reified in index order. The first failure is rethrown as a
		// ChildReifyTraceException carrying the child's name, the child count 3 and its index, so
		// later children are not attempted.
		try{
			c_t = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{}), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "t", 3, 0, e);
		}
		final Object c__G_1;
		try{
			c__G_1 = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "_G_1", 3, 1, e);
		}
		final Object c_h;
		try{
			c_h = Reflection.reify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[]{}), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "h", 3, 2, e);
		}
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(c_t, c__G_1, c_h);
	}

	public static final class Factory extends NodeFactory<NNamedASTs_c> {
		/**
		 * Builds the node directly from the first three entries of children with no type or count
		 * checks, and ignores annotations.
		 */
		public final NNamedASTs_c invoke(final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(children[0], children[1], children[2]);
		}

		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from NamedASTs_c, Comma_t and NamedAST_c to
			// NamedASTs_c, with empty annotation name and type arrays.
			return new FunctionTypeRep(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{}), new TypeRep[]{new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c", new TypeRep[]{}), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c", new TypeRep[]{})}, new String[]{
			}, new TypeRep[]{
			});
		}
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0";
		}
	}
	public static final NodeFactory<NNamedASTs_c> factory = new Factory();
}
