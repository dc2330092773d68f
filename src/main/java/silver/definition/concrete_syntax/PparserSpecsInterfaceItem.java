/*
 * Builds a Silver production node that wraps a single lazily evaluated child, a list of ParserSpec
 * values, and presents it as an InterfaceItem. Its attribute tables are static arrays shared by
 * every instance and indexed by constants from Init. initProductionAttributeDefinitions must run
 * before the maybeParserSpecs collection attribute is read, because it seeds that attribute with a
 * base value that wraps the child in just. reify rebuilds a node from a reflected AST after
 * checking its type, arity and annotations, while Factory builds one from a plain children array.
 */
package silver.definition.concrete_syntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import silver.driver.util.NInterfaceItem;

public final class  PparserSpecsInterfaceItem extends NInterfaceItem {
public static final int i_val = 0;

public static final Class<?>[] childTypes = new Class<?>[] { DecoratedNode.class };

public static final int num_local_attrs = Init.count_local__ON__silver_definition_concrete_syntax_parserSpecsInterfaceItem;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every instance shares one set of attribute definitions; the
 * inherited and synthesized ones are sized by counts from the superclass.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * There is one row because the production has exactly one child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public  PparserSpecsInterfaceItem(final Object val) {
super();
this.val = val;
}

/**
 * This holds either an unevaluated thunk or the evaluated list, depending on whether the child has
 * been demanded yet.
 */
private Object val;
public final ConsCell getChild_val() {
// Writing the demanded value back into the field means the thunk is evaluated at most once; the
// cast assumes the result is a ConsCell.
return (ConsCell)(val = Util.demand(val));
}

@Override
public Object getChild(int index) {
switch (index) {
case i_val: return getChild_val();
// An out-of-range index returns null instead of throwing.
default: return null;
}
}

@Override
public Object getChildLazy(int index) {
switch (index) {
// Unlike getChild, this returns the field exactly as stored, which may still be an unevaluated
// thunk.
case i_val: return val;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
return 1;
}

@Override
public Lazy getSynthesized(int index) {
return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}

@Override
public boolean hasForward() {
return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
// hasForward returns false, so this is reached only if a caller ignores that answer.
throw new SilverInternalError("Production " + "silver:definition:concrete_syntax:parserSpecsInterfaceItem" + " erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(int index) {
return forwardInheritedAttributes[index];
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
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

@Override
public String getName() {
return "silver:definition:concrete_syntax:parserSpecsInterfaceItem";
}


@Override
public final BaseTypeRep getType() {
try {
// Calling getChild_val here forces the child before its runtime type is unified with the
// list-of-ParserSpec type; any failure is rethrown with the child's name attached.
if(!TypeRep.unify(new common.ListTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ParserSpec", new TypeRep[] { /* there are no type variables left! */ })), Reflection.getType(getChild_val()))) {
throw new SilverInternalError("Unification failed.");
}
} catch (SilverException e) {
throw new TraceException("While constructing type of child 'val' of production 'silver:definition:concrete_syntax:parserSpecsInterfaceItem'", e);
}
return new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[] { /* there are no type variables left! */ });
}

static void initProductionAttributeDefinitions() {
// The attribute object is created only when the slot is empty, so an existing object is kept;
// setBase still runs on every call.
if (synthesizedAttributes[Init.silver_definition_concrete_syntax_maybeParserSpecs__ON__silver_driver_util_InterfaceItem] == null) {
synthesizedAttributes[Init.silver_definition_concrete_syntax_maybeParserSpecs__ON__silver_driver_util_InterfaceItem] = new CAmaybeParserSpecs(Init.silver_definition_concrete_syntax_maybeParserSpecs__ON__silver_driver_util_InterfaceItem);
}
((CollectionAttribute)synthesizedAttributes[Init.silver_definition_concrete_syntax_maybeParserSpecs__ON__silver_driver_util_InterfaceItem]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
// childAsIsLazy(0) passes the child without decorating it, so the base value is just(list).
return new core.Pjust(context.childAsIsLazy(0));
}
});
}

public static PparserSpecsInterfaceItem reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
// This check runs only when Java assertions are enabled.
assert annotationNames.length == annotationASTs.length;
TypeRep givenType = new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[] { /* there are no type variables left! */ });
if(!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:definition:concrete_syntax:parserSpecsInterfaceItem AST.");
}
if (childASTs.length != 1) {
throw new SilverError("Production " + "silver:definition:concrete_syntax:parserSpecsInterfaceItem" + " expected 1 child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = new String[] {  };
// The expected list is empty, so any annotation fails; for example, annotationNames {"location"}
// produces the error below.
if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production " + "silver:definition:concrete_syntax:parserSpecsInterfaceItem" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object val = null;
try {
val = Reflection.reify(new common.ListTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ParserSpec", new TypeRep[] { /* there are no type variables left! */ })), childASTs[0]);
} catch(SilverException e) {
// A failure while reifying the child is wrapped together with the production name and the child
// name val.
throw new ChildReifyTraceException("silver:definition:concrete_syntax:parserSpecsInterfaceItem", "val", 1, 0, e);
}
return new PparserSpecsInterfaceItem(val);
}

public static final NodeFactory<NInterfaceItem> factory = new Factory();

public static final class Factory extends NodeFactory<NInterfaceItem> {
public Factory() {}
@Override
public final NInterfaceItem invoke(final Object[] children, final Object[] annotations) {
// The child is passed through unforced, and the annotations are ignored because the production
// declares none.
return new PparserSpecsInterfaceItem(children[0]);
}
@Override
public final FunctionTypeRep getType() {
// The result is InterfaceItem, with one parameter that is a list of ParserSpec and no annotations.
return new FunctionTypeRep(new BaseTypeRep("silver:driver:util:InterfaceItem", new TypeRep[] { /* there are no type variables left! */ }), new TypeRep[] { new common.ListTypeRep(new BaseTypeRep("silver:definition:concrete_syntax:ParserSpec", new TypeRep[] { /* there are no type variables left! */ })) }, new String[] {  }, new TypeRep[] {  });
}

@Override
public final String toString() {
return "silver:definition:concrete_syntax:parserSpecsInterfaceItem";
}
}
}
