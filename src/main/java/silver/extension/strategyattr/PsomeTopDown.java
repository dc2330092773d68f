/*
 * Defines the node for a strategy expression that wraps one child strategy and carries location
 * and genName annotations; apart from one generated-name local, it computes its attributes by
 * forwarding. evalForward builds a PrecComb whose name comes from the local recVarName. Its body
 * is a Pchoice between the undecorated child and a PsomeTraversal over a PnameRef to a qualified
 * name built from that same local. The local is defined in initProductionAttributeDefinitions,
 * which fills a shared static table read through the decorated context. reify and Factory also
 * build the node and must keep the constructor's child and annotation order.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.PgenInt;
import core.Ploc;
import core.reflect.NAST;

import java.util.Arrays;

import silver.metatranslation.PmakeName;
import silver.metatranslation.PmakeQName;

public final class PsomeTopDown extends NStrategyExpr {

  /**
   * Index of the only child, s; getChild and getChildLazy use the literal 0 for it.
   */
  public static final int i_s = 0;

  
      public static final Class<?>[] childTypes = {
        NStrategyExpr.class
      };
  /**
   * The count of locals comes from Init, so every per-production local array below is sized from
   * it, and recVarName's index into them is also an Init constant.
   */
  public static final int num_local_attrs =
  Init.count_local__ON__silver_extension_strategyattr_someTopDown;
  /**
   * Names of locals by index, read by getNameOfLocalAttr; nothing in this class fills them in.
   */
  public static final String[] occurs_local = new String[PsomeTopDown.num_local_attrs];
    /**
     * Static, so shared by every instance; this class never writes to it, so its entries stay null
     * unless set elsewhere.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  
      /**
       * One slot per synthesized attribute of StrategyExpr, shared by all instances;
       * getSynthesized returns the slot as stored, which this class leaves null because it sets no
       * synthesized equations.
       */
      public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  
  
      /**
       * One row per child; the static block allocates the row for child 0, sized to StrategyExpr's
       * inherited attributes.
       */
      public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  

  
      static {
        
        
        
          childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
        
        
      }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Rows stay null here; getLocalInheritedAttributes returns whatever row is stored for a key.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds either the child or a thunk for it until getChild_s forces it.
   */
  private Object child_s;

  /**
   * Location and genName go to the superclass; the child is stored unforced.
   */
  public PsomeTopDown(final Object c_s, final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
    super(a_core_location, a_silver_extension_strategyattr_genName);

    this.child_s = c_s;
  }

  // Child access by name
  
      public final NStrategyExpr getChild_s() {
        // Util.demand forces a pending thunk, and the result is written back into the field, so
        // later calls and getChildLazy see the forced value instead of evaluating again.
        return (NStrategyExpr) (child_s =
          Util.demand(child_s));
      }
  

  // Child access by index
  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null rather than an exception.
    switch (index) {
      
          case 0: return this.getChild_s();
          default: return null;
    }
  }

  // Child access, laziness-agnostic variant
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      
          // Returns the field without forcing it, so the caller may get a thunk.
          case 0: return this.child_s;
          default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  // Synthesized accessor
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // Forwarding
  @Override
  public boolean hasForward() {
    // Returning true directs the runtime to evalForward for attributes this production has no
    // equation for.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {

    
      // Built entirely from nested thunks, so none of the name, body, location or genName parts is
      // computed until the forwarded tree asks for it.
      return (new PrecComb(

  

  
        
  
    // [[silver:extension:strategyattr;someTopDown.forward]]
    
    new Thunk(new Thunk.Evaluable() {
      @Override
      public final java.lang.Object eval() {
        // The bound name is made by PmakeName from the local recVarName, read lazily from the
        // decorated context.
        return (PmakeName.invoke(
        context.localAsIsLazy(
        Init.recVarName__ON__silver_extension_strategyattr_someTopDown
      ),(new Thunk(new Thunk.Evaluable() {
        @Override
        public final java.lang.Object eval() {
          // Generated nodes get fixed locations naming StrategyUtils.sv rather than this node's
          // own location.
          return (new Ploc(
    
          
          new common.StringCatter(
            
            // filename
            
    
      
      "StrategyUtils.sv"
    ),

      130, 10, 130, 27, 3576, 3593
    ));
        }
      }))));
      }
    }),

    
        
  
    // [[silver:extension:strategyattr;someTopDown.forward]]
    
    new Thunk(new Thunk.Evaluable() {
      @Override
      public final java.lang.Object eval() {
        // The choice takes the user's child strategy as its first branch and the some-traversal as
        // its second; the child is undecorated so it can sit in the new tree as a plain node.
        return (new Pchoice(
    
        
        Thunk.transformUndecorate(context.childDecoratedLazy(
      
        0
      )),(new Thunk(new Thunk.Evaluable() {
        @Override
        public final java.lang.Object eval() {
          // The some-traversal's argument refers by name, through PmakeQName, to the same local
          // recVarName that named the outer PrecComb.
          return (new PsomeTraversal((new Thunk(new Thunk.Evaluable() {
            @Override
            public final java.lang.Object eval() {
              return (new PnameRef((new Thunk(new Thunk.Evaluable() {
                @Override
                public final java.lang.Object eval() {
                  return (PmakeQName.invoke(
                  context.localAsIsLazy(
  Init.recVarName__ON__silver_extension_strategyattr_someTopDown
),(new Thunk(new Thunk.Evaluable() {
                    @Override
                    public final java.lang.Object eval() {
                      return (new Ploc(
    
          
          new common.StringCatter(
            
            // filename
            
    
      
      "StrategyUtils.sv"
    ),

      130, 56, 130, 82, 3622, 3648
    ));
                    }
                  }))));
                }
              })),(new Thunk(new Thunk.Evaluable() {
                @Override
                public final java.lang.Object eval() {
                  return (new Ploc(
    
          
          new common.StringCatter(
            
            // filename
            
    
      
      "StrategyUtils.sv"
    ),

      130, 56, 130, 82, 3622, 3648
    ));
                }
              })),(new Thunk(new Thunk.Evaluable() {
                @Override
                public final java.lang.Object eval() {
                  // Inner genNames derive from this node's own: with genName "s3", this name
                  // reference gets "s3_right_some_arg".
                  return (new common.StringCatter((((NStrategyExpr)
                  context.undecorate()).getAnno_silver_extension_strategyattr_genName()),new common.StringCatter("_right_some_arg")));
                }
              }))));
            }
          })),(new Thunk(new Thunk.Evaluable() {
            @Override
            public final java.lang.Object eval() {
              return (new Ploc(
    
          
          new common.StringCatter(
            
            // filename
            
    
      
      "StrategyUtils.sv"
    ),

      130, 51, 130, 83, 3617, 3649
    ));
            }
          })),(new Thunk(new Thunk.Evaluable() {
            @Override
            public final java.lang.Object eval() {
              // With genName "s3", the some-traversal gets "s3_right".
              return (new common.StringCatter((((NStrategyExpr)
              context.undecorate()).getAnno_silver_extension_strategyattr_genName()),new common.StringCatter("_right")));
            }
          }))));
        }
      })),(new Thunk(new Thunk.Evaluable() {
        @Override
        public final java.lang.Object eval() {
          return (new Ploc(
    
          
          new common.StringCatter(
            
            // filename
            
    
      
      "StrategyUtils.sv"
    ),

      130, 31, 130, 83, 3597, 3649
    ));
        }
      })),(new Thunk(new Thunk.Evaluable() {
        @Override
        public final java.lang.Object eval() {
          // Appending "" keeps the choice's genName equal to this node's, e.g. "s3".
          return (new common.StringCatter((((NStrategyExpr)
          context.undecorate()).getAnno_silver_extension_strategyattr_genName()),new common.StringCatter("")));
        }
      }))));
      }
    }),(new Thunk(new Thunk.Evaluable() {
      @Override
      public final java.lang.Object eval() {
        return (new Ploc(
    
          
          new common.StringCatter(
            
            // filename
            
    
      
      "StrategyUtils.sv"
    ),

      130, 6, 130, 83, 3572, 3649
    ));
      }
    })),(new Thunk(new Thunk.Evaluable() {
      @Override
      public final java.lang.Object eval() {
        // The outer combinator likewise reuses this node's genName unchanged.
        return (new common.StringCatter((((NStrategyExpr)
        context.undecorate()).getAnno_silver_extension_strategyattr_genName()),new common.StringCatter("")));
      }
    }))));
  }

  // Forward inherited attribute equations
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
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
    return "silver:extension:strategyattr:someTopDown";
  }

  @Override
  public final BaseTypeRep getType() {
    // Some of these types may contain type variables.
    // We need them to agree with the declared/expected type.
    try {
      // Unification forces the child, so getType evaluates child s; a mismatch, or any Silver
      // exception along the way, is rethrown as a TraceException naming child 's'.
      if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]),
          Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:someTopDown'", e);
    }
  
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);

  }

  // Initialize the attributes for this production.
  static void initProductionAttributeDefinitions() {
     
    
        
  // Installs the recVarName local in the shared static table; this must run before any instance's
  // forward is evaluated, because evalForward reads this local.
  localAttributes[
    Init.recVarName__ON__silver_extension_strategyattr_someTopDown
  ] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Yields "someTopDown_" followed by the number from PgenInt, e.g. "someTopDown_7" if it
        // returns 7.
        return (new common.StringCatter(new common.StringCatter("someTopDown_"), new common.StringCatter(String.valueOf(
      PgenInt.invoke()
    ))));
      }
    };

      
  }

  /**
   * Reify an instance of this node from a deserializer
   *
   * @param resultType  The caller-provided expected type of the object.
   *                    ({@code reify} verifies that this is consistent with itself)
   * @param childASTs   Serialized children (lexed concrete children are {@code ILexerToken}s)
   * @param annotationNames Names of the serialized annotations
   * @param annotationASTs  Annotations will serialized concrete values
   * @return An instance of this node
   */
  public static PsomeTopDown reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The two arrays are read pairwise, so names and values must have the same length.
    assert (annotationNames.length == annotationASTs.length);
    final int ia_core_location = 0;

      // These positions match the order in expectedAnnotationNames below.
      final int ia_silver_extension_strategyattr_genName = 1;
    final BaseTypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);

    // Only StrategyExpr is accepted; the caller's resultType is unified against it, and a mismatch
    // throws SilverError.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError( "reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:someTopDown AST." );
    }

    if (childASTs.length != 1) {
      throw new SilverError( "Production silver:extension:strategyattr:someTopDown expected " + 1 + " child(ren), but got " + childASTs.length + "." );
    }

    final String[] expectedAnnotationNames = new String[]{"core:location", "silver:extension:strategyattr:genName"};
    // Arrays.equals is order-sensitive, so the annotations must come as exactly location then
    // genName; a missing, extra or reordered name is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError( "Production silver:extension:strategyattr:someTopDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_s = null;
  
    Object a_core_location = null;
  
    Object a_silver_extension_strategyattr_genName = null;
  
      try {
        // The child is reified eagerly as a StrategyExpr, unlike the possibly lazy value the
        // constructor accepts; failures are wrapped with the production, child name, child count
        // and index.
        c_s = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), childASTs[
              0]
          );
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:someTopDown", "s", 1, 0, e);
      }

      try {
      a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annotationASTs[ia_core_location]);
    } catch (common.exceptions.SilverException e) {
  	  throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:someTopDown", "core:location", e);
	}
      try {
      // genName is reified as a plain String, matching its declared annotation type.
      a_silver_extension_strategyattr_genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[ia_silver_extension_strategyattr_genName]);
    } catch (common.exceptions.SilverException e) {
  	  throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:someTopDown", "silver:extension:strategyattr:genName", e);
	}
    return new PsomeTopDown(c_s, 
    a_core_location, 
    a_silver_extension_strategyattr_genName);
  }

  // The factory, for use in the grammar
  public static final NodeFactory<NStrategyExpr> factory = new PsomeTopDown.Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final Object[] children, final Object[] annotations) {
      // Positions must match the constructor: child s, then location, then genName, the same
      // annotation order getType lists.
      return new PsomeTopDown(children[0], annotations[0], annotations[1]);
    }

    @Override
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), new TypeRep[]{
        new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0])}, new String[]{
        "core:location",
        "silver:extension:strategyattr:genName"}, new TypeRep[]{
        new BaseTypeRep("core:Location", new TypeRep[0]),
        new BaseTypeRep("String")});
    }

    @Override
    public final java.lang.String toString() {
      return "silver:extension:strategyattr:someTopDown";
    }
  }
}
