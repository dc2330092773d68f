/*
 * Builds a lexer-classes node that wraps one lexer class list child plus a location annotation,
 * and unparses it as the list's own unparse between braces. Its equations sit in static tables
 * shared by all instances and filled by initProductionAttributeDefinitions, while the constructor,
 * reify and Factory only supply the child and location.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import java.util.Arrays;

public final class PlexerClasses extends NLexerClasses {

	// Constructor(s)

	public PlexerClasses(final Object c_cls, final Object a_core_location) {
		super(a_core_location);
		// The child may be stored unevaluated and is forced on first use by getChild_cls.
		child_cls = c_cls;
	}

	// Children

	public static final int i_cls = 0;
	private Object child_cls;
	/**
	 * Util.demand forces the stored value and caches it back in the field, so the list node is
	 * evaluated at most once through this getter.
	 */
	public final NLexerClassList getChild_cls() { return (NLexerClassList) (child_cls = Util.demand(child_cls)); }

	public final static Class<?> [] childTypes = {NLexerClassList.class, };

	public Object getChild(final int index) {
		switch(index) {
			// Index 0 is the only child; any other index yields null.
			case 0: return getChild_cls();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored value without forcing it, so it may still be a thunk.
			case 0: return child_cls;
			default: return null;
		}
	}

	// getNumberOfChildren

	public final static int num_local_attrs = silver.modification.copper.Init.count_local__ON__silver_modification_copper_lexerClasses;
	public final static String [] occurs_local = new String[num_local_attrs];
	public final static Lazy [] forwardInheritedAttributes = new Lazy[NLexerClasses.num_inh_attrs];
	public final static Lazy [] synthesizedAttributes = new Lazy[NLexerClasses.num_syn_attrs];
	public final static Lazy [][] childInheritedAttributes = new Lazy[1][];
	public final static Lazy [] localAttributes = new Lazy[PlexerClasses.num_local_attrs];
	public final static Lazy [][] localInheritedAttributes = new Lazy[PlexerClasses.num_local_attrs][];

	static {
		// The child cls is a plain list node, not a decorated one, so it gets an
		// inherited-attribute table sized to NLexerClassList's inherited attributes for use when
		// childDecorated decorates it.
		childInheritedAttributes[i_cls] = new Lazy[NLexerClassList.num_inh_attrs];
	}

	public final int getNumberOfChildren() { return 1; }

	public Lazy getSynthesized(final int index) {
			return synthesizedAttributes[index];
	}

	public Lazy [] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy [] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public boolean hasForward() { return false; }
	/**
	 * hasForward returns false, so this is never meant to run and fails at once if it does.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:copper:lexerClasses erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
			return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:modification:copper:lexerClasses"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Confirms the forced child has type LexerClassList; any SilverException raised during
			// the check is wrapped in a TraceException naming child cls.
			if(!TypeRep.unify(
				(new BaseTypeRep("silver:modification:copper:LexerClassList" )),
				(Reflection.getType(this.getChild_cls()))))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cls' of production 'silver:modification:copper:lexerClasses'", e);
		}
		return (new BaseTypeRep("silver:modification:copper:LexerClasses" ));
	}

	// Initialize this class and all classes derived from it
	static void initProductionAttributeDefinitions() {
	//Initialize equations for this class.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_modification_copper_LexerClasses] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// childDecorated decorates the list child before its unparse is read. Example: if
				// the list unparses to A, the result is {A}.
				return new StringCatter(new StringCatter("{"),new StringCatter(((StringCatter)context.childDecorated(PlexerClasses.i_cls)
					.synthesized(Init.silver_langutil_unparse__ON__silver_modification_copper_LexerClassList)),new StringCatter("}")));
			}
		};
	}

	public static PlexerClasses reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int ia_core_location = 0;

		final TypeRep givenType = new BaseTypeRep("silver:modification:copper:LexerClasses" );
		// Checks run in order, result type first, then child count, then annotation names, and the
		// first mismatch throws SilverError.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClasses AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:modification:copper:lexerClasses expected 1 child(ren), but got " + childASTs.length + ".");
		final String [] expectedAnnotationNames = {"core:location", };
		// Arrays.equals requires exactly the one name core:location, in that order and with no
		// extras.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:modification:copper:lexerClasses expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object c_cls = null;
		Object a_core_location;
		try {
			// Child and annotation reify failures are rethrown wrapped with the production name
			// and the failing child or annotation name.
			c_cls = Reflection.reify(new BaseTypeRep("silver:modification:copper:LexerClassList" ), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:lexerClasses", "cls", 1, 0, e);
		}
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location" ), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:lexerClasses", "core:location", e);
		}

		return new PlexerClasses(c_cls, a_core_location);
	}

	public static final NodeFactory<NLexerClasses> factory = new Factory();

	public static final class Factory extends NodeFactory<NLexerClasses> {
		public final NLexerClasses invoke(final Object[] children, final Object[] annotations) {
			// Reads only the first element of each array, without length checks, so an empty array
			// throws ArrayIndexOutOfBoundsException.
			return new PlexerClasses(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			return new FunctionTypeRep(
				(new BaseTypeRep("silver:modification:copper:LexerClasses" )),
				new TypeRep[] { (new BaseTypeRep("silver:modification:copper:LexerClassList" )) },
				new String[] { "core:location" },
				new TypeRep[] { (new BaseTypeRep("core:Location" )) });
		}
		public final String toString() {
			return "silver:modification:copper:lexerClasses";
		}
	}
}
