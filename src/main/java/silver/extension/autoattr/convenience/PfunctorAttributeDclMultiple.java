/*
 * Represents one parsed declaration as a tree node with seven children: two leading keyword
 * tokens, a name, two more keyword tokens, a list of qualified names and a closing semicolon.
 * Children are held unevaluated and forced on first access. The node defines only an unparse
 * string itself and forwards everything else to a built tree that joins a single functor attribute
 * declaration with occurs declarations for every listed name. Per-production attribute equations
 * live in static tables shared by all instances, filled once by
 * initProductionAttributeDefinitions. Instances come from the constructor, from reify working on
 * AST values, or from the shared Factory.
 */
package silver.extension.autoattr.convenience;

import common.Lazy;
import common.Node;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.reflect.NAST;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PappendAGDcl;
import silver.definition.core.PqNameId;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TOccurs_kwd;
import silver.definition.core.TOn_kwd;
import silver.definition.core.TSemi_t;
import silver.definition.type.syntax.PbotlNone;
import silver.extension.autoattr.PfunctorAttributeDcl;
import silver.extension.autoattr.TFunctor_kwd;
import silver.extension.convenience.NQNames;
import silver.extension.convenience.PmakeOccursDclsHelp;
import silver.extension.convenience.PqNameWithTL;

/**
 * As an NAGDcl subclass, instances can stand wherever an AGDcl node is expected; getType checks at
 * runtime that each child has its declared type.
 */
public final class PfunctorAttributeDclMultiple extends NAGDcl {

	/**
	 * Child positions 0 to 6, in the same order as childTypes, the constructor parameters,
	 * getChild and the context child lookups in evalForward; reordering one without the others
	 * breaks all of them.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_a = 2;
	public static final int i__G_3 = 3;
	public static final int i__G_2 = 4;
	public static final int i_qs = 5;
	public static final int i__G_0 = 6;
	/**
	 * One class per child, indexed by the position constants above.
	 */
	public static final Class<?>[] childTypes = {
		TFunctor_kwd.class,TAttribute_kwd.class,NName.class,TOccurs_kwd.class,TOn_kwd.class,NQNames.class,TSemi_t.class	};
		
	/**
	 * The local attribute count comes from the generated Init class, and occurs_local,
	 * localAttributes and localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_convenience_functorAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by every instance and indexed by attribute number; a slot
	 * stays null unless some equation is stored in it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Seven slots, one per child, but only the name child and the qualified-name list child get
	 * arrays below, so getChildInheritedAttributes returns null for the keyword and semicolon
	 * positions.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	static { childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs]; }
	static { childInheritedAttributes[i_qs] = new common.Lazy[NQNames.num_inh_attrs]; }
	
	/**
	 * Each child field first holds whatever the caller passed, possibly a thunk, and is
	 * overwritten with the forced value by its getter.
	 */
	private Object childFunctor;
	private Object childAttribute;
	private Object childName;
	private Object childOccurs;
	private Object childOn;
	private Object childQNames;
	private Object childSemi;
	
	/**
	 * Stores the children without evaluating them; the location goes to the superclass.
	 */
	public PfunctorAttributeDclMultiple(final Object cFunctor, final Object cAttribute, final Object cName, final Object cOccurs, final Object cOn, final Object cQNames, final Object cSemi, final Object coreLocation) {
		super(coreLocation);
		
		this.childFunctor = cFunctor;
		this.childAttribute = cAttribute;
		this.childName = cName;
		this.childOccurs = cOccurs;
		this.childOn = cOn;
		this.childQNames = cQNames;
		this.childSemi = cSemi;
	}
	
	/**
	 * common.Util.demand forces the stored value and writes it back, so later calls skip
	 * evaluation; the cast throws ClassCastException if the forced value has another type.
	 */
	public final TFunctor_kwd getChild__G_6() {
		return (TFunctor_kwd)(childFunctor = common.Util.demand(childFunctor));
	}
	
	public final TAttribute_kwd getChild__G_5() {
		return (TAttribute_kwd)(childAttribute = common.Util.demand(childAttribute));
	}
	
	public final NName getChild_a() {
		return (NName)(childName = common.Util.demand(childName));
	}
	
	public final TOccurs_kwd getChild__G_3() {
		return (TOccurs_kwd)(childOccurs = common.Util.demand(childOccurs));
	}
	
	public final TOn_kwd getChild__G_2() {
		return (TOn_kwd)(childOn = common.Util.demand(childOn));
	}
	
	public final NQNames getChild_qs() {
		return (NQNames)(childQNames = common.Util.demand(childQNames));
	}
	
	public final TSemi_t getChild__G_0() {
		return (TSemi_t)(childSemi = common.Util.demand(childSemi));
	}
	
	/**
	 * Forces the child at the given position through its typed getter; any index outside 0 to 6
	 * yields null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild__G_6();
		case 1:
			return this.getChild__G_5();
		case 2:
			return this.getChild_a();
		case 3:
			return this.getChild__G_3();
		case 4:
			return this.getChild__G_2();
		case 5:
			return this.getChild_qs();
		case 6:
			return this.getChild__G_0();
		default:
			return null;
		}
	}
	
	/**
	 * Returns the stored object without forcing it, so the result is a thunk before the matching
	 * getter runs and the forced value afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.childFunctor;
		case 1:
			return this.childAttribute;
		case 2:
			return this.childName;
		case 3:
			return this.childOccurs;
		case 4:
			return this.childOn;
		case 5:
			return this.childQNames;
		case 6:
			return this.childSemi;
		default:
			return null;
		}
	}
	
	/**
	 * Fixed at seven to match childTypes and the switch cases above.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}
	
	/**
	 * Reads the shared static table; a null entry means this production has no equation for that
	 * attribute.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Always true, so attributes not found in the tables here are taken from the tree built by
	 * evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	
	// Forwards to a single functor attribute declaration appended to its occurs-on declarations.
	@Override
	public Node evalForward(final common.DecoratedNode context) {
		// The three thunks give the first declaration, the occurs declarations and the location of
		// the joined node; none of them runs until the forward tree is inspected.
		return new PappendAGDcl(
			new common.Thunk(new common.Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// Keeps the two leading keywords, the undecorated name and the semicolon, and
					// drops the occurs and on keywords and the name list, which feed only the
					// second part of the join.
					return new PfunctorAttributeDcl(
						context.childAsIsLazy(i__G_6),
						context.childAsIsLazy(i__G_5),
						common.Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),
						context.childAsIsLazy(i__G_0),
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The single declaration is located at the name child, not at the
								// whole node.
								return ((NName) context.childDecorated(i_a).undecorate()).getAnno_core_location();
							}
						})
					);
				}
			}),
			new common.Thunk(new common.Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// Builds occurs declarations positioned at the first keyword token, applying
					// the named attribute to the qnames synthesized attribute of the list child.
					return PmakeOccursDclsHelp.invoke(
						((TFunctor_kwd)context.childAsIs(i__G_6)).location,
						new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// The attribute reference is a qualified name made from the name
								// child, paired with a PbotlNone value.
								return new PqNameWithTL(
									new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new PqNameId(
												common.Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return ((NName) context.childDecorated(i_a).undecorate()).getAnno_core_location();
													}
												})
											);
										}
									}),
									new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new PbotlNone(
												new common.Thunk(new common.Thunk.Evaluable() {
													@Override
													public final Object eval() {
														// PbotlNone takes this whole node's location rather
														// than the name's.
														return ((NAGDcl) context.undecorate()).getAnno_core_location();
													}
												})
											);
										}
									})
								);
							}
						}),
						context.childDecoratedSynthesizedLazy(i_qs, silver.extension.convenience.Init.silver_extension_convenience_qnames__ON__silver_extension_convenience_QNames)
					);
				}
			}),
			new common.Thunk(new common.Thunk.Evaluable() {
				@Override
				public final Object eval() {
					// The joined node reuses this node's own location, so messages about the
					// forward point back to the original declaration.
					return ((NAGDcl) context.undecorate()).getAnno_core_location();
				}
			})
		);
	}
	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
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
		return "silver:extension:autoattr:convenience:functorAttributeDclMultiple";
	}
	
	/**
	 * Forces every child through its getter and unifies each with its expected type; a mismatch
	 * raises SilverInternalError, which is wrapped with the child's name together with any
	 * SilverException from reflection. The result is always the plain AGDcl type, since none of
	 * the checks changes it.
	 */
	@Override
	public final common.BaseTypeRep getType() {
		final common.BaseTypeRep givenTypeRep = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		
	try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:extension:autoattr:Functor_kwd"),
			common.Reflection.getType(this.getChild__G_6())
		)) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_6' of production 'silver:extension:autoattr:convenience:functorAttributeDclMultiple'", e); 
	}
		
	try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:definition:core:Attribute_kwd"),
			common.Reflection.getType(this.getChild__G_5())
		)) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:autoattr:convenience:functorAttributeDclMultiple'", e); 
	}
		
	try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]),
			common.Reflection.getType(this.getChild_a())
		)) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'a' of production 'silver:extension:autoattr:convenience:functorAttributeDclMultiple'", e); 
	}
		
	try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:definition:core:Occurs_kwd"),
			common.Reflection.getType(this.getChild__G_3())
		)) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_3' of production 'silver:extension:autoattr:convenience:functorAttributeDclMultiple'", e); 
	}
		
	try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:definition:core:On_kwd"),
			common.Reflection.getType(this.getChild__G_2())
		)) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:convenience:functorAttributeDclMultiple'", e); 
	}
		
	try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[0]),
			common.Reflection.getType(this.getChild_qs())
		)) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'qs' of production 'silver:extension:autoattr:convenience:functorAttributeDclMultiple'", e); 
	}
		
	try {
		if(!common.TypeRep.unify(
			new common.BaseTypeRep("silver:definition:core:Semi_t"),
			common.Reflection.getType(this.getChild__G_0())
		)) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:convenience:functorAttributeDclMultiple'", e); 
	}
		
		return givenTypeRep;
	}
	
	/**
	 * Runs once to fill the shared static tables; the doubled braces only open an inner block.
	 */
	static void initProductionAttributeDefinitions() {{
		
		// Unparse concatenates the fixed text, the name's name attribute, " occurs on ", the
		// list's own unparse and a semicolon. For a name "f" whose list unparses as "Expr", the
		// result is "functor attribute f occurs on Expr;".
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				return new common.StringCatter(
					new common.StringCatter("functor attribute "),
					new common.StringCatter(
						(common.StringCatter)((context.childDecorated(i_a)).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)),
						new common.StringCatter(
							new common.StringCatter(" occurs on "),
							new common.StringCatter(
								(common.StringCatter)((context.childDecorated(i_qs)).synthesized(silver.extension.convenience.Init.silver_langutil_unparse__ON__silver_extension_convenience_QNames)),
								new common.StringCatter(";")
							)
						)
					)
				);
			}
		};
	}}
	
	
	/**
	 * Rebuilds a node from reflected ASTs after checking three things in order: the requested type
	 * unifies with AGDcl, exactly seven child ASTs are given, and the annotation names are exactly
	 * core:location. Each child is then reified against its expected type, and a failure names the
	 * child, the child count and its position.
	 */
	public static PfunctorAttributeDclMultiple reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		int i_core_location = 0;
		// Runs only when assertions are enabled; otherwise mismatched lengths go unchecked here.
		assert(annotationNames.length == annotationASTs.length);
		
		common.TypeRep givenTypeRep = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]);
		if(!common.TypeRep.unify(resultType, givenTypeRep)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenTypeRep.toString() + " production silver:extension:autoattr:convenience:functorAttributeDclMultiple AST.");
		}
		// For example, six child ASTs produce the error "expected 7 child(ren), but got 6."
		if(childASTs.length != 7) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:functorAttributeDclMultiple expected 7 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {
			"core:location",
		};
		// Arrays.equals compares length and order, so a missing annotation or any extra one fails
		// this check.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:convenience:functorAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object cFunctor;
		try {
			cFunctor = common.Reflection.reify(new common.BaseTypeRep("silver:extension:autoattr:Functor_kwd"), childASTs[0]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_6", 7, 0, e); 
		}
		Object cAttribute;
		try {
			cAttribute = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_5", 7, 1, e); 
		}
		Object cName;
		try {
			cName = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), childASTs[2]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "a", 7, 2, e); 
		}
		Object cOccurs;
		try {
			cOccurs = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Occurs_kwd"), childASTs[3]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_3", 7, 3, e); 
		}
		Object cOn;
		try {
			cOn = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:On_kwd"), childASTs[4]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_2", 7, 4, e); 
		}
		Object cQNames;
		try {
			cQNames = common.Reflection.reify(new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[0]), childASTs[5]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "qs", 7, 5, e); 
		}
		Object cSemi;
		try {
			cSemi = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:Semi_t"), childASTs[6]);
		} catch(SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "_G_0", 7, 6, e); 
		}
		
		Object coreLocation;
		
			try {
				// The counter starts at 0, so this reads annotationASTs[0], the only annotation
				// allowed.
				coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[i_core_location++]);
			} catch(SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:convenience:functorAttributeDclMultiple", "core:location", e); 
			}
			
		
		return new PfunctorAttributeDclMultiple(cFunctor, cAttribute, cName, cOccurs, cOn, cQNames, cSemi, coreLocation);
	}
	
	/**
	 * One shared factory instance serves every caller.
	 */
	public static final common.NodeFactory<NAGDcl> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		public Factory() {}
		
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// Passes the first seven children and the first annotation straight to the
			// constructor, with no type or count check; shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PfunctorAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		
		@Override
		public final common.FunctionTypeRep getType() {
			return new common.FunctionTypeRep(
				new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[0]),
				new common.TypeRep[] {
					new common.BaseTypeRep("silver:extension:autoattr:Functor_kwd"),
					new common.BaseTypeRep("silver:definition:core:Attribute_kwd"),
					new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]),
					new common.BaseTypeRep("silver:definition:core:Occurs_kwd"),
					new common.BaseTypeRep("silver:definition:core:On_kwd"),
					new common.BaseTypeRep("silver:extension:convenience:QNames", new common.TypeRep[0]),
					new common.BaseTypeRep("silver:definition:core:Semi_t")
				},
				new String[] {
					"core:location",
				},
				new common.TypeRep[] {
					new common.BaseTypeRep("core:Location", new common.TypeRep[0])
				});
		}
		
		@Override
		public final String toString() {
			// Gives the same production name as getName.
			return "silver:extension:autoattr:convenience:functorAttributeDclMultiple";
		}
	}
}
