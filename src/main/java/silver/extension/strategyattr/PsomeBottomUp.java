/*
 * Implements the someBottomUp strategy expression, a node with one strategy child that forwards to
 * a larger expression built from simpler strategy nodes. evalForward builds a recursive combinator
 * that binds a fresh name. Its body is a choice whose first operand is a some-traversal calling
 * that name and whose second operand is the child s. Every generated node gets this node's genName
 * plus a suffix. The fresh name is a local attribute that initProductionAttributeDefinitions
 * installs in the shared localAttributes table. reify and Factory.invoke both build instances,
 * from an AST or from raw child and annotation arrays, and getType unifies the child's type with
 * StrategyExpr.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import core.PgenInt;
import core.Ploc;
import core.reflect.NAST;

import silver.metatranslation.PmakeName;
import silver.metatranslation.PmakeQName;

public final class PsomeBottomUp extends NStrategyExpr {

	
// Syntax node construction 
	
		public static final int i_s     = 0;
		/**
		 * One entry per child, in child-index order, so the single entry matches i_s = 0.
		 */
		public static final Class<?>[] childTypes = { NStrategyExpr.class };
		
		/**
		 * Holds either an unevaluated thunk or the forced node; getChild_s replaces the thunk with
		 * its value on first access.
		 */
		private Object child_s;
		public final NStrategyExpr getChild_s()   {
			
			// demand forces the stored value, and writing it back into child_s means later calls
			// return the same node without evaluating again.
			NStrategyExpr c = (NStrategyExpr) (common.Util.demand(child_s));
			child_s = c;
			
			return c;
		
		}
		public PsomeBottomUp(Object child_s, final Object childcoreLoc, final Object childgenName ) {
			super(childcoreLoc,childgenName);
			this.child_s = child_s;
			
			}


/**
 * Returns the forced child for index 0 and null for any other index, since this production has
 * exactly one child.
 */
public Object getChild(final int i) {
  switch(i) {

    case i_s : return getChild_s();
    default: return null;  }
}

/**
 * Unlike getChild, this returns the stored value as it is, which may still be an unforced thunk.
 */
public Object getChildLazy(final int i) {
  switch(i) {

    case i_s : return child_s;
    default: return null;  }
}
public final int getNumberOfChildren() {
  return 1;
}


// Attribute Declarations

	public Lazy getSynthesized (int i) {
		return synthesizedAttributes[i];
	}
	
	/**
	 * Static and shared by every instance of this production, sized to the number of inherited
	 * attributes NStrategyExpr declares.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	
  /**
   * Index count taken from Init; it sizes occurs_local, localAttributes and
   * localInheritedAttributes, so all three share one indexing.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_someBottomUp;

	public static final String[] occurs_local = new String[num_local_attrs];
	public Lazy[] getLocalInheritedAttributes (int i) {
	 return localInheritedAttributes[i];
	}
	
      	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];


  /**
   * One row per child; row 0 is allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];


  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	

 // Attribute values
 



  static {
    // Child 0 gets a slot for each inherited attribute of NStrategyExpr, indexed the same way as
    // forwardInheritedAttributes.
    childInheritedAttributes[0]  = new Lazy[NStrategyExpr.num_inh_attrs];

  }

//Query Functions


  @Override
  public boolean hasForward () {
    // Always true, so attributes this production does not define are looked up on the tree built
    // by evalForward.
    return true;
  }

    
        /**
         * Builds recComb(name, choice(some(ref name), s)) lazily: every piece is a Thunk, so
         * nothing is built until demanded. The binder name from makeName and the reference from
         * makeQName both read the same recVarName local of this context. The child is passed
         * undecorated via transformUndecorate, so the forward tree holds the original child node.
         * Locations are fixed positions in StrategyUtils.sv.
         */
        public Node evalForward(final DecoratedNode context) {

          return (new PrecComb(new Thunk(new Thunk.Evaluable(){
            public final Object eval() {
              return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_someBottomUp), new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  return new Ploc(new StringCatter("StrategyUtils.sv"), 120, 10, 120, 27, 3289, 3306);
                }
              }));
            } }),new Thunk(new Thunk.Evaluable(){
            public final Object eval() {
              return new Pchoice(new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  return new PsomeTraversal(new Thunk(new Thunk.Evaluable(){
                    public final Object eval() {
                      return new PnameRef(new Thunk(new Thunk.Evaluable(){
                        public final Object eval() {
                          return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_someBottomUp), new Thunk(new Thunk.Evaluable(){
                            public final Object eval() {
                              return new Ploc(new StringCatter("StrategyUtils.sv"), 120, 36, 120, 62, 3315, 3341);
                            }
                          }));
                        } }),new Thunk(new Thunk.Evaluable(){
                        public final Object eval() {
                          return new Ploc(new StringCatter("StrategyUtils.sv"), 120, 36, 120, 62, 3315, 3341);
                        }
                      }),new Thunk(new Thunk.Evaluable(){
                        public final Object eval() {
                          // With a genName of "g", this reference is named "g_left_some_arg", the
                          // some-traversal "g_left", and the choice and recursive combinator both
                          // "g".
                          return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left_some_arg"));
                        }
                      }));
                    } }),new Thunk(new Thunk.Evaluable(){
                    public final Object eval() {
                      return new Ploc(new StringCatter("StrategyUtils.sv"), 120, 31, 120, 63, 3310, 3342);
                    }
                  }),new Thunk(new Thunk.Evaluable(){
                    public final Object eval() {
                      return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left"));
                    }
                  }));
                } }),Thunk.transformUndecorate(context.childDecoratedLazy(0)),new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  return new Ploc(new StringCatter("StrategyUtils.sv"), 120, 31, 120, 83, 3310, 3362);
                }
              }),new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  // The empty suffix leaves the choice node with exactly this node's genName.
                  return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter(""));
                }
              }));
            } }),new Thunk(new Thunk.Evaluable(){
            public final Object eval() {
              return new Ploc(new StringCatter("StrategyUtils.sv"), 120, 6, 120, 83, 3285, 3362);
            }
          }),new Thunk(new Thunk.Evaluable(){
            public final Object eval() {
              return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter(""));
            }
          })));
        }
      

        public Lazy getForwardInheritedAttributes(final int i) {
              return forwardInheritedAttributes[i];
            }
      

        public Lazy getLocal(final int i) {
              return localAttributes[i];
            }
      

           public final int getNumberOfLocalAttrs() {
              return num_local_attrs;
           }
   

		 /**
		  * Maps a local attribute index to its name, using the same indices as localAttributes.
		  */
		 public final String getNameOfLocalAttr(final int attrIndex) {
		 		return occurs_local[attrIndex];
		 
		 }


		public String getName() {
		  return "silver:extension:strategyattr:someBottomUp";	
		}
         
@Override
		public final BaseTypeRep getType () {
          
			// Forces the child and unifies its runtime type with StrategyExpr. A unification
			// failure raises SilverInternalError, and any SilverException raised in the block is
			// wrapped in a TraceException naming child 's'.
			try { if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr",
          new TypeRep[]{
            }
        ), Reflection.getType((getChild_s())))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }}
        catch (common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:strategyattr:someBottomUp'", e);
        }
        
			// The result type is the fixed StrategyExpr type, with no type arguments.
			return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr",
          new TypeRep[]{
            }
        );
		}
	

	
//   Initialization of Production Attribute RHS Definitions
static void initProductionAttributeDefinitions() {

    // Installs the recVarName local that evalForward reads through context.localAsIsLazy, so this
    // must run before any forward of this production is evaluated.
    localAttributes[Init.recVarName__ON__silver_extension_strategyattr_someBottomUp] = new Lazy() {
                            public final Object eval(final DecoratedNode context) {
                              // Concatenates the prefix with the integer from PgenInt; if it
                              // returns 7, the name is "someBottomUp_7".
                              return new StringCatter(new StringCatter("someBottomUp_"),new StringCatter(String.valueOf(PgenInt.invoke())));
                            }
                          };
  }
	


	/**
	 * Rebuilds a node from reflected ASTs. It first checks that the requested type unifies with
	 * StrategyExpr, then checks the child count and the annotation names, then reifies the child
	 * and each annotation in turn. Each failure is rethrown with the production name and the child
	 * or annotation that failed.
	 */
	public static PsomeBottomUp reify(final TypeRep reifiedType, final NAST[] components, final String[] annoNames, final NAST[] annoASTs) {
		// Checked only when Java assertions are enabled.
		assert annoNames.length == annoASTs.length;
	
		final int childIndex_s = 0;
		final int anno_index_coreLoc = 0;
		final int anno_index_genName = 1;
	
		// Construct the type
		final TypeRep given = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
		if (!TypeRep.unify(reifiedType, given)) {
			throw new common.exceptions.SilverError("reify is constructing " + reifiedType.toString() + ", but found " + given.toString() + " production silver:extension:strategyattr:someBottomUp AST.");
		}
	
		// Ensure child and annotation lengths are correct
		if (components.length != 1) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:someBottomUp expected " + 1 + " child(ren), but got " + components.length + ".");
		}
		// Arrays.equals is order-sensitive, so the annotations must come as location then genName,
		// matching anno_index_coreLoc = 0 and anno_index_genName = 1.
		if (!java.util.Arrays.equals(annoNames, new String[] {"core:location","silver:extension:strategyattr:genName"})) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:someBottomUp expected " + common.Util.namesToString(new String[] {"core:location","silver:extension:strategyattr:genName"}, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
		}
	
		Object child_s = null;
		Object anno_core_location = null;
		Object anno_silver_extension_strategyattr_genName = null;
	
		try {
			// The child is reified against StrategyExpr; the arguments 1 and childIndex_s in the
			// handler give the child count and this child's index.
			child_s = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), components[childIndex_s]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:someBottomUp", "s", 1, childIndex_s, e);
		}
	
		try {
			anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annoASTs[anno_index_coreLoc]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:someBottomUp", "core:location", e);
		}

		try {
			anno_silver_extension_strategyattr_genName = common.Reflection.reify(new BaseTypeRep("String"), annoASTs[anno_index_genName]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:someBottomUp", "silver:extension:strategyattr:genName", e);
		}
	
		// Constructor order is child, then location, then genName, matching the superclass call
		// that takes the two annotations.
		return new PsomeBottomUp(child_s, anno_core_location, anno_silver_extension_strategyattr_genName);
	}

	/**
	 * Shared factory that builds this production from positional child and annotation arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		
		@Override public final NStrategyExpr invoke(final Object[] c, final Object[] a) {
			// c holds children and a holds annotations in the same order as reify's annotation
			// names, so a[0] is the location and a[1] is genName.
			return new PsomeBottomUp(c[0], a[0], a[1]);
		}
		
		/**
		 * Function type: one StrategyExpr child to a StrategyExpr, with location and String
		 * annotations named in the same order as invoke reads them.
		 */
		@Override public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
        new BaseTypeRep("silver:extension:strategyattr:StrategyExpr",
          new TypeRep[]{
      }
    ),
        new TypeRep[]{
        new BaseTypeRep("silver:extension:strategyattr:StrategyExpr",
          new TypeRep[]{
      }
    ),
      },
        new String[] {"core:location","silver:extension:strategyattr:genName"},
        new TypeRep[] {new BaseTypeRep("core:Location",
          new TypeRep[]{
      }
    )
      ,new BaseTypeRep("String")
      });
	 }
	
		@Override public final String toString() {
			return "silver:extension:strategyattr:someBottomUp";
		}
	
	}
}
