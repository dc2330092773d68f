/*
 * Represents a WaterItem tree node with a single LiteralTab child, whose only defined synthesized
 * attribute, waterString, yields the two-character text backslash-t. The child is stored as a
 * possibly unevaluated value and is forced on first typed access. Attribute tables are static
 * arrays shared by every instance, sized from Init counts and filled by
 * initProductionAttributeDefinitions, which must run before getSynthesized returns a usable entry.
 * The node can be built three ways: reify rebuilds it from a reflective AST after checking type,
 * child count and annotation names; the nested Factory builds it from plain argument arrays; or
 * the constructor is called directly.
 */
package silver.extension.templating.syntax;

public final class PwaterTab extends silver.extension.templating.syntax.NWaterItem {

	public static final int i__G_0 = 0;
	/**
	 * Lists child classes in child-index order, so entry 0 matches i__G_0.
	 */
	public static final Class<?> [] childTypes = { silver.extension.templating.syntax.TLiteralTab.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_templating_syntax_waterTab;
	public static final String [] occurs_local = new String [num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Has one row per child, and there is only one child; each row starts null until something
	 * assigns it.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	private Object child__G_0;
	public PwaterTab(Object child__G_0, final Object loc__core_location) {
		super(loc__core_location);

		this.child__G_0 = child__G_0;
	}
	/**
	 * Demanding the child writes the result back into the field, so later calls skip
	 * re-evaluation; the cast assumes the forced value is a TLiteralTab.
	 */
	public final silver.extension.templating.syntax.TLiteralTab getChild__G_0(){ return (silver.extension.templating.syntax.TLiteralTab) (child__G_0 = common.Util.demand(child__G_0)); }
	/**
	 * Any index other than 0 gives null rather than an exception.
	 */
	public Object getChild(final int i){

		switch (i) {
		case i__G_0: return getChild__G_0();
		}
		return null;
	}
	/**
	 * Returns the stored value without forcing it, so it may be unevaluated, or the forced value
	 * if getChild__G_0 already ran.
	 */
	public Object getChildLazy(final int i){

		switch (i) {
		case i__G_0: return child__G_0;
		}
		return null;
	}
	public final int getNumberOfChildren(){ return 1;}
	public common.Lazy getSynthesized(final int i){ return synthesizedAttributes[i];}

	public common.Lazy[] getLocalInheritedAttributes(final int attKey){
		return localInheritedAttributes[attKey];
	}
	                   public common.Lazy[] getChildInheritedAttributes(final int childInhsKey){
		return childInheritedAttributes[childInhsKey];
	               }

	/**
	 * Because this returns false, evalForward is never expected to run for this production.
	 */
	public boolean hasForward(){ return false; }

	public common.Node evalForward(final common.DecoratedNode context){
		throw new common.exceptions.SilverInternalError("Production silver:extension:templating:syntax:waterTab erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index){ return forwardInheritedAttributes[index];}
	public common.Lazy getLocal(final int index){ return localAttributes[index]; }
	public final int getNumberOfLocalAttrs(){ return num_local_attrs; }
	public final java.lang.String getNameOfLocalAttr(final int idx){ return occurs_local[idx]; }

	public java.lang.String getName() { return "silver:extension:templating:syntax:waterTab"; }

	/**
	 * Forces the child and checks that it unifies with LiteralTab before reporting WaterItem; any
	 * SilverException raised here is rewrapped with the child and production names.
	 */
	public final common.BaseTypeRep getType(){
	                  try {
	                                  {
	                                               if (!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:templating:syntax:LiteralTab"), common.Reflection.getType(this.getChild__G_0()))) {
	                                                                throw new common.exceptions.SilverInternalError("Unification failed.");
	                                               }
	                                  }
	                  } catch (final common.exceptions.SilverException sv) {
	                                  throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:templating:syntax:waterTab'", sv);
	                  }
	                  return new common.BaseTypeRep("silver:extension:templating:syntax:WaterItem", new common.TypeRep[0]);
	}

	static void initProductionAttributeDefinitions() {
		// The value ignores the context and the child: the Java literal "\\t" holds a backslash
		// followed by t, not a tab character.
		synthesizedAttributes[Init.silver_extension_templating_syntax_waterString__ON__silver_extension_templating_syntax_WaterItem] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			/* Define: silver:extension:templating:syntax:waterTab.silver:extension:templating:syntax:waterString */
			return new common.StringCatter("\\t");
		}};
	}
/**
 * Validates the requested type, then the child count, then the annotation names, all before
 * reifying anything, so a malformed AST fails early with a SilverError.
 */
public static silver.extension.templating.syntax.PwaterTab reify(final common.TypeRep ty, final core.reflect.NAST [] children, final java.lang.String [] annNames, final core.reflect.NAST [] annotations){
	assert(annNames.length == annotations.length);

	Object loc__core_location = null;

	final common.TypeRep expectType_silver_extension_templating_syntax_WaterItem = new common.BaseTypeRep("silver:extension:templating:syntax:WaterItem",new common.TypeRep[]{});
	// For example, asking for any type that does not unify with WaterItem fails here.
	if (!common.TypeRep.unify(ty, expectType_silver_extension_templating_syntax_WaterItem)){
		throw new common.exceptions.SilverError("reify is constructing " + ty.toString() + ", but found " + expectType_silver_extension_templating_syntax_WaterItem.toString() + " production silver:extension:templating:syntax:waterTab AST.");
	}
	if (children.length != 1) {
		throw new common.exceptions.SilverError("Production silver:extension:templating:syntax:waterTab expected 1 child(ren), but got " + children.length + ".");
	}

	String[] annExpect_silver_extension_templating_syntax_waterTab = new String[]{"core:location"};
	// Arrays.equals needs exactly one name, "core:location"; an empty or reordered list fails with
	// a message listing both sides.
	if (!java.util.Arrays.equals(annNames, annExpect_silver_extension_templating_syntax_waterTab)) {
		throw new common.exceptions.SilverError("Production silver:extension:templating:syntax:waterTab expected " + common.Util.namesToString(annExpect_silver_extension_templating_syntax_waterTab, "no") + " annotation(s), but got " + common.Util.namesToString(annNames, "none") + ".");
	}

               Object child__G_0 = null;
               try {
	child__G_0 = common.Reflection.reify(new common.BaseTypeRep("silver:extension:templating:syntax:LiteralTab"), children[0]);
               } catch (common.exceptions.SilverException s) {
	// The arguments record the production, the child name, a child count of 1 and the failing
	// index 0.
	throw new common.exceptions.ChildReifyTraceException("silver:extension:templating:syntax:waterTab", "_G_0", 1, 0, s);
               }

	try {
		// Uses index 0 because the name check above fixed the single annotation as core:location.
		loc__core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location",new common.TypeRep[]{}), annotations[0]);
	} catch (common.exceptions.SilverException sv) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:extension:templating:syntax:waterTab", "core:location", sv);
	}
	return new silver.extension.templating.syntax.PwaterTab(child__G_0, loc__core_location);
}
	public static final common.NodeFactory<silver.extension.templating.syntax.NWaterItem> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.extension.templating.syntax.NWaterItem> {
		public final silver.extension.templating.syntax.NWaterItem invoke(final Object[] children, final Object[] annotations) {
			// Performs no checks, so each array must have at least one element, with the child
			// first and the location first.
			return new silver.extension.templating.syntax.PwaterTab(children[0], annotations[0]);
		}
		public final common.FunctionTypeRep getType() {
			// Describes one LiteralTab parameter, a WaterItem result and one named annotation
			// core:location of type Location, matching what reify checks.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:extension:templating:syntax:WaterItem",new common.TypeRep[]{}), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:templating:syntax:LiteralTab")}, new String[]{"core:location"}, new common.TypeRep[]{new common.BaseTypeRep("core:Location",new common.TypeRep[]{})});
		}
		public final String toString() {
			return "silver:extension:templating:syntax:waterTab";
		}
	}
}
