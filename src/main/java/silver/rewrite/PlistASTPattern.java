/*
 * Builds a list-shaped pattern node whose one child, vals, holds an ASTPatterns value that is kept
 * lazy until first demanded. The node defines only its pretty-print attribute itself and forwards
 * for everything else. The forward folds the child's astPatterns attribute into a chain of cons
 * nodes ending in a nil node. All attribute tables are static arrays shared by every instance and
 * sized from counts in Init. initProductionAttributeDefinitions must run before the pretty-print
 * attribute is demanded, since that is where its slot is filled.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pfoldr;
import core.reflect.NAST;

import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

public final class PlistASTPattern extends NASTPattern {
	public static final int i_vals = 0;
	public static final Class<?>[] childTypes = new Class<?>[] {
		NASTPatterns.class
	};
	/**
	 * The local-attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_listASTPattern;
	public static final String[]
		occurs_local = new String[PlistASTPattern.num_local_attrs];
	
	public static final Lazy[]
		forwardInheritedAttributes = new Lazy[NASTPattern.num_inh_attrs];
	
	
	public static final Lazy[]
		synthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];
	
	public static final Lazy[][]
		childInheritedAttributes = new Lazy[1][];
	static {
		
		
		
		
		
		// There is only one child, so only slot i_vals gets an inherited-attribute table, sized by
		// the child nonterminal's inherited-attribute count.
		childInheritedAttributes[i_vals] = new Lazy[ NASTPatterns.num_inh_attrs ];
		
	}
	
	public static final Lazy[]
		localAttributes = new Lazy[PlistASTPattern.num_local_attrs];
	
	public static final Lazy[][] 
		localInheritedAttributes = new Lazy[PlistASTPattern.num_local_attrs][]; 
	
	/**
	 * Holds either an unevaluated thunk or the value already demanded from it.
	 */
	private Object child_vals;
	
	public PlistASTPattern(final Object c_vals) {
		super();
		this.child_vals = c_vals;
		
	}

	public final NASTPatterns getChild_vals() {
		// Writes the demanded result back into the field, so later calls reuse the value instead
		// of evaluating the thunk again.
		return (NASTPatterns) (this.child_vals = Util.demand(this.child_vals));
	}
	
	
	public Object getChild(final int i) {
		switch(i) {
		case i_vals:
			return this.getChild_vals();
		default:
			// Any index other than i_vals yields null rather than throwing.
			return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch(i) {
		case i_vals:
			// Returns the stored object without forcing it, so a pending thunk stays unevaluated.
			return this.child_vals;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int attrIndex) {
		return PlistASTPattern.synthesizedAttributes[attrIndex];
	}

	public Lazy[] getLocalInheritedAttributes(final int attrIndex) {
		return PlistASTPattern.localInheritedAttributes[attrIndex];
	}

	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return PlistASTPattern.childInheritedAttributes[childIndex];
	}
	
	

	
	@Override
	public boolean hasForward() {
		// Every instance forwards, so any attribute without its own equation here is taken from
		// the forward tree built in evalForward.
		return true;
	}

	@Override
	public Node evalForward(final common.DecoratedNode context) {
		// Folds right with the cons-pattern factory over the child's astPatterns list, seeded with
		// a nil pattern. For example, [a, b] becomes cons(a, cons(b, nil)). The nil node sits in a
		// thunk, so it is only built when the fold reaches the end of the list.
		return (NASTPattern) Pfoldr.invoke(PconsListASTPattern.factory, new Thunk<NASTPattern>(new Thunk.Evaluable<NASTPattern>() {
			public final NASTPattern eval() {
				return new PnilListASTPattern();
			}
		}), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int inhIndex) {
		return PlistASTPattern.forwardInheritedAttributes[inhIndex];
	}
	

	public Lazy getLocal(final int localIndex) {
		return PlistASTPattern.localAttributes[localIndex];
	}
	public final int getNumberOfLocalAttrs() {
		return PlistASTPattern.num_local_attrs;
	} 

	public final String getNameOfLocalAttr(final int i) {
		return PlistASTPattern.occurs_local[i];
	} 
	
	public String getName() {
		return "silver:rewrite:listASTPattern";
	}

	public final BaseTypeRep getType() {
		
		try {
			// Checks that the demanded child unifies with ASTPatterns. A mismatch raises an
			// internal error, which is then wrapped with the production and child name for
			// tracing.
			if( !TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns", new TypeRep[0]), Reflection.getType(this.getChild_vals())) ) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'vals' of production 'silver:rewrite:listASTPattern'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTPattern", new TypeRep[0]);
		
	}
	
	static void initProductionAttributeDefinitions() {
		
		// For child pps a and b this yields "[" followed by a and b imploded with ", ", then "]",
		// which prints as [a, b]. Each piece sits in its own thunk and is built only when the
		// document is demanded.
		PlistASTPattern.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new Pcat((new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Ptext((new StringCatter("[")));
					}
				})),(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat((new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return PppImplode.invoke((new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ptext((new StringCatter(", ")));
									}
								})), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns));
							}
						})),(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext((new StringCatter("]")));
							}
						})));
					}
				})));
			}
		};
	}

/**
 * Rebuilds the node from a reflected AST in a fixed order. It first checks that the requested type
 * unifies with ASTPattern, then that there is exactly one child, then that there are no
 * annotations. Only then does it reify the single child as ASTPatterns.
 */
public static PlistASTPattern reify(final common.TypeRep resA, final NAST [] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		
		assert annotationNames.length == annotationASTs.length;
		
		final common.TypeRep givenA = new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resA,givenA)) {
			throw new common.exceptions.SilverError("reify is constructing " + resA.toString() + ", but found " + givenA.toString() + " production silver:rewrite:listASTPattern AST.");
		}
		
		if(childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:rewrite:listASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = new String[] {
			
		};
		// The expected name list is empty, so a reflected AST carrying any annotation is rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:rewrite:listASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object child_vals_uneval = null;
		try {
			child_vals_uneval = Reflection.reify(new common.BaseTypeRep("silver:rewrite:ASTPatterns", new common.TypeRep[0]), childASTs[0]);
		}
		catch (common.exceptions.SilverException e) {
			// Wraps a failure in the child's reification with the production name and the child
			// name vals.
			throw new common.exceptions.ChildReifyTraceException("silver:rewrite:listASTPattern", "vals", 1, 0, e);
		}
		
		
		return new PlistASTPattern(child_vals_uneval);
	}
	
	public static final class Factory extends NodeFactory<NASTPattern> {
		public final NASTPattern invoke(final Object[] children, final Object[] annotations) {
			// The annotations array is ignored, because this production declares no annotations.
			return new PlistASTPattern(children[PlistASTPattern.i_vals]);
		}
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(
				new common.BaseTypeRep("silver:rewrite:ASTPattern", new common.TypeRep[0]),
				new common.TypeRep[] {new common.BaseTypeRep("silver:rewrite:ASTPatterns", new common.TypeRep[0])},
				new String[] {
					
				},
				new common.TypeRep[] {
					
				});
		}
		public final String toString() {
			return "silver:rewrite:listASTPattern";
		}
	}
	/**
	 * A single factory instance is shared by every user, since the factory itself holds no state.
	 */
	public final static NodeFactory<NASTPattern> factory = new Factory();
}
