/*
 * Represents the statement `propagate attr;` for a monoid attribute and rewrites it by forwarding
 * to an ordinary `:=` definition on the production's left-hand side. The single child is an
 * already-decorated QName naming the attribute. evalForward builds the replacement statement,
 * whose right-hand side is the local `res`. That local is computed through a chain set up in
 * initProductionAttributeDefinitions: attrFullName resolves the attribute's full name,
 * inputsWithAttr keeps the qualifying signature inputs, and res combines their values. The static
 * Lazy tables are shared by every instance and stay empty until initProductionAttributeDefinitions
 * fills them.
 */
package silver.extension.autoattr;

public final class  PpropagateMonoid extends silver.definition.core.NProductionStmt {
/**
 * Index of the only child, matching case 0 in getChild and getChildLazy.
 */
public static final int i_attr = 0;
public static final Class<?>[] childTypes = { common.DecoratedNode.class };
/**
 * Local attribute slots are sized from a counter in Init, so occurs_local, localAttributes and
 * localInheritedAttributes all share one index space keyed by the Init constants used below.
 */
public static final int num_local_attrs = silver.extension.autoattr.Init.count_local__ON__silver_extension_autoattr_propagateMonoid;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.core.NProductionStmt.num_syn_attrs]; 
/**
 * One row per child; there is exactly one child, so only index 0 is valid for
 * getChildInheritedAttributes.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

/**
 * Holds either the not-yet-evaluated child or, after getChild_attr has run once, the demanded
 * DecoratedNode itself.
 */
private Object attr;
public PpropagateMonoid(final Object attr, final Object anno_core_location) {
super(anno_core_location);
this.attr = attr;
}
public final common.DecoratedNode getChild_attr() {
// Demands the stored value and writes the result back into the field, so later calls skip
// re-evaluation and getChildLazy then returns the node instead of the original thunk.
return (common.DecoratedNode) (this.attr = common.Util.demand(this.attr));
}
public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_attr();
// Any index other than 0 yields null rather than throwing.
default: return null;
}
}
public Object getChildLazy(final int index) {
switch(index) {
case 0: return this.attr;
default: return null;
}
}
public final int getNumberOfChildren() {return 1;}
public common.Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}
public common.Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}
public common.Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}

/**
 * Always true, so every use of this statement is answered through evalForward's replacement tree.
 */
public boolean hasForward() {
return true;
}
/**
 * Builds `lhs.attr := res;` as an attrContainsBase node whose pieces are all thunks, so nothing is
 * looked up until the forwarded tree asks for it. Syntax nodes carry this statement's location,
 * while the literal tokens get a bogus location.
 */
public common.Node evalForward(final common.DecoratedNode context) {
return new silver.modification.collection.PattrContainsBase(new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return new silver.definition.core.PconcreteDefLHS(new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return silver.definition.core.PqName.invoke((new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// The left-hand-side name is the element name of the output element in the enclosing frame's
// signature, i.e. the name the production gives its result.
return (common.StringCatter)((silver.definition.env.NNamedSignatureElement)((silver.definition.env.NNamedSignature)((silver.definition.core.NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
   }
})));
   }
}), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})));
   }
}), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// The `.` token separating the left-hand side from the attribute name.
return new silver.definition.core.TDot_t(new common.StringCatter("."), core.PbogusLoc.invoke());
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return new silver.definition.core.PqNameAttrOccur((new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// The child QName is undecorated so that the forwarded tree can decorate it again in its own
// context.
return (silver.definition.core.NQName)((common.DecoratedNode)context.childAsIs(0)).undecorate();
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})));
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// The `:=` token marks this as a base contribution to the attribute rather than an append.
return new silver.modification.collection.TBaseContains_t(new common.StringCatter(":="), core.PbogusLoc.invoke());
   }
})), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.extension.autoattr.Init.res__ON__silver_extension_autoattr_propagateMonoid)), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return new silver.definition.core.TSemi_t(new common.StringCatter(";"), core.PbogusLoc.invoke());
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})));
}
public common.Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}
public common.Lazy getLocal(final int key) {return localAttributes[key];}
public final int getNumberOfLocalAttrs() {return num_local_attrs;}
public final String getNameOfLocalAttr(final int index) {return occurs_local[index];}
public String getName() {
return "silver:extension:autoattr:propagateMonoid";
}

public final common.BaseTypeRep getType() {
try {

// Checks that the child really is a Decorated QName. A mismatch raises SilverInternalError, which
// the catch below wraps with the production and child names.
if(!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), common.Reflection.getType(this.getChild_attr()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
} catch (common.exceptions.SilverException ex) {
throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:extension:autoattr:propagateMonoid'", ex);
}
// The node's own type is fixed as ProductionStmt regardless of the child.
return new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
}
/**
 * Fills the shared static tables: the unparse synthesized attribute and the three locals. Each is
 * a Lazy evaluated against the node's DecoratedNode context.
 */
static void initProductionAttributeDefinitions() {

synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
// Concatenates the pieces; if the child unparses as `foo`, the result is `propagate foo;`.
return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter((common.StringCatter)((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new common.StringCatter(";")));
}
};

localAttributes[silver.extension.autoattr.Init.attrFullName__ON__silver_extension_autoattr_propagateMonoid] = new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
// Goes from the child's lookupAttribute result to its dcl, then reads that declaration's fullName.
// This is the key later used to look up occurrences.
return (common.StringCatter)((silver.definition.env.NDclInfo)((common.DecoratedNode)((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
}
};

localAttributes[silver.extension.autoattr.Init.inputsWithAttr__ON__silver_extension_autoattr_propagateMonoid] = new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
// Filters the frame signature's input elements with the predicate below, preserving their order.
return core.Pfilter.invoke(new common.NodeFactory<Boolean>() {
public final Boolean invoke(final Object[] localArgs, final Object[] namedNotUsed) {
final Object input = localArgs[0];
// Keeps an input only if its type is decorable and getOccursDcl finds at least one occurrence of
// attrFullName on that type's name in the statement's env. For example, with inputs `e::Expr`
// (attribute occurs on Expr) and `s::String` (not decorable), only `e` survives.
return ((Boolean)((silver.definition.type.NType)((silver.definition.env.NNamedSignatureElement)common.Util.<silver.definition.env.NNamedSignatureElement>demand(input)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.type.Init.silver_definition_type_isDecorable__ON__silver_definition_type_Type)).booleanValue() && !((Boolean)core.Pnull.invoke((new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// attrFullName is passed lazily, so it is resolved once per node and shared across every input
// tested.
return silver.definition.env.PgetOccursDcl.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.attrFullName__ON__silver_extension_autoattr_propagateMonoid), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return (common.StringCatter)((silver.definition.type.NType)((silver.definition.env.NNamedSignatureElement)common.Util.<silver.definition.env.NNamedSignatureElement>demand(input)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
   }
})), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
   }
})))).booleanValue();
   }
public final common.FunctionTypeRep getType() {
return new common.FunctionTypeRep(new common.BaseTypeRep("Boolean"), new common.TypeRep[]{new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
}
public final String toString() {
return "lambda at silver:extension:autoattr:Monoid.sv:112:6";
}
}, new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// The candidate list is the inputElements of the enclosing frame's signature, i.e. the
// production's children.
return (common.ConsCell)((silver.definition.env.NNamedSignature)((silver.definition.core.NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
   }
}));
   }
};

// Computes the right-hand side expression from inputsWithAttr.
localAttributes[silver.extension.autoattr.Init.res__ON__silver_extension_autoattr_propagateMonoid] = new common.Lazy() {
public final Object eval(final common.DecoratedNode context) {
// With no qualifying inputs the result is the attribute declaration's emptyVal expression. This
// null check also guarantees foldr1 below only ever sees a non-empty list.
return core.Pnull.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.inputsWithAttr__ON__silver_extension_autoattr_propagateMonoid)) ?
(silver.definition.core.NExpr)((silver.definition.env.NDclInfo)((common.DecoratedNode)((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.extension.autoattr.Init.silver_extension_autoattr_emptyVal__ON__silver_definition_env_DclInfo) :
(silver.definition.core.NExpr)core.Pfoldr1.invoke(new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// The append production comes from the dcl's operation. Position 2 is pre-filled with this
// statement's location, leaving two arguments for foldr1 to supply.
return ((common.NodeFactory)((silver.modification.collection.NOperation)((silver.definition.env.NDclInfo)((common.DecoratedNode)((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.modification.collection.Init.silver_modification_collection_operation__ON__silver_definition_env_DclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.extension.autoattr.Init.silver_extension_autoattr_appendProd__ON__silver_modification_collection_Operation)).invokePartial(new int[] {2},new Object[]{(new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
}))});
   }
}), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// Maps each qualifying input to an expression reading the attribute off that input.
return core.Pmap.invoke(new common.NodeFactory<silver.definition.core.NExpr>() {
public final silver.definition.core.NExpr invoke(final Object[] localArgs, final Object[] namedNotUsed) {
final Object element = localArgs[0];
// Builds `name.attr`, where name is a baseExpr over a qName of the input's element name.
return new silver.definition.core.Paccess((new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return new silver.definition.core.PbaseExpr((new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return silver.definition.core.PqName.invoke((new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return (common.StringCatter)((silver.definition.env.NNamedSignatureElement)common.Util.<silver.definition.env.NNamedSignatureElement>demand(element)).decorate(context, (common.Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
   }
})));
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})));
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return new silver.definition.core.TDot_t(new common.StringCatter("."), core.PbogusLoc.invoke());
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return new silver.definition.core.PqNameAttrOccur((new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
// Reuses the same undecorated child QName as the attribute reference, so every access names the
// same attribute as the statement.
return (silver.definition.core.NQName)((common.DecoratedNode)context.childAsIs(0)).undecorate();
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})));
   }
})), (new common.Thunk(new common.Thunk.Evaluable() {
   public final Object eval() {
return ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
   }
})));
}
public final common.FunctionTypeRep getType() {
return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:Expr", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("silver:definition:env:NamedSignatureElement", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
}
public final String toString() {
return "lambda at silver:extension:autoattr:Monoid.sv:123:10";
}
}, context.localAsIsLazy(silver.extension.autoattr.Init.inputsWithAttr__ON__silver_extension_autoattr_propagateMonoid));
   }
})));
   }
};
}
/**
 * Rebuilds a node from reflected ASTs, checking the result type, child count and annotation names
 * before reifying the child and location.
 */
public static PpropagateMonoid reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
final int coreLocationIndex = 0;
final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
// The requested type must unify with ProductionStmt, otherwise a SilverError naming both types is
// raised.
if(!common.TypeRep.unify(resultType, givenType))
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +  " production silver:extension:autoattr:propagateMonoid AST.");
// Exactly one child AST is accepted.
if(childASTs.length != 1)
throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateMonoid expected 1 child(ren), but got " + childASTs.length + ".");
final String[] expectedAnnotationNames = new String[] { "core:location" };
// Arrays.equals compares in order, so annotations must be exactly `core:location` and nothing
// more.
if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateMonoid expected " + common.Util.namesToString(expectedAnnotationNames, "no") +  " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
Object attr = null;
Object anno_core_location = null;
try {
	// The child is reified at type Decorated QName. Failures are rethrown with the production and
	// child name so the error points at this child.
	attr = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0]), childASTs[0]);
} catch(common.exceptions.SilverException e) {
	throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateMonoid", "attr", 1, 0, e);
}
try {
	// The sole annotation, at index 0 after the check above, is reified as a core:Location.
	anno_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
} catch(common.exceptions.SilverException e) {
	throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:propagateMonoid", "core:location", e);
}
return new PpropagateMonoid(attr, anno_core_location);
}
/**
 * A single shared factory instance for building this production from argument arrays.
 */
public static final common.NodeFactory<silver.definition.core.NProductionStmt> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.definition.core.NProductionStmt> {
public Factory() {}
public final silver.definition.core.NProductionStmt invoke(final Object[] children, final Object[] annotations) {
// Takes children[0] as the attribute and annotations[0] as the location; the arrays are not
// length-checked here.
return new silver.extension.autoattr.PpropagateMonoid(children[0], annotations[0]);
}

public final common.FunctionTypeRep getType() {
// Describes the production as taking one Decorated QName plus a `core:location` annotation of type
// core:Location and yielding a ProductionStmt.
return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[]{new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[0])}, new String[]{"core:location"}, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
}

public final String toString() {
return "silver:extension:autoattr:propagateMonoid";
}
}
}
