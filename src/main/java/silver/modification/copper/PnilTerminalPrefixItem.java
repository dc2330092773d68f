/*
 * Represents the empty case of a TerminalPrefixItems list: a node with no children whose only
 * payload is its location annotation. Static tables indexed by attribute number hold the
 * production's attribute equations, and they are shared by all instances. Slots stay null until
 * initProductionAttributeDefinitions fills them, so getSynthesized returns null for any slot read
 * before then. Nodes come from the constructor, from the shared factory, which reads only the
 * first annotation, or from reify. reify checks an AST against the expected type, child count and
 * annotation names before building one.
 */
package silver.modification.copper;

public final class PnilTerminalPrefixItem extends NTerminalPrefixItems {
	
	public static final Class<?>[] childTypes = {};
	
	public PnilTerminalPrefixItem(final Object aCoreLocation) {
		super(aCoreLocation);
		
	}
	
	/**
	 * With no children, every index falls to the default branch; getChildLazy below behaves the
	 * same without forcing anything.
	 */
	public Object getChild(final int i) {
		switch (i) {
		default: return null;
		}
	}
	
	public Object getChildLazy(final int i) {
		switch (i) {
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 0;
	}
	
	/**
	 * The count comes from the shared Init class; occurs_local is sized to it and its entries
	 * start as null until something fills them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_modification_copper_nilTerminalPrefixItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	// Production attribute values
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Empty because the production has no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any index.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] {
		
	};
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	
	public common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Only reached if a caller ignores hasForward returning false; the error message names the
	 * production.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + "silver:modification:copper:nilTerminalPrefixItem" + " erroneously claimed to forward");
	}
	
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:modification:copper:nilTerminalPrefixItem";
	}
	
	public final common.BaseTypeRep getType() {
		return new common.BaseTypeRep("silver:modification:copper:TerminalPrefixItems", new common.TypeRep[0]);
	}
	
	/**
	 * Fills three slots of the shared synthesizedAttributes table. Each equation ignores its
	 * context because there are no children to consult, and slots not set here stay null.
	 */
	static void initProductionAttributeDefinitions() {
		// Synthesized Attributes
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_TerminalPrefixItems] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
			// An empty StringCatter, so concatenating it onto other text leaves that text
			// unchanged.
			return new common.StringCatter("");
		}
		};
		synthesizedAttributes[Init.silver_modification_copper_prefixItemNames__ON__silver_modification_copper_TerminalPrefixItems] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
			// No names: the shared empty list ConsCell.nil.
			return common.ConsCell.nil;
		}
		};
		synthesizedAttributes[Init.silver_modification_copper_isAllMarking__ON__silver_modification_copper_TerminalPrefixItems] = new common.Lazy() {public final Object eval(final common.DecoratedNode context) {
			return false;
		}
		};
		
	}
	// Reify our children (prod has no children)
	public static PnilTerminalPrefixItem reify(final common.TypeRep resultType, 
			final core.reflect.NAST[] childASTs, final String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
		// Checked only when assertions are enabled; the code below reads annotationASTs[0] once
		// the name check has passed.
		assert annotationNames.length == annotationASTs.length;
		
		int i = 0;
		
		final common.TypeRep knownType = new common.BaseTypeRep("silver:modification:copper:TerminalPrefixItems", new common.TypeRep[0]);
		// Unification checks the requested type against TerminalPrefixItems; a mismatch reports
		// both types and the production name.
		if(!common.TypeRep.unify(resultType, knownType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + knownType.toString() + " production " + "silver:modification:copper:nilTerminalPrefixItem" + " AST.");
		}
		
		if(childASTs.length != 0) {
			throw new common.exceptions.SilverError("Production " + "silver:modification:copper:nilTerminalPrefixItem" + " expected " + 0 + " child(ren), but got " + childASTs.length + ".");
		}
		
		// Arrays.equals needs the same length and order, so only the single name core:location
		// passes; for example an empty array or {core:location, x} is rejected.
		if(!java.util.Arrays.equals(annotationNames, new String[] {
	"core:location"
})) {
			throw new common.exceptions.SilverError("Production " + "silver:modification:copper:nilTerminalPrefixItem" + " expected " + common.Util.namesToString(new String[] {
	"core:location"
}, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object coreLocation = null;
		try {
			// The single annotation is reified as a core:Location; any SilverException is rethrown
			// wrapped with the production and annotation names.
			coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[0]);
		}
		catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:modification:copper:nilTerminalPrefixItem", "core:location", e);
		}
		return new PnilTerminalPrefixItem(coreLocation);
	}
	// Factory for creating nodes
	public static final common.NodeFactory<NTerminalPrefixItems> factory = new Factory();
	
	// Factory for creating nodes
	public static final class Factory extends common.NodeFactory<NTerminalPrefixItems> {
		public final NTerminalPrefixItems invoke(final Object[] children, final Object[] annotations) {
			// The children array is never read; annotations[0] must hold the location.
			return new PnilTerminalPrefixItem(annotations[0]);
		}
		
		/**
		 * Describes the constructor as a function with no positional parameters and one named
		 * annotation, core:location of type core:Location, returning TerminalPrefixItems.
		 */
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(
					new common.BaseTypeRep("silver:modification:copper:TerminalPrefixItems", new common.TypeRep[0]),
					new common.TypeRep[] {
							},
					new String[] {
									"core:location"},
					new common.TypeRep[] {
							new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}
		public final String toString() { return "silver:modification:copper:nilTerminalPrefixItem"; }
	}
	
}
