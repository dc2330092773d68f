/*
 * Builds a pattern node whose only child is a false keyword token and which never forwards. Static
 * tables, indexed by slot numbers from Init, hold this production's lazy attribute equations.
 * initProductionAttributeDefinitions fills the synthesized slots and must run before any attribute
 * is demanded, since getSynthesized returns whatever the slot holds, null included. Nodes come
 * from the constructor, from Factory.invoke with positional arrays, or from reify. reify first
 * checks the result type, the child count and the annotation names, then rebuilds the child and
 * location from reflected ASTs.
 */
package silver.extension.patternmatching;

import java.util.Arrays;

import silver.definition.core.TFalse_kwd;
import silver.langutil.CAerrors;

public final class PfalsePattern extends NPattern {
	public static final int i__G_0 = 0;
	/**
	 * One class per child, in child order, so entry 0 matches index i__G_0.
	 */
	public static final Class<?>[] childTypes = { TFalse_kwd.class }; 
	/**
	 * The count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_falsePattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NPattern's counts, so every Pattern production shares the same slot numbering from
	 * Init.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NPattern.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NPattern.num_syn_attrs];
	/**
	 * One row per child, indexed like getChild; the rows themselves are left null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PfalsePattern.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PfalsePattern.num_local_attrs][];
	/**
	 * Holds the child as given to the constructor, which may still be unevaluated until
	 * getChild__G_0 replaces it.
	 */
	private Object child_falseKwd;
	public final TFalse_kwd getChild__G_0() {
			// Writes the demanded value back into the field, so later calls and getChildLazy see
			// the evaluated child instead of repeating the work.
			return (TFalse_kwd) (child_falseKwd = common.Util.demand(child_falseKwd));
	}
	/**
	 * Only index 0 exists; any other index yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it, so the result may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_falseKwd;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; } 
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public boolean hasForward() { return false; } 
	/**
	 * hasForward reports false, so reaching this method means a caller ignored that answer.
	 */
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:extension:patternmatching:falsePattern erroneously claimed to forward"); } 
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:extension:patternmatching:falsePattern"; }
	
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with False_kwd; any
			// SilverException, including the unification failure, is rewrapped with the child's
			// name.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:False_kwd"), common.Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:patternmatching:falsePattern'", e);
		}
		// The production always yields a plain Pattern with no type arguments.
		return new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[0]);
	}
	
	static void initProductionAttributeDefinitions() {
	
		// Unparsing ignores the child token and always produces the literal text false.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return new common.StringCatter("false");
			}
		};
		
		// The errors slot is a collection attribute; an existing CAerrors in the slot is kept and
		// only given its base, so it is never replaced.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] == null)
			((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern]).setBase(new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return common.ConsCell.nil;
			}
		});
		
		// A false pattern binds no variables.
		synthesizedAttributes[Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return common.ConsCell.nil;
			}
		};
		
		// No nested patterns, so the sub-pattern list is empty.
		synthesizedAttributes[Init.silver_extension_patternmatching_patternSubPatternList__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return common.ConsCell.nil;
			}
		};
		
		// The sort key is the same constant text as the unparse, so every false pattern sorts
		// identically.
		synthesizedAttributes[Init.silver_extension_patternmatching_patternSortKey__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return new common.StringCatter("false");
			}
		};
		
	}
	
	/**
	 * Validates in a fixed order: result type, then child count, then annotation names, then
	 * reifies the child, then the location. The first failure throws, so later parts are never
	 * reified.
	 */
	public static PfalsePattern reify(common.TypeRep resultType, core.reflect.NAST[] childASTs, String[] annotationNames, core.reflect.NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int locationIndex = 0;
		
		// Type-check resultType (The type the production is constructing)
		common.TypeRep givenType = new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[0]);
		// A resultType that cannot unify with Pattern is rejected before any child is examined.
		if(!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:falsePattern AST.");
		
		// Child numbers/types/counts:
		if (childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:extension:patternmatching:falsePattern expected 1 child(ren), but got " + childASTs.length + ".");
		
		// Annotation names:
		String[] expectedAnnotationNames = { "core:location" };
		// Arrays.equals demands exactly one name, core:location, so an empty array or any extra
		// annotation fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:patternmatching:falsePattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	
		Object c_falseKwd = null;
		Object location;
		
		try {
			// A failure is rewrapped with the production name, the child name, the child count 1
			// and the index 0.
			c_falseKwd = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:False_kwd"), childASTs[0]);
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:falsePattern", "_G_0", 1, 0, s);
		}
		
		try {
			// Index 0 lines up with the single annotation name confirmed above.
			location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:patternmatching:falsePattern", "core:location", s);
		}
		
		return new PfalsePattern(c_falseKwd, location);
	}
	
	/**
	 * NPattern keeps the location; the child is stored as given and not forced.
	 */
	public PfalsePattern(Object c_falseKwd, Object location) {
		super(location);
		
		this.child_falseKwd = c_falseKwd;
	}
	
	/**
	 * One shared stateless factory serves every construction through NodeFactory.
	 */
	public static final common.NodeFactory<NPattern> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NPattern> {
		public Factory() {}
		
		/**
		 * Unlike reify, this performs no checks and takes children[0] and annotations[0]
		 * positionally.
		 */
		public final NPattern invoke(final Object[] children, final Object[] annotations) {
			return new PfalsePattern(children[0], annotations[0]);
		}
		
		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the constructor as a function from one False_kwd child, with a
			// core:location annotation of type Location, to Pattern.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:False_kwd")}, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
		}
		
		@Override
		public final String toString() {
			return "silver:extension:patternmatching:falsePattern";
		}
	}
}
