/*
 * Node for the abstract caseExpr production, with four children: a list of Expr, a list of
 * AbstractMatchRule, an Expr and a Type. Children are held lazily and are forced and cached by the
 * typed getters, which getChild uses. getType checks each child against its declared type by
 * unification. reify rebuilds a node from a reflected AST after checking the result type, child
 * count and annotation names, and Factory builds one from positional arrays. The node never
 * forwards, and the static attribute tables are shared by every instance.
 */
package silver.extension.patternmatching;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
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
 * Production <code>silver:extension:patternmatching:caseExpr</code> (top::Expr ::= es::[Expr]
 * ml::[AbstractMatchRule] failExpr::Expr retType::Type): the abstract case expression: the
 * scrutinees es, the rules ml, the expression failExpr taken when no rule matches, and the result
 * type retType. Its equations and its translation are not in this build (see the README).
 */
public final class PcaseExpr extends silver.definition.core.NExpr {

	/**
	 * These indices fix each child's position. getChild, getChildLazy, childTypes,
	 * childInheritedAttributes, the childASTs in reify and the children in Factory.invoke all
	 * follow this order, so changing one without the others mixes up children.
	 */
	public static final int i_es = 0;
	public static final int i_ml = 1;
	public static final int i_failExpr = 2;
	public static final int i_retType = 3;

	/**
	 * Both list children are ConsCell here. Their element types (Expr versus AbstractMatchRule)
	 * appear only in the TypeRep values built in getType, reify and Factory.getType.
	 */
	public static final Class<?>[] childTypes = { ConsCell.class, ConsCell.class, silver.definition.core.NExpr.class, silver.definition.type.NType.class };

	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_caseExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every caseExpr node shares them. The getters return whatever
	 * Lazy is stored at the index, which is null for any entry that was never filled.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Only failExpr and retType get inherited-attribute arrays, sized by their nonterminals'
		// counts. Slots 0 and 1 for the list children stay null, so getChildInheritedAttributes
		// returns null for those keys.
		childInheritedAttributes[2] = new Lazy[silver.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.definition.type.NType.num_inh_attrs];
	}

	/**
	 * Each field holds whatever the constructor received, possibly a pending value, until its
	 * typed getter replaces it with the result of Util.demand.
	 */
	private Object child_es;
	private Object child_ml;
	private Object child_failExpr;
	private Object child_retType;

	public PcaseExpr(final Object c_es, final Object c_ml, final Object c_failExpr, final Object c_retType, final Object a_core_location) {
		super(a_core_location);
		this.child_es = c_es;
		this.child_ml = c_ml;
		this.child_failExpr = c_failExpr;
		this.child_retType = c_retType;
	}

	/**
	 * Each getter stores the demanded value back before casting, so later calls and getChildLazy
	 * see it. A value of the wrong class fails here with ClassCastException.
	 */
	public final ConsCell getChild_es() {
		return (ConsCell) (child_es = Util.demand(child_es));
	}
	public final ConsCell getChild_ml() {
		return (ConsCell) (child_ml = Util.demand(child_ml));
	}
	public final silver.definition.core.NExpr getChild_failExpr() {
		return (silver.definition.core.NExpr) (child_failExpr = Util.demand(child_failExpr));
	}
	public final silver.definition.type.NType getChild_retType() {
		return (silver.definition.type.NType) (child_retType = Util.demand(child_retType));
	}

	/**
	 * Indices outside 0 to 3 return null instead of throwing; for example, getChild(4) is null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_es();
			case 1: return getChild_ml();
			case 2: return getChild_failExpr();
			case 3: return getChild_retType();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, this returns the field as it stands without forcing it, so a child not yet
	 * demanded comes back in its pending form.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_es;
			case 1: return child_ml;
			case 2: return child_failExpr;
			case 3: return child_retType;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 4; }

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * This production never forwards: hasForward is false, and evalForward throws
	 * SilverInternalError if it is called anyway.
	 */
	@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:patternmatching:caseExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:extension:patternmatching:caseExpr"; }

	/**
	 * Checks the four children in index order by unifying each runtime type with the declared one,
	 * which forces every child. A false unification throws SilverInternalError. A SilverException
	 * during a child's check is wrapped in a TraceException naming that child, for example child
	 * 'ml'. When all checks pass, the result is the Expr base type.
	 */
	@Override
	public final BaseTypeRep getType() {
		try {
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])), Reflection.getType(getChild_es()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:extension:patternmatching:caseExpr'", e);
		}
		try {
			if(!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[0])), Reflection.getType(getChild_ml()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:extension:patternmatching:caseExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_failExpr()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'failExpr' of production 'silver:extension:patternmatching:caseExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), Reflection.getType(getChild_retType()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'retType' of production 'silver:extension:patternmatching:caseExpr'", e);
		}
		return new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
	}

	/**
	 * The checks run in a fixed order. resultType must unify with Expr, there must be exactly 4
	 * child ASTs, and annotationNames must equal {"core:location"} in content and order. An empty
	 * or longer name array is rejected with SilverError before any child is reified.
	 */
	public static PcaseExpr reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This is checked only when Java assertions are enabled. Reading annotationASTs[0] below
		// relies on the caller passing one AST per name.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]);
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:caseExpr AST.");
		if(childASTs.length != 4)
			throw new SilverError("Production silver:extension:patternmatching:caseExpr expected 4 child(ren), but got " + childASTs.length + ".");
		String[] expectedAnnotationNames = new String[] {"core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:extension:patternmatching:caseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		// Children are reified in index order, and the first failure stops the rest.
		// ChildReifyTraceException records the production, child name, child count 4 and index; a
		// bad failExpr, for example, reports index 2.
		Object c_es = null;
		try {
			c_es = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr", "es", 4, 0, e);
		}
		Object c_ml = null;
		try {
			c_ml = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[0])), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr", "ml", 4, 1, e);
		}
		Object c_failExpr = null;
		try {
			c_failExpr = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr", "failExpr", 4, 2, e);
		}
		Object c_retType = null;
		try {
			c_retType = Reflection.reify(new BaseTypeRep("silver:definition:type:Type", new TypeRep[0]), childASTs[3]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:extension:patternmatching:caseExpr", "retType", 4, 3, e);
		}
		// The location is reified last, as a core:Location, from annotationASTs[0], which is the
		// slot of the single expected name.
		Object a_core_location = null;
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:patternmatching:caseExpr", "core:location", e);
		}
		return new PcaseExpr(c_es, c_ml, c_failExpr, c_retType, a_core_location);
	}

	public static final NodeFactory<silver.definition.core.NExpr> factory = new Factory();

	/**
	 * Builds a node from positional arrays with no type checks. children[0..3] must follow the i_
	 * constants, annotations[0] is the location, and the values are passed on unforced.
	 */
	public static final class Factory extends NodeFactory<silver.definition.core.NExpr> {
		@Override
		public final silver.definition.core.NExpr invoke(final Object[] children, final Object[] annotations) {
			return new PcaseExpr(children[0], children[1], children[2], children[3], annotations[0]);
		}

		/**
		 * Describes the production as a function from the four child types to Expr, with one named
		 * annotation, core:location, of type core:Location.
		 */
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]),
				new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0])), new ListTypeRep(new BaseTypeRep("silver:extension:patternmatching:AbstractMatchRule", new TypeRep[0])), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:type:Type", new TypeRep[0])}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
		}

		@Override
		public final String toString() { return "silver:extension:patternmatching:caseExpr"; }
	}
}
