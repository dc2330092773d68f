/*
 * Models one declaration node with five children (a type token, a name, bracketed optional type
 * expressions, a TFFI_kwd token and a semicolon) plus a location annotation. Children are stored
 * as given and forced on first access by the typed getters, which write the forced value back into
 * the field. Attribute lookups go through static arrays shared by every instance. Evaluation
 * forwards to a PffiTypeDclUgly node built from the name, the type list, fresh tokens and a local
 * string token. reify and the nested Factory build instances from reflected ASTs or positional
 * arrays, and getType checks each child against its expected type.
 */
package silver.modification.ffi;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TString_t;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.modification.typedecl.TType_t;

public final class PffiTypeDclLegacy extends NAGDcl {
	/**
	 * Child positions: each constant is the index used by getChild, getChildLazy and childTypes,
	 * and i_id and i_tl are also passed to childDecoratedLazy when forwarding.
	 */
	public static final int i__G_4 = 0;
	public static final int i_id = 1;
	public static final int i_tl = 2;
	public static final int i__G_1 = 3;
	public static final int i__G_0 = 4;
	/**
	 * Runtime classes of the five children, in the same order as the index constants.
	 */
	public static final Class<?>[] childTypes = new Class<?>[]{TType_t.class,NName.class,NBracketedOptTypeExprs.class,TFFI_kwd.class,TSemi_t.class};
	/**
	 * Sizes occurs_local, localAttributes and localInheritedAttributes, which are static and so
	 * are shared by every instance of this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_ffi_ffiTypeDclLegacy;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Indexed by child position; only positions 1 and 2 get arrays below, so lookups for positions
	 * 0, 3 and 4 return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	static {
		childInheritedAttributes[1] = new common.Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Each field holds either the raw constructor argument or, once its getter has run, the value
	 * returned by common.Util.demand.
	 */
	private Object childType;
	private Object child_id;
	private Object child_tl;
	private Object childForeign;
	private Object childSemi;
	public PffiTypeDclLegacy(final Object cType, final Object c_id, final Object c_tl, final Object cForeign, final Object cSemi, final Object coreLocation) {
		// The location goes to the superclass, where evalForward later reads it back through
		// getAnno_core_location.
		super(coreLocation);
		
		this.childType = cType;
		this.child_id = c_id;
		this.child_tl = c_tl;
		this.childForeign = cForeign;
		this.childSemi = cSemi;
	}
	public final TType_t getChild__G_4() {
		// Assigning the demanded value back to the field means later calls and getChildLazy see
		// that value instead of the original argument.
		return (TType_t) (childType = common.Util.demand(childType));
	}
	public final NName getChild_id() {
		return (NName) (child_id = common.Util.demand(child_id));
	}
	public final NBracketedOptTypeExprs getChild_tl() {
		return (NBracketedOptTypeExprs) (child_tl = common.Util.demand(child_tl));
	}
	public final TFFI_kwd getChild__G_1() {
		return (TFFI_kwd) (childForeign = common.Util.demand(childForeign));
	}
	public final TSemi_t getChild__G_0() {
		return (TSemi_t) (childSemi = common.Util.demand(childSemi));
	}
	/**
	 * Forces and returns the child at index, numbered like the i_ constants; any index outside 0
	 * to 4 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild__G_4();
			case 1: return this.getChild_id();
			case 2: return this.getChild_tl();
			case 3: return this.getChild__G_1();
			case 4: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so the result may be the raw constructor
	 * argument or a value already demanded by a getter; out-of-range indexes yield null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return childType;
			case 1: return child_id;
			case 2: return child_tl;
			case 3: return childForeign;
			case 4: return childSemi;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * This and the similar accessors below index static arrays directly, so an out-of-range index
	 * throws ArrayIndexOutOfBoundsException and an unset slot returns null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward node positionally from eight arguments: type token, name, type list,
	 * keyword token, equals token, local string token, semicolon and location. The name and type
	 * list come from the decorated children, undecorated lazily. The four tokens are built inside
	 * thunks with the texts type, foreign, = and ; and a location from core.PbogusLoc, so none of
	 * them exists until the forward reads it.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new PffiTypeDclUgly(new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() { return new TType_t((new common.StringCatter("type")), core.PbogusLoc.invoke()); }
		}), common.Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_id)), common.Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.childDecoratedLazy(i_tl)), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() { return new TFFI_kwd((new common.StringCatter("foreign")), core.PbogusLoc.invoke()); }
		}), new common.Thunk(new common.Thunk.Evaluable() {
			// This node has no equals child, so that token is made here. The next argument is read
			// from the local attribute slot that initProductionAttributeDefinitions fills, and
			// that method must have run before the forward reads it.
			public final Object eval() { return new TEqual_t((new common.StringCatter("=")), core.PbogusLoc.invoke()); }
		}), context.localAsIsLazy(Init.obj__ON__silver_modification_ffi_ffiTypeDclLegacy), new common.Thunk(new common.Thunk.Evaluable() {
			public final Object eval() { return new TSemi_t((new common.StringCatter(";")), core.PbogusLoc.invoke()); }
		}), new common.Thunk(new common.Thunk.Evaluable() {
			// The forward keeps this node's own location annotation, read from the undecorated
			// node, rather than a placeholder.
			public final Object eval() { return ((NAGDcl) context.undecorate()).getAnno_core_location(); }
		}));
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:modification:ffi:ffiTypeDclLegacy";
	}
	/**
	 * Unifies each child's runtime type with its declared type, in child order, and forces every
	 * child through its getter. The first failure stops the check, and a SilverException raised in
	 * a step is rethrown as a TraceException that names that child. On success the result is
	 * always AGDcl.
	 */
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:typedecl:Type_t"), common.Reflection.getType(this.getChild__G_4())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:modification:ffi:ffiTypeDclLegacy'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(this.getChild_id())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:modification:ffi:ffiTypeDclLegacy'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(this.getChild_tl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:modification:ffi:ffiTypeDclLegacy'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:ffi:FFI_kwd"), common.Reflection.getType(this.getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:modification:ffi:ffiTypeDclLegacy'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:modification:ffi:ffiTypeDclLegacy'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
	}
	/**
	 * Fills the one local attribute slot with a string token whose text is "Object", quotes
	 * included, at a placeholder location. Until this runs, that slot of localAttributes is null.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.obj__ON__silver_modification_ffi_ffiTypeDclLegacy] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new TString_t((new common.StringCatter("\"Object\"")), core.PbogusLoc.invoke());
			}
		};
	}
	/**
	 * Checks the requested result type, the child count and the annotation list before it reifies
	 * each child against its expected type. For example, four child ASTs fail with "expected 5
	 * child(ren), but got 4."
	 */
	public static PffiTypeDclLegacy reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// This runs only when assertions are enabled; otherwise a short annotationASTs array shows
		// up only when annotationASTs[0] is read below.
		assert annotationNames.length == annotationASTs.length;
		final int coreLocationIndex = 0;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		if (!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:ffi:ffiTypeDclLegacy AST.");
		if (childASTs.length != 5) throw new common.exceptions.SilverError("Production silver:modification:ffi:ffiTypeDclLegacy expected 5 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals needs the same length and order, so an empty list or any extra annotation
		// fails; for an empty array the message reports none.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:modification:ffi:ffiTypeDclLegacy expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		Object cType = null;
		try {
			cType = common.Reflection.reify(new common.BaseTypeRep("silver:modification:typedecl:Type_t"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// The trace carries the production name, the child name, the child count and this
			// child's position, here 5 and 0.
			throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclLegacy", "_G_4", 5, 0, e);
		}
		Object c_id = null;
		try {
			c_id = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclLegacy", "id", 5, 1, e);
		}
		Object c_tl = null;
		try {
			c_tl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclLegacy", "tl", 5, 2, e);
		}
		Object cForeign = null;
		try {
			cForeign = common.Reflection.reify(new common.BaseTypeRep("silver:modification:ffi:FFI_kwd"), childASTs[3]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclLegacy", "_G_1", 5, 3, e);
		}
		Object cSemi = null;
		try {
			cSemi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[4]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclLegacy", "_G_0", 5, 4, e);
		}
		Object coreLocation = null;
		try {
			coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:modification:ffi:ffiTypeDclLegacy", "core:location", e);
		}
		return new PffiTypeDclLegacy(cType, c_id, c_tl, cForeign, cSemi, coreLocation);
	}
	/**
	 * Shared instance that builds this production from positional argument arrays.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public Factory() {}
		/**
		 * Lengths are not checked here: children needs at least five entries and annotations at
		 * least one, or an ArrayIndexOutOfBoundsException is thrown. Element types are not checked
		 * either.
		 */
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			return new PffiTypeDclLegacy(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		/**
		 * Matches the constructor: five positional children and one named "core:location" annotation
		 * of type core:Location, producing AGDcl.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(
				new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]),
				new common.TypeRep[]{
					new common.BaseTypeRep("silver:modification:typedecl:Type_t"),
					new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]),
					new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]),
					new common.BaseTypeRep("silver:modification:ffi:FFI_kwd"),
					new common.BaseTypeRep("silver:definition:core:Semi_t")
				},
				new String[]{"core:location"},
				new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[0])}
			);
		}
		/**
		 * Reports the full production name, the same string that getName returns.
		 */
		public final String toString() {
			return "silver:modification:ffi:ffiTypeDclLegacy";
		}
	}
}
