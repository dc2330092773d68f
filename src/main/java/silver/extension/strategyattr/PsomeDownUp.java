/*
 * Implements the someDownUp strategy expression, a node with two strategy children, s1 and s2,
 * that forwards to a combination of simpler strategy nodes. evalForward builds a recursive
 * combinator that binds a fresh name. Its body is an outer choice whose first operand is an inner
 * choice between s1 and a some-traversal calling that name, and whose second operand is s2. The
 * fresh name comes from a local attribute that initProductionAttributeDefinitions installs in the
 * shared localAttributes table. reify and Factory.invoke build instances from an AST or from child
 * and annotation arrays, and getType checks both children against StrategyExpr.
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

public final class PsomeDownUp extends NStrategyExpr {

	
// Syntax node construction 
	
		public static final int i_s1     = 0;
		public static final int i_s2     = 1;
		/**
		 * One entry per child, in index order: s1 at i_s1 = 0 and s2 at i_s2 = 1.
		 */
		public static final Class<?>[] childTypes = { NStrategyExpr.class,NStrategyExpr.class };
		
		/**
		 * Holds either an unevaluated thunk or the forced node for child 0; getChild_s1 replaces
		 * the thunk with its value on first access.
		 */
		private Object child_s1;
		public final NStrategyExpr getChild_s1()   {
			
			// demand forces the value, and storing the result back means later calls skip
			// evaluation and return the same node.
			NStrategyExpr c = (NStrategyExpr) (common.Util.demand(child_s1));
			child_s1 = c;
			
			return c;
		
		}
		
		/**
		 * Same lazy-then-cached scheme as child_s1, for child index 1.
		 */
		private Object child_s2;
		public final NStrategyExpr getChild_s2()   {
			
			NStrategyExpr c = (NStrategyExpr) (common.Util.demand(child_s2));
			child_s2 = c;
			
			return c;
		
		}
		public PsomeDownUp(Object child_s1,Object child_s2, final Object childcoreLoc, final Object childgenName ) {
			super(childcoreLoc,childgenName);
			this.child_s1 = child_s1;
			this.child_s2 = child_s2;
			
			}


/**
 * Returns the forced child for indices 0 and 1, and null for any other index.
 */
public Object getChild(final int i) {
  switch(i) {

    case i_s1 : return getChild_s1();
    case i_s2 : return getChild_s2();
    default: return null;  }
}

/**
 * Returns stored values without forcing them, so the result may still be a thunk.
 */
public Object getChildLazy(final int i) {
  switch(i) {

    case i_s1 : return child_s1;
    case i_s2 : return child_s2;
    default: return null;  }
}
public final int getNumberOfChildren() {
  // Fixed at two; it matches childTypes, the rows of childInheritedAttributes and the count that
  // reify checks.
  return 2;
}


// Attribute Declarations

	public Lazy getSynthesized (int i) {
		return synthesizedAttributes[i];
	}
	
	/**
	 * Static table shared by every instance, sized to the inherited attribute count of
	 * NStrategyExpr.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	
  /**
   * Local attribute count from Init; occurs_local, localAttributes and localInheritedAttributes
   * are all sized by it and share its indices.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_someDownUp;

	public static final String[] occurs_local = new String[num_local_attrs];
	public Lazy[] getLocalInheritedAttributes (int i) {
	 return localInheritedAttributes[i];
	}
	
      	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];


  /**
   * One row per child; both rows are allocated in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];


  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	

 // Attribute values
 



  static {
    // Each child row gets one slot per inherited attribute of NStrategyExpr, so row 0 serves s1
    // and row 1 serves s2.
    childInheritedAttributes[0]  = new Lazy[NStrategyExpr.num_inh_attrs];

    childInheritedAttributes[1]  = new Lazy[NStrategyExpr.num_inh_attrs];

  }

//Query Functions


  @Override
  public boolean hasForward () {
    // Always true, so attributes not defined here are taken from the tree built by evalForward.
    return true;
  }

    
        /**
         * Builds recComb(name, choice(choice(s1, some(ref name)), s2)) out of Thunks, so each part
         * is created only when demanded. The binder from makeName and the reference from makeQName
         * read the same recVarName local of this context. Children 0 and 1 enter the tree
         * undecorated through transformUndecorate: s1 becomes the first operand of the inner
         * choice, and s2 the second operand of the outer choice. All locations point at fixed
         * spots in StrategyUtils.sv.
         */
        public Node evalForward(final DecoratedNode context) {

          return (new PrecComb(new Thunk(new Thunk.Evaluable(){
            public final Object eval() {
              return PmakeName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_someDownUp), new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  return new Ploc(new StringCatter("StrategyUtils.sv"), 140, 10, 140, 27, 3879, 3896);
                }
              }));
            } }),new Thunk(new Thunk.Evaluable(){
            public final Object eval() {
              return new Pchoice(new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  // Child 0 (s1) is the first operand of the inner choice and the some-traversal
                  // is the second, which is the reverse of the order someBottomUp uses.
                  return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(0)),new Thunk(new Thunk.Evaluable(){
                    public final Object eval() {
                      return new PsomeTraversal(new Thunk(new Thunk.Evaluable(){
                        public final Object eval() {
                          return new PnameRef(new Thunk(new Thunk.Evaluable(){
                            public final Object eval() {
                              return PmakeQName.invoke(context.localAsIsLazy(Init.recVarName__ON__silver_extension_strategyattr_someDownUp), new Thunk(new Thunk.Evaluable(){
                                public final Object eval() {
                                  return new Ploc(new StringCatter("StrategyUtils.sv"), 140, 57, 140, 83, 3926, 3952);
                                }
                              }));
                            } }),new Thunk(new Thunk.Evaluable(){
                            public final Object eval() {
                              return new Ploc(new StringCatter("StrategyUtils.sv"), 140, 57, 140, 83, 3926, 3952);
                            }
                          }),new Thunk(new Thunk.Evaluable(){
                            public final Object eval() {
                              // With genName "g", the generated names are: reference
                              // "g_left_right_some_arg", some-traversal "g_left_right", inner
                              // choice "g_left", and outer choice and recursive combinator "g".
                              return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left_right_some_arg"));
                            }
                          }));
                        } }),new Thunk(new Thunk.Evaluable(){
                        public final Object eval() {
                          return new Ploc(new StringCatter("StrategyUtils.sv"), 140, 52, 140, 84, 3921, 3953);
                        }
                      }),new Thunk(new Thunk.Evaluable(){
                        public final Object eval() {
                          return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left_right"));
                        }
                      }));
                    } }),new Thunk(new Thunk.Evaluable(){
                    public final Object eval() {
                      return new Ploc(new StringCatter("StrategyUtils.sv"), 140, 31, 140, 84, 3900, 3953);
                    }
                  }),new Thunk(new Thunk.Evaluable(){
                    public final Object eval() {
                      return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter("_left"));
                    }
                  }));
                } }),Thunk.transformUndecorate(context.childDecoratedLazy(1)),new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  return new Ploc(new StringCatter("StrategyUtils.sv"), 140, 31, 140, 105, 3900, 3974);
                }
              }),new Thunk(new Thunk.Evaluable(){
                public final Object eval() {
                  // The empty suffix gives the outer choice this node's own genName.
                  return new StringCatter(((NStrategyExpr)context.undecorate()).getAnno_silver_extension_strategyattr_genName(),new StringCatter(""));
                }
              }));
            } }),new Thunk(new Thunk.Evaluable(){
            public final Object eval() {
              return new Ploc(new StringCatter("StrategyUtils.sv"), 140, 6, 140, 105, 3875, 3974);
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
		  * Looks up a local attribute's name by the same index used in localAttributes.
		  */
		 public final String getNameOfLocalAttr(final int attrIndex) {
		 		return occurs_local[attrIndex];
		 
		 }


		public String getName() {
		  return "silver:extension:strategyattr:someDownUp";	
		}
         
@Override
		public final BaseTypeRep getType () {
          
			// Forces s1 and unifies its runtime type with StrategyExpr. A SilverException from
			// this block is wrapped in a TraceException naming 's1', which ends the method before
			// s2 is forced.
			try { if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr",
          new TypeRep[]{
            }
        ), Reflection.getType((getChild_s1())))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }}
        catch (common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:extension:strategyattr:someDownUp'", e);
        }
        
          
			// The same check for s2; it runs only after s1 has passed.
			try { if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr",
          new TypeRep[]{
            }
        ), Reflection.getType((getChild_s2())))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }}
        catch (common.exceptions.SilverException e) {
          throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:extension:strategyattr:someDownUp'", e);
        }
        
			// Both children passing yields the fixed StrategyExpr type, with no type arguments.
			return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr",
          new TypeRep[]{
            }
        );
		}
	

	
//   Initialization of Production Attribute RHS Definitions
static void initProductionAttributeDefinitions() {

    // Installs the recVarName local that evalForward reads through the context, so this must run
    // before any forward of this production is evaluated.
    localAttributes[Init.recVarName__ON__silver_extension_strategyattr_someDownUp] = new Lazy() {
                            public final Object eval(final DecoratedNode context) {
                              // Joins the prefix with the integer PgenInt returns; a result of 12
                              // gives "someDownUp_12".
                              return new StringCatter(new StringCatter("someDownUp_"),new StringCatter(String.valueOf(PgenInt.invoke())));
                            }
                          };
  }
	


	/**
	 * Rebuilds a node from reflected ASTs. It checks the requested type against StrategyExpr,
	 * requires exactly two components and the exact annotation list, then reifies s1, s2, location
	 * and genName in that order. The first failure stops the method and is rethrown with the
	 * production name and the failing child or annotation.
	 */
	public static PsomeDownUp reify(final TypeRep reifiedType, final NAST[] components, final String[] annoNames, final NAST[] annoASTs) {
		// Enforced only when Java assertions are enabled.
		assert annoNames.length == annoASTs.length;
	
		final int childIndex_s1 = 0;
		final int childIndex_s2 = 1;
		final int anno_index_coreLoc = 0;
		final int anno_index_genName = 1;
	
		// Construct the type
		final TypeRep given = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]);
		if (!TypeRep.unify(reifiedType, given)) {
			throw new common.exceptions.SilverError("reify is constructing " + reifiedType.toString() + ", but found " + given.toString() + " production silver:extension:strategyattr:someDownUp AST.");
		}
	
		// Ensure child and annotation lengths are correct
		if (components.length != 2) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:someDownUp expected " + 2 + " child(ren), but got " + components.length + ".");
		}
		// Arrays.equals compares in order, so the names must be location then genName, matching
		// anno_index_coreLoc = 0 and anno_index_genName = 1.
		if (!java.util.Arrays.equals(annoNames, new String[] {"core:location","silver:extension:strategyattr:genName"})) {
			throw new common.exceptions.SilverError("Production silver:extension:strategyattr:someDownUp expected " + common.Util.namesToString(new String[] {"core:location","silver:extension:strategyattr:genName"}, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
		}
	
		Object child_s1 = null;
		Object child_s2 = null;
		Object anno_core_location = null;
		Object anno_silver_extension_strategyattr_genName = null;
	
		try {
			child_s1 = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), components[childIndex_s1]);
		} catch(common.exceptions.SilverException e) {
			// The handler reports the child name, the total of 2 children and the failing index, 0
			// here.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:someDownUp", "s1", 2, childIndex_s1, e);
		}
	
		try {
			child_s2 = common.Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[0]), components[childIndex_s2]);
		} catch(common.exceptions.SilverException e) {
			// Same report for s2, at index 1; it is reached only if s1 reified without error.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:someDownUp", "s2", 2, childIndex_s2, e);
		}
	
		try {
			anno_core_location = common.Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annoASTs[anno_index_coreLoc]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:someDownUp", "core:location", e);
		}

		try {
			anno_silver_extension_strategyattr_genName = common.Reflection.reify(new BaseTypeRep("String"), annoASTs[anno_index_genName]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:someDownUp", "silver:extension:strategyattr:genName", e);
		}
	
		// Argument order is s1, s2, location, genName; the last two go to the superclass
		// constructor.
		return new PsomeDownUp(child_s1, child_s2, anno_core_location, anno_silver_extension_strategyattr_genName);
	}

	/**
	 * Shared factory that builds this production from positional arrays of children and
	 * annotations.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		
		@Override public final NStrategyExpr invoke(final Object[] c, final Object[] a) {
			// c[0] and c[1] become s1 and s2, and a[0] and a[1] are the location and genName, in
			// the same order reify expects.
			return new PsomeDownUp(c[0], c[1], a[0], a[1]);
		}
		
		/**
		 * Function type: two StrategyExpr children to a StrategyExpr, with location and String
		 * annotations named in the order invoke reads them.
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
			// Returns the full production name, the same string getName gives.
			return "silver:extension:strategyattr:someDownUp";
		}
	
	}
}
