/*
 * Defines the syntax-tree production for an "unrestricted" attribute equation. It has seven
 * children: keyword, left-hand side, dot, attribute occurrence, equals sign, expression and
 * semicolon, plus a location annotation. Children may arrive unevaluated, and each typed getter
 * forces its child on first access. Equations shared by all instances live in static Lazy tables
 * that initProductionAttributeDefinitions fills. The node always forwards: it inspects the
 * attribute's declaration and rebuilds itself either as a plain attributeDef or as an
 * errorAttributeDef whose message says the attribute is implicit or restricted. reify and the
 * Factory build instances from reflected ASTs and from positional arrays.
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
import common.PatternLazy;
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

import core.PbogusLoc;
import core.Pcons;
import core.Perror;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.CAproductionAttributes;
import silver.definition.core.NDefLHS;
import silver.definition.core.NExpr;
import silver.definition.core.NProductionStmt;
import silver.definition.core.NQNameAttrOccur;
import silver.definition.core.PattributeDef;
import silver.definition.core.PerrorAttributeDef;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.CAdefs;
import silver.definition.env.NDclInfo;
import silver.definition.type.NType;
import silver.langutil.Perr;

/**
 * Instances hold only their seven children and the location. Every attribute equation is read from
 * the static tables below, so all nodes of this production share them.
 */
public final class PunrestrictedAttributeDef extends NProductionStmt  {
  /**
   * Child positions run from 0 to 6 in constructor order. The same numbering is used by getChild,
   * getChildLazy, childTypes and the child indices in the equations, where 1 is dl, 3 is attr and
   * 5 is e.
   */
  public static final int i__G_6 = 0;
  public static final int i_dl = 1;
  public static final int i__G_4 = 2;
  public static final int i_attr = 3;
  public static final int i__G_2 = 4;
  public static final int i_e = 5;
  public static final int i__G_0 = 6;
  /**
   * Declared Java class for each child position, in the same 0 to 6 order as the index constants
   * above.
   */
  public static final Class<?>[] childTypes = {TUnrestricted_kwd.class,NDefLHS.class,TDot_t.class,NQNameAttrOccur.class,TEqual_t.class,NExpr.class,TSemi_t.class};
  
  /**
   * The local-slot count comes from this package's Init. Init also supplies the slot indices for
   * restrictedErr, implicitErr and fwd used in the equations below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_unrestrictedAttributeDef;
  /**
   * Local names by slot. getNameOfLocalAttr reads this array directly, so a slot that holds no
   * name returns null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Inherited equations given to the forward tree. No slot is set in this file, so
   * getForwardInheritedAttributes returns null for any index that is not filled elsewhere.
   */
  public static final Lazy[] forwardInheritedAttributes =  new Lazy[NProductionStmt.num_inh_attrs];
  /**
   * One slot per synthesized attribute of ProductionStmt. Only unparse, productionAttributes and
   * defs are assigned in this file.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One row per child. The static block allocates only rows 1, 3 and 5, so the rows for the
   * terminal children stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  /**
   * Equations for the restrictedErr, implicitErr and fwd locals, indexed by the Init slot
   * constants.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Inherited equations for local slots. No row is allocated in this file, so each
   * getLocalInheritedAttributes call here returns null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  static {
    // Each row is sized by that nonterminal's inherited-attribute count. Children 0, 2, 4 and 6
    // are terminals and receive no inherited equations.
    childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each field first holds what the constructor received, possibly a thunk. The matching getter
   * replaces it with the demanded value on first access.
   */
  private Object childKwd;
  private Object childDl;
  private Object childDot;
  private Object childAttr;
  private Object childEqual;
  private Object childE;
  private Object childSemi;

  public PunrestrictedAttributeDef(final Object _childKwd, final Object _childDl, final Object _childDot, final Object _childAttr, final Object _childEqual, final Object _childE, final Object _childSemi, final Object _core_location) {
    // The location annotation goes to the superclass. getAnno_core_location later reads it back to
    // give error messages and the forward tree this statement's location.
    super(_core_location);

    this.childKwd = _childKwd;
    this.childDl = _childDl;
    this.childDot = _childDot;
    this.childAttr = _childAttr;
    this.childEqual = _childEqual;
    this.childE = _childE;
    this.childSemi = _childSemi;
  }
  public final TUnrestricted_kwd getChild__G_6() {
    // Util.demand forces a lazy child. Writing the result back into the field means later calls
    // skip evaluation and getChildLazy then returns the forced value.
    childKwd = Util.demand(childKwd);
    return (TUnrestricted_kwd)childKwd;
  }

  public final NDefLHS getChild_dl() {
    childDl = Util.demand(childDl);
    return (NDefLHS)childDl;
  }

  public final TDot_t getChild__G_4() {
    childDot = Util.demand(childDot);
    return (TDot_t)childDot;
  }

  public final NQNameAttrOccur getChild_attr() {
    childAttr = Util.demand(childAttr);
    return (NQNameAttrOccur)childAttr;
  }

  public final TEqual_t getChild__G_2() {
    childEqual = Util.demand(childEqual);
    return (TEqual_t)childEqual;
  }

  public final NExpr getChild_e() {
    childE = Util.demand(childE);
    return (NExpr)childE;
  }

  public final TSemi_t getChild__G_0() {
    childSemi = Util.demand(childSemi);
    return (TSemi_t)childSemi;
  }

  @Override
  public Object getChild(final int index) {
    // Maps a position to its typed getter, so the child is forced. An index outside 0 to 6 returns
    // null instead of throwing.
    switch (index) {
      case 0: return getChild__G_6();
      case 1: return getChild_dl();
      case 2: return getChild__G_4();
      case 3: return getChild_attr();
      case 4: return getChild__G_2();
      case 5: return getChild_e();
      case 6: return getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it. A child that has not been accessed yet comes
    // back in whatever form the constructor received.
    switch (index) {
      case 0: return childKwd;
      case 1: return childDl;
      case 2: return childDot;
      case 3: return childAttr;
      case 4: return childEqual;
      case 5: return childE;
      case 6: return childSemi;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    // Fixed at seven, matching childTypes and the switch cases above.
    return 7;
  }

  @Override
  public Lazy getSynthesized(final int attrIndex) {
    // Plain array read. An unassigned slot yields null, and an index past
    // NProductionStmt.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[attrIndex];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int attrIndex) {
    return localInheritedAttributes[attrIndex];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    // Returns null for children 0, 2, 4 and 6, because their rows are never allocated.
    return childInheritedAttributes[childIndex];
  }

  @Override
  public boolean hasForward() {
    // Always true: this production has no meaning of its own beyond the forward built by the fwd
    // local.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Decorates the fwd local in this context and then undecorates it, handing back the plain
    // attributeDef or errorAttributeDef chosen when fwd was evaluated.
    return (NProductionStmt)context.localDecorated(Init.fwd__ON__silver_extension_implicit_monads_unrestrictedAttributeDef).undecorate();
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int inhIndex) {
    return forwardInheritedAttributes[inhIndex];
  }

  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Same count that sized occurs_local, localAttributes and localInheritedAttributes.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Throws ArrayIndexOutOfBoundsException for an index at or beyond num_local_attrs.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Fully qualified production name, also used in the trace messages of getType and reify.
    return "silver:extension:implicit_monads:unrestrictedAttributeDef";
  }

  @Override
  public final BaseTypeRep getType() {
    // Unifies each child's runtime type with its declared type in child order, which forces every
    // child. The first mismatch or SilverException is rethrown inside a TraceException that names
    // the child.
    try {
      // Terminal types are built without a type-argument array; nonterminal types such as DefLHS
      // are built with an empty one.
      if(!TypeRep.unify(new BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), Reflection.getType(getChild__G_6())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:implicit_monads:unrestrictedAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), Reflection.getType(getChild_dl())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'dl' of production 'silver:extension:implicit_monads:unrestrictedAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Dot_t"), Reflection.getType(getChild__G_4())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:implicit_monads:unrestrictedAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), Reflection.getType(getChild_attr())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:extension:implicit_monads:unrestrictedAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Equal_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:implicit_monads:unrestrictedAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), Reflection.getType(getChild_e())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:extension:implicit_monads:unrestrictedAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:implicit_monads:unrestrictedAttributeDef'", e);
    }

    // The result is always a ProductionStmt with no type arguments, whatever the children unified
    // to.
    return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
  }

  /**
   * Fills the static tables. Until it runs, the unparse, productionAttributes, defs,
   * child-inherited and local slots set here remain null.
   */
  static void initProductionAttributeDefinitions(){
    
    // Concatenates, in order: a tab and the keyword, dl's unparse, a dot, attr's unparse, then " =
    // ;". Only children 1 and 3 are decorated here.
    silver.extension.implicit_monads.PunrestrictedAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
        return new StringCatter( new StringCatter( "\tunrestricted" ),  new StringCatter( (StringCatter)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS),  new StringCatter( new StringCatter( "." ),  new StringCatter( (StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),  new StringCatter( " = ;" ) ) ) ) );
      }
    };

    // The slot may already hold a collection object. It is created only when empty, so existing
    // contributions are kept and the object only receives a base value.
    if(silver.extension.implicit_monads.PunrestrictedAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] == null) {
      silver.extension.implicit_monads.PunrestrictedAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt] = new CAproductionAttributes(silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)silver.extension.implicit_monads.PunrestrictedAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_core_productionAttributes__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });

    // Same create-if-absent step for the defs collection, using CAdefs.
    if(silver.extension.implicit_monads.PunrestrictedAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] == null) {
      silver.extension.implicit_monads.PunrestrictedAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt] = new CAdefs(silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)silver.extension.implicit_monads.PunrestrictedAttributeDef.synthesizedAttributes[silver.definition.core.Init.silver_definition_env_defs__ON__silver_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });

    
    // Passes child 3, decorated, to child 1 as its defLHSattr.
    silver.extension.implicit_monads.PunrestrictedAttributeDef.childInheritedAttributes[1][silver.definition.core.Init.silver_definition_core_defLHSattr__ON__silver_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
        return context.childDecorated(3);
      }
    };

    // Passes child 1's typerep to child 3 as attrFor. Together with the equation above, values
    // flow both ways between children 1 and 3, and each is read only on demand.
    silver.extension.implicit_monads.PunrestrictedAttributeDef.childInheritedAttributes[3][silver.definition.core.Init.silver_definition_core_attrFor__ON__silver_definition_core_QNameAttrOccur] = new Lazy() { public final Object eval(final DecoratedNode context) {
        return (NType)context.childDecorated(1).synthesized(silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_DefLHS);
      }
    };

    
    // A one-element list holding an err at this statement's location. For an attribute that
    // unparses as x, the message reads "Unrestricted equations can only be used for attributes not
    // declared to be restricted or implicit; x is restricted". fwd reads this value only for a
    // restricted declaration.
    silver.extension.implicit_monads.PunrestrictedAttributeDef.localAttributes[Init.restrictedErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } }), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new StringCatter( new StringCatter( "Unrestricted equations can only be used for attributes " ),  new StringCatter( new StringCatter( "not declared to be restricted or implicit; " ),  new StringCatter( (StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),  new StringCatter( " is restricted" ) ) ) ); } })); } }), ConsCell.nil);
      }
    };

    // Same shape as restrictedErr, but the message ends in "is implicit". fwd passes it for both
    // implicit declaration kinds.
    silver.extension.implicit_monads.PunrestrictedAttributeDef.localAttributes[Init.implicitErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Perr(new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } }), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new StringCatter( new StringCatter( "Unrestricted equations can only be used for attributes " ),  new StringCatter( new StringCatter( "not declared to be restricted or implicit; " ),  new StringCatter( (StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),  new StringCatter( " is implicit" ) ) ) ); } })); } }), ConsCell.nil);
      }
    };

    // Forwards to a plain attributeDef, or to an errorAttributeDef when the attribute is restricted or implicit.
    silver.extension.implicit_monads.PunrestrictedAttributeDef.localAttributes[Init.fwd__ON__silver_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
        // Branches on child 3's found flag. When the attribute is found, its declaration is
        // matched below. When it is not found, the false branch at the end builds the plain
        // attributeDef directly, without looking up a declaration.
        return ((((Boolean)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_found__ON__silver_definition_core_QNameAttrOccur)).booleanValue()) ? new Thunk(new Thunk.Evaluable() { public final NProductionStmt eval() {
      // Fallback used when no declaration in the forward chain matches any of the four cases. It
      // yields the same plain attributeDef as the not-found branch.
      final Thunk<NProductionStmt> failThunk = new Thunk(new Thunk.Evaluable() { public final NProductionStmt eval() { return (NProductionStmt)new Thunk(new Thunk.Evaluable() { public final NProductionStmt eval() {
        new Thunk(new Thunk.Evaluable() { public final NProductionStmt eval() { return (NProductionStmt)Perror.invoke(new StringCatter("Error: pattern match failed at silver:extension:implicit_monads ProductionBody.sv:141:17\n"));} });
        // Rebuilds the statement with new ".", "=" and ";" terminals at PbogusLoc. dl, attr and e
        // are undecorated from this node's children, and the location is this statement's own.
        return new PattributeDef(Thunk.<NDefLHS>transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke());} }), Thunk.<NQNameAttrOccur>transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TEqual_t(new StringCatter("="), PbogusLoc.invoke());} }), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());} }), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } }));
      } }).eval(); } });
      return (NProductionStmt)new Thunk(new Thunk.Evaluable() { public final NProductionStmt eval() {
      // The scrutinee is the occurrence's attrDcl, decorated in this context with no inherited
      // attributes.
      final Thunk<NDclInfo> currMatch = new Thunk(new Thunk.Evaluable() { public final NDclInfo eval() { return (NDclInfo)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur); } });
      return new PatternLazy<DecoratedNode, NProductionStmt>() { public final NProductionStmt eval(final DecoratedNode context, DecoratedNode scrutineeIter){
        // Tests the scrutinee against the four declaration productions. If none matches, the loop
        // moves to the scrutinee's forward and tests again, so a declaration that forwards to an
        // implicit or restricted one is still caught.
        do {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutinee.undecorate();
          // An implicit inherited declaration yields an errorAttributeDef carrying implicitErr.
          // The five thunks over the declaration's children are never evaluated, so matching reads
          // nothing from the declaration itself.
          if (scrutineeNode instanceof PimplicitInhDcl) {
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(1); } });
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(2); } });
            new Thunk(new Thunk.Evaluable() { public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(3); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(4); } });
            // errorAttributeDef receives dl and attr still decorated, while e is passed
            // undecorated; the location is again this statement's.
            return new PerrorAttributeDef(context.localAsIsLazy(Init.implicitErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef), context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } }));
          }
          // An implicit synthesized declaration is handled exactly like the inherited case, with
          // the same implicitErr message.
          if (scrutineeNode instanceof PimplicitSynDcl) {
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(1); } });
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(2); } });
            new Thunk(new Thunk.Evaluable() { public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(3); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(4); } });
            return new PerrorAttributeDef(context.localAsIsLazy(Init.implicitErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef), context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } }));
          }
          // A restricted inherited declaration yields an errorAttributeDef that carries
          // restrictedErr instead.
          if (scrutineeNode instanceof PrestrictedInhDcl) {
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(1); } });
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(2); } });
            new Thunk(new Thunk.Evaluable() { public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(3); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(4); } });
            return new PerrorAttributeDef(context.localAsIsLazy(Init.restrictedErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef), context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } }));
          }
          // A restricted synthesized declaration is handled the same way, also with restrictedErr.
          if (scrutineeNode instanceof PrestrictedSynDcl) {
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(1); } });
            new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(2); } });
            new Thunk(new Thunk.Evaluable() { public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(3); } });
            new Thunk(new Thunk.Evaluable() { public final DecoratedNode eval() { return scrutinee.childDecorated(4); } });
            return new PerrorAttributeDef(context.localAsIsLazy(Init.restrictedErr__ON__silver_extension_implicit_monads_unrestrictedAttributeDef), context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } }));
          }

        // A scrutinee without a forward ends the chain with no match, so the fallback attributeDef
        // is returned.
        if(!scrutineeIter.undecorate().hasForward()) return (NProductionStmt)failThunk.eval();
        // Replaces the scrutinee with its forward and repeats the four tests.
        scrutineeIter = scrutineeIter.forward(); } while (true);
      }}.eval(context,((NDclInfo)currMatch.eval()).decorate(context, (Lazy[])null));
      } }).eval();
    } }).eval() : new PattributeDef(Thunk.<NDefLHS>transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke());} }), Thunk.<NQNameAttrOccur>transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TEqual_t(new StringCatter("="), PbogusLoc.invoke());} }), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());} }), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((NProductionStmt) context.undecorate()).getAnno_core_location(); } })));
      }
    };
  }

/**
 * Checks the result type, then the child count, then the annotation names, all before any child is
 * reified. A malformed AST therefore fails with a SilverError before any child is built.
 */
public static PunrestrictedAttributeDef reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert(annotationNames.length == annotationASTs.length);

  int coreLocationIndex = 0;

  final TypeRep givenType = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
  // unify may bind type variables inside resultType to ProductionStmt. When it fails, the caller
  // asked for some other type, and the error names both types.
  if (!TypeRep.unify(resultType, givenType)) 
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:implicit_monads:unrestrictedAttributeDef AST.");

  // For example, an AST with 6 children fails here with "...expected 7 child(ren), but got 6."
  if(childASTs.length != 7)
    throw new SilverError("Production silver:extension:implicit_monads:unrestrictedAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
  
  final String[] expectedAnnotationNames = {"core:location"};
  // The names must equal exactly {"core:location"}. A missing, extra or differently named
  // annotation fails, and an empty array is reported as "none".
  if(!Arrays.equals(annotationNames, expectedAnnotationNames))
    throw new SilverError("Production silver:extension:implicit_monads:unrestrictedAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  // Each child is reified against its declared type. On failure the exception is wrapped with the
  // production name, child name, arity 7 and position, for example "attr" at 3 for the attribute
  // occurrence.
  Object decl_kwd_0_child = null;  try {
    decl_kwd_0_child = Reflection.reify(new BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), childASTs[0]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "_G_6", 7, 0, e);
  }
  Object decl_dl_1_child = null;  try {
    decl_dl_1_child = Reflection.reify(new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), childASTs[1]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "dl", 7, 1, e);
  }
  Object decl_dot_2_child = null;  try {
    decl_dot_2_child = Reflection.reify(new BaseTypeRep("silver:definition:core:Dot_t"), childASTs[2]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "_G_4", 7, 2, e);
  }
  Object decl_attr_3_child = null;  try {
    decl_attr_3_child = Reflection.reify(new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), childASTs[3]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "attr", 7, 3, e);
  }
  Object decl_equal_4_child = null;  try {
    decl_equal_4_child = Reflection.reify(new BaseTypeRep("silver:definition:core:Equal_t"), childASTs[4]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "_G_2", 7, 4, e);
  }
  Object decl_e_5_child = null;  try {
    decl_e_5_child = Reflection.reify(new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), childASTs[5]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "e", 7, 5, e);
  }
  Object decl_semi_6_child = null;  try {
    decl_semi_6_child = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "_G_0", 7, 6, e);
  }

  Object decl_core_location_7_a = null;  try {
    // Index 0 is safe to read because the name check above guaranteed exactly one annotation,
    // core:location.
    decl_core_location_7_a = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[0]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:extension:implicit_monads:unrestrictedAttributeDef", "core:location", e);
  }

  // Argument order matches the constructor: the seven children in position order, then the
  // location.
  return new PunrestrictedAttributeDef(decl_kwd_0_child, decl_dl_1_child, decl_dot_2_child, decl_attr_3_child, decl_equal_4_child, decl_e_5_child, decl_semi_6_child, decl_core_location_7_a);
}

/**
 * Builds nodes from positional arrays without the type, count or annotation checks that reify
 * performs.
 */
public static final class Factory extends NodeFactory<NProductionStmt> {

  @Override
  public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
    // children needs at least seven entries and annotations at least one, in constructor order;
    // shorter arrays throw ArrayIndexOutOfBoundsException.
    return new PunrestrictedAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
  }

  @Override
  public final FunctionTypeRep getType() {
    // Describes the constructor as a function from the seven child types, plus core:location as
    // its single named annotation, to ProductionStmt. It mirrors the types getType checks.
    return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:extension:implicit_monads:Unrestricted_kwd"), new BaseTypeRep("silver:definition:core:DefLHS", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Dot_t"), new BaseTypeRep("silver:definition:core:QNameAttrOccur", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Equal_t"), new BaseTypeRep("silver:definition:core:Expr", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
  }

  @Override
  public final String toString() {
    // Returns the same qualified name as getName.
    return "silver:extension:implicit_monads:unrestrictedAttributeDef";
  }

}

/**
 * One shared Factory instance for building this production through the NodeFactory interface.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();
}
