/*
 * Builds a Strategy node with one child, an ASTExpr held lazily until first demanded. Its result
 * attribute applies the child's value to the current term through applyAST. On a right it yields
 * just the original term, and on a left it yields nothing. Its pretty-print attribute renders the
 * child wrapped as "(:: " … ")". Attribute definitions live in static Lazy tables shared by every
 * instance and filled by initProductionAttributeDefinitions, so that method has to run before
 * attributes are evaluated. Instances come from the constructor, from reify over reflected ASTs,
 * or from Factory over a children array.
 */
package silver.rewrite;

import common.BaseTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.NEither;
import core.NMaybe;
import core.Pcons;
import core.Perror;
import core.Pjust;
import core.Pleft;
import core.Pnothing;
import core.Pright;
import core.reflect.NAST;

import java.util.Arrays;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.PapplyAST;

// Production
public final class PrequireType extends NStrategy {
/**
 * Index of the fn child, used both to pick its row in childInheritedAttributes and in
 * childDecoratedSynthesizedLazy lookups.
 */
public static final int i_fn = 0;
public static final Class<?>[] childTypes = {
	NASTExpr.class
};
/**
 * Sizes occurs_local, localAttributes and localInheritedAttributes alike, so a local key is valid
 * in all three.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_requireType;
public static final String[] occurs_local = new String [PrequireType.num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy [NStrategy.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy [NStrategy.num_syn_attrs];
/**
 * One row per child; the static block sizes row 0 to the number of inherited attributes an ASTExpr
 * has.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy [PrequireType.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PrequireType.num_local_attrs][];
static {
	PrequireType.childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
}
/**
 * May hold an unevaluated thunk until getChild_fn demands it.
 */
private Object child_fn;
public PrequireType(final Object child_fn) {
	super();

	this.child_fn = child_fn;

}
public final NASTExpr getChild_fn() {
	// Stores the demanded value back into the field, so later calls return it without evaluating
	// again.
	child_fn = Util.demand(child_fn);
	return (NASTExpr)child_fn;
}
@Override
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild_fn();
	// Any index other than 0 gives null instead of throwing.
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch(index) {
	// Returns the stored value as is, possibly still an unforced thunk.
	case 0: return this.child_fn;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
}

public Lazy getSynthesized(final int index) {
	return PrequireType.synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return PrequireType.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return PrequireType.childInheritedAttributes[key];
}
@Override
public boolean hasForward() {
	// Reports no forward, which keeps evalForward below from ever being reached by normal
	// evaluation.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:requireType erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return PrequireType.forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	return PrequireType.localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return PrequireType.num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return PrequireType.occurs_local[index];
}
@Override
public String getName() { return "silver:rewrite:requireType"; }
@Override
public final BaseTypeRep getType() {
	try {
		// Forces the child and checks that its runtime type unifies with ASTExpr. A mismatch or
		// any SilverException is rethrown wrapped with the child and production names.
		if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_fn())))
			throw new SilverInternalError("Unification failed.");
	} catch(final SilverException s) {
		throw new TraceException("While constructing type of child 'fn' of production 'silver:rewrite:requireType'", s);
	}
	return new BaseTypeRep("silver:rewrite:Strategy");
}
/**
 * Writes the shared static attribute tables. Entries not set here stay null.
 */
static void initProductionAttributeDefinitions() {
	// Pretty-print, lazily nested: text "(:: ", then the child's own pp, then text ")".
	PrequireType.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// (\  me  ::  Strategy ->  Pcat(  text( "(:: " ),  Pcat( me.fn ,  text( ")" )))
		return new Pcat(new Thunk(new Thunk.Evaluable() { public final Object eval() { return // text( "(:: " )
		new Ptext(new StringCatter("(:: "));
		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return // Pcat(  me.fn ,  text( ")" ))
		new Pcat(context.childDecoratedSynthesizedLazy(i_fn, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() { public final Object eval() { return // text( ")" )
		new Ptext(new StringCatter(")"));
		}}));
		}}));
	}};
	// The fn child is decorated with an empty substitution environment.
	PrequireType.childInheritedAttributes[i_fn][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// (\  me  ::  Strategy ->  []
		return ConsCell.nil;
	}};
	// Evaluates to a Maybe. For example, if applyAST on the child's value and the list
	// [just(term)] returns right(t2), the result is just(term) with the incoming term, and t2 is
	// dropped. If it returns left(msg), the result is nothing().
	PrequireType.synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
		// (\  me  ::  Strategy ->  case applyAST(me.fn.value, [just(me.term)]) of left( msg ) ->  nothing() right( term ) ->  just( me.term )
		return new Thunk(new Thunk.Evaluable() { public final NMaybe eval() {
			// case applyAST(me.fn.value, [just(me.term)]) of left( msg ) ->  nothing() right( term ) ->  just( me.term )
			final Thunk currMatch = new Thunk(new Thunk.Evaluable() { public final NEither eval() { return // applyAST(me.fn.value, [just(me.term)])
			PapplyAST.invoke(context.childDecoratedSynthesizedLazy(i_fn, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr), new Thunk(new Thunk.Evaluable() { public final Object eval() { return // [just(me.term)]
			Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() { return // just(me.term)
			new Pjust(context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
			}}), ConsCell.nil);
			}}), ConsCell.nil); }});
			// The scrutinee is the Either from applyAST, decorated with the current context and no
			// inherited attributes. The loop tests left and then right, and otherwise follows
			// forwards until one matches.
			return new PatternLazy<DecoratedNode, NMaybe>() {
				
				@Override
				public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					// DEC clause matching
					while (true) {
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.undecorate();
						if (scrutineeNode instanceof Pleft) {
							final Thunk<StringCatter> msg = new Thunk(new Thunk.Evaluable() { public final StringCatter eval() {
								// The message is read only if the thunk is forced.
								return (StringCatter)scrutinee.childAsIs(0);
							}});
							return (NMaybe)new Thunk(new Thunk.Evaluable() { public final NMaybe eval() {
								new Thunk(new Thunk.Evaluable() { public final StringCatter eval() { return (StringCatter)msg.eval(); }});
								// nothing()
								return new Pnothing(); }}).eval();
						}
						if (scrutineeNode instanceof Pright) {
							// unused binding: term
							new Thunk(new Thunk.Evaluable() { public final NAST eval() {
								return (NAST)scrutinee.childAsIs(0);
							}});
							// The matched child is ignored. The term inherited by this Strategy is
							// returned.
							return new Pjust(context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
						}
						// With no production matched and no forward left to follow, evaluation
						// raises a pattern-match error.
						if (!scrutineeIter.undecorate().hasForward()) return (NMaybe)Perror.invoke(new StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:148:4\n"));
						scrutineeIter = scrutineeIter.forward();
					}
				}
			}.eval(context, (DecoratedNode)((NEither)currMatch.eval()).decorate(context, (Lazy[])null));
		}}).eval();
	}};
}
/**
 * Rebuilds the node from reflected ASTs. It checks the result type, the child count and the
 * annotations in that order before reifying the child.
 */
public static PrequireType reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);
	final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
	// The requested type must unify with Strategy, so a resultType of another nonterminal fails
	// here.
	if(!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:requireType AST.");
	// Exactly one child AST is accepted. Zero or two children raise an error naming the count
	// received.
	if(childASTs.length != 1)
		throw new SilverError("Production silver:rewrite:requireType expected 1 child(ren), but got " + childASTs.length + ".");
	// No annotations are defined, so any non-empty annotationNames array fails the equality check.
	final String[] expectedAnnotationNames = new String[] {};
	if(!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:rewrite:requireType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	Object child_fn = null;
	try {
		// The single child is reified as an ASTExpr. Failures are rethrown carrying the production
		// and child name.
		child_fn = Reflection.reify(new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
	} catch(final SilverException e) {
		throw new ChildReifyTraceException("silver:rewrite:requireType", "fn", 1, 0, e);
	}
	return new PrequireType(child_fn);
}
public static final NodeFactory<NStrategy> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategy> {
	public Factory() { super(); }

	@Override
	public final NStrategy invoke(final Object[] children, final Object[] annotations) {

		// Only children[0] is used. The annotations array is ignored.
		return new PrequireType(children[0]);
	}
	
	@Override
	public final FunctionTypeRep getType() {
		// Describes the constructor as a function from one ASTExpr to a Strategy, with no
		// annotation parameters.
		return new FunctionTypeRep(new BaseTypeRep("silver:rewrite:Strategy"), 
			new TypeRep[] { new BaseTypeRep("silver:rewrite:ASTExpr") },
			new String[0], new TypeRep[0]);
	}
	
	@Override
	public final String toString() { return "silver:rewrite:requireType"; }

}
}
