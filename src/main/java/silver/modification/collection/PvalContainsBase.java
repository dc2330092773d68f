/*
 * Defines a statement node made of a name, a base-contains token, an expression and a semicolon,
 * which unparses as "name := expr;". Its four children are held lazily and each is forced and
 * cached on first access through its typed getter, while getChild and getChildLazy expose them by
 * index to the runtime. The statement's meaning comes from forwarding: evalForward looks the name
 * up and either builds an error-value definition or asks the found declaration, through
 * baseDefDispatcher, for the production to build. Attribute equations sit in static tables shared
 * by every instance and filled by initProductionAttributeDefinitions, while reify and Factory
 * construct instances from an AST or from argument arrays.
 */
package silver.modification.collection;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.CAproductionAttributes;
import silver.definition.core.NProductionStmt;
import silver.definition.core.PerrorValueDef;
import silver.definition.env.CAdefs;
import silver.definition.env.NDclInfo;
import silver.langutil.CAerrors;

public final class PvalContainsBase extends silver.definition.core.NProductionStmt {
	/**
	 * Child positions match the order used by getChild, getChildLazy, childTypes and reify: the
	 * name is 0, the token 1, the expression 2 and the semicolon 3.
	 */
	public static final int i_val = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	public static final Class<?>[] childTypes = {silver.definition.core.NQName.class,silver.modification.collection.TBaseContains_t.class,silver.definition.core.NExpr.class,silver.definition.core.TSemi_t.class
	};
	/**
	 * occurs_local has one slot per local attribute, and getNameOfLocalAttr reads its entries by
	 * that same index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_valContainsBase;
	public static final String[] occurs_local = new String [num_local_attrs];

	/**
	 * These tables are static, so every node of this production shares the same equations; each
	 * Lazy is evaluated against a DecoratedNode context rather than against instance fields.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes  = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only slots 0 and 2 are allocated below, so
	 * getChildInheritedAttributes returns null for the token children at 1 and 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * A child field may hold an unevaluated thunk; each typed getter writes back the result of
	 * Util.demand, so later calls reuse the forced value.
	 */
	private Object child_val;
	private Object child_baseContains;
	private Object child_e;
	private Object child_semi;
	static {
		// Each allocated slot is sized by the child's own inherited-attribute count, so it can be
		// indexed with that nonterminal's attribute numbers.
		childInheritedAttributes[0] = new Lazy[silver.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];

	}
	/**
	 * Children are stored as given, without forcing, and the location annotation is handed to the
	 * superclass.
	 */
	public PvalContainsBase(final Object c_val, final Object c_baseContains, final Object c_e, final Object c_semi, final Object a_core_location) {
		super(a_core_location);
		this.child_val = c_val;
		this.child_baseContains = c_baseContains;
		this.child_e = c_e;
		this.child_semi = c_semi;


	}
	public final silver.definition.core.NQName getChild_val() {
		return (silver.definition.core.NQName) (child_val = common.Util.demand(child_val));
	}
	public final silver.modification.collection.TBaseContains_t getChild__G_2() {
		return (silver.modification.collection.TBaseContains_t) (child_baseContains = common.Util.demand(child_baseContains));
	}
	public final silver.definition.core.NExpr getChild_e() {
		return (silver.definition.core.NExpr) (child_e = common.Util.demand(child_e));
	}
	public final silver.definition.core.TSemi_t getChild__G_0() {
		return (silver.definition.core.TSemi_t) (child_semi = common.Util.demand(child_semi));
	}


	/**
	 * Forces the requested child; any index outside 0 to 3 returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_val();
			case 1: return getChild__G_2();
			case 2: return getChild_e();
			case 3: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, which is a thunk unless a typed getter has already
	 * replaced it with its value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_val;
			case 1: return child_baseContains;
			case 2: return child_e;
			case 3: return child_semi;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Entries stay null for attributes this production never defined, including all of them before
	 * initProductionAttributeDefinitions has run.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Returning true makes the runtime use evalForward for any attribute that this production does
	 * not define itself.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Both branches pass the same three arguments: child 0 still decorated, child 2 undecorated
	 * through transformUndecorate, and a thunk for this node's location. In the second branch the
	 * dispatcher attribute yields a NodeFactory, which is invoked with null annotations.
	 */
	public Node evalForward(final DecoratedNode context) {
		// Report an error when the name has no declarations, otherwise forward to the declaration's base-def dispatcher
		return core.Pnull.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Only the emptiness of the dcls list is tested here; the declaration used in the
				// other branch is read through the separate dcl attribute of the same lookup.
				return ((ConsCell)((DecoratedNode)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_core_dcls__ON__silver_definition_core_QNameLookup));
			}
		})).booleanValue() ? new PerrorValueDef(context.childDecoratedLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The location is read lazily from the undecorated node, so the replacement
				// statement reports the same source position as this one.
				return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		})) : (NProductionStmt)((NodeFactory)((NDclInfo)((DecoratedNode)context.childDecorated(0).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_modification_collection_baseDefDispatcher__ON__silver_definition_env_DclInfo)).invoke(new Object[]{context.childDecoratedLazy(0), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return ((NProductionStmt)context.undecorate()).getAnno_core_location();
			}
		})}, null);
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
		return "silver:modification:collection:valContainsBase";
	}
	/**
	 * Forces all four children and unifies each one's runtime type with its declared type; a
	 * mismatch raises SilverInternalError, which is wrapped in a TraceException naming the child.
	 * When every check passes, the result is always ProductionStmt.
	 */
	public final BaseTypeRep getType() {
		try{
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType(this.getChild_val()))) throw new SilverInternalError("Unification failed.");}catch(SilverException e){throw new TraceException("While constructing type of child 'val' of production 'silver:modification:collection:valContainsBase'", e);};
		try{
			if (!TypeRep.unify(new BaseTypeRep("silver:modification:collection:BaseContains_t"), Reflection.getType(this.getChild__G_2()))) throw new SilverInternalError("Unification failed.");}catch(SilverException e){throw new TraceException("While constructing type of child '_G_2' of production 'silver:modification:collection:valContainsBase'", e);};
		try{
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(this.getChild_e()))) throw new SilverInternalError("Unification failed.");}catch(SilverException e){throw new TraceException("While constructing type of child 'e' of production 'silver:modification:collection:valContainsBase'", e);};
		try{
			if (!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) throw new SilverInternalError("Unification failed.");}catch(SilverException e){throw new TraceException("While constructing type of child '_G_0' of production 'silver:modification:collection:valContainsBase'", e);};
		return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
	}

	/**
	 * Fills the shared tables; until this runs, getSynthesized yields null for unparse, errors,
	 * productionAttributes and defs.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Concatenates the unparse of child 0, " := ", the unparse of child 2 and ";", so
				// a name x and an expression 1 give "x := 1;".
				return new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)),new StringCatter(new StringCatter(" := "),new StringCatter(((StringCatter)((DecoratedNode)context.childDecorated(2)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr)),new StringCatter(";"))));
			}
		};
		// The collection is created only when the slot is still empty, so a collection already
		// present keeps its earlier pieces and the piece below is added to it.
		if (synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] == null) synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt);
		// Action for collection attribute errors on QNameLookup
		((CollectionAttribute)synthesizedAttributes
		[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (((ConsCell)((DecoratedNode)((DecoratedNode)context.childDecorated(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup)));
			}
		});
		// Setting an empty base means this statement adds no production attributes of its own;
		// defs below gets an empty base in the same way.
		if (synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] == null) synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] = new CAproductionAttributes(silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] == null) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] = new CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
	}
	/**
	 * A single shared factory, whose invoke builds a new node on each call.
	 */
	public final static NodeFactory<NProductionStmt> factory = new Factory();
	/**
	 * Checks, in order, the result type, the child count and the annotation names, and only then
	 * reifies the children and the location. Each child failure is rethrown with its name, the
	 * child count 4 and its index, so a 3-child AST fails early with "expected 4 child(ren), but
	 * got 3."
	 */
	public static PvalContainsBase reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final int ia_core_location = 0;

		final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:collection:valContainsBase AST.");

		if (childASTs.length != 4)
			throw new SilverError("Production silver:modification:collection:valContainsBase expected 4 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		// Arrays.equals needs the exact list {"core:location"}, so a missing annotation, an extra
		// one or a different name all fail.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:modification:collection:valContainsBase expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object c_val = null;
		try {
			c_val = Reflection.reify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:valContainsBase", "val", 4, 0, e);
		}
		Object c_baseContains = null;
		try {
			c_baseContains = Reflection.reify(new BaseTypeRep("silver:modification:collection:BaseContains_t"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:valContainsBase", "_G_2", 4, 1, e);
		}
		Object c_e = null;
		try {
			c_e = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:valContainsBase", "e", 4, 2, e);
		}
		Object c_semi = null;
		try {
			c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:modification:collection:valContainsBase", "_G_0", 4, 3, e);
		}
		Object a_core_location = null;
		try {
			// After the name check above, the single annotation AST is known to be the location.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:collection:valContainsBase", "core:location", e);
		};
		return new PvalContainsBase(c_val, c_baseContains, c_e, c_semi, a_core_location);
	}
	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Maps the arrays by position, children 0 to 3 then annotation 0, with no length check, so
		 * shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			return new PvalContainsBase(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The annotation is listed by its full name "core:location", as reify checks it.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[]{new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]),new BaseTypeRep("silver:modification:collection:BaseContains_t"),new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),new BaseTypeRep("silver:definition:core:Semi_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[0])});
		}
		/**
		 * Returns the same qualified name as getName on the node.
		 */
		public final String toString() {
			return "silver:modification:collection:valContainsBase";
		}
	}
}
