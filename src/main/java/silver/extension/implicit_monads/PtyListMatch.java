/*
 * Walks two lists of types in step, threading a substitution through the local tycheck attribute,
 * and returns a pair of a Boolean and the final substitution. The static invoke builds and
 * decorates a node from its three children. It then either stops with true when the first list is
 * empty, stops with false when tycheck reports a type error, or calls itself on both tails with
 * tycheck's upSubst. Children are held unevaluated until a getter forces them. Factory exposes the
 * same function to generic callers by child position.
 */
package silver.extension.implicit_monads;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
import common.NodeFactory;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.PlistLength;
import core.Ppair;
import core.Ptail;

import silver.definition.type.NSubstitution;

public final class PtyListMatch extends FunctionNode {
    
    
    // Children    
    private Object child_tl1;
    /**
     * These indices must agree with the cases in getChild and getChildLazy and with the order of
     * childTypes.
     */
    public static final int i_tl1 = 0;
    private Object child_tl2;
    public static final int i_tl2 = 1;
    private Object child_subst;
    public static final int i_subst = 2;
    public static final Class<?>[] childTypes = {
            DecoratedNode.class,DecoratedNode.class,NSubstitution.class
    };
    
    /**
     * The local attribute count comes from Init, so both local tables below are sized to whatever
     * Init registers for tyListMatch.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_extension_implicit_monads_tyListMatch;
    public static final String[] occurs_local = new String[PtyListMatch.num_local_attrs];
    /**
     * Only the substitution child, index 2, gets an inherited-attribute table, sized by
     * NSubstitution.num_inh_attrs; the slots for the two list children stay null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
    static {
        childInheritedAttributes[2] = new Lazy[NSubstitution.num_inh_attrs];
        
    }
    public static final Lazy[] localAttributes = new Lazy[PtyListMatch.num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[PtyListMatch.num_local_attrs][];
    
    
    // Constructor
    
    public PtyListMatch(Object c_tl1, Object c_tl2, Object c_subst) {
        // Children are stored as given, possibly as thunks, and nothing is evaluated here.
        super();
        child_tl1 = c_tl1;
        child_tl2 = c_tl2;
        child_subst = c_subst;
        
    }
    
    // Accessors for children
    public final ConsCell getChild_tl1() {
        // Util.demand forces the value and the result overwrites the field, so later calls reuse
        // the forced list instead of re-evaluating.
        return (ConsCell) (child_tl1 = Util.demand(child_tl1));
        
    }
    public final ConsCell getChild_tl2() {
        return (ConsCell) (child_tl2 = Util.demand(child_tl2));
        
    }
    public final NSubstitution getChild_subst() {
        return (NSubstitution) (child_subst = Util.demand(child_subst));
        
    }
    
    public Object getChild(final int index) {
        switch (index) {
            case 0:
                return this.getChild_tl1();
            case 1:
                return this.getChild_tl2();
            case 2:
                return this.getChild_subst();
            default:
                // Any index outside 0 to 2 yields null rather than an exception.
                return null;
        }
    }
    
    /**
     * Unlike getChild, this hands back the stored object without forcing it, so a thunk stays a
     * thunk.
     */
    public Object getChildLazy(final int index) {
        switch (index) {
            case 0:
                return this.child_tl1;
            case 1:
                return this.child_tl2;
            case 2:
                return this.child_subst;
            default:
                return null;
        }
    }
    
    @Override
    public final int getNumberOfChildren() {
        return 3;
    }
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return localInheritedAttributes[key];
    }
    public Lazy[] getChildInheritedAttributes(final int key) {
        return childInheritedAttributes[key];
    }
    public Lazy getLocal(final int key) {
        return localAttributes[key];
    }
    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }
    
    public String getName() {
        return "silver:extension:implicit_monads:tyListMatch";
    }
    
    /**
     * Only the first list is tested for length. When tl1 is empty, the result is (true, subst)
     * whatever tl2 holds. Example: tl1 = [a], tl2 = [b], subst s. Length 1 is not 0, so if tycheck
     * reports no typeerror the call recurses on ([], tail of [b], upSubst), and that level returns
     * (true, upSubst). If tycheck does report an error, the result is (false, s). The tail and
     * upSubst thunks are forced only when the deeper call reads them, so the tail of tl2 is never
     * computed in that last step.
     */
    public static NPair invoke(final Object c_tl1, final Object c_tl2, final Object c_subst) {
        try { 
            final DecoratedNode context = (new PtyListMatch(c_tl1, c_tl2, c_subst)).decorate();
            
            // Evaluation
            
            return (((PlistLength.invoke(context.childAsIsLazy(i_tl1)).intValue()) == 0) ? (new Ppair(true, Thunk.transformUndecorate(context.childDecoratedLazy(i_subst)))) : (((((Boolean)context.localDecorated(Init.tycheck__ON__silver_extension_implicit_monads_tyListMatch).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_typeerror__ON__silver_analysis_typechecking_core_TypeCheck)).booleanValue()) ? (new Ppair(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_subst)))) : (PtyListMatch.invoke(new Thunk<ConsCell>(new Thunk.Evaluable() { @Override public final Object eval() {
                return Ptail.invoke(context.childAsIsLazy(i_tl1));
            } }), new Thunk<ConsCell>(new Thunk.Evaluable() { @Override public final Object eval() {
                return Ptail.invoke(context.childAsIsLazy(i_tl2));
            } }), new Thunk<NSubstitution>(new Thunk.Evaluable() { @Override public final Object eval() {
                return (NSubstitution)context.localDecorated(Init.tycheck__ON__silver_extension_implicit_monads_tyListMatch).synthesized(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_analysis_typechecking_core_TypeCheck);
            } }))))));
        
        } catch (Throwable e) {
            // The recursive call sits inside this try, so a failure at depth n arrives wrapped
            // once per enclosing level, each wrapper naming this function.
            throw new TraceException("Error while evaluating function silver:extension:implicit_monads:tyListMatch", e);
        }
    }
    
    public static final class Factory extends NodeFactory<NPair> {
        @Override
        public final NPair invoke(final Object[] children, final Object[] annotations) {
            // Children are passed by position (tl1, tl2, subst), and the annotations array is
            // ignored.
            return PtyListMatch.invoke(children[0], children[1], children[2]);
        }
        
        @Override
        public final FunctionTypeRep getType() {
            // The declared signature is (List of Type, List of Type, Substitution) to Pair of
            // Boolean and Substitution.
            return new FunctionTypeRep(new BaseTypeRep("core:Pair", new TypeRep[] {new BaseTypeRep("Boolean"),new BaseTypeRep("silver:definition:type:Substitution", new TypeRep[] {})}), new TypeRep[] {new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {})),new ListTypeRep(new BaseTypeRep("silver:definition:type:Type", new TypeRep[] {})),new BaseTypeRep("silver:definition:type:Substitution", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
        }
        
        @Override
        public final String toString() {
            return "silver:extension:implicit_monads:tyListMatch";
        }
    }
    
    public static final NodeFactory<? extends NPair> factory = new Factory();
    
}
