/*
 * Represents one syntax node for a `restricted synthesized attribute` declaration and gives it
 * meaning by forwarding, with equations held in static tables shared by every instance. Its eight
 * children are stored unevaluated and are forced by their getters. Attribute equations are
 * installed by initProductionAttributeDefinitions, which must run before any instance is
 * decorated. Those equations cover the unparse string, the environments handed to the bracketed
 * type list and type children, an error collection, the full name local, and a forward local. The
 * forward local rebuilds the declaration as a defsAGDcl wrapping a single restrictedSynDef.
 * Factory and reify build instances from child arrays or from reflected ASTs, checking types and
 * counts first.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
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
import silver.definition.core.TColonColon_t;
import silver.definition.core.TSemi_t;
import silver.definition.core.TSynthesized_kwd;
import silver.definition.env.PgetAttrDclAll;
import silver.definition.type.syntax.NBracketedOptTypeExprs;
import silver.definition.type.syntax.NTypeExpr;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Instances carry only their children and location; every lookup (getSynthesized, getLocal,
 * getChildInheritedAttributes, getForwardInheritedAttributes) reads the static tables, so an
 * equation installed once applies to all nodes of this production.
 */
public final class PattributeDclSyn_Restricted extends NAGDcl {
  /**
   * Child index constants; each value is the position used by getChild, getChildLazy, childTypes
   * and the constructor, so reordering any one of them breaks the others.
   */
  public static final int i__G_7 = 0;
  public static final int i__G_6 = 1;
  public static final int i__G_5 = 2;
  public static final int i_a = 3;
  public static final int i_tl = 4;
  public static final int i__G_2 = 5;
  public static final int i_te = 6;
  public static final int i__G_0 = 7;
  /**
   * Classes of the eight children in index order; element i must match the type returned by
   * getChild(i).
   */
  public static final Class<?>[] childTypes = {TRestricted_kwd.class,TSynthesized_kwd.class,TAttribute_kwd.class,NName.class,NBracketedOptTypeExprs.class,TColonColon_t.class,NTypeExpr.class,TSemi_t.class};
  /**
   * Sizes localAttributes, occurs_local and localInheritedAttributes alike, so valid local keys
   * run from 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted;
  /**
   * getNameOfLocalAttr indexes this array directly, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Every entry starts null, and getForwardInheritedAttributes hands back whatever is stored at
   * the requested index.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * Only children 3, 4 and 6 get inner arrays, sized by their node type's inherited attribute
   * count; the token children keep null rows, so getChildInheritedAttributes returns null for keys
   * 0, 1, 2, 5 and 7.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];static {childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs];
childInheritedAttributes[i_tl] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
childInheritedAttributes[i_te] = new common.Lazy[NTypeExpr.num_inh_attrs];
}
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each child field first holds whatever the constructor received; the matching getter overwrites
   * it with the Util.demand result, so later getter calls reuse that value.
   */
  private Object child_restrictedKwd;
  private Object child_synthesizedKwd;
  private Object child_attributeKwd;
  private Object child_a;
  private Object child_tl;
  private Object child_colonColon;
  private Object child_te;
  private Object child_semi;
  public final TRestricted_kwd getChild__G_7() {
    return (TRestricted_kwd) (child_restrictedKwd = common.Util.demand(child_restrictedKwd));
  }
  public final TSynthesized_kwd getChild__G_6() {
    return (TSynthesized_kwd) (child_synthesizedKwd = common.Util.demand(child_synthesizedKwd));
  }
  public final TAttribute_kwd getChild__G_5() {
    return (TAttribute_kwd) (child_attributeKwd = common.Util.demand(child_attributeKwd));
  }
  public final NName getChild_a() {
    return (NName) (child_a = common.Util.demand(child_a));
  }
  public final NBracketedOptTypeExprs getChild_tl() {
    return (NBracketedOptTypeExprs) (child_tl = common.Util.demand(child_tl));
  }
  public final TColonColon_t getChild__G_2() {
    return (TColonColon_t) (child_colonColon = common.Util.demand(child_colonColon));
  }
  public final NTypeExpr getChild_te() {
    return (NTypeExpr) (child_te = common.Util.demand(child_te));
  }
  public final TSemi_t getChild__G_0() {
    return (TSemi_t) (child_semi = common.Util.demand(child_semi));
  }
  /**
   * Forces the requested child through its typed getter; any index outside 0 to 7 yields null
   * instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild__G_7();
    case 1: return this.getChild__G_6();
    case 2: return this.getChild__G_5();
    case 3: return this.getChild_a();
    case 4: return this.getChild_tl();
    case 5: return this.getChild__G_2();
    case 6: return this.getChild_te();
    case 7: return this.getChild__G_0();
    default: return null;
    }
  }
  /**
   * Returns the raw field without forcing it, so the result is the constructor's argument until
   * the typed getter for that index has run once, and the demanded value afterwards.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_restrictedKwd;
    case 1: return child_synthesizedKwd;
    case 2: return child_attributeKwd;
    case 3: return child_a;
    case 4: return child_tl;
    case 5: return child_colonColon;
    case 6: return child_te;
    case 7: return child_semi;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * Children are kept exactly as passed, with no forcing or checking; the location goes to NAGDcl
   * as the production's one annotation.
   */
  public PattributeDclSyn_Restricted(final Object c_restrictedKwd, final Object c_synthesizedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object a_core_location) {
    super(a_core_location);
    this.child_restrictedKwd = c_restrictedKwd;
    this.child_synthesizedKwd = c_synthesizedKwd;
    this.child_attributeKwd = c_attributeKwd;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child_colonColon = c_colonColon;
    this.child_te = c_te;
    this.child_semi = c_semi;
  }
  /**
   * The index is a synthesized attribute index of NAGDcl; a slot with no installed equation gives
   * null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * Decorates the local stored under the fwd key and strips the decoration, so the forward tree is
   * the PdefsAGDcl built by that local's equation in initProductionAttributeDefinitions.
   */
  public Node evalForward(final DecoratedNode context) {
    return (NAGDcl)context.localDecorated(Init.fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted).undecorate();
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }
  public String getName() {
    return "silver:extension:implicit_monads:attributeDclSyn_Restricted";
  }
  /**
   * Forces every child and unifies its runtime type with the expected base type, in index order 0
   * to 7. The first failed unification throws SilverInternalError, and the catch around it
   * rethrows that as a TraceException naming the child. If all eight pass, the result is AGDcl
   * with no type arguments.
   */
  public final BaseTypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:implicit_monads:Restricted_kwd"), common.Reflection.getType(getChild__G_7()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_7' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Synthesized_kwd"), common.Reflection.getType(getChild__G_6()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[] { }), common.Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[] { }), common.Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[] { }), common.Reflection.getType(getChild_te()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed." );
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:attributeDclSyn_Restricted'", e );
    }
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] { });
  }
  /**
   * Fills the static tables for this production; until it has run, getSynthesized and getLocal
   * return null for these attributes. It is not guarded against a second call, and a repeat call
   * adds the error pieces again.
   */
  static void initProductionAttributeDefinitions() {
    // Concatenates the unparse of children 3, 4 and 6 with fixed text and no space before child 4.
    // If those give "x", "<a>" and "T", the result is "restricted synthesized attribute x<a> ::
    // T;".
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {public final Object eval(final DecoratedNode context) {
      return new StringCatter(new StringCatter("restricted synthesized attribute "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(6).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_TypeExpr), new StringCatter(";"))))));
    }};
    // Child 4's initialEnv is simply this declaration's own inherited env, passed through
    // unchanged.
    childInheritedAttributes[i_tl][silver.definition.type.syntax.Init.silver_definition_type_syntax_initialEnv__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {public final Object eval(final DecoratedNode context) {
      return (DecoratedNode)context.inherited(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl);
    }};
    // Child 4's env is its own synthesized envBindingTyVars, which is demanded lazily through
    // childDecorated(4) when the env is first read.
    childInheritedAttributes[i_tl][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {public final Object eval(final DecoratedNode context) {
      return (DecoratedNode)context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs);
    }};
    // Child 6 receives the same envBindingTyVars value as child 4, so both see the same bindings.
    childInheritedAttributes[i_te][silver.definition.type.syntax.Init.silver_definition_env_env__ON__silver_definition_type_syntax_TypeExpr] = new Lazy() {public final Object eval(final DecoratedNode context) {
      return (DecoratedNode)context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_envBindingTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs);
    }};
    // The errors slot is a collection attribute; this null check creates the CAerrors holder only
    // on first use, so setBase and every addPiece below share one object.
    if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).setBase(new Lazy() {public final Object eval(final DecoratedNode context) {
      return ConsCell.nil;
    }});
    // Repeated null check keeps each piece independent of the statements before it; here the slot
    // is already set, so nothing is replaced.
    if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    // more than one attribute declaration with this full name means a duplicate
    ((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new Lazy() {public final Object eval(final DecoratedNode context) {
      // Counts the declarations found by getAttrDclAll for fName in the inherited env. A count of
      // 2 or more yields a one-element list holding an err at the Name child's location, for
      // example "Attribute 'g:x' is already bound." for fName "g:x". A count of 0 or 1 yields nil.
      return (PlistLength.invoke(new Thunk(new Thunk.Evaluable() {public final Object eval() {
        return PgetAttrDclAll.invoke(context.localAsIsLazy(Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
      }})) > 1 ? Pcons.invoke(new Thunk(new Thunk.Evaluable() {public final Object eval() {
        return new Perr(new Thunk(new Thunk.Evaluable() {public final Object eval() {
          return ((NName)context.childDecorated(3).undecorate()).getAnno_core_location();
        }}), new Thunk(new Thunk.Evaluable() {public final Object eval() {
          return new StringCatter(new StringCatter("Attribute '"), new StringCatter((StringCatter)context.localAsIs(Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted), new StringCatter("' is already bound.")));
        }}));
      }}), ConsCell.nil) : ConsCell.nil);
    }});
    // Same guarded creation as above, ahead of the last error piece.
    if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new Lazy() {public final Object eval(final DecoratedNode context) {
      // Appends child 4's errorsTyVars list as a further piece of the errors collection.
      return (ConsCell)context.childDecorated(4).synthesized(silver.definition.type.syntax.Init.silver_definition_type_syntax_errorsTyVars__ON__silver_definition_type_syntax_BracketedOptTypeExprs);
    }});
    // The full name is the inherited grammarName, a colon, then the Name child's name. For
    // example, grammar "g" and name "x" give "g:x".
    localAttributes[Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted] = new Lazy() {public final Object eval(final DecoratedNode context) {
      return new StringCatter((StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)));
    }};
    // The forward is a PdefsAGDcl over a one-element list. Its single element is restrictedSynDef
    // applied to grammarName, the Name child's location, fName, child 4's freeVariables and child
    // 6's typerep. The PdefsAGDcl takes this node's location. Every argument is a lazy reference
    // or thunk, so none is computed until the forward's attributes demand it.
    localAttributes[Init.fwd__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted] = new Lazy() {public final Object eval(final DecoratedNode context) {
      return new PdefsAGDcl(new Thunk(new Thunk.Evaluable() {public final Object eval() {
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {public final Object eval() {
          return PrestrictedSynDef.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return ((NName)context.childDecorated(3).undecorate()).getAnno_core_location();
          }}), context.localAsIsLazy(Init.fName__ON__silver_extension_implicit_monads_attributeDclSyn_Restricted), context.childDecoratedSynthesizedLazy(4, silver.definition.type.syntax.Init.silver_definition_type_freeVariables__ON__silver_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(6, silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr));
        }}), ConsCell.nil);
      }}), new Thunk(new Thunk.Evaluable() {public final Object eval() {
        // The location is read from the undecorated node itself, so the forward reports this
        // declaration's location rather than the Name child's.
        return ((NAGDcl)context.undecorate()).getAnno_core_location();
      }}));
    }};
  }
  /**
   * Shared factory that builds this production from positional arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      // Expects at least 8 children in index order and the location at annotations[0]; a shorter
      // array throws ArrayIndexOutOfBoundsException.
      return new PattributeDclSyn_Restricted(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    public final FunctionTypeRep getType() {
      // Declares the production as a function from the eight child types, in index order, to
      // AGDcl. It takes one annotation, core:location, of type core:Location.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] { }), new TypeRep[] { new BaseTypeRep("silver:extension:implicit_monads:Restricted_kwd"), new BaseTypeRep("silver:definition:core:Synthesized_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new TypeRep[] { }), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[] { }), new BaseTypeRep("silver:definition:core:ColonColon_t"), new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[] { }), new BaseTypeRep("silver:definition:core:Semi_t") }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[] { }) });
    }
    public final String toString() {
      return "silver:extension:implicit_monads:attributeDclSyn_Restricted";
    }
  }
  /**
   * Checks run in a fixed order: result type, child count, annotation names, then each child from
   * 0 to 7, then the location. The first failure throws, and no node is built.
   */
  public static PattributeDclSyn_Restricted reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Java only checks this assert when assertions are enabled; otherwise a shorter annotationASTs
    // would surface later, when annotationASTs[0] is read.
    assert(annotationNames.length == annotationASTs.length);
    Object a_core_location = null;
    Object c_restrictedKwd = null;
    Object c_synthesizedKwd = null;
    Object c_attributeKwd = null;
    Object c_a = null;
    Object c_tl = null;
    Object c_colonColon = null;
    Object c_te = null;
    Object c_semi = null;
    final TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[] { });
    // The requested result type must unify with AGDcl; a request for any other type is rejected
    // before any child is examined.
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:attributeDclSyn_Restricted AST." );
    }
    // Exactly 8 child ASTs are required; 7 or 9 both fail with a message giving the count
    // received.
    if(childASTs.length != 8) {
      throw new SilverError("Production silver:extension:implicit_monads:attributeDclSyn_Restricted expected 8 child(ren), but got " + childASTs.length + "." );
    }
    final String[] expectedAnnotationNames = {"core:location"};
    // Arrays.equals needs the same names in the same order, so the only accepted array is exactly
    // {"core:location"}. An empty array or an extra name fails.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:implicit_monads:attributeDclSyn_Restricted expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "." );
    }
    try {
      // Each child is reified against its expected type. A failure is wrapped with the production
      // name, the child's name as it stands, the child count 8 and the child's index, so the trace
      // shows which position broke.
      c_restrictedKwd = common.Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:Restricted_kwd"), childASTs[0]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "_G_7", 8, 0, e);
    }
    try {
      c_synthesizedKwd = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Synthesized_kwd"), childASTs[1]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "_G_6", 8, 1, e);
    }
    try {
      c_attributeKwd = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[2]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "_G_5", 8, 2, e);
    }
    try {
      c_a = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[] { }), childASTs[3]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "a", 8, 3, e);
    }
    try {
      c_tl = common.Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs", new TypeRep[] { }), childASTs[4]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "tl", 8, 4, e);
    }
    try {
      c_colonColon = common.Reflection.reify(new BaseTypeRep("silver:definition:core:ColonColon_t"), childASTs[5]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "_G_2", 8, 5, e);
    }
    try {
      c_te = common.Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:TypeExpr", new TypeRep[] { }), childASTs[6]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "te", 8, 6, e);
    }
    try {
      c_semi = common.Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[7]);
    } catch(final common.exceptions.SilverException e) {
      throw new ChildReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "_G_0", 8, 7, e);
    }
    try {
      // The location is reified last, after all eight children have succeeded.
      a_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] { }), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:implicit_monads:attributeDclSyn_Restricted", "core:location", e);
    }
    // Reified values go to the constructor already built rather than as thunks, so the typed
    // getters find them directly.
    return new PattributeDclSyn_Restricted(c_restrictedKwd, c_synthesizedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_semi, a_core_location);
  }
}
