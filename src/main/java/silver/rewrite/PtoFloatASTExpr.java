/*
 * Defines an expression node that turns its single child expression into a float, for both
 * pretty-printing and evaluation. Each instance holds only its child, which is forced on first
 * access. The attribute tables are static and shared by all instances, and
 * initProductionAttributeDefinitions fills in the pp and value entries. The value attribute
 * evaluates the child's value, then matches it against boolean, float, integer and string AST
 * forms, following forwards until one matches or an error is raised. reify rebuilds a node from
 * reflected ASTs after checking the type, the child count and the annotations, and Factory builds
 * a node from an argument array.
 */
package silver.rewrite;

 /**
  * i_a is the index of the only child and matches the single case that getChild and getChildLazy
  * accept.
  */
 public final class PtoFloatASTExpr extends silver.rewrite.NASTExpr {public static final int i_a = 0;

public static final Class<?> [] childTypes = {silver.rewrite.NASTExpr.class}; 

/**
 * Holds either the value passed to the constructor or, after getChild_a has run, the demanded
 * result that was written back.
 */
private Object child_a;

public static final common.NodeFactory<silver.rewrite.NASTExpr> factory;

public PtoFloatASTExpr(final Object a_i) {
this.child_a = a_i;
}

@SuppressWarnings("cast")
public final silver.rewrite.NASTExpr getChild_a() {
// The assignment stores the result of Util.demand back into the field, so later calls reuse it
// instead of forcing the child again.
return (silver.rewrite.NASTExpr) (this.child_a = common.Util.demand(this.child_a));
}

/**
 * Only index 0 is valid; any other index returns null rather than throwing.
 */
public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_a();
default: return null;
}}

@Override
public Object getChildLazy(final int index) {
switch(index) {
case 0: return this.child_a;
default: return null;
}}
public final int getNumberOfChildren() {
return 1;
}
/**
 * Local attribute count comes from Init, and occurs_local, localAttributes and
 * localInheritedAttributes are all sized by it.
 */
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_toFloatASTExpr;
public static final String [] occurs_local = new String[silver.rewrite.PtoFloatASTExpr.num_local_attrs];
public static final common.Lazy []forwardInheritedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs];
public static final common.Lazy []synthesizedAttributes = new common.Lazy[silver.rewrite.NASTExpr.num_syn_attrs];
/**
 * Only one row is allocated, which agrees with getNumberOfChildren returning 1; the factory is
 * created in the same static block.
 */
public static final common.Lazy [][]childInheritedAttributes = new  common.Lazy[1][];static { childInheritedAttributes[0] = new common.Lazy[silver.rewrite.NASTExpr.num_inh_attrs]; factory = new Factory(); }
public common.Lazy getSynthesized(final int attrIndex) { return synthesizedAttributes[attrIndex]; }
/**
 * Rows of localInheritedAttributes are declared at 45 but never assigned in this code, so a lookup
 * returns whatever was stored elsewhere, or null.
 */
public common.Lazy[] getLocalInheritedAttributes(final int attrIndex) { return localInheritedAttributes[attrIndex]; }
public common.Lazy[] getChildInheritedAttributes(final int childIndex) { return childInheritedAttributes[childIndex]; }
public static final common.Lazy []localAttributes = new common.Lazy[silver.rewrite.PtoFloatASTExpr.num_local_attrs];
public static final common.Lazy [][]localInheritedAttributes = new  common.Lazy[silver.rewrite.PtoFloatASTExpr.num_local_attrs][];
@Override
public boolean hasForward() {
return false;
}

public common.Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:rewrite:toFloatASTExpr erroneously claimed to forward");
}
public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
public common.Lazy getLocal(final int index) { return localAttributes[index]; }
public final int getNumberOfLocalAttrs() {
return silver.rewrite.PtoFloatASTExpr.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:rewrite:toFloatASTExpr"; }
/**
 * Forces the child through getChild_a and checks that its runtime type unifies with ASTExpr. Any
 * SilverException, including the internal error raised when unification fails, is wrapped in a
 * TraceException that names child 'a'.
 */
public final common.BaseTypeRep getType() {
try {
  if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]), common.Reflection.getType(this.getChild_a())))
    throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException e) {
  throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:toFloatASTExpr'", e);
}
  return new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]);
}
static void initProductionAttributeDefinitions() {
      // pp builds cat(text "toFloat(", cat(child pp, text ")")). For example, a child whose pp is
      // "x" prints as "toFloat(x)". The child's pp is fetched lazily through
      // childDecoratedSynthesizedLazy.
      synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] =   new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return  new silver.langutil.pp.Pcat( 
      new common.Thunk(new common.Thunk.Evaluable() { @Override
      public final Object eval() { return  new silver.langutil.pp.Ptext(new common.StringCatter ("toFloat("))
; }})
      , 
      new common.Thunk(new common.Thunk.Evaluable() { @Override
      public final Object eval() { return  new silver.langutil.pp.Pcat(
      context.childDecoratedSynthesizedLazy(0, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)
      , 
      new common.Thunk(new common.Thunk.Evaluable() { @Override
      public final Object eval() { return  new silver.langutil.pp.Ptext(new common.StringCatter(")"))
; }})
)
; }})
); }};
      // value computes the child's value as a NAST, decorates it, and pattern-matches it to
      // produce a floatAST.
      synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] =   new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return  new common.Thunk(new common.Thunk.Evaluable() { @Override
      public final core.reflect.NAST eval() { final common.Thunk<core.reflect.NAST> fail = new common.Thunk(new common.Thunk.Evaluable() { @Override
      public final core.reflect.NAST eval() { return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() { @Override
      public final core.reflect.NAST eval() {
        // generic match-failure error; never demanded, the explicit error below is raised instead
        new common.Thunk(new common.Thunk.Evaluable() { @Override
        public final core.reflect.NAST eval() { return (core.reflect.NAST) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:390:4\n"));
        }});
        // fail is only evaluated when no case matches and the scrutinee cannot forward; it raises
        // the "Invalid values" error.
        return (core.reflect.NAST) core.Perror.invoke(new common.StringCatter("Invalid values"));
}}).eval()
; }})
        ;
        return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() { @Override
        public final core.reflect.NAST eval() { final common.Thunk<core.reflect.NAST> currMatch = new common.Thunk(new common.Thunk.Evaluable() { @Override
        public final core.reflect.NAST eval() { return (core.reflect.NAST) context.childDecorated(0).synthesized(silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)
        ;
        }})
        ;
          // Each loop pass undecorates the current scrutinee and tests the four constructors in
          // order. If none matches, it moves to the forward. The initial scrutinee is decorated
          // with null inherited attributes.
          return new common.PatternLazy<common.DecoratedNode, core.reflect.NAST>() {public final core.reflect.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) { final common.DecoratedNode scrutinee = scrutineeIter;
            final common.Node scrutineeNode = scrutinee.undecorate();
            // A boolean becomes 1.0f when true and 0.0f when false.
            if (scrutineeNode instanceof core.reflect.PbooleanAST) {
            final common.Thunk<java.lang.Boolean> boolBound = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final java.lang.Boolean eval() {
            return (java.lang.Boolean) scrutinee.childAsIs(0) ;
            }});
            return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final core.reflect.NAST eval() {
            final common.Thunk<java.lang.Boolean> b = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final java.lang.Boolean eval() {
            return boolBound.eval() ;
            }});
              return new core.reflect.PfloatAST( 
              new common.Thunk(new common.Thunk.Evaluable() { @Override
              public final java.lang.Object eval() { return b.eval() ? 1.0f : 0.0f;
              }})
);
            }}).eval() ;
            }
            // A float is passed through unchanged but wrapped in a new floatAST.
            if (scrutineeNode instanceof core.reflect.PfloatAST) {
            final common.Thunk<java.lang.Float> floatBound = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final java.lang.Float eval() {
            return (java.lang.Float) scrutinee.childAsIs(0) ;
            }});
            return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final core.reflect.NAST eval() {
            final common.Thunk<java.lang.Float> f = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final java.lang.Float eval() {
            return floatBound.eval() ;
            }});
              return new core.reflect.PfloatAST( 
              new common.Thunk(new common.Thunk.Evaluable() { @Override
              public final java.lang.Object eval() { return f.eval();
              }})
);
            }}).eval() ;
            }
            // An integer is widened with floatValue, so 3 becomes 3.0f. Values beyond 2^24 can
            // round, for example 16777217 becomes 16777216.0f.
            if (scrutineeNode instanceof core.reflect.PintegerAST) {
            final common.Thunk<java.lang.Integer> intBound = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final java.lang.Integer eval() {
            return (java.lang.Integer) scrutinee.childAsIs(0) ;
            }});
            return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final core.reflect.NAST eval() {
            final common.Thunk<java.lang.Integer> i = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final java.lang.Integer eval() {
            return intBound.eval() ;
            }});
              return new core.reflect.PfloatAST( 
              new common.Thunk(new common.Thunk.Evaluable() { @Override
              public final java.lang.Object eval() { return i.eval().floatValue();
              }})
);
            }}).eval() ;
            }
            // A string is parsed with Float.valueOf, so "2.5" becomes 2.5f. The parse sits inside
            // a thunk, so a non-numeric string throws NumberFormatException only when that thunk
            // is evaluated.
            if (scrutineeNode instanceof core.reflect.PstringAST) {
            final common.Thunk<common.StringCatter> stringBound = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final common.StringCatter eval() {
            return (common.StringCatter) scrutinee.childAsIs(0) ;
            }});
            return (core.reflect.NAST) new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final core.reflect.NAST eval() {
            final common.Thunk<common.StringCatter> s = new common.Thunk(new common.Thunk.Evaluable() { @Override
            public final common.StringCatter eval() {
            return stringBound.eval() ;
            }});
              return new core.reflect.PfloatAST( 
              new common.Thunk(new common.Thunk.Evaluable() { @Override
              public final java.lang.Object eval() { return java.lang.Float.valueOf(s.eval().toString());
              }})
);
            }}).eval() ;
            }
            // With no match and no forward, matching ends in the fail error. Otherwise the loop
            // retries on the forwarded node, so productions that forward to one of the four forms
            // still convert.
            if (!scrutineeIter.undecorate().hasForward())
            return fail.eval();
            
            scrutineeIter = scrutineeIter.forward();
            }}}.eval(context, currMatch.eval().decorate(context, (common.Lazy[]) null)) ;
}}).eval()
        ;
}}).eval()
; }};
}

     /**
      * Rejects the input unless the expected type unifies with ASTExpr, there is exactly one child
      * AST, and there are no annotations. Each of these checks raises a SilverError naming the
      * production.
      */
     public static PtoFloatASTExpr reify(final common.TypeRep expected, final core.reflect.NAST[] child_nasts, final java.lang.String[] annoNames, final core.reflect.NAST[] anno_nasts) {  assert(annoNames.length == anno_nasts.length);
         final common.TypeRep given = new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]);
         if (!common.TypeRep.unify(expected, given))
          throw new common.exceptions.SilverError ("reify is constructing " + expected.toString() + ", but found " + given .toString() + " production silver:rewrite:toFloatASTExpr AST.");  if (child_nasts.length != 1)
          throw new common.exceptions.SilverError("Production silver:rewrite:toFloatASTExpr expected 1 child(ren), but got " + child_nasts.length + ".");  final java.lang.String[] expectedAnnotationNames = new java.lang.String[]{};
 // The expected annotation list is empty, so Arrays.equals accepts only an empty annoNames array.
 if (!java.util.Arrays.equals(annoNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:rewrite:toFloatASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
Object child_a = null;
try {
   // The child is reified as an ASTExpr. Any failure is rethrown as a ChildReifyTraceException
   // that carries the production name and child name 'a'.
   child_a = common.Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]), child_nasts[0]);
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:rewrite:toFloatASTExpr" ,"a" , 1, 0, e);
  }return new PtoFloatASTExpr(child_a);}

/**
 * invoke builds a node from c[0] alone and ignores the annotation array a.
 */
public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {public final silver.rewrite.NASTExpr invoke(final Object[] c, final Object[] a) {return new silver.rewrite.PtoFloatASTExpr(c[0]);}
 /**
  * The reported type is a function from one ASTExpr to ASTExpr, with no annotation names or types.
  */
 public final common.FunctionTypeRep getType() { return new common.FunctionTypeRep(
new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0]),
new common.TypeRep[] {new common.BaseTypeRep("silver:rewrite:ASTExpr", new common.TypeRep[0])},
new java.lang.String[] {},
new common.TypeRep[] {});
}
public final java.lang.String toString() { return "silver:rewrite:toFloatASTExpr"; }}
;



}
