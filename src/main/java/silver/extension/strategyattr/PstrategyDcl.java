/*
 * Holds the twelve children of one strategy attribute declaration and answers the declaration's
 * attribute queries from them. The constructor stores each child unevaluated. Each typed getter
 * forces its child once and writes the result back, so getChild and getChildLazy see the same
 * field in its forced or stored form. Equations live in static tables shared by every instance:
 * initProductionAttributeDefinitions fills them, and getSynthesized and the other lookups only
 * read them. getType forces and type-checks every child, and reify and Factory build instances
 * from an AST or a plain array.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/**
 * The declaration (DclInfo) of a strategy attribute, made by strategyAttributeDcl: the grammar and
 * location of the declaration, the full name, whether it is total, the type variable of its type,
 * whether the declaration has errors, the names of the strategies lifted out of it, the
 * recursion-variable environments it was declared in, the names of the strategy attributes it
 * refers to partially and totally, and its strategy expression. It never forwards.
 */
public final class PstrategyDcl extends silver.definition.env.NDclInfo {
  /**
   * Index constants of the children, in constructor order; getChild, getChildLazy, childTypes,
   * reify's types and names arrays and Factory.invoke all rely on this same order from 0 (sg) to
   * 11 (e).
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_isTotal = 3;
  public static final int i_tyVar = 4;
  public static final int i_containsErrors = 5;
  public static final int i_liftedStrategyNames = 6;
  public static final int i_givenRecVarNameEnv = 7;
  public static final int i_givenRecVarTotalEnv = 8;
  public static final int i_partialRefs = 9;
  public static final int i_totalRefs = 10;
  public static final int i_e = 11;
  /**
   * Runtime Java class of each child, at the position given by its i_ constant: for example
   * childTypes[i_e] is NStrategyExpr.
   */
  public static final Class<?>[] childTypes = new Class<?>[] {common.StringCatter.class,core.NLocation.class,common.StringCatter.class,Boolean.class,silver.definition.type.NTyVar.class,Boolean.class,common.ConsCell.class,common.ConsCell.class,common.ConsCell.class,common.ConsCell.class,common.ConsCell.class,silver.extension.strategyattr.NStrategyExpr.class};
  /**
   * Copied from Init's counter when this class is initialized, so it sizes occurs_local,
   * localAttributes and localInheritedAttributes to that value.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_strategyDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized for every inherited attribute of DclInfo, but nothing in this file fills it, since the
   * production never forwards.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.definition.env.NDclInfo.num_syn_attrs];
  /**
   * One row per child; a row stays null unless the static block below allocates it.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[12][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only the three nonterminal children (sl, tyVar, e) get a table sized by their nonterminal's
    // inherited-attribute count; for any other index, getChildInheritedAttributes returns null.
    childInheritedAttributes[1] = new common.Lazy[core.NLocation.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[silver.definition.type.NTyVar.num_inh_attrs];
    childInheritedAttributes[11] = new common.Lazy[silver.extension.strategyattr.NStrategyExpr.num_inh_attrs];
  }

  /**
   * Stores each argument as given, with no evaluation or type check; a caller may pass plain
   * values or deferred ones, and the getters resolve them on first use.
   */
  public PstrategyDcl(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_isTotal, final Object c_tyVar, final Object c_containsErrors, final Object c_liftedStrategyNames, final Object c_givenRecVarNameEnv, final Object c_givenRecVarTotalEnv, final Object c_partialRefs, final Object c_totalRefs, final Object c_e) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_isTotal = c_isTotal;
    this.child_tyVar = c_tyVar;
    this.child_containsErrors = c_containsErrors;
    this.child_liftedStrategyNames = c_liftedStrategyNames;
    this.child_givenRecVarNameEnv = c_givenRecVarNameEnv;
    this.child_givenRecVarTotalEnv = c_givenRecVarTotalEnv;
    this.child_partialRefs = c_partialRefs;
    this.child_totalRefs = c_totalRefs;
    this.child_e = c_e;
  }

  /**
   * Holds either the value passed to the constructor or, after getChild_sg has run, the value
   * common.Util.demand returned for it.
   */
  private Object child_sg;
  public final common.StringCatter getChild_sg() {
    // Writes the demanded value back into the field, so later calls and getChildLazy see the
    // stored result instead of demanding again.
    return (common.StringCatter) (child_sg = common.Util.demand(child_sg));
  }
  private Object child_sl;
  public final core.NLocation getChild_sl() {
    return (core.NLocation) (child_sl = common.Util.demand(child_sl));
  }
  private Object child_fn;
  public final common.StringCatter getChild_fn() {
    return (common.StringCatter) (child_fn = common.Util.demand(child_fn));
  }
  private Object child_isTotal;
  public final Boolean getChild_isTotal() {
    return (Boolean) (child_isTotal = common.Util.demand(child_isTotal));
  }
  private Object child_tyVar;
  public final silver.definition.type.NTyVar getChild_tyVar() {
    return (silver.definition.type.NTyVar) (child_tyVar = common.Util.demand(child_tyVar));
  }
  private Object child_containsErrors;
  public final Boolean getChild_containsErrors() {
    return (Boolean) (child_containsErrors = common.Util.demand(child_containsErrors));
  }
  private Object child_liftedStrategyNames;
  public final common.ConsCell getChild_liftedStrategyNames() {
    return (common.ConsCell) (child_liftedStrategyNames = common.Util.demand(child_liftedStrategyNames));
  }
  private Object child_givenRecVarNameEnv;
  public final common.ConsCell getChild_givenRecVarNameEnv() {
    return (common.ConsCell) (child_givenRecVarNameEnv = common.Util.demand(child_givenRecVarNameEnv));
  }
  private Object child_givenRecVarTotalEnv;
  public final common.ConsCell getChild_givenRecVarTotalEnv() {
    return (common.ConsCell) (child_givenRecVarTotalEnv = common.Util.demand(child_givenRecVarTotalEnv));
  }
  private Object child_partialRefs;
  public final common.ConsCell getChild_partialRefs() {
    return (common.ConsCell) (child_partialRefs = common.Util.demand(child_partialRefs));
  }
  private Object child_totalRefs;
  public final common.ConsCell getChild_totalRefs() {
    return (common.ConsCell) (child_totalRefs = common.Util.demand(child_totalRefs));
  }
  private Object child_e;
  public final silver.extension.strategyattr.NStrategyExpr getChild_e() {
    return (silver.extension.strategyattr.NStrategyExpr) (child_e = common.Util.demand(child_e));
  }

  /**
   * Forces the child picked by index through its typed getter; any index outside 0 to 11 returns
   * null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_sg: return getChild_sg();
      case i_sl: return getChild_sl();
      case i_fn: return getChild_fn();
      case i_isTotal: return getChild_isTotal();
      case i_tyVar: return getChild_tyVar();
      case i_containsErrors: return getChild_containsErrors();
      case i_liftedStrategyNames: return getChild_liftedStrategyNames();
      case i_givenRecVarNameEnv: return getChild_givenRecVarNameEnv();
      case i_givenRecVarTotalEnv: return getChild_givenRecVarTotalEnv();
      case i_partialRefs: return getChild_partialRefs();
      case i_totalRefs: return getChild_totalRefs();
      case i_e: return getChild_e();
      default: return null;
    }
  }
  /**
   * Returns the child field as it currently stands, without calling demand: before the typed
   * getter has run this is what the constructor received, afterwards the demanded value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_sg: return child_sg;
      case i_sl: return child_sl;
      case i_fn: return child_fn;
      case i_isTotal: return child_isTotal;
      case i_tyVar: return child_tyVar;
      case i_containsErrors: return child_containsErrors;
      case i_liftedStrategyNames: return child_liftedStrategyNames;
      case i_givenRecVarNameEnv: return child_givenRecVarNameEnv;
      case i_givenRecVarTotalEnv: return child_givenRecVarTotalEnv;
      case i_partialRefs: return child_partialRefs;
      case i_totalRefs: return child_totalRefs;
      case i_e: return child_e;
      default: return null;
    }
  }
  /**
   * Matches the twelve i_ constants, the twelve rows of childInheritedAttributes and the length
   * that reify requires.
   */
  public final int getNumberOfChildren() { return 12; }

  /**
   * Reads the shared table, so it returns null for any synthesized attribute that
   * initProductionAttributeDefinitions has not set, including every one if that method has not run
   * yet.
   */
  public common.Lazy getSynthesized(final int synIndex) { return synthesizedAttributes[synIndex]; }
  public common.Lazy[] getLocalInheritedAttributes(final int localKey) { return localInheritedAttributes[localKey]; }
  /**
   * Returns null for the nine children that are not nonterminals, and throws
   * ArrayIndexOutOfBoundsException for an index outside 0 to 11.
   */
  public common.Lazy[] getChildInheritedAttributes(final int childIndex) { return childInheritedAttributes[childIndex]; }

  /**
   * Because this returns false, evalForward should not be reached; if it is, it throws
   * SilverInternalError.
   */
  public boolean hasForward() { return false; }
  public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:strategyDcl erroneously claimed to forward"); }
  /**
   * Every entry is null here, because no code in this file writes into forwardInheritedAttributes.
   */
  public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

  /**
   * Looks the key up in localAttributes, which has num_local_attrs entries, and throws for any key
   * outside that range.
   */
  public common.Lazy getLocal(final int localKey) { return localAttributes[localKey]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() { return "silver:extension:strategyattr:strategyDcl"; }

  /**
   * Forces all twelve children, in index order, and unifies each one's runtime type with its
   * declared type; the first failure is wrapped in a TraceException that names the child. Because
   * every child is forced, calling this evaluates the strategy expression and all the lists.
   */
  public final common.BaseTypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_sg())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sg' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("core:Location", new common.TypeRep[] { }), common.Reflection.getType(getChild_sl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sl' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_isTotal())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'isTotal' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] { }), common.Reflection.getType(getChild_tyVar())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tyVar' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_containsErrors())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'containsErrors' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      // The three list children of String (liftedStrategyNames, partialRefs, totalRefs) are
      // checked as one list type, so an empty list passes as long as its type unifies.
      if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("String")), common.Reflection.getType(getChild_liftedStrategyNames())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'liftedStrategyNames' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      // Each entry of givenRecVarNameEnv is checked as a pair of two strings, and each entry of
      // givenRecVarTotalEnv below as a pair of a string and a Boolean.
      if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")})), common.Reflection.getType(getChild_givenRecVarNameEnv())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'givenRecVarNameEnv' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("Boolean")})), common.Reflection.getType(getChild_givenRecVarTotalEnv())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'givenRecVarTotalEnv' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("String")), common.Reflection.getType(getChild_partialRefs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'partialRefs' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("String")), common.Reflection.getType(getChild_totalRefs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'totalRefs' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[] { }), common.Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:extension:strategyattr:strategyDcl'", e);
    }
    // The result is always DclInfo with no type arguments; the checks above only decide whether
    // the method returns or throws.
    return new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] { });
  }

  /**
   * The declaration answers what it was made with: its grammar, location and full name, its type
   * (any type, through the fresh type variable tyVar, as for other declarations of attributes whose
   * type follows the nonterminal it occurs on), that it is synthesized, how propagate handles it,
   * and the strategy-attribute facts given as children.
   */
  static void initProductionAttributeDefinitions() {
    // The equations for sg and fn, and for the scalar and list children further down, read the
    // child with childAsIs, so they return the stored value without decorating it.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceGrammar__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.StringCatter) context.childAsIs(i_sg);
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_sourceLocation__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // The location child is reached through its decorated form, which has an
        // inherited-attribute table, and undecorate hands the plain Location back to the caller.
        return (core.NLocation) context.childDecorated(i_sl).undecorate();
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.StringCatter) context.childAsIs(i_fn);
      }
    };
    // Builds the scheme with bound variables [tyVar] and body varType(tyVar), so the attribute's
    // type can be any type: one fresh variable bound over itself. Both parts are deferred thunks,
    // and both read the same tyVar child, so the bound variable and the body's variable are one
    // and the same.
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_typeScheme__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return new silver.definition.type.PpolyType(new common.Thunk(new common.Thunk.Evaluable() {
          @Override public final Object eval() {
            // A one-element list: tyVar consed onto the empty list.
            return core.Pcons.invoke(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tyVar)), common.ConsCell.nil);
          }}
          ), new common.Thunk(new common.Thunk.Evaluable() {
            @Override public final Object eval() {
              return new silver.definition.type.PvarType(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tyVar)));
            }}
            ));
      }
    };
    synthesizedAttributes[silver.definition.env.Init.silver_definition_env_isSynthesized__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // A strategy attribute is defined by the synthesized equations that propagate builds.
        return true;
      }
    };
    // This slot belongs to the autoattr grammar's DclInfo attributes; it decides which production
    // the propagate statement builds for this attribute.
    synthesizedAttributes[silver.extension.autoattr.Init.silver_extension_autoattr_propagateDispatcher__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // "propagate" on a strategy attribute builds its equations with propagateStrategy (location left open).
        return PpropagateStrategy.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    // This equation and the six after it pass the strategy-attribute children through unchanged,
    // so each attribute's value is exactly what the declaration was built with.
    synthesizedAttributes[Init.silver_extension_strategyattr_isTotal__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (Boolean) context.childAsIs(i_isTotal);
      }
    };
    synthesizedAttributes[Init.silver_extension_strategyattr_containsErrors__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (Boolean) context.childAsIs(i_containsErrors);
      }
    };
    synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategyNames__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.ConsCell) context.childAsIs(i_liftedStrategyNames);
      }
    };
    synthesizedAttributes[Init.silver_extension_strategyattr_givenRecVarNameEnv__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.ConsCell) context.childAsIs(i_givenRecVarNameEnv);
      }
    };
    synthesizedAttributes[Init.silver_extension_strategyattr_givenRecVarTotalEnv__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.ConsCell) context.childAsIs(i_givenRecVarTotalEnv);
      }
    };
    synthesizedAttributes[Init.silver_extension_strategyattr_partialRefs__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.ConsCell) context.childAsIs(i_partialRefs);
      }
    };
    synthesizedAttributes[Init.silver_extension_strategyattr_totalRefs__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        return (common.ConsCell) context.childAsIs(i_totalRefs);
      }
    };
    synthesizedAttributes[Init.silver_extension_strategyattr_strategyExpr__ON__silver_definition_env_DclInfo] = new common.Lazy() {
      @Override public final Object eval(final common.DecoratedNode context) {
        // Returns the plain strategy expression that the declaration was built with, undecorated
        // from child e.
        return (NStrategyExpr) context.childDecorated(i_e).undecorate();
      }
    };
  }

  /**
   * Rebuilds a declaration from a reflected AST. It first checks that resultType unifies with
   * DclInfo, that there are exactly 12 child ASTs and that there are no annotations. Only then
   * does it reify each child against its declared type, in index order, and pass all twelve to the
   * constructor.
   */
  public static PstrategyDcl reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // This runs only when Java assertions are enabled; otherwise arrays of different lengths reach
    // the name check below.
    assert(annotationNames.length == annotationASTs.length);
    TypeRep givenType = new BaseTypeRep("silver:definition:env:DclInfo", new TypeRep[0]);
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:strategyDcl AST.");
    }
    if (childASTs.length != 12) {
      throw new SilverError("Production silver:extension:strategyattr:strategyDcl expected " + 12 + " child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = new String[]{};
    // The expected list is empty, so any annotation name fails this check; for example, one
    // annotation named "location" produces the error message that lists "no" expected annotations.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:strategyDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    final Object[] c = new Object[12];
    // The types are in child order and repeat the checks made in getType; each one tells
    // common.Reflection.reify what to build from the matching AST.
    final TypeRep[] types = new TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[] { }), new common.BaseTypeRep("String"), new common.BaseTypeRep("Boolean"), new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] { }), new common.BaseTypeRep("Boolean"), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")})), new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("Boolean")})), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[] { })};
    final String[] names = new String[] {"sg", "sl", "fn", "isTotal", "tyVar", "containsErrors", "liftedStrategyNames", "givenRecVarNameEnv", "givenRecVarTotalEnv", "partialRefs", "totalRefs", "e"};
    for (int i = 0; i < 12; i++) {
      try {
        c[i] = common.Reflection.reify(types[i], childASTs[i]);
      } catch (SilverException e) {
        // Reports the production, the child's name, the child count and the failing index; for
        // example, a bad strategy AST at i = 11 is reported under the name "e".
        throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:strategyDcl", names[i], 12, i, e);
      }
    }
    return new PstrategyDcl(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11]);
  }

  /**
   * A single shared factory through which other code makes this production without naming the
   * class.
   */
  public static final common.NodeFactory<silver.definition.env.NDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.definition.env.NDclInfo> {
    /**
     * The annotations are ignored, and the children are passed in the same order as the i_
     * constants; an array shorter than 12 throws ArrayIndexOutOfBoundsException.
     */
    @Override public final silver.definition.env.NDclInfo invoke(final Object[] children, final Object[] annotations) {
      return new PstrategyDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11]);
    }
    @Override public final common.FunctionTypeRep getType() {
      // Describes the production as a function from the twelve child types, in index order, to
      // DclInfo, with no annotation names or types.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:env:DclInfo", new common.TypeRep[] { }), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[] { }), new common.BaseTypeRep("String"), new common.BaseTypeRep("Boolean"), new common.BaseTypeRep("silver:definition:type:TyVar", new common.TypeRep[] { }), new common.BaseTypeRep("Boolean"), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String")})), new common.ListTypeRep(new common.BaseTypeRep("core:Pair", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("Boolean")})), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.ListTypeRep(new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new common.TypeRep[] { })}, new String[] { }, new common.TypeRep[] { });
    }
    @Override public final String toString() {
      return "silver:extension:strategyattr:strategyDcl";
    }
  }
}
