/*
 * Implements, as a runtime tree node, the production for a declaration written as 'functor'
 * 'attribute' Name ';'. The four children are held unevaluated and forced on first access. The
 * equations live in static per-production tables that initProductionAttributeDefinitions fills:
 * unparse text, an empty moduleNames base, a local qualified name fName, and an error piece when
 * more than one declaration for fName is found in the environment. The node also forwards to a
 * defsAGDcl holding one attrDef of a functorDcl built from the grammar name, the name's location,
 * fName and a fresh type variable. reify and Factory build nodes from reflected ASTs or from
 * argument arrays.
 */
package silver.extension.autoattr;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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

import core.Pcons;
import core.PlistLength;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PdefsAGDcl;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.env.CAmoduleNames;
import silver.definition.env.PattrDef;
import silver.definition.env.PdefaultEnvItem;
import silver.definition.env.PgetAttrDclAll;
import silver.definition.type.PfreshTyVar;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * silver:extension:autoattr:functorAttributeDcl
 * <pre>
top::AGDcl ::= 'functor' 'attribute' a::Name ';'
{
  top.unparse = "functor attribute " ++ a.unparse ++ ";";
  top.moduleNames := [];

  local fName :: String = top.grammarName ++ ":" ++ a.name;

  top.errors <-
    if length(getAttrDclAll(fName, top.env)) > 1
    then [err(a.location, "Attribute '" ++ fName ++ "' is already bound.")]
    else [];

  forwards to defsAGDcl(
    [attrDef(defaultEnvItem(functorDcl(top.grammarName, a.location, fName, freshTyVar())))]);
}
 * </pre>
 **/
public final class PfunctorAttributeDcl extends NAGDcl {
  /**
   * Child indices follow the right-hand side order: 'functor' at 0, 'attribute' at 1, the name at
   * 2 and the semicolon at 3. getChild, getChildLazy, reify and the factory all index through
   * these constants, so they must stay in step with childTypes.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_a = 2;
  public static final int i__G_0 = 3;
  public static final Class<?> [] childTypes = new Class<?> [] {TFunctor_kwd.class, TAttribute_kwd.class, NName.class, TSemi_t.class};
  /**
   * The local attribute count comes from the grammar's Init class, and occurs_local,
   * localAttributes and localInheritedAttributes are all sized by it.
   */
  public static final int num_local_attrs = silver.extension.autoattr.Init.count_local__ON__silver_extension_autoattr_functorAttributeDcl;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * These tables are static, so every node of this production shares one set of equations rather
   * than holding its own.
   */
  public static final Lazy[] forwardInheritedAttributes =
      new Lazy [num_inh_attrs];
  public static final Lazy[] synthesizedAttributes =
      new Lazy [num_syn_attrs];
  /**
   * There is one slot per child, but only slot 2, the Name child, gets an array in the static
   * block below; the three terminal slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each child field starts as whatever the constructor received, possibly a thunk, and is
   * overwritten by its getter with the forced value.
   */
  private Object childFunctor;
  private Object childAttribute;
  private Object child_a;
  private Object childSemi;
  static {
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
  }
  /**
   * The location annotation goes to the superclass, which is where getAnno_core_location reads it
   * in the forward and the error equation.
   */
  public PfunctorAttributeDcl(final Object parm_Functor, final Object parm_Attribute, final Object parm_aA, final Object parm_Semi, final Object a_core_location) {
    super(a_core_location);
    this.childFunctor = parm_Functor;
    this.childAttribute = parm_Attribute;
    this.child_a = parm_aA;
    this.childSemi = parm_Semi;
  }
  public final TFunctor_kwd getChild__G_3() {
    // Writing the demanded value back into the field means later calls return it without
    // evaluating the thunk again.
    this.childFunctor = Util.demand(this.childFunctor);
    return (TFunctor_kwd) this.childFunctor;
  }
  public final TAttribute_kwd getChild__G_2() {
    this.childAttribute = Util.demand(this.childAttribute);
    return (TAttribute_kwd) this.childAttribute;
  }
  public final NName getChild_a() {
    this.child_a = Util.demand(this.child_a);
    return (NName) this.child_a;
  }
  public final TSemi_t getChild__G_0() {
    this.childSemi = Util.demand(this.childSemi);
    return (TSemi_t) this.childSemi;
  }
  /**
   * Indices outside 0 to 3 fall through to null instead of throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i__G_3:
        return this.getChild__G_3();
      case i__G_2:
        return this.getChild__G_2();
      case i_a:
        return this.getChild_a();
      case i__G_0:
        return this.getChild__G_0();
    
      default: return null;
    }
  }
  /**
   * Unlike getChild, nothing is forced here, so the result may still be an unevaluated thunk.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case i__G_3:
        return this.childFunctor;
      case i__G_2:
        return this.childAttribute;
      case i_a:
        return this.child_a;
      case i__G_0:
        return this.childSemi;
    
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public Lazy getSynthesized(final int i) {
    return this.synthesizedAttributes[i];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return this.localInheritedAttributes[i];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return this.childInheritedAttributes[i];
  }
  /**
   * Returning true makes the runtime use evalForward for attributes this production gives no
   * equation for.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Every argument is wrapped in a Thunk, so building the forward tree evaluates nothing. The
   * grammar name is passed as this node's inherited value and fName as its local, and a fresh type
   * variable is made only when that thunk is forced. The forward's own location is this node's
   * annotation, and the functorDcl's location is the name child's.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PdefsAGDcl(new Thunk(new Thunk.Evaluable() {  public final Object eval() { return Pcons.invoke(new Thunk(new Thunk.Evaluable() {  public final Object eval() { return new PattrDef(new Thunk(new Thunk.Evaluable() {  public final Object eval() { return PdefaultEnvItem.invoke(new Thunk(new Thunk.Evaluable() {  public final Object eval() { return new PfunctorDcl(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {  public final Object eval() { return ((NName)context.childDecorated(i_a).undecorate()).getAnno_core_location();} }), context.localAsIsLazy(silver.extension.autoattr.Init.fName__ON__silver_extension_autoattr_functorAttributeDcl), new Thunk(new Thunk.Evaluable() {  public final Object eval() { return PfreshTyVar.invoke();} }));} })); } })); } }),ConsCell.nil); } }),new Thunk(new Thunk.Evaluable() {  public final Object eval() { return ((NAGDcl)context.undecorate()).getAnno_core_location();} })); 
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return this.forwardInheritedAttributes[i];
  }
  @Override
  public Lazy getLocal(final int i) {
    return this.localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:extension:autoattr:functorAttributeDcl";
  }
  /**
   * Each child's runtime type is unified with its declared type in order. A failed unify raises
   * SilverInternalError, and any SilverException is wrapped in a TraceException naming the child,
   * so the first mismatching child stops the check.
   */
  @Override
  public final BaseTypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:Functor_kwd"), Reflection.getType(getChild__G_3()))) { throw new SilverInternalError("Unification failed."); };
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'_G_3\' of production \'silver:extension:autoattr:functorAttributeDcl\'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); };
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:extension:autoattr:functorAttributeDcl\'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[] {}), Reflection.getType(getChild_a()))) { throw new SilverInternalError("Unification failed."); };
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'a\' of production \'silver:extension:autoattr:functorAttributeDcl\'", se);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); };
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:extension:autoattr:functorAttributeDcl\'", se);
    }
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] {});
  }
  /**
   * Fills the shared static tables once per production; each equation is a Lazy evaluated against
   * the DecoratedNode it is asked on.
   */
  static void initProductionAttributeDefinitions() {
    // Joins three pieces, so a name that unparses as foo gives "functor attribute foo;".
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("functor attribute "), new StringCatter(((StringCatter)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name)), new StringCatter(";")));
      }
    };
    // The collection object is created only when the slot is empty, so an existing one, along with
    // any pieces already added to it, is kept.
    if(PfunctorAttributeDcl.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null) {
      ((Object[])PfunctorAttributeDcl.synthesizedAttributes)[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)PfunctorAttributeDcl.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl]).setBase(new Lazy() {
      // The base value is the empty list, giving this declaration no module names of its own.
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
    // fName is the inherited grammar name, a colon, then the name child's name, e.g. grammar a:b
    // and name foo give a:b:foo.
    PfunctorAttributeDcl.localAttributes[silver.extension.autoattr.Init.fName__ON__silver_extension_autoattr_functorAttributeDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(((StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl)), new StringCatter(new StringCatter(":"), ((StringCatter)context.childDecorated(i_a).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name))));
      }
    };
    // As with moduleNames, errors reuses an existing collection object so that this piece is added
    // alongside others instead of replacing them.
    if(PfunctorAttributeDcl.synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      ((Object[])PfunctorAttributeDcl.synthesizedAttributes)[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)PfunctorAttributeDcl.synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Counts every declaration the environment holds for fName. A single match adds nothing,
        // and two or more add one err at the name child's location saying the attribute is already
        // bound. The message reads fName through localAsIs, the same local equation defined above.
        return (PlistLength.invoke(new Thunk(new Thunk.Evaluable() {  public final Object eval() { return PgetAttrDclAll.invoke(context.localAsIsLazy(silver.extension.autoattr.Init.fName__ON__silver_extension_autoattr_functorAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl)); } })).intValue() > 1 ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {  public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable() {  public final Object eval() { return ((NName)context.childDecorated(i_a).undecorate()).getAnno_core_location();} }),new Thunk(new Thunk.Evaluable() {  public final Object eval() { return new StringCatter(new StringCatter("Attribute \'"), new StringCatter(((StringCatter)context.localAsIs(silver.extension.autoattr.Init.fName__ON__silver_extension_autoattr_functorAttributeDcl)), new StringCatter("\' is already bound.")));} })); } }),ConsCell.nil) : ConsCell.nil);
      }
    });
    return;
  }
  
  /**
   * Rebuilds a node from a reflected AST. The expected type must unify with AGDcl, there must be
   * exactly four children, and the annotation names must be exactly core:location. Each child is
   * then reified against its declared type, and any failure is wrapped with the production name,
   * child name and index.
   */
  public static PfunctorAttributeDcl reify(TypeRep $__expected, NAST[] $__children, String[] $__anno_names, NAST[] $__anno_vals) {
    assert $__anno_names.length == $__anno_vals.length;
    int $__anno_index = 0;
    TypeRep $__given = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] {});
    // Unification comes before the child count check, so a request for a non-AGDcl type fails even
    // when the children are well formed.
    if(!TypeRep.unify($__expected, $__given)) throw new SilverError("reify is constructing " + $__expected.toString() + ", but found " + $__given.toString() + " production silver:extension:autoattr:functorAttributeDcl AST.");
    if($__children.length != 4) throw new SilverError("Production silver:extension:autoattr:functorAttributeDcl expected 4 child(ren), but got " + $__children.length + ".");
    String[] $__needed_anno_names = new String[]{"core:location"};
    // Arrays.equals needs the same names in the same order, so a missing or extra annotation is
    // rejected here.
    if(!Arrays.equals($__anno_names, $__needed_anno_names)) throw new SilverError("Production silver:extension:autoattr:functorAttributeDcl expected " + Util.namesToString($__needed_anno_names, "no") + " annotation(s), but got " + Util.namesToString($__anno_names, "none") + ".");
    Object _c_i_Functor = null;
    Object _c_i_Attribute = null;
    Object _c_i_aA = null;
    Object _c_i_Semi = null;
    Object _a_core_location = null;
    try {
      _c_i_Functor = Reflection.reify(new BaseTypeRep("silver:extension:autoattr:Functor_kwd"), $__children[i__G_3]);
    } catch(SilverException se) {
      throw new ChildReifyTraceException("silver:extension:autoattr:functorAttributeDcl", "_G_3", 4, i__G_3, se);
    }
    try {
      _c_i_Attribute = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), $__children[i__G_2]);
    } catch(SilverException se) {
      throw new ChildReifyTraceException("silver:extension:autoattr:functorAttributeDcl", "_G_2", 4, i__G_2, se);
    }
    try {
      _c_i_aA = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[] {}), $__children[i_a]);
    } catch(SilverException se) {
      throw new ChildReifyTraceException("silver:extension:autoattr:functorAttributeDcl", "a", 4, i_a, se);
    }
    try {
      _c_i_Semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), $__children[i__G_0]);
    } catch(SilverException se) {
      throw new ChildReifyTraceException("silver:extension:autoattr:functorAttributeDcl", "_G_0", 4, i__G_0, se);
    }
    try {
      // Index 0 is the only annotation value, since the check above allows exactly one name.
      _a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), $__anno_vals[0]);
    } catch(SilverException se) {
      throw new AnnotationReifyTraceException("silver:extension:autoattr:functorAttributeDcl", "core:location", se);
    }
    return new PfunctorAttributeDcl(_c_i_Functor, _c_i_Attribute, _c_i_aA, _c_i_Semi, _a_core_location);
  }
  /**
   * The factory builds nodes from plain argument arrays and uses no reflection.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      // Children are read by the same index constants as the fields, and annotations[0] is taken
      // as the location.
      return new PfunctorAttributeDcl(children[i__G_3], children[i__G_2], children[i_a], children[i__G_0], annotations[0]);
    }
    public final FunctionTypeRep getType() {
      // The function type has result AGDcl, the four child types in right-hand side order, and one
      // named annotation core:location of type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] {}), new TypeRep[]{new BaseTypeRep("silver:extension:autoattr:Functor_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[] {}), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location", new TypeRep[] {})});
    }
    /**
     * Returns the same qualified production name as getName.
     */
    public final String toString() {
      return "silver:extension:autoattr:functorAttributeDcl";
    }
  }
}
