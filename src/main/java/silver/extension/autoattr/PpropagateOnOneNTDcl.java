/*
 * Represents a `propagate <attrs> on <nt> excluding <ps>;` declaration as a node that always
 * forwards to another declaration. When the lookup of `nt` reports errors, the node forwards to an
 * error declaration carrying them. Otherwise it forwards to the local `dcl`. That value is built
 * from the local `includedProds`, the known productions of the nonterminal that have no forward
 * and are not named in `ps`: each becomes a propagate aspect declaration, and the results are
 * chained with append. Attribute equation tables are static and shared by every instance;
 * `initProductionAttributeDefinitions` fills them before any node is decorated.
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

import core.PcontainsBy;
import core.Pfilter;
import core.Pfoldr;
import core.Pmap;
import core.Pnull;
import core.PstringEq;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NNameList;
import silver.definition.core.NQName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PemptyAGDcl;
import silver.definition.core.PerrorAGDcl;
import silver.definition.env.CAdefs;
import silver.definition.env.CAmoduleNames;
import silver.definition.env.CAoccursDefs;
import silver.definition.env.NDclInfo;
import silver.definition.env.PgetKnownProds;

/**
 * Production node whose children are stored as possibly unevaluated thunks and forced on first
 * access through the typed getters.
 */
public final class PpropagateOnOneNTDcl extends NAGDcl {

  /**
   * Child positions; `getChild`, `getChildLazy`, `childTypes` and the `childInheritedAttributes`
   * slots all use this same order.
   */
  public static final int i_attrs = 0;
  public static final int i_nt = 1;
  public static final int i_ps = 2;
  /**
   * Runtime classes of the three children, indexed by the `i_` constants above.
   */
  public static final Class<?>[] childTypes = { NNameList.class, NQName.class, NProdNameList.class };
  /**
   * The local attribute count comes from the grammar's Init class and sizes every per-local array
   * below, so the two must agree.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateOnOneNTDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static and hold equations, not values, so one set serves every instance;
   * per-node results are computed against the DecoratedNode passed to each Lazy.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Outer length 3 matches `getNumberOfChildren`; the inner arrays are allocated in the static
   * block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  static {
    // Each child's slot is sized by the inherited attribute count of that child's own nonterminal
    // type.
    childInheritedAttributes[0] = new Lazy[NNameList.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NProdNameList.num_inh_attrs];
  }


  // Constructor
  public PpropagateOnOneNTDcl(final Object p_attrs, final Object p_nt, final Object p_ps, final Object p_core_location) {
    // The location annotation is handed to the superclass, which `getAnno_core_location` later
    // reads back.
    super(p_core_location);
    this.child_attrs = p_attrs;
    this.child_nt = p_nt;
    this.child_ps = p_ps;
    
  }

  private Object child_attrs;
  public final NNameList getChild_attrs() {
    // Storing the demanded result back into the field means any thunk is evaluated at most once;
    // later calls find the plain value.
    return (NNameList) (child_attrs = Util.demand(child_attrs));
  }

  private Object child_nt;
  public final NQName getChild_nt() {
    return (NQName) (child_nt = Util.demand(child_nt));
  }

  private Object child_ps;
  public final NProdNameList getChild_ps() {
    return (NProdNameList) (child_ps = Util.demand(child_ps));
  }

  
  /**
   * Forces the child; an index outside 0..2 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_attrs();
      case 1: return this.getChild_nt();
      case 2: return this.getChild_ps();
      default: return null;
    }
  }
  /**
   * Unlike `getChild`, returns the field as stored, which may still be an unevaluated thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_attrs;
      case 1: return this.child_nt;
      case 2: return this.child_ps;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Looks up the shared equation table; a slot with no equation defined returns null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int occurrence) {
    return localInheritedAttributes[occurrence];
  }
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  /**
   * This production defines no attributes of its own beyond those set up below, so everything else
   * is answered by the forwarded-to declaration.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Tests whether the `errors` list of the `nt` child's type lookup is empty; for example, an
   * undefined nonterminal name gives a non-empty list, so the node forwards to an error
   * declaration carrying that list, while an empty list selects the `dcl` local. The list
   * expression is written twice, once for the test and once as the error declaration's argument.
   */
  public Node evalForward(final DecoratedNode context) {
    return !Pnull.invoke(new Thunk(new Thunk.Evaluable() {@Override public final Object eval() {
      return (ConsCell) ((DecoratedNode) context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_lookupType__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup);
    }}))

.booleanValue() ? new PerrorAGDcl(new Thunk(new Thunk.Evaluable() {@Override public final Object eval() {
      return (ConsCell) ((DecoratedNode) context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_lookupType__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_QNameLookup);
    }}), new Thunk(new Thunk.Evaluable() {@Override public final Object eval() {
      // The error declaration reuses this node's own location, taken from the undecorated node.
      return ((NAGDcl) context.undecorate()).getAnno_core_location();
    }})) : (NAGDcl) context.localDecorated(Init.dcl__ON__silver_extension_autoattr_propagateOnOneNTDcl).undecorate();
  }

  public Lazy getForwardInheritedAttributes(final int index){
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int occurrence) {
    return localAttributes[occurrence];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:extension:autoattr:propagateOnOneNTDcl";
  }

  /**
   * Checks that each child's runtime type unifies with its declared type, in the order attrs, nt,
   * ps; the first failure is rethrown wrapped with the name of that child.
   */
  public final BaseTypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), Reflection.getType( this.getChild_attrs() ))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
     throw new TraceException("While constructing type of child 'attrs' of production 'silver:extension:autoattr:propagateOnOneNTDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), Reflection.getType( this.getChild_nt() ))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
     throw new TraceException("While constructing type of child 'nt' of production 'silver:extension:autoattr:propagateOnOneNTDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]), Reflection.getType( this.getChild_ps() ))) { throw new SilverInternalError("Unification failed."); }
    } catch(SilverException e) {
     throw new TraceException("While constructing type of child 'ps' of production 'silver:extension:autoattr:propagateOnOneNTDcl'", e);
    }
    return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
  }

  /**
   * Builds nodes from positional child and annotation arrays; the three children are taken in
   * index order and `annotations[0]` must be the location.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
      return new PpropagateOnOneNTDcl(children[0], children[1], children[2], annotations[0]); 
    }
    public final FunctionTypeRep getType() {
      // Three child types, and one named annotation `core:location` of type `core:Location`.
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]), new TypeRep[] { new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]), new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]), new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]) }, new String[] { "core:location" }, new TypeRep[] { new BaseTypeRep("core:Location", new TypeRep[0]) });
    }
    public final String toString() { return "silver:extension:autoattr:propagateOnOneNTDcl"; }
  }
  public static final NodeFactory<NAGDcl> factory = new Factory();


  /**
   * Must run once before any instance is decorated, since every Lazy slot read later is filled
   * here.
   */
  static void initProductionAttributeDefinitions() {
    // Definitions for production attribute equations
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Concatenates the children's unparses around fixed keywords; if they unparse to A, N and
        // P, the result is `propagate A on N excluding P;`.
        return new StringCatter( new StringCatter( "propagate " ), new StringCatter( (StringCatter) context.childDecorated(0).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_NameList), new StringCatter( new StringCatter( " on " ), new StringCatter( (StringCatter) context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new StringCatter( new StringCatter( " excluding " ), new StringCatter( (StringCatter) context.childDecorated(2).synthesized(silver.extension.autoattr.Init.silver_langutil_unparse__ON__silver_extension_autoattr_ProdNameList), new StringCatter( ";" ) ) ) ) ) ) );
      }
    };

    // <equations from grammar 'silver:definition:env' while decorating silver:extension:autoattr:propagateOnOneNTDcl>
    if(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl] == null) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl] = new CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl);
    ((CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });

    // The same pattern as `defs`: this declaration contributes no occurs definitions of its own.
    if(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl] == null) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl] = new CAoccursDefs(silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl);
    ((CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_occursDefs__ON__silver_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });

    // Likewise no module names are contributed; any entries come from other contributions to the
    // collection.
    if(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
    ((CollectionAttribute) synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
    // </equations from grammar 'silver:definition:env' while decorating silver:extension:autoattr:propagateOnOneNTDcl>

    // Definitions for Local equations;
    localAttributes[Init.includedProds__ON__silver_extension_autoattr_propagateOnOneNTDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pfilter.invoke(new NodeFactory<Boolean>() {
      public final Boolean invoke(final Object[] args, final Object[] namedArgs) {
        final Object d=args[0];
        return
            !(Boolean) ((NDclInfo)Util.demand(d)).decorate(context,  
            (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_hasForward__ON__silver_definition_env_DclInfo) && 
            !PcontainsBy.invoke(PstringEq.factory, new Thunk(new Thunk.Evaluable() {public final Object eval() {
              return (StringCatter)((NDclInfo)Util.demand(d)).decorate(context,  
              (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo)       ;}}), 
            context.childDecoratedSynthesizedLazy(2, silver.extension.autoattr.Init.silver_definition_core_names__ON__silver_extension_autoattr_ProdNameList));}

        public final FunctionTypeRep getType() {
          return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] { new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]) }, new String [0], new TypeRep[0]);
        }

        public final String toString() { return "lambda at silver:extension:autoattr:Propagate.sv:53:6"; }
      }
    , new Thunk(new Thunk.Evaluable() {public final Object eval() {
          // The candidate list comes from `getKnownProds`, using the full name from the `nt`
          // lookup and this declaration's inherited `env`.
          return 
          PgetKnownProds.invoke(new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return 
          (StringCatter)(
            (DecoratedNode) context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_core_lookupType__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup);}})

        , context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
        }}));}};

    // `dcl` right-folds the mapped aspect declarations with `appendAGDcl`, starting from
    // `emptyAGDcl`; for included productions [p1, p2] it yields append(aspect(p1),
    // append(aspect(p2), empty)), and an empty list yields just the empty declaration. Appends and
    // the empty base carry this node's location.
    localAttributes[Init.dcl__ON__silver_extension_autoattr_propagateOnOneNTDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return
          Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return
          PappendAGDcl.factory.invokeNamedPartial(null, new int[]{ 0 }, new Object[]{ new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return ((NAGDcl)context.undecorate()).getAnno_core_location();}}) });}})
, new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return
          new PemptyAGDcl(new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return ((NAGDcl)context.undecorate()).getAnno_core_location();}}));}}), new Thunk(new Thunk.Evaluable() {public final Object eval() {
            return
          Pmap.invoke(new Thunk(new Thunk.Evaluable() {public final Object eval() {
            // `propagateAspectDcl` gets the undecorated `attrs` child at argument 1, leaving
            // argument 0 to be filled by each production from `includedProds` during the map.
            return
          PpropagateAspectDcl.factory.invokePartial(new int[]{ 1 }
          , new Object[]{ Thunk.transformUndecorate(context.childDecoratedLazy(0)) })
        .invokeNamedPartial(null, new int[]{ 0 }, new Object[]{ new Thunk(new Thunk.Evaluable() {public final Object eval() {
            // Each aspect declaration takes its location from the `nt` child, not from this node.
            return ((NQName)context.childDecorated(1).undecorate()).getAnno_core_location();}}) });}})

        , context.localAsIsLazy(Init.includedProds__ON__silver_extension_autoattr_propagateOnOneNTDcl));
        }}));}};
  }


  /**
   * Rebuilds a node from reflected ASTs. It first checks that the requested type unifies with
   * AGDcl, that there are exactly 3 child ASTs, and that the annotation names are exactly
   * `core:location`, raising a SilverError otherwise.
   */
  public static PpropagateOnOneNTDcl reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    int annotationIndex = 0;
    final BaseTypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateOnOneNTDcl AST.");
    if (childASTs.length != 3) throw new SilverError("Production silver:extension:autoattr:propagateOnOneNTDcl expected 3 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[] { "core:location" };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:extension:autoattr:propagateOnOneNTDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

    Object attrs = null;
    try {
      // Each child is reified against its declared type; a failure is wrapped with the child's
      // name, the child count and the index, so the trace shows which child failed.
      attrs = Reflection.reify(
          new BaseTypeRep("silver:definition:core:NameList", new TypeRep[0]),
          childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnOneNTDcl", "attrs", 3, 0, e);
    }
    Object nt = null;
    try {
      nt = Reflection.reify(
          new BaseTypeRep("silver:definition:core:QName", new TypeRep[0]),
          childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnOneNTDcl", "nt", 3, 1, e);
    }
    Object ps = null;
    try {
      ps = Reflection.reify(
          new BaseTypeRep("silver:extension:autoattr:ProdNameList", new TypeRep[0]),
          childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:extension:autoattr:propagateOnOneNTDcl", "ps", 3, 2, e);
    }

    // `annotationIndex` moves from 0 to 1 here; the name check above ensures index 0 is the
    // location.
    Object coreLocation = null;
    try {
      coreLocation = (Object)Reflection.reify(
          new BaseTypeRep("core:Location", new TypeRep[0]),
          annotationASTs[annotationIndex++]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:autoattr:propagateOnOneNTDcl", "core:location", e);
    }

    // The reified values are passed as already evaluated children.
    return new PpropagateOnOneNTDcl(attrs, nt, ps, coreLocation);
  }
}
