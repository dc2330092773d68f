/*
 * Defines one strategy-expression node that joins two sub-expressions, s1 and s2, with a choice
 * token between them. The three children are held lazily and forced only through the accessors.
 * Attribute equations live in static tables shared by every instance, and getSynthesized and
 * getChildInheritedAttributes read those tables. The tables hold no equations until
 * initProductionAttributeDefinitions fills them, so it must run before any attribute is read. Once
 * filled, the tables give an unparse string of the form "(s1 <+ s2)", an ast built with Pchoice,
 * and a givenGenName for each sub-expression. The node can also be rebuilt from a reflected AST
 * through reify, or from plain arrays through the factory.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import core.reflect.NAST;

import java.util.Arrays;

public final class Pp_silver_extension_strategyattr_ConcreteSyntax_sv_41_0 extends NStrategyExpr_c {

  /**
   * Child positions that getChild, getChildLazy and the attribute equations use to address
   * children, in the same order as the constructor parameters and childTypes.
   */
  public static final int i_s1 = 0; 
  public static final int i__G_1 = 1; 
  public static final int i_s2 = 2; 

  /**
   * Expected class of each child, indexed by the i_ constants above.
   */
  public static final Class<?> [] childTypes = { NStrategyExpr_c.class, TChoice_t.class, NStrategyExpr_c.class };
 
  // First child as a node
  private Object child_s1;
  // Second child as a node
  private Object child__G_1;
  // Third child as a node
  private Object child_s2;
  // Attributes occurrences information
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0;
  /**
   * Read by getNameOfLocalAttr, so valid indices run from 0 up to num_local_attrs minus one.
   */
  public static final String [] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * Indexed first by child position and then by inherited-attribute index. Only positions 0 and 2
   * get arrays, so getChildInheritedAttributes(i__G_1) returns null for the choice token.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  static {
    childInheritedAttributes[0] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Only the outer array is allocated, so getLocalInheritedAttributes returns null for any key
   * unless an inner array is set elsewhere.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  // Constructor
  

  public Pp_silver_extension_strategyattr_ConcreteSyntax_sv_41_0(final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_core_location) {
    // The location annotation goes to the superclass, which is where getAnno_core_location reads
    // it in the ast equation.
    super(a_core_location);

    // Children are stored exactly as given and may still be unevaluated; the accessors force them
    // on first use.
    child_s1 = c_s1;
    child__G_1 = c__G_1;
    child_s2 = c_s2;
  }

  // Accessors for children
  public final NStrategyExpr_c getChild_s1() {
    // The demanded value is written back into the field, so later calls reuse it instead of
    // forcing again; the cast assumes the forced value has the child's declared type.
    return (NStrategyExpr_c)
      (child_s1 = common.Util.demand(child_s1));
  }
  public final TChoice_t getChild__G_1() {
    return (TChoice_t)
      (child__G_1 = common.Util.demand(child__G_1));
  }
  public final NStrategyExpr_c getChild_s2() {
    return (NStrategyExpr_c)
      (child_s2 = common.Util.demand(child_s2));
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child. Any index other than 0, 1 or 2 gives null rather than an
    // exception.
    switch (index) {
      case i_s1 : return getChild_s1();
      case i__G_1 : return getChild__G_1();
      case i_s2 : return getChild_s2();
      default: return null; /*error unknown child*/
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the stored value without forcing it, so a caller may get an
    // unevaluated child.
    switch (index) {
      case i_s1 : return child_s1;
      case i__G_1 : return child__G_1;
      case i_s2 : return child_s2;
      default: return null; /*error unknown child*/
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  @Override
  public common.Lazy getSynthesized (final int index) {
    return synthesizedAttributes[index];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes (final int key) {
    return localInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }


  @Override
  public boolean hasForward() {
    // The node has no forward, so attributes not defined in these tables are not supplied by a
    // forwarded tree; evalForward only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0 erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes (final int index) {
    return forwardInheritedAttributes[index];
  }
  
  @Override
  public common.Lazy getLocal (final int key) {
    return localAttributes[key];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0";
  }

  @Override
  public final BaseTypeRep getType() {
    // Each child is forced and its runtime type unified against the expected type, in the order
    // s1, _G_1, s2. The first failure stops the check, and a SilverException is wrapped in a
    // TraceException that names the offending child.
    try {
      if(!TypeRep.unify(
        new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),
        Reflection.getType(getChild_s1())
      )) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0'", e);
    }
    try {
      if(!TypeRep.unify(
        new BaseTypeRep("silver:extension:strategyattr:Choice_t"),
        Reflection.getType(getChild__G_1())
      )) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0'", e);
    }
    try {
      if(!TypeRep.unify(
        new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),
        Reflection.getType(getChild_s2())
      )) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0'", e);
    }
    // On success the result is always the base StrategyExpr_c type with no type arguments,
    // whatever the children unified to.
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
  }
  
  static void initProductionAttributeDefinitions() {
    // The choice token is not used in unparse. For example, if s1 unparses to "a" and s2 to "b",
    // this yields "(a <+ b)". Both children must already supply unparse as a StringCatter.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(" <+ "), new StringCatter((StringCatter) context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // Passes lazy handles to the ast of s1 and s2, a thunk for this node's location, and this
        // node's own inherited givenGenName. None of these are evaluated while the Pchoice is
        // built.
        return new Pchoice(
      context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), 
      context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyExpr_c), 
      new common.Thunk (
                new common.Thunk.Evaluable() {
                    public final Object eval() {
                      // The location is read from the undecorated node only when the thunk is
                      // forced.
                      return ((NStrategyExpr_c) context.undecorate()).getAnno_core_location();
                    }
              }
            ), context.contextInheritedLazy(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c));
      }
    };
    // Each side gets the parent's givenGenName with a suffix, so a parent name "g" gives s1
    // "g_left" and s2 "g_right". That keeps the names produced for the two branches distinct.
    childInheritedAttributes[i_s1] [ Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c ] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new StringCatter((StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_left"));
      }
    };
    childInheritedAttributes[i_s2] [ Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c ] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return new StringCatter((StringCatter) context.inherited(Init.silver_extension_strategyattr_givenGenName__ON__silver_extension_strategyattr_StrategyExpr_c), new StringCatter("_right"));
      }
    };
  }
  /**
   * Rebuilds this node from reflected ASTs. The result type, the child count and the annotation
   * names are all checked before any child is reified.
   */
  public static Pp_silver_extension_strategyattr_ConcreteSyntax_sv_41_0 reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Check provided annotations
    assert(annotationNames.length == annotationASTs.length);
    // core:location is the only expected annotation, so its AST sits at index 0 of annotationASTs.
    final int ia_core_location = 0;
    // First check return type
    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]);
    // The requested result type must unify with StrategyExpr_c, or reify stops with an error that
    // shows both types.
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " +resultType.toString()+ ", but found " + givenType.toString() + " production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0 AST.");
    }
    // Exactly three children are required, matching getNumberOfChildren.
    if(childASTs.length != 3) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0 expected 3 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames =  new String[1];expectedAnnotationNames[0]="core:location";
    // Arrays.equals compares length and order, so a missing, extra or differently named annotation
    // is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    // reify children
    Object c_s1 = null;
    Object c__G_1 = null;
    Object c_s2 = null;
    // Each child is reified against its expected type in order. A failure is wrapped with the
    // production name, the child name, the child count 3 and the failing index.
    try {
      c_s1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0", "s1", 3, 0, e);
    
    }
    try {
      c__G_1 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:Choice_t"), childASTs[1]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0", "_G_1", 3, 1, e);
    
    }
    try {
      c_s2 = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]), childASTs[2]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0", "s2", 3, 2, e);
    
    }
    // reification of annotations
    Object a_core_location = null;
    try {
      // A failure while reifying the location is wrapped with the production name and the
      // annotation name.
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
    } catch(SilverException e) {
      throw new AnnotationReifyTraceException("silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0", "core:location", e);
    }
    // The reified values go straight to the constructor, so the children arrive already built and
    // the getters' demand calls have nothing left to force.
    return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_41_0(c_s1,c__G_1,c_s2,a_core_location);
  }

  /**
   * A single shared factory whose getType describes the constructor signature.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    public Factory() {}
    public final NStrategyExpr_c invoke(final Object[] children, final Object[] annotations) {
    
      // No length checks are made here: at least three children and one annotation must be passed,
      // and any extra entries are ignored.
      return new Pp_silver_extension_strategyattr_ConcreteSyntax_sv_41_0(children[0],children[1],children[2],annotations[0]);}
    public final FunctionTypeRep getType() {
      
      // The parameter types follow child order s1, Choice_t, s2, with core:location as the only
      // annotation, the same types that getType and reify check against.
      return new FunctionTypeRep(
        new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0]),
            new TypeRep[] {
              new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0])
              ,new BaseTypeRep("silver:extension:strategyattr:Choice_t")
              ,new BaseTypeRep("silver:extension:strategyattr:StrategyExpr_c", new TypeRep[0])
            },
            new String[] { "core:location" },
            new TypeRep[] {
              new BaseTypeRep("core:Location", new TypeRep[0])
            });
    }
    public final String toString() {
      return "silver:extension:strategyattr:p_silver_extension_strategyattr_ConcreteSyntax_sv_41_0";
    }
  }
}
