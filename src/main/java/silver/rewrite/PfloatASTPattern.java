/*
 * Represents the pattern production silver:rewrite:floatASTPattern as a node with one lazily held
 * Float child. Its static attribute tables hold null until initProductionAttributeDefinitions
 * fills them, and getSynthesized and getLocal read from those tables. The pp attribute prints the
 * float. The substitution attribute decorates the inherited matchWith AST and follows its forwards
 * until it finds a floatAST or runs out. It yields just an empty list when the two floats are
 * equal, and nothing otherwise. reify and Factory are the two other ways to build the node: from a
 * reflected AST after checks, or from raw child arrays.
 */
package silver.rewrite;

import core.reflect.PfloatAST;

public final class PfloatASTPattern extends NASTPattern {

public static final int i_f = 0;
public static final Class<?>[] childTypes = {Float.class};

/**
 * The counts come from Init, and every array is sized by them; childInheritedAttributes has one
 * row because the production has exactly one child.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_floatASTPattern;
public static final String[] occurs_local = new String [num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

public PfloatASTPattern(final Object c_f) {
super();
// The child is stored as given, possibly unevaluated, and is only forced when getChild_f is
// called.
child_f = c_f;
}

private Object child_f;
public final Float getChild_f() {
// The demanded result is written back into child_f, so the field holds the forced value after the
// first call.
return (Float)(child_f = common.Util.demand(child_f));
}
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_f();
// Any index other than 0 yields null rather than throwing.
default: return null;
}
}

public Object getChildLazy(final int i) {
switch(i) {
// Returns the stored value without forcing it, unlike getChild.
case 0: return child_f;
default: return null;
}
}

public final int getNumberOfChildren() {
return 1;
}
public common.Lazy getSynthesized(final int i) {
return synthesizedAttributes[i];
}
public common.Lazy[] getLocalInheritedAttributes(final int i) {
return localInheritedAttributes[i];
}
public common.Lazy[] getChildInheritedAttributes(final int i) {
return childInheritedAttributes[i];
}
public boolean hasForward() {
return false;
}

public common.Node evalForward(final common.DecoratedNode context) {
// hasForward returns false, so reaching this method means a caller ignored that answer.
throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
}

public common.Lazy getForwardInheritedAttributes(final int i) {
return forwardInheritedAttributes[i];
}

public common.Lazy getLocal(final int i) {
return localAttributes[i];
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}
public String getName() {
return "silver:rewrite:floatASTPattern";
}
public final common.BaseTypeRep getType() {
try {
// construct type of the child
if(!common.TypeRep.unify(new common.BaseTypeRep("Float"), common.Reflection.getType(getChild_f()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException e) {
// Any failure, including the unification error above, is wrapped so the trace names child 'f'.
throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:floatASTPattern'", e);
}
return new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]);
}



static void initProductionAttributeDefinitions() {
// pp renders the child with String.valueOf, so a child of 1.5f prints as the text "1.5".
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
return new silver.langutil.pp.Ptext(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
public final common.StringCatter eval() {
return new common.StringCatter(String.valueOf((Float)context.childAsIs(0)));
}
}));
}
};
synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
return new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
public final core.NMaybe eval() {
// fail is shared by both failure paths below and evaluates to nothing.
final common.Thunk<core.NMaybe> fail = new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
public final core.NMaybe eval() {
return new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
public final core.NMaybe eval() {
new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
public final core.NMaybe eval() {
return (core.NMaybe)core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:93:4\n"));
}
});
return new core.Pnothing();
}
}).eval();
}
});
return new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
public final core.NMaybe eval() {
final common.Thunk<core.reflect.NAST> currMatch = new common.Thunk<core.reflect.NAST>(new common.Thunk.Evaluable<core.reflect.NAST>() {
public final core.reflect.NAST eval() {
// The value to match against is the inherited matchWith attribute of this pattern node.
return (core.reflect.NAST)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
}
});
return new common.PatternLazy<common.DecoratedNode, core.NMaybe>() {
// Decorates the match AST with no inherited attributes and starts the scan from that decorated
// node.
public final core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// follow forwards until a floatAST is found or none remain
while(true) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.undecorate();
if(scrutineeNode instanceof PfloatAST) {
final common.Thunk<Float> pv = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
public final Float eval() {
return (Float)scrutinee.childAsIs(0);
}
});
return (( (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final common.Thunk<? extends Float> fValue = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
public final Float eval() {
return pv.eval();
}
});
// Uses primitive float equality, so 0.0f matches -0.0f, while a NaN child never matches anything,
// including NaN.
return ((Float)context.childAsIs(0)).floatValue() == fValue.eval().floatValue();
}
})).eval() ) ? new common.Thunk<core.NMaybe>(new common.Thunk.Evaluable<core.NMaybe>() {
public final core.NMaybe eval() {
new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
public final Float eval() {
return pv.eval();
}
});
// On a match the result is just an empty list, because this pattern binds nothing.
return new core.Pjust(common.ConsCell.nil);
}
}) : fail).eval();
} else {
// When the scrutinee is not a floatAST, the loop moves to its forward and tries again; with no
// forward left, the match fails.
if(!scrutineeIter.undecorate().hasForward()) {
return fail.eval();
} else {
scrutineeIter = scrutineeIter.forward();
}
}
}
}
}
.eval(context, ((core.reflect.NAST)currMatch.eval()).decorate(context, (common.Lazy[]) null));
}
}).eval();
}
}).eval();
}
};
}
public static PfloatASTPattern reify(final common.TypeRep ty, final core.reflect.NAST[] c, final String[] an, final core.reflect.NAST[] a) {
// This length check runs only when Java assertions are enabled.
assert an.length == a.length;
common.TypeRep reifType = new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]);
// The requested type must unify with ASTPattern, or reify reports both types.
if(!common.TypeRep.unify(ty, reifType)) {
throw new common.exceptions.SilverError("reify is constructing " + ty.toString() + ", but found " + reifType.toString() + " production silver:rewrite:floatASTPattern AST.");
}
// Exactly one child AST is required.
if(c.length != 1) {
throw new common.exceptions.SilverError("Production silver:rewrite:floatASTPattern expected 1 child(ren), but got " + c.length + ".");
}
String[] expectedAnnoNames = new String[0];
// No annotations are accepted, so only an empty name array passes.
if(!java.util.Arrays.equals(an, expectedAnnoNames)) {
throw new common.exceptions.SilverError("Production silver:rewrite:floatASTPattern expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(an, "none") + ".");
}
Object c_f = null;
try {
c_f = common.Reflection.reify(new common.BaseTypeRep("Float"), c[0]);
} catch(common.exceptions.SilverException e) {
// Reify errors in the child are rethrown with the production name, child name 'f', the child count
// 1 and the index 0.
throw new common.exceptions.ChildReifyTraceException("silver:rewrite:floatASTPattern", "f", 1, 0, e);
}
return new PfloatASTPattern(c_f);
}

public static final common.NodeFactory<NASTPattern> factory = new Factory();

public static final class Factory extends common.NodeFactory<NASTPattern> {
public Factory() {}
public final NASTPattern invoke(final Object[] c, final Object[] a) {
// The annotation array a is not read, and c[0] is passed through unevaluated.
return new PfloatASTPattern(c[0]);
}
public final common.FunctionTypeRep getType() {
// Describes the constructor as taking one Float and no annotations, and returning ASTPattern.
return new common.FunctionTypeRep(new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("Float")}, new String[0], new common.TypeRep[0]);
}
public final String toString() {
return "silver:rewrite:floatASTPattern";
}
}
}
