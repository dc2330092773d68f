/*
 * Unescapes a string value by forcing the single argument and delegating to
 * common.Util.unescapeString. The node class holds the argument lazily for generic child access.
 * The static invoke and its Factory are the call paths that produce a result, and the factory
 * declares the type String to String.
 */
package core;

public final class PunescapeString extends common.FunctionNode {
public static final int i_s = 0;
public static final Class<?> [] childTypes = new Class<?> [] {common.StringCatter.class};
public static final int num_local_attrs = core.Init.count_local__ON__core_unescapeString;
public static final String [] occurs_local = new String [num_local_attrs];
public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [1][];
public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
private Object child_s;
public PunescapeString(final Object c_s) {
this.child_s = c_s;
}
public final common.StringCatter getChild_s() {
// The first call replaces the lazy value in the field with the forced StringCatter, so repeated
// calls do not force it again.
return (common.StringCatter)(child_s = common.Util.demand(child_s));
}
public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_s();
}
return null;
}
public Object getChildLazy(final int index) {
switch(index) {
case 0: return this.child_s;
}
return null;
}
public final int getNumberOfChildren() {
return 1;
}
public common.Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}
public common.Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
public common.Lazy getLocal(final int key) {return localAttributes[key];}
public final int getNumberOfLocalAttrs() {return num_local_attrs;}
public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}
public String getName() {
return "core:unescapeString";
}
public static common.StringCatter invoke(final Object c_s) {
try {
// The argument is forced inside the try, so a thunk that fails is wrapped below with this
// function's name. A forced value that is not a StringCatter fails the cast and is wrapped the
// same way.
return common.Util.unescapeString((common.StringCatter)common.Util.demand(c_s));
}
catch (Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function " + "core:unescapeString", t);
}
}
public static final common.NodeFactory<? extends common.StringCatter> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.StringCatter> {
public final common.StringCatter invoke(final Object[] children, final Object[] annotations) {
// Only the first positional child is read, and annotations are ignored.
return PunescapeString.invoke(children[0]);
}
public final common.FunctionTypeRep getType() {
return new common.FunctionTypeRep(
new common.BaseTypeRep("String"),
new common.TypeRep[] {
new common.BaseTypeRep("String")},
new String[0],
new common.TypeRep[0]);
}
public final String toString() {
return "core:unescapeString";
}
}
}
