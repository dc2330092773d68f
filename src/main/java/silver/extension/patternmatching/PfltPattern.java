/*
 * Builds a pattern node for a float literal token that never forwards. Its unparse text and its
 * sort key both come straight from the token's lexeme. Static tables, indexed by Init slot
 * numbers, hold the lazy equations and are filled by initProductionAttributeDefinitions, which
 * must run before attributes are demanded. Construction goes through the constructor, through
 * Factory.invoke, or through reify. reify validates the result type, the child count and the
 * annotation names, then rebuilds the token and location from reflected ASTs.
 */
package silver.extension.patternmatching;

import java.util.Arrays;

import silver.definition.core.TFloat_t;
import silver.langutil.CAerrors;

public final class PfltPattern extends NPattern {
	public static final int i_num = 0;
	/**
	 * The single entry matches index i_num, the only child.
	 */
	public static final Class<?>[] childTypes = { TFloat_t.class }; 
	/**
	 * Init supplies this count, and it sizes every local-attribute table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_patternmatching_fltPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NPattern's totals so slot numbers line up across all Pattern productions.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NPattern.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NPattern.num_syn_attrs];
	/**
	 * One row for the single child; rows start out null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PfltPattern.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PfltPattern.num_local_attrs][];
	/**
	 * May hold an unevaluated child until getChild_num stores the demanded value.
	 */
	private Object child_num;
	public final TFloat_t getChild_num() {
			// Caches the demanded child back into the field so it is evaluated at most once per
			// node.
			return (TFloat_t) (child_num = common.Util.demand(child_num));
	}
	/**
	 * Index 0 is the float token; other indices return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_num();
			default: return null;
		}
	}
	/**
	 * Gives the raw stored value, which may not be evaluated yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_num;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; } 
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public boolean hasForward() { return false; } 
	/**
	 * Throws because hasForward is false; callers must check hasForward first.
	 */
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:extension:patternmatching:fltPattern erroneously claimed to forward"); } 
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:extension:patternmatching:fltPattern"; }
	
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// Forces the child and requires its runtime type to unify with Float_t; failures are
			// rewrapped naming child num.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:Float_t"), common.Reflection.getType(getChild_num())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'num' of production 'silver:extension:patternmatching:fltPattern'", e);
		}
		return new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[0]);
	}
	
	static void initProductionAttributeDefinitions() {
	
		// Uses the token's lexeme as written, so a token reading 2.50 unparses as 2.50, not a
		// normalized number.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return ((TFloat_t)context.childAsIs(0)).lexeme;
			}
		};
		
		// Keeps any CAerrors already in the slot and only sets its base, so the slot is never
		// replaced.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] == null)
			((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_extension_patternmatching_Pattern]).setBase(new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return common.ConsCell.nil;
			}
		});
		
		// A literal binds no pattern variables.
		synthesizedAttributes[Init.silver_extension_patternmatching_patternVars__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return common.ConsCell.nil;
			}
		};
		
		// A literal has no nested patterns.
		synthesizedAttributes[Init.silver_extension_patternmatching_patternSubPatternList__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return common.ConsCell.nil;
			}
		};
		
		// The sort key is the raw lexeme, so 1.0 and 1.00 get different keys even though they
		// denote the same value.
		synthesizedAttributes[Init.silver_extension_patternmatching_patternSortKey__ON__silver_extension_patternmatching_Pattern] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) { 
				return ((TFloat_t)context.childAsIs(0)).lexeme;
			}
		};
		
	}
	
	/**
	 * Checks proceed in this order: result type, child count, annotation names, child, location.
	 * The first failure throws before later parts are reified.
	 */
	public static PfltPattern reify(common.TypeRep resultType, core.reflect.NAST[] childASTs, String[] annotationNames, core.reflect.NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int locationIndex = 0;
		
		// Type-check resultType (The type the production is constructing)
		common.TypeRep givenType = new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[0]);
		// Rejects a resultType that cannot unify with Pattern before any child is looked at.
		if(!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:patternmatching:fltPattern AST.");
		
		// Child numbers/types/counts:
		if (childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:extension:patternmatching:fltPattern expected 1 child(ren), but got " + childASTs.length + ".");
		
		// Annotation names:
		String[] expectedAnnotationNames = { "core:location" };
		// Requires exactly the one name core:location; missing, extra or other names all fail.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:extension:patternmatching:fltPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	
		Object c_num = null;
		Object location;
		
		try {
			// Reifies the child at type Float_t; a failure is wrapped with child name num, count 1
			// and index 0.
			c_num = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Float_t"), childASTs[0]);
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:patternmatching:fltPattern", "num", 1, 0, s);
		}
		
		try {
			// Reads index 0, the position of the single annotation name checked above.
			location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:patternmatching:fltPattern", "core:location", s);
		}
		
		return new PfltPattern(c_num, location);
	}
	
	/**
	 * Passes the location to NPattern and stores the child without forcing it.
	 */
	public PfltPattern(Object c_num, Object location) {
		super(location);
		
		this.child_num = c_num;
	}
	
	/**
	 * A single shared factory instance builds nodes of this production.
	 */
	public static final common.NodeFactory<NPattern> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NPattern> {
		public Factory() {}
		
		/**
		 * No validation here: children[0] becomes the token and annotations[0] the location.
		 */
		public final NPattern invoke(final Object[] children, final Object[] annotations) {
			return new PfltPattern(children[0], annotations[0]);
		}
		
		@Override
		public final common.FunctionTypeRep getType() {
			// Signature: one Float_t child plus a core:location annotation of type Location,
			// producing Pattern.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:patternmatching:Pattern", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Float_t")}, new String[] { "core:location" }, new common.TypeRep[] { new common.BaseTypeRep("core:Location", new common.TypeRep[0]) });
		}
		
		@Override
		public final String toString() {
			return "silver:extension:patternmatching:fltPattern";
		}
	}
}
