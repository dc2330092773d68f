/*
 * Defines the StrategyQName production whose single child is a StrategyName_t terminal and which
 * carries a location annotation. The child is held lazily and forced on first typed access.
 * Per-production attribute tables are static arrays shared by every instance, filled by
 * initProductionAttributeDefinitions at indices taken from Init. Its one equation computes the ast
 * attribute as a qualified-name node built from the terminal's lexeme and location. The production
 * never forwards, and reify rebuilds an instance from reflective ASTs after checking the result
 * type, child count and annotation names.
 */
package silver.extension.strategyattr;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.Pname;
import silver.definition.core.PqNameId;

public final class PstrategyQNameOne extends NStrategyQName{
	/**
	 * Index of the id child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_id = 0; 
	public static final Class<?> [] childTypes = { TStrategyName_t.class };
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_strategyQNameOne;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares them; they stay empty until
	 * initProductionAttributeDefinitions stores equations at Init-assigned indices.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyQName.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyQName.num_syn_attrs];
	/**
	 * Slot 0 is never allocated here, so getChildInheritedAttributes(0) yields null for the
	 * terminal child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; 
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
	/**
	 * Holds either an unforced thunk or, once getChild_id has run, the forced terminal itself.
	 */
	private Object child_id;
	public PstrategyQNameOne(final Object c_id, final Object a_core_location) {
		super(a_core_location);
		child_id = c_id;
		
	}
	public final TStrategyName_t getChild_id() {
		// Writing the demanded value back into the field means the thunk is forced at most once
		// per instance.
		return (TStrategyName_t) (child_id = Util.demand(child_id));
	}
	
	

	 

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_id();
			default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, unlike getChild; any index other than 0 gives
	 * null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_id;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	

	

	
		/**
		 * Returning false pairs with evalForward below, which only throws an internal error if it
		 * is called anyway.
		 */
		@Override
	public boolean hasForward() { return false; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:extension:strategyattr:strategyQNameOne erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:extension:strategyattr:strategyQNameOne";
	}

	// Unification type, regenerated each time.
	@Override
	public final BaseTypeRep getType() {
		// Checks that the forced child unifies with StrategyName_t, and rethrows any Silver
		// failure as a TraceException naming child id. Otherwise the result is always
		// StrategyQName with no type arguments.
		try {
			// Quick sanity check.  Certainly should pass.
			if (!TypeRep.unify(new BaseTypeRep("silver:extension:strategyattr:StrategyName_t"),
			Reflection.getType(this.getChild_id()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:extension:strategyattr:strategyQNameOne'", e);
		}
	
	return new BaseTypeRep (
		"silver:extension:strategyattr:StrategyQName"
, new TypeRep[0]
	);
			
	}
	

	
		
	
		
	/**
	 * Must run before any instance's ast attribute is demanded, since that slot stays null until
	 * then.
	 */
	static void initProductionAttributeDefinitions() { 
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_extension_strategyattr_StrategyQName] = 
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Both arguments are thunks, so the name and the location are only built when
					// the qNameId node reads them.
					return new PqNameId(new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The terminal child is read as-is rather than decorated; its lexeme
							// and location become the name node.
							return Pname.invoke(((TStrategyName_t) context.childAsIs(0)).lexeme, ((TStrategyName_t) context.childAsIs(0)).location);
						}
								
					}), new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// Takes the location annotation of the undecorated production node, so
							// the result carries this node's own location.
							return ((NStrategyQName) context.undecorate()).getAnno_core_location();
						}
								
					}));
				}
			};
		
		
					

	}

	
	/**
	 * Validation runs in order: result type, child count, annotation names, then reification of
	 * the child and then of the location annotation. Each failure throws before an instance is
	 * made.
	 */
	public static PstrategyQNameOne reify(final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert (annotationNames.length == annotationASTs.length);
		final int ia_core_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyQName" ,  new TypeRep[0]);
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:strategyQNameOne AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:extension:strategyattr:strategyQNameOne expected 1 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = new String[] {
			"core:location"	};

		// Arrays.equals demands exactly one name, equal to core:location; a missing, extra or
		// differently named annotation fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:extension:strategyattr:strategyQNameOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_id = null;
		Object a_core_location;
		try {
			// A failure while reifying the child is rethrown as a ChildReifyTraceException naming
			// child id.
			c_id = Reflection.reify(new BaseTypeRep("silver:extension:strategyattr:StrategyName_t"), childASTs[0]);
			a_core_location = null;
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:strategyattr:strategyQNameOne", "id", 1, 0, e);
		}
		try {
			// The annotation names were checked above, so index 0 is the location AST.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location"  ,  new TypeRep[0]), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:strategyattr:strategyQNameOne", "core:location", e);
		}
	
		return new PstrategyQNameOne(c_id, a_core_location);
	}

	/**
	 * invoke builds instances from positional arrays: c[0] is the id child and a[0] the location
	 * annotation, the same order getType lists them in.
	 */
	public static final class Factory extends NodeFactory<NStrategyQName> {
		@Override
		public final NStrategyQName invoke(final Object[] c, final Object[] a) {
			return new PstrategyQNameOne(c[0], a[0]);
		}
		@Override
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				new BaseTypeRep("silver:extension:strategyattr:StrategyQName" ,  new TypeRep[0])
			, new TypeRep[] {new BaseTypeRep("silver:extension:strategyattr:StrategyName_t") 
		}
				, new String[] 
					
			{ "core:location"	}
			, new TypeRep[]
					
			{new BaseTypeRep("core:Location"  ,  new TypeRep[0])}
			
			);
		}
		@Override
		public final String toString() {
			return "silver:extension:strategyattr:strategyQNameOne";
		}
	}
	/**
	 * The factory keeps no state, so one shared instance serves every caller.
	 */
	public static final NodeFactory<NStrategyQName> factory = new Factory();
}
