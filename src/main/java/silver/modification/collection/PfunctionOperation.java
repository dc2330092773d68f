/*
 * A tree node for the functionOperation production of the Operation nonterminal, with four
 * children: an Expr, a String and two Booleans. Children may arrive as unevaluated values and are
 * forced on first access by getters that store the demanded result back into the field. Attribute
 * tables are static arrays shared by every instance, sized from counts in NOperation, NExpr and
 * Init, and the shown initializer adds no definitions to them. The production never forwards.
 * reify rebuilds a node from reflective ASTs after checking type, arity and annotations, while
 * Factory builds one directly from an untyped children array.
 */
package silver.modification.collection;

import common.StringCatter;

import silver.definition.core.NExpr;

public final class PfunctionOperation extends NOperation 
 {
 public static final int i_e = 0;
 public static final int i_eTrans = 1;
 public static final int i_isRef = 2;
 public static final int i_isFunction = 3;
/**
 * Entry order matches the i_ index constants and the case numbers in getChild and getChildLazy.
 */
public static final Class<?>[] childTypes = new Class<?>[] {NExpr.class, StringCatter.class, Boolean.class, Boolean.class};
public static final int num_local_attrs = Init.count_local__ON__silver_modification_collection_functionOperation;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NOperation.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOperation.num_syn_attrs];
/**
 * Only slot 0 is allocated here, sized for the Expr child's inherited attributes, so the rows for
 * children 1 to 3 stay null unless assigned elsewhere.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
static { childInheritedAttributes[0] = new common.Lazy[silver.definition.core.NExpr.num_inh_attrs]; }
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
private Object child_e;
private Object child_eTrans;
private Object child_isRef;
private Object child_isFunction;
/**
 * Writing the value from common.Util.demand back into the field means later calls receive the
 * already-demanded value instead of demanding the original again.
 */
public final silver.definition.core.NExpr getChild_e() { return (silver.definition.core.NExpr)(child_e = common.Util.demand(child_e)); }
public final StringCatter getChild_eTrans() { return (StringCatter)(child_eTrans = common.Util.demand(child_eTrans)); }
public final Boolean getChild_isRef() { return (Boolean)(child_isRef = common.Util.demand(child_isRef)); }
public final Boolean getChild_isFunction() { return (Boolean)(child_isFunction = common.Util.demand(child_isFunction)); }
public PfunctionOperation(final Object c_e, final Object c_eTrans, final Object c_isRef, final Object c_isFunction) {
super();
this.child_e = c_e;
this.child_eTrans = c_eTrans;
this.child_isRef = c_isRef;
this.child_isFunction = c_isFunction;
}
 /**
  * Forces the selected child; an index outside 0 to 3 yields null rather than an exception.
  */
 public Object getChild(final int index) {
switch (index) {
case 0: return this.getChild_e();
case 1: return this.getChild_eTrans();
case 2: return this.getChild_isRef();
case 3: return this.getChild_isFunction();
default: return null;
}
}
/**
 * Returns the stored field as is, which is the constructor argument until the matching getter has
 * replaced it with its demanded value.
 */
public Object getChildLazy(final int index) {
switch (index) {
case 0: return this.child_e;
case 1: return this.child_eTrans;
case 2: return this.child_isRef;
case 3: return this.child_isFunction;
default: return null;
}
}
public final int getNumberOfChildren() {
return 4;
}
  /**
   * These accessors index the shared static tables directly, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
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
public  boolean hasForward() {
return false;
}
/**
 * Reached only if a caller ignores hasForward returning false.
 */
public common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:modification:collection:functionOperation erroneously claimed to forward");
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
return "silver:modification:collection:functionOperation";
}
/**
 * Demands all four children and checks each runtime type against the declared child type in order;
 * a failed unification or any SilverException is rethrown as a TraceException naming the child, so
 * the first bad child stops the check.
 */
public final common.BaseTypeRep getType() {
try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_e()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:modification:collection:functionOperation'", e);
}
try {
if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_eTrans()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'eTrans' of production 'silver:modification:collection:functionOperation'", e);
}
try {
if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_isRef()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'isRef' of production 'silver:modification:collection:functionOperation'", e);
}
try {
if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_isFunction()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.TraceException("While constructing type of child 'isFunction' of production 'silver:modification:collection:functionOperation'", e);
}
return new common.BaseTypeRep("silver:modification:collection:Operation", new common.TypeRep[0]);
}
static void initProductionAttributeDefinitions() { }
/**
 * Checks run in a fixed order: result type, child count, annotation names, then each child from
 * index 0 to 3. For example, three childASTs fail at the count check with "expected 4 child(ren),
 * but got 3." before any child is reified.
 */
public static PfunctionOperation reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
// Checked only when Java assertions are enabled.
assert(annotationNames.length == annotationASTs.length);
final common.TypeRep givenType = new common.BaseTypeRep("silver:modification:collection:Operation", new common.TypeRep[0]);
if(!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:collection:functionOperation AST.");
}
if(childASTs.length != 4) {
throw new common.exceptions.SilverError("Production silver:modification:collection:functionOperation expected 4 child(ren), but got " + childASTs.length + ".");
}
// The expected list is empty, so any non-empty annotationNames array fails the comparison.
final String[] expectedAnnotationNames = new String[] {  };
final boolean namesOkay = java.util.Arrays.equals(annotationNames, expectedAnnotationNames);
if(!namesOkay) {
throw new common.exceptions.SilverError("Production " + "silver:modification:collection:functionOperation expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object c_e = null;
try {
c_e = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), childASTs[0]);
} catch (common.exceptions.SilverException e) {
// The arguments identify the failing child by name and by position 0 out of 4 children.
throw new common.exceptions.ChildReifyTraceException(
			"silver:modification:collection:functionOperation",
			"e",
			4,
			0, e);
}
Object c_eTrans = null;
try {
c_eTrans = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[1]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException(
			"silver:modification:collection:functionOperation",
			"eTrans",
			4,
			1, e);
}
Object c_isRef = null;
try {
c_isRef = common.Reflection.reify(new common.BaseTypeRep("Boolean"), childASTs[2]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException(
			"silver:modification:collection:functionOperation",
			"isRef",
			4,
			2, e);
}
Object c_isFunction = null;
try {
c_isFunction = common.Reflection.reify(new common.BaseTypeRep("Boolean"), childASTs[3]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException(
			"silver:modification:collection:functionOperation",
			"isFunction",
			4,
			3, e);
}
// Children are passed already reified, so the getters receive concrete values.
return new PfunctionOperation(c_e, c_eTrans, c_isRef, c_isFunction);
}
public static final class Factory extends common.NodeFactory<NOperation> {
/**
 * Annotations are ignored and only the first four entries of children are used; a shorter array
 * throws ArrayIndexOutOfBoundsException.
 */
public final NOperation invoke(final Object[] children, final Object[] annotations) {
return new PfunctionOperation(children[0], children[1], children[2], children[3]);
}
public final common.FunctionTypeRep getType() {
// Result type Operation with parameter types in child order, and empty annotation name and type
// arrays to match the production having no annotations.
return new common.FunctionTypeRep(new common.BaseTypeRep("silver:modification:collection:Operation", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.BaseTypeRep("String"), new common.BaseTypeRep("Boolean"), new common.BaseTypeRep("Boolean")}, new String[] { }, new common.TypeRep[] {});
}
public final String toString() {
return "silver:modification:collection:functionOperation";
}
}
/**
 * One shared factory instance serves every construction through this field.
 */
public static final common.NodeFactory<NOperation> factory = new Factory();
}
