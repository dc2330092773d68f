/*
 * Represents a propagate statement for a threaded attribute pair inside a production body. It
 * holds the inherited attribute's name as a string and the synthesized attribute as a decorated
 * qualified name, and it rewrites itself by forwarding to a thread declaration. The forward builds
 * an ordered list of names: the production's left-hand side, then each input whose type is
 * decorable and has both attributes occurring on it, then either the in-scope forward or the
 * left-hand side again. Attribute equations live in static tables shared by every instance and
 * filled by initProductionAttributeDefinitions. The children are held lazily and demanded on first
 * access.
 */
package silver.extension.autoattr;

import common.AttributeSection;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;

import core.Pappend;
import core.Pcons;
import core.Pfilter;
import core.Pmap;
import core.Pnull;
import core.reflect.NAST;

import silver.definition.core.NProductionStmt;
import silver.definition.core.Pname;
import silver.definition.env.PgetOccursDcl;
import silver.definition.env.PgetValueDcl;

public final class PpropagateThreadedSyn extends
		NProductionStmt {
	/**
	 * Child indices used by getChild and getChildLazy: 0 for the inherited attribute's name, 1 for
	 * the synthesized attribute's reference.
	 */
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	/**
	 * Runtime classes of the two children in index order; the inh child is a plain string, not a
	 * node.
	 */
	public static final Class<?>[] childTypes = { StringCatter.class, DecoratedNode.class };

	/**
	 * Sizes both local tables and the name array below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_propagateThreadedSyn;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of attribute equations; slots left
	 * unassigned hold null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the inner arrays start null, so getChildInheritedAttributes gives null
	 * for a child whose row is never assigned.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each child field holds either a pending value or, once its getter has run, the demanded
	 * value.
	 */
	private Object child_inh;
	private Object child_syn;

	public PpropagateThreadedSyn(final Object child_inh, final Object child_syn, final Object anno_core_location) {
		super(anno_core_location);
		this.child_inh = child_inh;
		this.child_syn = child_syn;
	}

	public final StringCatter getChild_inh() {
		// Writing the demanded value back to the field means later calls, including getChildLazy,
		// see the plain string and do not demand it again.
		return (common.StringCatter) (child_inh = common.Util.demand(child_inh));
	}

	public final DecoratedNode getChild_syn() {
		return (DecoratedNode) (child_syn = common.Util.demand(child_syn));
	}

	/**
	 * Forces the child; any index other than 0 or 1 yields null rather than an exception.
	 */
	@Override public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_inh();
		case 1: return getChild_syn();
		default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it, so the caller may get either a pending value or
	 * an already demanded one.
	 */
	@Override public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_inh;
		case 1: return child_syn;
		default: return null;
		}
	}

	@Override public final int getNumberOfChildren() {
		return 2;
	}

	@Override public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Always true, so evalForward is used for this production.
	 */
	@Override public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forward as a thread declaration from four arguments: the inh child kept lazy, the
	 * synthesized child's name attribute, a list of Name nodes, and this statement's location.
	 * Each part is wrapped in a thunk, so no filtering or environment lookup runs until the
	 * forward demands it.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		return new PthreadSynDcl(context.childAsIsLazy(0), context.childAsIsSynthesizedLazy(1, silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_QName), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// Turns each string of the list into a Name by partially applying the name factory,
			// with this statement's location supplied in position 1.
			return Pmap.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Pname.factory.invokePartial(new int[] {1}, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return (Object) ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
				}})});
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// The list is the left-hand side name, then the kept input names in signature
				// order, then one appended entry. For inputs a and b where only b qualifies, with
				// output named top and no forward in scope, the list is top, b, top.
				return Pappend.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
					return Pcons.invoke(context.localAsIsLazy(Init.lhsName__ON__silver_extension_autoattr_propagateThreadedSyn), new Thunk(new Thunk.Evaluable() {
					public final Object eval()
					{
						return Pmap.invoke(new AttributeSection.Undecorated(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement, context), new Thunk(new Thunk.Evaluable()
						{
							public final Object eval()
							{
								// Keep the decorable inputs on which both the inherited and the synthesized attribute occur
								return Pfilter.invoke(new NodeFactory<Boolean>() {
									@Override
									public final Boolean invoke(final Object[] params, final Object[] namedParams) {
										// All three tests must hold; the && chain stops at the
										// first false one, so the environment lookups are skipped
										// for inputs whose type is not decorable.
										final Object element = params[0];
				
										return ((Boolean) ((silver.definition.type.NType) ((silver.definition.env.NNamedSignatureElement) common.Util.demand(element)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.type.Init.silver_definition_type_isDecorable__ON__silver_definition_type_Type)).booleanValue() && !Pnull.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// Looks up an occurs declaration of the inherited
											// attribute, named by the raw string in child 0, on
											// the element's type name; an empty result rejects the
											// element.
											return PgetOccursDcl.invoke((Object) context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable() { public final Object eval() {
												return (StringCatter) ((silver.definition.type.NType) ((silver.definition.env.NNamedSignatureElement) common.Util.demand(element)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
											}}), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
										}})) && !Pnull.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// Same check for the synthesized attribute, but using
											// the full name found by looking up child 1, not the
											// name as written.
											return PgetOccursDcl.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
												return (StringCatter) ((DecoratedNode) ((DecoratedNode) context.childAsIs(1)).synthesized(silver.definition.core.Init.silver_definition_core_lookupAttribute__ON__silver_definition_core_QName)).synthesized(silver.definition.core.Init.silver_definition_env_fullName__ON__silver_definition_core_QNameLookup);
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
												return (StringCatter) ((silver.definition.type.NType) ((silver.definition.env.NNamedSignatureElement) common.Util.demand(element)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_type_typerep__ON__silver_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_typeName__ON__silver_definition_type_Type);
											}}), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
										}}));
			}
		
			@Override
			public final FunctionTypeRep getType() {
				return new FunctionTypeRep(new BaseTypeRep("Boolean"), new TypeRep[] {new BaseTypeRep("silver:definition:env:NamedSignatureElement", new TypeRep[] {})}, new String[] {}, new TypeRep[] {});
			}
		
			@Override
			public final String toString() {
				return "lambda at silver:extension:autoattr:Threaded.sv:79:12";
			}
		}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// Candidates are the input elements of the signature reached
								// through the inherited frame attribute.
								return (ConsCell) ((silver.definition.env.NNamedSignature) ((silver.definition.core.NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_inputElements__ON__silver_definition_env_NamedSignature);
							}}));
							}}));
					}}));
				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
					// "forward" if a forward is in scope, otherwise the LHS name
					return Pcons.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// If the environment holds a value declaration named forward, the last
						// entry is the string forward; otherwise the local left-hand side name is
						// repeated.
						return (!Pnull.invoke(new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return PgetValueDcl.invoke((Object) new common.StringCatter("forward"), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
						}})).booleanValue()) ? new common.StringCatter("forward") : (StringCatter) context.localAsIs(Init.lhsName__ON__silver_extension_autoattr_propagateThreadedSyn);
					}}), ConsCell.nil);
				}}));
			}}));
		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// The thread declaration gets the same location as this statement.
			return (Object) ((silver.definition.core.NProductionStmt) context.undecorate()).getAnno_core_location();
		}}));
	}

	@Override public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:extension:autoattr:propagateThreadedSyn"; }

	/**
	 * Checks each child against its declared type before returning ProductionStmt; calling the
	 * getters here forces both children, and a mismatch surfaces as a TraceException naming the
	 * failing child.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(((Object) getChild_inh())))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:propagateThreadedSyn'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[] {}), common.Reflection.getType(((Object) getChild_syn())))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:propagateThreadedSyn'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[] {});
	}

	/**
	 * Fills the shared tables; until it runs, the unparse and left-hand side name slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Unparses as propagate, the synthesized child's own unparse, and a semicolon, for
				// example propagate env; the inherited string child does not appear in the text.
				return (new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter(((common.StringCatter) ((DecoratedNode) context.childAsIs(1)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName)), new common.StringCatter(";"))));
			}
		};
		localAttributes[Init.lhsName__ON__silver_extension_autoattr_propagateThreadedSyn] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The left-hand side name is the element name of the output element of the
				// signature reached through the inherited frame.
				return (common.StringCatter) ((silver.definition.env.NNamedSignatureElement) ((silver.definition.env.NNamedSignature) ((silver.definition.core.NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
			}
		};
	}

	/**
	 * Rebuilds an instance from reflected ASTs, checking in order the result type, the child count
	 * and the exact annotation list, then reifying each child and the location; each failure is
	 * raised as an error naming the production and the failing child or annotation.
	 */
	public static PpropagateThreadedSyn reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and their ASTs are parallel arrays.
		assert(annotationNames.length == annotationASTs.length);

		final int iaCoreLocation = 0;
		final common.TypeRep givenType;

		givenType = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[] {});

		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:propagateThreadedSyn AST.");
		}
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateThreadedSyn expected 2 child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = {
			"core:location"
		};

		// Arrays.equals demands exactly the single name core:location, so missing, extra or
		// differently ordered annotations are all rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:propagateThreadedSyn expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		Object child_inh = null;
		Object child_syn = null;
		Object anno_core_location = null;

		try {
			child_inh = common.Reflection.reify(new common.BaseTypeRep("String"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// The trace records the production, the child's name, the child count of 2 and the
			// failing index.
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateThreadedSyn", "inh", 2, 0, e);
		}
		try {
			child_syn = common.Reflection.reify(new common.BaseTypeRep("Decorated silver:definition:core:QName", new common.TypeRep[] {}), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:propagateThreadedSyn", "syn", 2, 1, e);
		}
		try {
			anno_core_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[] {}), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:propagateThreadedSyn", "core:location", e);
		}
		return new PpropagateThreadedSyn(child_inh, child_syn, anno_core_location);
	}

	/**
	 * One shared factory instance; Factory keeps no state.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		public Factory() {}

		@Override
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			// Takes children and annotation by position with no count check, unlike reify, so
			// shorter arrays throw an index exception.
			return new PpropagateThreadedSyn(children[0], children[1], annotations[0]);
		}

		@Override
		public final FunctionTypeRep getType() {
			// Signature: a String and a Decorated QName in, a ProductionStmt out, with one
			// core:location annotation of type Location.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[] {}), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("Decorated silver:definition:core:QName", new TypeRep[] {})}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {})});
		}

		@Override
		public final String toString() {
			return "silver:extension:autoattr:propagateThreadedSyn";
		}
	}}
