/*
 * Decides whether every terminal id in the first list also appears in the second, comparing ids
 * with terminalIdEq. invoke wraps the two arguments in a decorated node and builds a partial
 * containsBy that still waits for its element argument. It maps that partial over the first list
 * and passes the resulting list of booleans to all. The nested Factory exposes the same call by
 * position and reports the type as two TerminalId lists to Boolean.
 */
package core;

public final class PterminalSubset extends common.FunctionNode {
public static final int i_ts1 = 0;
public static final int i_ts2 = 1;
public static final Class<?> [] childTypes = new Class<?> [] {common.DecoratedNode.class,common.DecoratedNode.class};
public static final int num_local_attrs = core.Init.count_local__ON__core_terminalSubset;
public static final String [] occurs_local = new String [num_local_attrs];
public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [2][];
public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
private Object child_ts1;
private Object child_ts2;
public PterminalSubset(final Object c_ts1, final Object c_ts2) {
this.child_ts1 = c_ts1;
this.child_ts2 = c_ts2;
}
public final common.ConsCell getChild_ts1() {
// Forces the stored child and writes the forced value back into the field, so later calls reuse it
// instead of demanding it again.
return (common.ConsCell)(child_ts1 = common.Util.demand(child_ts1));
}
public final common.ConsCell getChild_ts2() {
return (common.ConsCell)(child_ts2 = common.Util.demand(child_ts2));
}
public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_ts1();
case 1: return this.getChild_ts2();
}
// Any index other than 0 or 1 yields null rather than throwing.
return null;
}
public Object getChildLazy(final int index) {
switch(index) {
case 0: return this.child_ts1;
case 1: return this.child_ts2;
}
return null;
}
public final int getNumberOfChildren() {
return 2;
}
public common.Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}
public common.Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
public common.Lazy getLocal(final int key) {return localAttributes[key];}
public final int getNumberOfLocalAttrs() {return num_local_attrs;}
public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}
public String getName() {
return "core:terminalSubset";
}
public static java.lang.Boolean invoke(final Object c_ts1, final Object c_ts2) {
try {
common.DecoratedNode context = new PterminalSubset(c_ts1, c_ts2).decorate();
return Pall.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return Pmap.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Argument slots 0 and 2 of containsBy are fixed to the equality function and the second list,
// leaving slot 1, the element, open. For ts1 = [a, b], map therefore produces [containsBy(eq, a,
// ts2), containsBy(eq, b, ts2)].
return PcontainsBy.factory.invokePartial(
new int [] {0, 2},
new Object [] {
PterminalIdEq.factory,
context.childAsIsLazy(i_ts2)
});
}
}), context.childAsIsLazy(i_ts1));
}
}));
}
catch (Throwable t) {
// Any failure, including one thrown while forcing a child, is rethrown with this function's name
// attached and the original throwable kept as the cause.
throw new common.exceptions.TraceException("Error while evaluating function " + "core:terminalSubset", t);
}
}
public static final common.NodeFactory<? extends java.lang.Boolean> factory = new Factory();
public static final class Factory extends common.NodeFactory<java.lang.Boolean> {
public final java.lang.Boolean invoke(final Object[] children, final Object[] annotations) {
// Children are read by position, first list then second, and annotations are not used.
return PterminalSubset.invoke(children[0], children[1]);
}
public final common.FunctionTypeRep getType() {
return new common.FunctionTypeRep(
new common.BaseTypeRep("Boolean"),
new common.TypeRep[] {
new common.ListTypeRep(new common.BaseTypeRep("TerminalId")),
new common.ListTypeRep(new common.BaseTypeRep("TerminalId"))},
new String[0],
new common.TypeRep[0]);
}
public final String toString() {
return "core:terminalSubset";
}
}
}
