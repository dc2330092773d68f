/*
 * Represents an expression that names a lexer class member through a qualified name, holding one
 * already-decorated name child and a location annotation. The equations for its attributes live in
 * static tables filled by initProductionAttributeDefinitions, and each node reads from them
 * through getSynthesized and the other accessors, so all instances share them. The equations make
 * the expression unparse and translate from its name, give it a list-of-terminal-id type, pass the
 * type substitution through unchanged, and report an error outside action blocks. Besides the
 * constructor, nodes are built through reify or Factory.
 */
package silver.modification.copper;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.concrete_syntax.ast.PmakeCopperName;
import silver.definition.core.NBlockContext;
import silver.definition.core.NExpr;
import silver.definition.type.NSubstitution;
import silver.definition.type.PterminalIdType;
import silver.extension.list.PlistType;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PlexerClassReference extends NExpr {

	// Constructor(s)

	public PlexerClassReference(final Object c_q, final Object a_core_location) {
		// The location is handed to the NExpr superclass; the errors equation reads it back
		// through getAnno_core_location.
		super(a_core_location);
		// The child may be stored unevaluated and is forced only when first demanded.
		child_q = c_q;
	}

	// Children

	public static final int i_q = 0;
	private Object child_q;
	/**
	 * Util.demand forces the stored value and the result is written back into the field, so later
	 * calls return the forced node without evaluating it again.
	 */
	public final DecoratedNode getChild_q() { return (DecoratedNode) (child_q = Util.demand(child_q)); }

	/**
	 * One entry per child, in child order, giving the Java class each child is expected to have.
	 */
	public final static Class<?> [] childTypes = {DecoratedNode.class, };

	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null instead of throwing.
		switch(index) {
			case 0: return getChild_q();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored value as it is, which may still be a thunk.
		switch(index) {
			case 0: return child_q;
			default: return null;
		}
	}

	// getNumberOfChildren

	public final static int num_local_attrs = silver.modification.copper.Init.count_local__ON__silver_modification_copper_lexerClassReference;
	public final static String [] occurs_local = new String[num_local_attrs];
	public final static Lazy [] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public final static Lazy [] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * Sized for one child, but this class allocates no inner array for index 0, so
	 * getChildInheritedAttributes(0) returns null; the child q is already decorated and is read
	 * with childAsIs.
	 */
	public final static Lazy [][] childInheritedAttributes = new Lazy[1][];
	public final static Lazy [] localAttributes = new Lazy[PlexerClassReference.num_local_attrs];
	/**
	 * Indexed by local attribute key; num_local_attrs comes from Init, so these arrays match the
	 * count registered for this production.
	 */
	public final static Lazy [][] localInheritedAttributes = new Lazy[PlexerClassReference.num_local_attrs][];

	public final int getNumberOfChildren() { return 1; }

	public Lazy getSynthesized(final int index) {
			return synthesizedAttributes[index];
	}

	public Lazy [] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy [] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public boolean hasForward() { return false; }
	/**
	 * hasForward returns false, so reaching this method means the runtime went wrong and it fails
	 * at once.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:modification:copper:lexerClassReference erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
			return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:modification:copper:lexerClassReference"; }

	@Override
	public final BaseTypeRep getType() {
		try {
			// Checks that the child really has type Decorated QName; any SilverException raised
			// while checking is wrapped in a TraceException naming child q.
			if(!TypeRep.unify(
				(new BaseTypeRep("Decorated silver:definition:core:QName" )),
				(Reflection.getType(this.getChild_q()))))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:modification:copper:lexerClassReference'", e);
		}
		return (new BaseTypeRep("silver:definition:core:Expr" ));
	}

	// Initialize this class and all classes derived from it
	static void initProductionAttributeDefinitions() {
	//Initialize equations for this class.
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr] = new Lazy() {
			// Unparses as exactly the name's own unparse, read from the decorated child without
			// decorating it again.
			public final Object eval(final DecoratedNode context) {
				return ((StringCatter)((DecoratedNode)context.childAsIs(PlexerClassReference.i_q))
					.synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName));
			}
		};
		// The errors slot holds a collection attribute; it is created only if still empty, so an
		// existing CAerrors object is kept, and then its base value is set.
		if(null == synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr]) {
			synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr] =
				new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_Expr])
			.setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Decorates the inherited frame with this node as parent and no extra inherited
				// attributes, then reads permitActions. Example: permitActions false gives a
				// one-element list holding the error at this node's location; true gives the empty
				// list.
				return ((!((Boolean)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_Expr))
		          .decorate(context, (Lazy[])null)
		          .synthesized(silver.modification.copper.Init.silver_modification_copper_permitActions__ON__silver_definition_core_BlockContext)
		        ).booleanValue()) ? (Pcons.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						return new Perr(new Thunk<Object>(new Thunk.Evaluable<Object>(){
							// The location is wrapped in a Thunk, so it is read from the
							// undecorated node only if the error value is forced.
							public final Object eval() { return (((NExpr)context.undecorate()).getAnno_core_location()); } } ),(new StringCatter("References to lexer class members can only be made in action blocks")));
					}
				}),ConsCell.nil)) : ConsCell.nil);
			}
		});
		synthesizedAttributes[silver.definition.core.Init.silver_definition_type_typerep__ON__silver_definition_core_Expr] = new Lazy() {
			// The type does not depend on the name: it is a list of terminal ids in every case.
			public final Object eval(final DecoratedNode context) {
				return new PlistType(new Thunk<Object>(new Thunk.Evaluable<Object>(){
						public final Object eval() {
							return new PterminalIdType();
						}
					}));
			}
		};
		synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The full name from the child's lookupValue is delayed in a Thunk and handed to
				// makeCopperName, whose result is the Java translation.
				return PmakeCopperName.invoke(new Thunk<Object>(new Thunk.Evaluable<Object>(){
						public final Object eval() {
							return ((StringCatter)((DecoratedNode)((DecoratedNode)context.childAsIs(PlexerClassReference.i_q))
							.synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))
							.synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup));
						}
					}));
			}
		};
		synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_lazyTranslation__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The lazy translation reuses the plain translation unchanged.
				return ((StringCatter)context.synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_Expr));
			}
		};
		synthesizedAttributes[silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_upSubst__ON__silver_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Nothing is unified here, so the substitution flowing out equals the one flowing
				// in.
				return ((NSubstitution)context.inherited(silver.analysis.typechecking.core.Init.silver_analysis_typechecking_core_downSubst__ON__silver_definition_core_Expr));
			}
		};
	}

	public static PlexerClassReference reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
		// Checked only when Java assertions are enabled; later code reads annotationASTs[0] as the
		// location.
		assert annotationNames.length == annotationASTs.length;
		int ia_core_location = 0;

		final TypeRep givenType = new BaseTypeRep("silver:definition:core:Expr" );
		// Checks run in order: result type, then child count, then annotation names, and the first
		// failure throws SilverError.
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:modification:copper:lexerClassReference AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:modification:copper:lexerClassReference expected 1 child(ren), but got " + childASTs.length + ".");
		final String [] expectedAnnotationNames = {"core:location", };
		// Arrays.equals needs the same names in the same order, so only the single name
		// core:location is accepted.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:modification:copper:lexerClassReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object c_q = null;
		Object a_core_location;
		try {
			// Each reify failure is rethrown wrapped with the production and the child or
			// annotation name, carrying the original exception along.
			c_q = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName" ), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:modification:copper:lexerClassReference", "q", 1, 0, e);
		}
		try {
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location" ), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:modification:copper:lexerClassReference", "core:location", e);
		}

		return new PlexerClassReference(c_q, a_core_location);
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final Object[] children, final Object[] annotations) {
			// No length checks: arrays with no elements cause ArrayIndexOutOfBoundsException, and
			// extra elements are ignored.
			return new PlexerClassReference(children[0], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// Mirrors the constructor: result Expr, one Decorated QName child, and a core:location
			// annotation of type Location.
			return new FunctionTypeRep(
				(new BaseTypeRep("silver:definition:core:Expr" )),
				new TypeRep[] { (new BaseTypeRep("Decorated silver:definition:core:QName" )) },
				new String[] { "core:location" },
				new TypeRep[] { (new BaseTypeRep("core:Location" )) });
		}
		public final String toString() {
			return "silver:modification:copper:lexerClassReference";
		}
	}
}
