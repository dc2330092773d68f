/*
 * Represents a qualified name that failed to resolve, as a QName node holding one lazily demanded
 * child (a list of messages) plus a location annotation passed to the superclass. Attribute
 * equations live in static Lazy tables that initProductionAttributeDefinitions fills. There, name
 * and unparse yield fixed text, qNameType builds a type-id node carrying this node's location, and
 * the three lookup attributes each decorate a PerrorLookup built from the unforced message child.
 * reify rebuilds an instance from an AST after checking its type, child count and annotation
 * names, while Factory builds one straight from child and annotation arrays.
 */
package silver.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.ListTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import core.reflect.NAST;

import java.util.Arrays;

public final class PqNameError extends NQName {
	public PqNameError(final Object c_msg, final Object a_core_location) {
		super(a_core_location);
		this.childMsg = c_msg;
	}
	public static final int i_msg = 0;
	public static final Class<?>[] childTypes = new Class<?>[] { DecoratedNode.class };
	private Object childMsg;
	/**
	 * Demands the stored value and writes the result back, so a thunk is evaluated at most once
	 * and later calls reuse the value; the cast assumes the demanded value is a ConsCell.
	 */
	public final ConsCell getChild_msg() { return (ConsCell) (this.childMsg = Util.demand(this.childMsg)); }
	
	/**
	 * Index 0 is the only child; any other index returns null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case i_msg: return this.getChild_msg();
		default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so callers may receive an unevaluated thunk.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_msg: return this.childMsg;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	
	/* annotations are in the superclass */
	
	public static final int num_local_attrs = Init.count_local__ON__silver_definition_core_qNameError;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are shared by every instance and indexed by attribute numbers from Init;
	 * childInheritedAttributes has one row for the single child.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NQName.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NQName.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public common.Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reaching this means a caller ignored hasForward, which always reports false here.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:definition:core:qNameError erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) {	return occurs_local[i]; }
	public String getName() { return "silver:definition:core:qNameError"; }
	/**
	 * Forces the msg child and unifies its runtime type with a list of Message; a failed
	 * unification or any SilverException raised while forcing is rethrown as a TraceException
	 * naming the child, otherwise the result is always QName.
	 */
	public final BaseTypeRep getType() {
		try {
		final boolean unified = TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[] {})), Reflection.getType(this.getChild_msg()));
		if(!unified) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:definition:core:qNameError'", e);
		}
		return new BaseTypeRep("silver:definition:core:QName", new TypeRep[] {});
	}
	/**
	 * Entries stay null until this runs, so getSynthesized returns null for these attributes if it
	 * is called before initialisation.
	 */
	static void initProductionAttributeDefinitions() {
	 {
		synthesizedAttributes[Init.silver_definition_core_name__ON__silver_definition_core_QName] = new common.Lazy() {
		
		public final Object eval(final DecoratedNode context) {
		
		return new StringCatter("err");
		}
		
		};
		}{
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_definition_core_QName] = new common.Lazy() {
		
		public final Object eval(final DecoratedNode context) {
		
		return new StringCatter("<err>");
		}
		
		};
		}{
		synthesizedAttributes[Init.silver_definition_core_qNameType__ON__silver_definition_core_QName] = new common.Lazy() {
		
		public final Object eval(final DecoratedNode context) {
		
		// Both constructor arguments are thunks, so the location annotation is read from the
		// undecorated node only when the type-id node demands it.
		return new PqNameTypeId(new common.Thunk(new common.Thunk.Evaluable() {public final Object eval(){
		return new TIdUpper_t(new StringCatter("Err"), ((NQName)context.undecorate()).getAnno_core_location());
		}}), new common.Thunk(new common.Thunk.Evaluable() {public final Object eval(){
		return ((NQName)context.undecorate()).getAnno_core_location();
		}}));
		}
		
		};
		}{
		synthesizedAttributes[Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName] = new common.Lazy() {
		
		public final Object eval(final DecoratedNode context) {
		
		// childAsIsLazy(0) hands over the message child without forcing it, and the new node is
		// decorated with this context as parent and no inherited attributes; each lookup attribute
		// builds its own separate node.
		return new PerrorLookup(context.childAsIsLazy(0)).decorate(context, (common.Lazy[]) null);
		
		}
		
		};
		}{
		synthesizedAttributes[Init.silver_definition_core_lookupType__ON__silver_definition_core_QName] = new common.Lazy() {
		
		public final Object eval(final DecoratedNode context) {
		
		return new PerrorLookup(context.childAsIsLazy(0)).decorate(context, (common.Lazy[]) null);
		
		}
		
		};
		}{
		synthesizedAttributes[Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName] = new common.Lazy() {
		
		public final Object eval(final DecoratedNode context) {
		
		return new PerrorLookup(context.childAsIsLazy(0)).decorate(context, (common.Lazy[]) null);
		
		}
		
		};
		}}
	public static PqNameError reify(final TypeRep reifyType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		
		int iaCoreLocation = 0;
		
		final TypeRep givenReifyType = new BaseTypeRep("silver:definition:core:QName", new TypeRep[] {});
		// The requested type must unify with QName; any other type, for example a different
		// nonterminal, raises a SilverError before the children are looked at.
		if(!TypeRep.unify(reifyType, givenReifyType)) {
			throw new common.exceptions.SilverError("reify is constructing " + reifyType.toString() + ", but found " + givenReifyType.toString() + " production silver:definition:core:qNameError AST.");
		}
		
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:definition:core:qNameError expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
		}
		// Arrays.equals demands exactly this one name, so an empty array or an extra annotation is
		// rejected.
		final String[] expectedAnnotationNames = new String[] {"core:location"};
		if(!(Arrays.equals(annotationNames, expectedAnnotationNames))) {
			throw new common.exceptions.SilverError("Production silver:definition:core:qNameError expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object msg = null;
		Object coreLocation;
		
		
		try {
			// The child AST is reified as a list of Message; failure is wrapped with the
			// production name, child name, the child count 1 and index 0.
			msg = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[] {})), childASTs[0]);
			coreLocation = null;
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:definition:core:qNameError", "msg", 1, 0, e);
		}
		
		try {
			// Indexing slot 0 relies on the name check having fixed the name array at length one
			// and on the assertion that both arrays have equal lengths.
			coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[0]);
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:definition:core:qNameError", "core:location", e);
		}
		
		return new PqNameError(msg, coreLocation);
	}
	public static final NodeFactory<NQName> factory = new Factory();

	/**
	 * Performs no type or arity checks: children[0] and annotations[0] are passed straight to the
	 * constructor.
	 */
	public static final class Factory extends NodeFactory<NQName> {
		public Factory() {}
		public final NQName invoke(final Object[] children, final Object[] annotations) {
			return new PqNameError(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// Describes the constructor as a function from a list of Message to QName, taking one
			// core:location annotation of type Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:QName", new TypeRep[] {}), new TypeRep[] { new ListTypeRep(new BaseTypeRep("silver:langutil:Message", new TypeRep[] {})) }, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {})});
		}
		public final String toString() { return "silver:definition:core:qNameError"; }
	}
}
