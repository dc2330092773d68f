/*
 * Represents one parsed foreign type declaration node with seven children: a type keyword, a name,
 * a bracketed list of type parameters, an FFI keyword, an equals sign, a string literal and a
 * semicolon, plus a location annotation. Construction stores each child unevaluated, and the typed
 * getters force and cache a child on first use. initProductionAttributeDefinitions installs the
 * attribute equations once into static tables, and getSynthesized, getLocal and
 * getChildInheritedAttributes look them up by index; until it runs, those tables hold nulls. The
 * equations build a qualified name, strip the quotes from the literal, emit one type alias
 * definition, and collect errors from the parameter list, duplicate bindings and lowercase names.
 * reify rebuilds a node from AST values after checking its type, arity and annotations.
 */
package silver.modification.ffi;

import core.reflect.NAST;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TString_t;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.modification.typedecl.TType_t;

/**
 * Extends the AGDcl nonterminal; every attribute table below is static and shared by all
 * instances, and only the seven child slots belong to each node.
 */
public final class PffiTypeDclUgly extends NAGDcl {
  /**
   * Child positions, in the order of the constructor arguments and childTypes; getChild and
   * getChildLazy switch on these values, so reordering one means reordering all of them.
   */
  public static final int i__G_6 = 0;
  public static final int i_id = 1;
  public static final int i_tl = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_trans = 5;
  public static final int i__G_0 = 6;
  /**
   * Runtime classes of the children by position: index 0 is the keyword terminal, 1 the name, 2
   * the parameter list, and 3 to 6 the remaining terminals.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {TType_t.class,NName.class,NBracketedOptTypeExprs.class,TFFI_kwd.class,TEqual_t.class,TString_t.class,TSemi_t.class};
  /**
   * Local attribute count for this production; it sizes occurs_local, localAttributes and
   * localInheritedAttributes, and getNumberOfLocalAttrs returns it.
   */
  public static final int num_local_attrs = silver.modification.ffi.Init.count_local__ON__silver_modification_ffi_ffiTypeDclUgly;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Shared equation table indexed by AGDcl synthesized attribute numbers; any slot that
   * initProductionAttributeDefinitions does not set stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One slot per child position; only the nonterminal children get an inner array, so entries 0
   * and 3 to 6 stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    
    // Only the name and parameter list children take inherited attributes; the terminal positions
    // keep null arrays.
    childInheritedAttributes[1] = new common.Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  }
  
  private Object child_type;
  private Object child_id;
  private Object child_tl;
  private Object child_ffi;
  private Object child_eq;
  private Object child_trans;
  private Object child_semi;
  
  /**
   * Arguments may be thunks or plain values and nothing is evaluated here; _location goes to the
   * superclass as the location annotation.
   */
  public PffiTypeDclUgly(Object _type, Object id, Object tl, Object _ffi, Object eq, Object trans, Object _semi, Object _location) {
    super(_location);
    this.child_type = _type;
    this.child_id = id;
    this.child_tl = tl;
    this.child_ffi = _ffi;
    this.child_eq = eq;
    this.child_trans = trans;
    this.child_semi = _semi;
  }
  
  /**
   * Forces the stored child on first call and writes the result back into the field, so later
   * calls return the evaluated value without demanding it again.
   */
  public final TType_t getChild__G_6() {
    return (TType_t) (child_type = common.Util.demand(child_type));
  }
  
  public final NName getChild_id() {
    return (NName) (child_id = common.Util.demand(child_id));
  }
  
  public final NBracketedOptTypeExprs getChild_tl() {
    return (NBracketedOptTypeExprs) (child_tl = common.Util.demand(child_tl));
  }
  
  public final TFFI_kwd getChild__G_3() {
    return (TFFI_kwd) (child_ffi = common.Util.demand(child_ffi));
  }
  
  public final TEqual_t getChild__G_2() {
    return (TEqual_t) (child_eq = common.Util.demand(child_eq));
  }
  
  public final TString_t getChild_trans() {
    return (TString_t) (child_trans = common.Util.demand(child_trans));
  }
  
  public final TSemi_t getChild__G_0() {
    return (TSemi_t) (child_semi = common.Util.demand(child_semi));
  }
  
  /**
   * Returns the forced child for a position constant; any other index, including negatives and 7
   * or above, yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i__G_6: return this.getChild__G_6();
    case i_id: return this.getChild_id();
    case i_tl: return this.getChild_tl();
    case i__G_3: return this.getChild__G_3();
    case i__G_2: return this.getChild__G_2();
    case i_trans: return this.getChild_trans();
    case i__G_0: return this.getChild__G_0();
    default: return null;
    }
  }
  
  /**
   * Unlike getChild, returns the field as stored, which is still a thunk if no getter has forced
   * it yet.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_6: return child_type;
    case i_id: return child_id;
    case i_tl: return child_tl;
    case i__G_3: return child_ffi;
    case i__G_2: return child_eq;
    case i_trans: return child_trans;
    case i__G_0: return child_semi;
    default: return null;
    }
  }
  
  /**
   * Fixed at seven, matching childTypes, the getChild cases and the arity check in reify.
   */
  public final int getNumberOfChildren() {
    return 7; 
  }
  
  /**
   * Reads the shared table directly; an attribute with no equation here gives null, and an
   * out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  /**
   * Returns the inherited equation array for one child position; positions 0 and 3 to 6 return
   * null because the static block fills only 1 and 2.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Always throws, which matches hasForward returning false.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:modification:ffi:ffiTypeDclUgly erroneously claimed to forward");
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
  
  /**
   * Looks up the name at a local index; the array is sized by num_local_attrs, and an index
   * outside that range throws.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:modification:ffi:ffiTypeDclUgly";
  }
  
  /**
   * Checks each forced child's runtime type against its declared type in position order, stopping
   * at the first mismatch with a TraceException naming that child; if all seven unify, the node's
   * type is AGDcl. Because each getter is called, every child thunk gets evaluated.
   */
  public final common.BaseTypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:typedecl:Type_t"), common.Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:modification:ffi:ffiTypeDclUgly'", __se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), common.Reflection.getType(getChild_id()))) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:modification:ffi:ffiTypeDclUgly'", __se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), common.Reflection.getType(getChild_tl()))) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:modification:ffi:ffiTypeDclUgly'", __se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:modification:ffi:FFI_kwd"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:modification:ffi:ffiTypeDclUgly'", __se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Equal_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:modification:ffi:ffiTypeDclUgly'", __se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:String_t"), common.Reflection.getType(getChild_trans()))) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.TraceException("While constructing type of child 'trans' of production 'silver:modification:ffi:ffiTypeDclUgly'", __se);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError ("Unification failed.");
      }
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:modification:ffi:ffiTypeDclUgly'", __se);
    }
    return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
  }
  
  /**
   * Builds nodes from positional arrays: c supplies the seven children in constructor order and
   * a[0] the location annotation.
   */
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final Object[] c, final Object[] a) {
      return new PffiTypeDclUgly(c[0], c[1], c[2], c[3], c[4], c[5], c[6], a[0]);
    }
    
    /**
     * Describes the production as a function from the seven child types to AGDcl, with
     * core:location as its single named annotation, of type Location.
     */
    public final common.FunctionTypeRep getType() {
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:modification:typedecl:Type_t"), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), new common.BaseTypeRep("silver:modification:ffi:FFI_kwd"), new common.BaseTypeRep("silver:definition:core:Equal_t"), new common.BaseTypeRep("silver:definition:core:String_t"), new common.BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }
    
    public final String toString() {
      return "silver:modification:ffi:ffiTypeDclUgly";
    }
  }
  
  /**
   * Shared factory instance; Factory has no fields, so one object serves every caller.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  
  /**
   * Installs every equation into the shared static tables. Each collection attribute (defs,
   * errors, flowDefs) is created on first need and then gets a base value or extra pieces, so each
   * later addPiece adds to the same collection object.
   */
  static void initProductionAttributeDefinitions() {
    // Rebuilds source text as "foreign type " + name unparse + parameter list unparse + " = " +
    // raw lexeme + ";". No space is put between name and list, and the literal keeps its quotes
    // because the lexeme is used as is.
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return new common.StringCatter(new common.StringCatter("foreign type "), new common.StringCatter(((common.StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name)), new common.StringCatter(((common.StringCatter)context.childDecorated(2).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs)), new common.StringCatter(new common.StringCatter(" = "), new common.StringCatter(((silver.definition.core.TString_t)context.childAsIs(5)).lexeme, new common.StringCatter(";"))))));
    }
    };
    // Qualified name joining the inherited grammar name and the declared name with a colon:
    // grammar name g:h and name Foo give g:h:Foo. The defs entry, the foreign type value and the
    // duplicate check all read this local.
    localAttributes[silver.modification.ffi.Init.fName__ON__silver_modification_ffi_ffiTypeDclUgly] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return new common.StringCatter(((common.StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl)), new common.StringCatter(new common.StringCatter(":"), ((common.StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name))));
    }
    };
    // the string literal's lexeme without its surrounding quotes
    localAttributes[silver.modification.ffi.Init.transType__ON__silver_modification_ffi_ffiTypeDclUgly] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // The end index is the lexeme length minus one, so a five-character lexeme made of three
      // characters inside quotes becomes substring(1, 4), keeping characters 1 to 3.
      return core.Psubstring.invoke(1, new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return Integer.valueOf(((silver.definition.core.TString_t)context.childAsIs(5)).lexeme.length() - 1); }} ), ((silver.definition.core.TString_t)context.childAsIs(5)).lexeme);
    }
    };
    // Whichever equation first touches the defs slot creates the collection; the null check keeps
    // a later definition from replacing it.
    if(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl] = new silver.definition.env.CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // The base value is a one-element list holding a type alias definition. It is built from the
      // grammar name, the name's location, fName, the parameter list's free variables, and a
      // foreign type made of fName, the unquoted literal and the parameter types, each passed
      // lazily.
      return core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.modification.typedecl.PtypeAliasDef.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName)context.childDecorated(1).undecorate()).getAnno_core_location(); }} ), context.localAsIsLazy(silver.modification.ffi.Init.fName__ON__silver_modification_ffi_ffiTypeDclUgly), context.childDecoratedSynthesizedLazy(2, silver.definition.type.syntax.Init.silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PforeignType(context.localAsIsLazy(silver.modification.ffi.Init.fName__ON__silver_modification_ffi_ffiTypeDclUgly), context.localAsIsLazy(silver.modification.ffi.Init.transType__ON__silver_modification_ffi_ffiTypeDclUgly), context.childDecoratedSynthesizedLazy(2, silver.definition.type.syntax.Init.silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs)); }} )); }} ), common.ConsCell.nil);
    } });
    
    
    // The base of errors is the parameter list's own errors. The same null guard appears before
    // each use of this slot below, so the collection is created once whichever runs first.
    if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return ((common.ConsCell)context.childDecorated(2).synthesized(silver.definition.type.syntax.Init.silver_langutil_errors__ON__silver_definition_type_syntax_BracketedOptTypeExprs));
    } });
    // The flowDefs base is the empty list, so this declaration adds no flow definitions of its
    // own.
    if(synthesizedAttributes[silver.definition.flow.env.Init.silver_definition_flow_env_flowDefs__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.flow.env.Init.silver_definition_flow_env_flowDefs__ON__silver_definition_core_AGDcl] = new silver.definition.flow.env.CAflowDefs(silver.definition.flow.env.Init.silver_definition_flow_env_flowDefs__ON__silver_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.definition.flow.env.Init.silver_definition_flow_env_flowDefs__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return common.ConsCell.nil;
    } });
    if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // Adds the parameter list's errorsTyVars as a further piece of the errors collection, on top
      // of its base.
      return ((common.ConsCell)context.childDecorated(2).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_errorsTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs));
    } });
    // The parameter list starts from the declaration's inherited env as its initial environment.
    childInheritedAttributes[2][silver.definition.type.syntax.Init.silver_definition_type_syntax_initialEnv__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return ((common.DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
    } };
    // The parameter list's env comes from its own synthesized envBindingTyVars, so that value must
    // be computable without reading this env, or evaluation would cycle.
    childInheritedAttributes[2][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return ((common.DecoratedNode)context.childDecorated(2).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs));
    } };
    if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // Looks up every type declaration of fName in the inherited env and reports at the name's
      // location only when the count exceeds one. A count of 0 or 1 adds nothing, and a count of 2
      // adds one error saying the type is already bound.
      return (Boolean.valueOf((((Number)core.PlistLength.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.definition.env.PgetTypeDclAll.invoke(context.localAsIsLazy(silver.modification.ffi.Init.fName__ON__silver_modification_ffi_ffiTypeDclUgly), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl)); }} )))).intValue() > ((Number)1).intValue())) ? core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.Perr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName)context.childDecorated(1).undecorate()).getAnno_core_location(); }} ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter(new common.StringCatter("Type '"), new common.StringCatter(((common.StringCatter)context.localAsIs(silver.modification.ffi.Init.fName__ON__silver_modification_ffi_ffiTypeDclUgly)), new common.StringCatter("\' is already bound.")));
    }} )); }} ), common.ConsCell.nil) : common.ConsCell.nil;
    } });
    if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      // Takes the first character of the declared name through substring(0, 1) and adds one error
      // at the name's location when isLower holds for it. Foo passes, while foo gives "Types must
      // be capitalized. Invalid foreign type name foo".
      return (Boolean.valueOf((core.PisLower.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return core.Psubstring.invoke(0, ((Number)1).intValue(), context.childDecoratedSynthesizedLazy(1, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)); }} ))))) ? core.Pcons.invoke(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.Perr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NName)context.childDecorated(1).undecorate()).getAnno_core_location(); }} ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter(new common.StringCatter("Types must be capitalized. Invalid foreign type name "), ((common.StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)));
    }} )); }} ), common.ConsCell.nil) : common.ConsCell.nil;
    } });
  }
  
  /**
   * Rebuilds a node from AST values after checking, in order, that the requested type unifies with
   * AGDcl, that exactly seven children were given and that the annotation list is exactly
   * [core:location].
   */
  public static PffiTypeDclUgly reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    int coreLocationIndex = 0;
    {
      final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:ffi:ffiTypeDclUgly AST.");
    }
    
    // Checked before any child is read, so childASTs[0] to childASTs[6] below are in range.
    if(childASTs.length != 7) throw new common.exceptions.SilverError("Production silver:modification:ffi:ffiTypeDclUgly expected 7 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[] { "core:location" };
    // Arrays.equals compares length and order, so a missing, extra or renamed annotation fails
    // here; passing this check makes annotationASTs[0] the location.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:modification:ffi:ffiTypeDclUgly expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    
    Object child_type;
    // Each child is reified against its declared type in position order; a failure is wrapped with
    // the child's name, the child count 7 and its index, so the trace points at the failing child.
    try {
      child_type = common.Reflection.reify(new common.BaseTypeRep("silver:modification:typedecl:Type_t"), childASTs[0]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "_G_6", 7, 0, __se);
    }
    
    Object child_id;
    try {
      child_id = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[1]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "id", 7, 1, __se);
    }
    
    Object child_tl;
    try {
      child_tl = common.Reflection.reify(new common.BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new common.TypeRep[0]), childASTs[2]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "tl", 7, 2, __se);
    }
    
    Object child_ffi;
    try {
      child_ffi = common.Reflection.reify(new common.BaseTypeRep("silver:modification:ffi:FFI_kwd"), childASTs[3]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "_G_3", 7, 3, __se);
    }
    
    Object child_eq;
    try {
      child_eq = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Equal_t"), childASTs[4]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "_G_2", 7, 4, __se);
    }
    
    Object child_trans;
    try {
      child_trans = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:String_t"), childASTs[5]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "trans", 7, 5, __se);
    }
    
    Object child_semi;
    try {
      child_semi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.ChildReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "_G_0", 7, 6, __se);
    }
    
    Object location;
    try {
      // The names check above allows exactly one annotation, so index 0 is the location.
      location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
    } catch(common.exceptions.SilverException __se) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:modification:ffi:ffiTypeDclUgly", "core:location", __se);
    }
    
    // Children pass in the same positional order as the constructor parameters and childTypes.
    return new PffiTypeDclUgly(child_type, child_id, child_tl, child_ffi, child_eq, child_trans, child_semi, location);
  }
}
