/*
 * Represents one node of the stringTypeExpr production, whose only child t is the String keyword
 * terminal and whose location annotation goes to the superclass. Its synthesized equations are
 * installed into the shared static table by initProductionAttributeDefinitions and do not depend
 * on the node: unparse is the text String, typerep a new PstringType, errors a collection whose
 * base is the empty list, and lexicalTypeVariables the empty list. Until that method runs,
 * getSynthesized returns null for those slots. getType, reify and the Factory agree on one shape:
 * one String_tkwd child and one core:location annotation.
 */
package silver.definition.type.syntax;

import common.BaseTypeRep;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

/**
 * Production stringTypeExpr of TypeExpr: the keyword String, the type String. Its equations are
 * constants, as those of termnalIdTypeExpr.
 */
public final class PstringTypeExpr extends NTypeExpr {
	/**
	 * Index of the keyword child, the only position getChild and getChildLazy answer.
	 */
	public static final int i_t = 0;
	public static final Class<?>[] childTypes = { TString_tkwd.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_type_syntax_stringTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * One row for the single child, never allocated because the child is a terminal, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds the argument until getChild_t runs, then whatever Util.demand returned.
	 */
	private Object child_t;
	public PstringTypeExpr(final Object c_t, final Object a_core_location) {
		super(a_core_location);
		this.child_t = c_t;
	}
	/**
	 * Forces the child, stores the result so later calls and getChildLazy see it, and casts to
	 * TString_tkwd.
	 */
	public final TString_tkwd getChild_t() {
		this.child_t = Util.demand(this.child_t);
		return (TString_tkwd)this.child_t;
	}
	/**
	 * Index 0 forces the keyword; any other index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_t();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_t;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * No forward exists, so evalForward throws whenever it is called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:definition:type:syntax:stringTypeExpr erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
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
		return "silver:definition:type:syntax:stringTypeExpr";
	}
	/**
	 * Forces t and unifies its reflected type with String_tkwd; a SilverException during the check
	 * is wrapped in a TraceException naming child t, and the result is always TypeExpr.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:String_tkwd"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:definition:type:syntax:stringTypeExpr'", e);
		}
		return new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
	}
	/**
	 * Each Lazy receives the decorated context but reads neither it nor the child, so the results
	 * are the same for every String type expression; slots are chosen by attribute numbers from
	 * Init.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("String");
			}
		};
		synthesizedAttributes[Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new silver.definition.type.PstringType();
			}
		};
		// The errors slot may already hold a collection attribute created elsewhere; it is created
		// here only when the slot is null, and either way its base is set to the empty list, so
		// without other contributions the production reports no errors.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr);
		}
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// A String type names no type variables, so the list is empty.
		synthesizedAttributes[Init.silver_definition_type_syntax_lexicalTypeVariables__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
	}
	/**
	 * Rebuilds a node after three checks, each throwing SilverError: resultType must unify with
	 * TypeExpr, there must be exactly 1 child AST, and the annotation names must be exactly
	 * {"core:location"}. For example, two child ASTs give "expected 1 child(ren), but got 2."
	 */
	public static PstringTypeExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:type:syntax:stringTypeExpr AST.");
		}
		if(childASTs.length != 1) {
			throw new SilverError("Production silver:definition:type:syntax:stringTypeExpr expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:definition:type:syntax:stringTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_t = null;
		Object a_core_location = null;
		// The keyword is reified as String_tkwd; a failure carries the production, child name t,
		// count 1 and index 0.
		try {
			c_t = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:String_tkwd"), childASTs[0]);
		} catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:definition:type:syntax:stringTypeExpr", "t", 1, 0, e);
		}
		// The location is reified last, as core:Location, and a failure names the annotation.
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:definition:type:syntax:stringTypeExpr", "core:location", e);
		}
		return new PstringTypeExpr(c_t, a_core_location);
	}
	/**
	 * Builds a node from children[0] and annotations[0] without checks; further array elements are
	 * ignored.
	 */
	public static final class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final Object[] children, final Object[] annotations) {
			return new PstringTypeExpr(children[0], annotations[0]);
		}
		/**
		 * Function type String_tkwd -> TypeExpr with the core:location annotation, matching the
		 * order reify uses.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:type:syntax:String_tkwd") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}
		@Override
		public final String toString() {
			return "silver:definition:type:syntax:stringTypeExpr";
		}
	}
	public static final NodeFactory<NTypeExpr> factory = new Factory();
}
