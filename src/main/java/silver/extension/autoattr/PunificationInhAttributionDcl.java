/*
 * Represents a declaration saying that an attribute occurs on a nonterminal. It has four children:
 * an already-decorated attribute name, that attribute's type arguments, a nonterminal name and the
 * nonterminal's type arguments. Children are stored unevaluated and forced on first access through
 * the getters, which cache the result. The only equations the node defines itself sit in shared
 * static tables that initProductionAttributeDefinitions fills. Everything else comes from
 * evalForward, which rewrites the node into a default attribution declaration and builds type
 * arguments when the attribute's list is empty. Factory and reify construct instances, and reify
 * first checks the type, the child count and the annotation names.
 */
package silver.extension.autoattr;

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
import common.exceptions.SilverInternalError;

import core.PbogusLoc;
import core.PlistLength;
import core.reflect.NAST;

import silver.definition.core.NAGDcl;
import silver.definition.core.NQName;
import silver.definition.type.syntax.NBracketedOptTypeExprs;

public final class PunificationInhAttributionDcl extends NAGDcl {

	/**
	 * Child indices; they match the constructor argument order, the childTypes entries and the
	 * cases in getChild and getChildLazy.
	 */
	public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;
	/**
	 * Child 0 is typed as an already-decorated node, while the other three are plain undecorated
	 * nodes that get decorated as children of this one.
	 */
	public static final Class<?> [] childTypes = {DecoratedNode.class, NBracketedOptTypeExprs.class, NQName.class, NBracketedOptTypeExprs.class};
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_unificationInhAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited-attribute count of the declared type and shared by every instance;
	 * slots stay null unless some initializer assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Indexed by child position; slot 0 is never allocated here because child 0 arrives already
	 * decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Setting up inherited attributes for children nodes
		childInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		// Sized by the nonterminal-name type's own inherited-attribute count, unlike slots 1 and
		// 3, which use the type-argument list's count.
		childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];

	}

	/**
	 * Each field may hold an unevaluated thunk until its getter demands it and overwrites the
	 * field with the value.
	 */
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;

	public static final NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Stores the children as given without evaluating them; the location annotation is handed to
	 * the superclass.
	 */
	public PunificationInhAttributionDcl(final Object c_at, final Object c_attl, final Object c_nt, final Object c_nttl, final Object a_core_location) {
		super(a_core_location);

		this.child_at = c_at;
		this.child_attl = c_attl;
		this.child_nt = c_nt;
		this.child_nttl = c_nttl;
	}

	/**
	 * Writing the demanded value back to the field means later calls skip evaluation; the cast
	 * fails if the child is not a decorated node.
	 */
	public final DecoratedNode getChild_at() {
		return (DecoratedNode) (this.child_at = Util.demand(this.child_at));
	}
	public final NBracketedOptTypeExprs getChild_attl() {
		return (NBracketedOptTypeExprs) (this.child_attl = Util.demand(this.child_attl));
	}
	public final NQName getChild_nt() {
		return (NQName) (this.child_nt = Util.demand(this.child_nt));
	}
	public final NBracketedOptTypeExprs getChild_nttl() {
		return (NBracketedOptTypeExprs) (this.child_nttl = Util.demand(this.child_nttl));
	}

	/**
	 * Forces the requested child, and returns null for any index outside 0 to 3.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_at();
			case 1:
				return this.getChild_attl();
			case 2:
				return this.getChild_nt();
			case 3:
				return this.getChild_nttl();
			default:
				return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so it may be a thunk rather than a node.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_at;
			case 1:
				return this.child_attl;
			case 2:
				return this.child_nt;
			case 3:
				return this.child_nttl;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Returns null when no equation was registered for the index, and an index beyond the table
	 * size throws.
	 */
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
	 * Always reports a forward, so any attribute with no equation in the tables here is answered
	 * by the node built in evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		return new silver.definition.core.PdefaultAttributionDcl(context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// If the attribute's type list is non-empty, its own syntax is reused. If it is
				// empty, a list with one element is built. For example, with no attribute
				// arguments and a nonterminal Expr with arguments T, the result is the syntax for
				// the bracketed type Decorated Expr<T>.
				return PlistLength.invoke(context.childDecoratedSynthesizedLazy(1, silver.definition.type.syntax.Init.silver_definition_type_syntax_types__ON__silver_definition_type_syntax_BracketedOptTypeExprs)).intValue() > 0 ? (NBracketedOptTypeExprs)context.childDecorated(1).undecorate() : new silver.definition.type.syntax.PbotlSome(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Generated tokens have no source text behind them, so they get a
						// placeholder location instead of this node's.
						return new silver.definition.core.TLT_t(new StringCatter("<"), PbogusLoc.invoke());
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.definition.type.syntax.PtypeListSingle(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new silver.definition.type.syntax.PrefTypeExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new silver.definition.type.syntax.TDecorated_tkwd(new StringCatter("Decorated"), PbogusLoc.invoke());
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The type expression reuses the nonterminal name's
										// computed type and the undecorated nonterminal type
										// arguments, so the built argument names exactly the
										// nonterminal this declaration targets.
										return new silver.definition.type.syntax.PnominalTypeExpr(context.childDecoratedSynthesizedLazy(2, silver.definition.core.Init.silver_definition_core_qNameType__ON__silver_definition_core_QName), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Every generated tree node takes its location
												// lazily from this node's own annotation, so errors
												// on the forward point back at the written
												// declaration.
												return ((NAGDcl)context.undecorate()).getAnno_core_location();
											}
										}));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((NAGDcl)context.undecorate()).getAnno_core_location();
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((NAGDcl)context.undecorate()).getAnno_core_location();
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.definition.core.TGT_t(new StringCatter(">"), PbogusLoc.invoke());
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NAGDcl)context.undecorate()).getAnno_core_location();
					}
				}));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			// The forward declaration carries this node's location as its own annotation.
			@Override
			public final Object eval() {
				return ((NAGDcl)context.undecorate()).getAnno_core_location();
			}
		}));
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
		return "silver:extension:autoattr:unificationInhAttributionDcl";
	}


	/**
	 * Checks each child's runtime type against its expected type. This forces all four children. A
	 * failed unification becomes an error wrapped with the name of the child that failed, and if
	 * every check passes the production's result type is returned.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		try {
			// The attribute-name child must already be decorated, matching childTypes and the
			// Factory signature.
			if (!common.TypeRep.unify(new BaseTypeRep("Decorated silver:definition:core:QName"), Reflection.getType(this.getChild_at()))) {throw new SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:extension:autoattr:unificationInhAttributionDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl()))) {throw new SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:extension:autoattr:unificationInhAttributionDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:definition:core:QName"), Reflection.getType(this.getChild_nt()))) {throw new SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:extension:autoattr:unificationInhAttributionDcl'", ex);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_nttl()))) {throw new SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:extension:autoattr:unificationInhAttributionDcl'", ex);
		}
		return new BaseTypeRep("silver:definition:core:AGDcl");
	}

	/**
	 * Fills this production's entries in the shared synthesized table; until it runs,
	 * getSynthesized returns null for these indices.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Joins the parts of the unparse into one string: "attribute ", the attribute
				// name, its type arguments, " occurs on ", the nonterminal name, its type
				// arguments and ";". For example, with parts a, nothing, Expr and <T>, the result
				// is attribute a occurs on Expr<T>;. Child 0 is read as-is because it is already
				// decorated.
				return new StringCatter(new StringCatter("attribute "), new StringCatter((StringCatter)((common.DecoratedNode)context.childAsIs(0)).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" occurs on "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(";")))))));
			}
		};
		// The collection object is created only if no earlier initializer created it, so other
		// contributions stored in the same slot are kept.
		if (synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new silver.definition.env.CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
	}

	/**
	 * Builds nodes from positional arrays: children 0 to 3 in declaration order, and annotation 0
	 * as the location.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {

		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			return new PunificationInhAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final common.FunctionTypeRep getType() {
			// Function type of the production: four child types and one named core:location
			// annotation, giving an AGDcl.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl"), new TypeRep[]{new BaseTypeRep("Decorated silver:definition:core:QName"), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs"), new BaseTypeRep("silver:definition:core:QName"), new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs")}, new String[]{"core:location"}, new TypeRep[]{new BaseTypeRep("core:Location")});
		}

		@Override
		public final String toString() {
			return "silver:extension:autoattr:unificationInhAttributionDcl";
		}
	}
	/**
	 * Rebuilds a node from a generic AST. Checks run in order: the result type, the child count of
	 * exactly 4, and the annotation names. After that, each child and the annotation are reified
	 * against its expected type.
	 */
	public static PunificationInhAttributionDcl reify(final common.TypeRep typerep, final NAST[] children, final String[] namedNTs, final NAST[] namedNTAnnos) {
		// The assertion runs only when the JVM has assertions enabled; the checks below run
		// regardless.
		assert(namedNTs.length == namedNTAnnos.length);
		final int ia_core_location = 0;
		final common.TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl");
		if (common.TypeRep.unify(typerep, givenType)) {} else {throw new common.exceptions.SilverError("reify is constructing " + typerep.toString() + ", but found "+ givenType.toString() + " production silver:extension:autoattr:unificationInhAttributionDcl AST.");}
		if (children.length == 4) {} else {throw new common.exceptions.SilverError("Production silver:extension:autoattr:unificationInhAttributionDcl expected " + String.valueOf(4) + " child(ren), but got " + String.valueOf(children.length) + ".");}
		// Arrays.equals requires exactly the single name core:location, so a missing or extra
		// annotation is rejected.
		if (java.util.Arrays.equals(namedNTs, new String[]{"core:location"})) {} else {throw new common.exceptions.SilverError("Production silver:extension:autoattr:unificationInhAttributionDcl expected " + common.Util.namesToString(new String[]{"core:location"}, "no") + " annotation(s), but got " + common.Util.namesToString(namedNTs, "none") + ".");}
		final Object c_at;
		try {
			// A reify failure for any child is rethrown with the production name, the child name,
			// the child count and the child's position, to show where in the tree it failed.
			c_at = Reflection.reify(new BaseTypeRep("Decorated silver:definition:core:QName"), children[0]);
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationInhAttributionDcl", "at", 4, 0, ex);
		}
		final Object c_attl;
		try {
			c_attl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs"), children[1]);
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationInhAttributionDcl", "attl", 4, 1, ex);
		}
		final Object c_nt;
		try {
			c_nt = Reflection.reify(new BaseTypeRep("silver:definition:core:QName"), children[2]);
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationInhAttributionDcl", "nt", 4, 2, ex);
		}
		final Object c_nttl;
		try {
			c_nttl = Reflection.reify(new BaseTypeRep("silver:definition:type:syntax:BracketedOptTypeExprs"), children[3]);
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:unificationInhAttributionDcl", "nttl", 4, 3, ex);
		}
		final Object a_core_location;
		try {
			// The annotation value is taken from position 0, which the name check above guarantees
			// is core:location.
			a_core_location = Reflection.reify(new BaseTypeRep("core:Location"), namedNTAnnos[0]);
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:unificationInhAttributionDcl", "core:location", ex);
		}

		// The reified children are passed in already evaluated, so the getters' demand calls just
		// return them.
		return new PunificationInhAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_core_location);
	}
}
