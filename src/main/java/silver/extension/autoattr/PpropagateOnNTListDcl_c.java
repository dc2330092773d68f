/*
 * A concrete-syntax production for the declaration `propagate <attrs> on <nts> ;` that builds an
 * AGDcl node. It holds five children, only two of which (the name lists at indices 1 and 3) carry
 * inherited-attribute tables. Any attribute it does not define comes from a forward tree built in
 * evalForward. The only local equation is unparse, installed into the static synthesizedAttributes
 * table by initProductionAttributeDefinitions; until that runs, getSynthesized returns null for
 * that slot. Nodes can also be rebuilt from a reflected AST by reify or from arrays through the
 * shared Factory.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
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

import silver.definition.core.NAGDcl;
import silver.definition.core.NNameList;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;

public final class PpropagateOnNTListDcl_c extends NAGDcl {
	/**
	 * Child index constants; these positions match the constructor parameter order, childTypes,
	 * getChild and getChildLazy.
	 */
	public static final int i__G_4 = 0; public static final int i_attrs = 1; public static final int i__G_2 = 2; public static final int i_nts = 3; public static final int i__G_0 = 4; 
	public static final Class<?>[] childTypes = { TPropagate_kwd.class, NNameList.class, TOn_kwd.class, NNameList.class, TSemi_t.class };
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateOnNTListDcl_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child, but only slots 1 and 3 (the two NameList children) get arrays below; the
	 * keyword and semicolon slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NNameList.num_inh_attrs];
	} // end static section of inherited attribute equations
	/**
	 * Children are held as Object because each may be an unevaluated thunk or a value; the typed
	 * getters replace the field with the demanded result, so later calls do not re-evaluate it.
	 */
	private Object child_propagateKwd;
	private Object child_attrs;
	private Object child_onKwd;
	private Object child_nts;
	private Object child_semi;
	public PpropagateOnNTListDcl_c(final Object c_propagateKwd, final Object c_attrs, final Object c_onKwd, final Object c_nts, final Object c_semi, final Object a_core_location) {
		super(a_core_location);
		this.child_propagateKwd = c_propagateKwd;
		this.child_attrs = c_attrs;
		this.child_onKwd = c_onKwd;
		this.child_nts = c_nts;
		this.child_semi = c_semi;
	}
	public final TPropagate_kwd getChild__G_4() {
		return (TPropagate_kwd) (this.child_propagateKwd = Util.demand(this.child_propagateKwd));
	}
	public final NNameList getChild_attrs() {
		return (NNameList) (this.child_attrs = Util.demand(this.child_attrs));
	}
	public final TOn_kwd getChild__G_2() {
		return (TOn_kwd) (this.child_onKwd = Util.demand(this.child_onKwd));
	}
	public final NNameList getChild_nts() {
		return (NNameList) (this.child_nts = Util.demand(this.child_nts));
	}
	public final TSemi_t getChild__G_0() {
		return (TSemi_t) (this.child_semi = Util.demand(this.child_semi));
	}
	/**
	 * Returns the demanded child for indices 0 to 4 and null for any other index, such as 5.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_4();
			case 1: return getChild_attrs();
			case 2: return getChild__G_2();
			case 3: return getChild_nts();
			case 4: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result is still a thunk unless a typed
	 * getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_propagateKwd;
			case 1: return this.child_attrs;
			case 2: return this.child_onKwd;
			case 3: return this.child_nts;
			case 4: return this.child_semi;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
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
	/**
	 * Because this returns true, attributes missing from this production's tables are answered by
	 * the tree evalForward builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		// The forward keeps only children 1 and 3 (attrs and nts), undecorated, and drops the
		// keywords and semicolon. The third argument is a lazily built PprodNameListNil node, and
		// the last is this node's location, read through context.undecorate() only when demanded.
		return new silver.extension.autoattr.PpropagateOnNTListDcl(Thunk.transformUndecorate(context.childDecoratedLazy(1)), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new PprodNameListNil(new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((NAGDcl)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return ((NAGDcl)context.undecorate()).getAnno_core_location();
			}
		}));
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
		return "silver:extension:autoattr:propagateOnNTListDcl_c";
	}
	@Override
	public final BaseTypeRep getType() {
		// Each child is demanded and its runtime type unified with the expected type; a false
		// unify raises SilverInternalError, and any SilverException is wrapped in a TraceException
		// that names the failing child, so calling getType forces all five children.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:autoattr:propagateOnNTListDcl_c'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), Reflection.getType(getChild_attrs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'attrs' of production 'silver:extension:autoattr:propagateOnNTListDcl_c'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:propagateOnNTListDcl_c'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), Reflection.getType(getChild_nts()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'nts' of production 'silver:extension:autoattr:propagateOnNTListDcl_c'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:propagateOnNTListDcl_c'", ex);
		}
		return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
	}
	static void initProductionAttributeDefinitions() {
		// Unparse joins "propagate ", the attrs unparse, " on ", the nts unparse and ";" in that
		// order. For example, if the two lists unparse to "x" and "Y", the result is "propagate x
		// on Y;".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("propagate "), new StringCatter(((StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList)), new StringCatter(new StringCatter(" on "), new StringCatter(((StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList)), new StringCatter(";")))));
			}
		};
	}
	public static PpropagateOnNTListDcl_c reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled; otherwise mismatched lengths
		// surface later as an index error or a name mismatch.
		assert(annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
		// The caller's expected type must unify with AGDcl, or reify fails before any child is
		// touched.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateOnNTListDcl_c AST.");
		}
		if(childASTs.length != 5) {
			throw new SilverError("Production silver:extension:autoattr:propagateOnNTListDcl_c expected 5 child(ren), but got " + childASTs.length + ".");
		}
		// Arrays.equals requires exactly this one name, so a missing, extra or differently named
		// annotation is rejected.
		final String[] expectedAnnotationNames = new String[] { "core:location" };
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:autoattr:propagateOnNTListDcl_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		// Children are reified in index order, each against its expected type; a failure is
		// wrapped with the production name, the child name, the child count 5 and the child's
		// index.
		Object c_propagateKwd = null;
		try {
			c_propagateKwd = Reflection.reify(new BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), childASTs[0]);
		}
		catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl_c", "_G_4", 5, 0, e);
		}
		Object c_attrs = null;
		try {
			c_attrs = Reflection.reify(new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), childASTs[1]);
		}
		catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl_c", "attrs", 5, 1, e);
		}
		Object c_onKwd = null;
		try {
			c_onKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:On_kwd"), childASTs[2]);
		}
		catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl_c", "_G_2", 5, 2, e);
		}
		Object c_nts = null;
		try {
			c_nts = Reflection.reify(new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), childASTs[3]);
		}
		catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl_c", "nts", 5, 3, e);
		}
		Object c_semi = null;
		try {
			c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[4]);
		}
		catch(final SilverException e) {
			throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl_c", "_G_0", 5, 4, e);
		}
		Object a_core_location = null;
		try {
			// ia_core_location is 0, matching the single entry in expectedAnnotationNames checked
			// above.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
		}
		catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateOnNTListDcl_c", "core:location", e);
		}
		return new PpropagateOnNTListDcl_c(c_propagateKwd, c_attrs, c_onKwd, c_nts, c_semi, a_core_location);
	}
	/**
	 * A single shared factory instance; Factory keeps no state of its own.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Array positions map directly to constructor order, with annotations[0] as the
			// location; lengths are not checked, so a shorter array throws
			// ArrayIndexOutOfBoundsException.
			return new PpropagateOnNTListDcl_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		/**
		 * The parameter types list the five children in childTypes order, and the result type is
		 * AGDcl, as in getType.
		 */
		@Override
		public final FunctionTypeRep getType() {
			// The named parameter is "core:location", the fully qualified annotation name that reify
			// expects.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:extension:autoattr:Propagate_kwd"), new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:On_kwd"), new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
		}
		@Override
		public final String toString() {
			// Returns the same production name as getName.
			return "silver:extension:autoattr:propagateOnNTListDcl_c";
		}
	}
}
