/*
 * Represents the declaration form "equality attribute inh, syn;" as a node with six children (two
 * keyword tokens, two names, a comma and a semicolon) and a location annotation. Its meaning comes
 * from forwarding to a defs declaration that defines an inherited and a synthesized equality
 * attribute, each named by qualifying one of the two names with the grammar name. The equations
 * live in static tables of lazy values, and instances only index into them; the tables stay empty
 * until initProductionAttributeDefinitions fills them. Two local attributes hold the qualified
 * names, and both the forward and the duplicate-name error checks use them. reify and Factory
 * rebuild instances from an AST or from a children array.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import core.Pcons;
import core.PlistLength;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NAGDcl;
import silver.definition.core.NName;
import silver.definition.core.PdefsAGDcl;
import silver.definition.core.TAttribute_kwd;
import silver.definition.core.TComma_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.CAmoduleNames;
import silver.definition.env.PattrDef;
import silver.definition.env.PdefaultEnvItem;
import silver.definition.env.PgetAttrDclAll;
import silver.definition.type.PfreshTyVar;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PequalityAttributeDcl extends NAGDcl {

	/**
	 * Child index constants in source order; childTypes, getChild, getChildLazy and the
	 * constructor all use the same positions, and the equations use i_inh (2) and i_syn (4) to
	 * reach the two Name children.
	 */
	public static final    int      i__G_5             = 0                    ;
	public static final    int      i__G_4             = 1                    ;
	public static final    int      i_inh              = 2                    ;
	public static final    int      i__G_2             = 3                    ;
	public static final    int      i_syn              = 4                    ;
	public static final    int      i__G_0             = 5                    ;
	/**
	 * Must list the child classes in the same order as the index constants above, so position 2
	 * and position 4 are both Name.
	 */
	public static final    Class<?>[] childTypes       = {TEquality_kwd.class, TAttribute_kwd.class, NName.class, TComma_t.class, NName.class, TSemi_t.class};
	/**
	 * The local count comes from Init; occurs_local is sized by it here but no entries are written
	 * in this class.
	 */
	public static final    int      num_local_attrs    = Init.count_local__ON__silver_extension_autoattr_equalityAttributeDcl;
	public static final    String[] occurs_local       = new String[num_local_attrs];
	public static final    Lazy[]   forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final    Lazy[]   synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only the two Name children get arrays in the static block below, so
	 * slots for the four token children stay null.
	 */
	public static final    Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final    Lazy[]   localAttributes   = new Lazy[num_local_attrs];
	public static final    Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
	// Both Name children are sized by NName's inherited-attribute count, because a Name child can
	// take any attribute inherited by Name.
	childInheritedAttributes[i_inh] = new Lazy[NName.num_inh_attrs];
	childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
	}
	/**
	 * Each child field starts as whatever the constructor received, possibly an unevaluated thunk;
	 * the typed getters overwrite it with the demanded value so later reads skip evaluation.
	 */
	private    Object   child_equalityKwd ;
	private    Object   child_attributeKwd;
	private    Object   child_inh         ;
	private    Object   child_comma       ;
	private    Object   child_syn         ;
	private    Object   child_semi        ;
	/**
	 * Assigning the demanded value back into the field caches it, so the thunk is forced at most
	 * once through these getters.
	 */
	public final TEquality_kwd getChild__G_5() {
		return (TEquality_kwd)(child_equalityKwd = Util.demand(child_equalityKwd));
	}
	public final TAttribute_kwd getChild__G_4() {
		return (TAttribute_kwd)(child_attributeKwd = Util.demand(child_attributeKwd));
	}
	public final NName getChild_inh() {
		return (NName)(child_inh = Util.demand(child_inh));
	}
	public final TComma_t getChild__G_2() {
		return (TComma_t)(child_comma = Util.demand(child_comma));
	}
	public final NName getChild_syn() {
		return (NName)(child_syn = Util.demand(child_syn));
	}
	public final TSemi_t getChild__G_0() {
		return (TSemi_t)(child_semi = Util.demand(child_semi));
	}
	
	/**
	 * Forces the child through its typed getter; an index outside 0 to 5 returns null rather than
	 * throwing.
	 */
	public Object getChild(int index) {
		switch(index) {
		case 0 :
			return getChild__G_5();
		case 1 :
			return getChild__G_4();
		case 2 :
			return getChild_inh();
		case 3 :
			return getChild__G_2();
		case 4 :
			return getChild_syn();
		case 5 :
			return getChild__G_0();
		default:
			return null;
		}
	}
	
	/**
	 * Returns the stored field without forcing it, so the result may still be a thunk if no getter
	 * has run yet.
	 */
	public Object getChildLazy(int index) {
		switch(index) {
		case 0 :
			return child_equalityKwd;
		case 1 :
			return child_attributeKwd;
		case 2 :
			return child_inh;
		case 3 :
			return child_comma;
		case 4 :
			return child_syn;
		case 5 :
			return child_semi;
		default:
			return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 6;
	}
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Always true, so attributes without an equation here are looked up on the tree built by
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds a defs declaration from a two-element list: the inherited attribute definition first,
	 * then the synthesized one, closed by nil. Every argument is wrapped in a Thunk, so nothing,
	 * including the fresh type variable, is computed until the forward tree demands it.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PdefsAGDcl(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PattrDef(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return PdefaultEnvItem.invoke(new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// The inherited declaration takes the grammar name
										// inherited by this node, the location of the first Name
										// (child 2), the qualified inherited name held in the
										// inhFName local, and a fresh type variable.
										return new PequalityInhDcl(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return ((NName)(context.childDecorated(2).undecorate())).getAnno_core_location();
											}
										}), context.localAsIsLazy(Init.inhFName__ON__silver_extension_autoattr_equalityAttributeDcl), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return PfreshTyVar.invoke();
											}
										}));
									}
								}));
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new PattrDef(new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return PdefaultEnvItem.invoke(new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												// The synthesized declaration takes the location of
												// the second Name (child 4) and both qualified
												// names, inhFName and then synFName, so it can refer
												// to its paired inherited attribute.
												return new PequalitySynDcl(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return ((NName)(context.childDecorated(4).undecorate())).getAnno_core_location();
													}
												}), context.localAsIsLazy(Init.inhFName__ON__silver_extension_autoattr_equalityAttributeDcl), context.localAsIsLazy(Init.synFName__ON__silver_extension_autoattr_equalityAttributeDcl));
											}
										}));
									}
								}));
							}
						}), ConsCell.nil);
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// The forwarded declaration carries this node's own location, so errors raised on
				// it point at the whole declaration.
				return ((NAGDcl)context.undecorate()).getAnno_core_location();
			}
		}));
	}
	
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * Keys are the local indexes from Init, such as inhFName and synFName; an entry is null until
	 * initProductionAttributeDefinitions sets it.
	 */
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {return "silver:extension:autoattr:equalityAttributeDcl";}
	/**
	 * Unifies each child's runtime type with the type its position expects, in child order; a
	 * unification failure raises an internal error, and any Silver exception inside a step is
	 * wrapped in a TraceException naming that child.
	 */
	public final BaseTypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:extension:autoattr:Equality_kwd"), Reflection.getType(getChild__G_5()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException s) {
		throw new TraceException("While constructing type of child '_G_5' of production 'silver:extension:autoattr:equalityAttributeDcl'", s);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_4()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException s) {
		throw new TraceException("While constructing type of child '_G_4' of production 'silver:extension:autoattr:equalityAttributeDcl'", s);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), Reflection.getType(getChild_inh()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException s) {
		throw new TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:equalityAttributeDcl'", s);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException s) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:extension:autoattr:equalityAttributeDcl'", s);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Name", new TypeRep[]{}), Reflection.getType(getChild_syn()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException s) {
		throw new TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:equalityAttributeDcl'", s);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException s) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:extension:autoattr:equalityAttributeDcl'", s);
	}
		// When every child matches, the production's type is the parameterless AGDcl.
		return new BaseTypeRep("silver:definition:core:AGDcl", new TypeRep[]{});
	}
	
	/**
	 * Installs this production's equations into the shared static tables; errors and moduleNames
	 * are collection attributes, so this adds pieces instead of replacing them.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Joins the unparse text of both names; for names a and b the result is "equality
			// attribute a, b;".
			return (StringCatter)new StringCatter(new StringCatter("equality attribute "), new StringCatter((StringCatter)context.childDecorated(i_inh).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childDecorated(i_syn).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name), new StringCatter(";")))));
		}};
		// The collection object is created only when the slot is empty, so a collection already
		// installed keeps its earlier pieces.
		if(synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] == null) {
			((Object[])synthesizedAttributes)[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl] = new CAmoduleNames(silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_definition_env_moduleNames__ON__silver_definition_core_AGDcl]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}});
		// Qualified inherited name: the inherited grammar name, a colon, then the first Name's
		// name; grammar g and name eq give "g:eq".
		localAttributes[Init.inhFName__ON__silver_extension_autoattr_equalityAttributeDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return (StringCatter)new StringCatter((StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(i_inh).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)));
		}};
		// Same construction for the second Name, so grammar g and name neq give "g:neq".
		localAttributes[Init.synFName__ON__silver_extension_autoattr_equalityAttributeDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return (StringCatter)new StringCatter((StringCatter)context.inherited(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(i_syn).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)));
		}};
		// Checked again for null before each addPiece, so each piece works no matter which code
		// created the collection.
		if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			((Object[])synthesizedAttributes)[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			// Looks up every attribute declaration with the qualified inherited name in the
			// inherited environment; a count of 0 or 1 adds no error, while 2 or more add exactly
			// one error.
			return (((PlistLength.invoke(new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					return PgetAttrDclAll.invoke(context.localAsIsLazy(Init.inhFName__ON__silver_extension_autoattr_equalityAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
				}
			}))).intValue() > 1)
				? Pcons.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Perr(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// The error is placed at the first Name's location rather than at
								// the whole declaration.
								return ((NName)(context.childDecorated(i_inh).undecorate())).getAnno_core_location();
							}
						}), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// The message quotes the qualified name, such as "Attribute 'g:eq'
								// is already bound."
								return (StringCatter)new StringCatter(new StringCatter("Attribute '"), new StringCatter((StringCatter)context.localAsIs(Init.inhFName__ON__silver_extension_autoattr_equalityAttributeDcl), new StringCatter("' is already bound.")));
							}
						}));
					}
				}), ConsCell.nil)
				: (common.ConsCell)ConsCell.nil);
		}});
		if(synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			((Object[])synthesizedAttributes)[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			// Same duplicate check for the qualified synthesized name, with the error placed at
			// the second Name's location.
			return (((PlistLength.invoke(new Thunk(new Thunk.Evaluable() {
				public final Object eval() {
					return PgetAttrDclAll.invoke(context.localAsIsLazy(Init.synFName__ON__silver_extension_autoattr_equalityAttributeDcl), context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_AGDcl));
				}
			}))).intValue() > 1)
				? Pcons.invoke(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Perr(new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((NName)(context.childDecorated(i_syn).undecorate())).getAnno_core_location();
							}
						}), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return (StringCatter)new StringCatter(new StringCatter("Attribute '"), new StringCatter((StringCatter)context.localAsIs(Init.synFName__ON__silver_extension_autoattr_equalityAttributeDcl), new StringCatter("' is already bound.")));
							}
						}));
					}
				}), ConsCell.nil)
				: (common.ConsCell)ConsCell.nil);
		}});
	}

	/**
	 * Stores the children as given, without forcing them, and passes the location annotation to
	 * the superclass.
	 */
	public PequalityAttributeDcl(final Object c_equalityKwd, final Object c_attributeKwd, final Object c_inh, final Object c_comma, final Object c_syn, final Object c_semi, final Object coreLocation) {
		super(coreLocation);
		this.child_equalityKwd = c_equalityKwd;
		this.child_attributeKwd = c_attributeKwd;
		this.child_inh = c_inh;
		this.child_comma = c_comma;
		this.child_syn = c_syn;
		this.child_semi = c_semi;
	}
	/**
	 * Rebuilds a node from an AST, checking in order that the requested type unifies with AGDcl,
	 * that there are exactly 6 children, and that the annotation names equal exactly
	 * ["core:location"], before any child is reified.
	 */
	public static PequalityAttributeDcl reify(TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		// Runs only when Java assertions are enabled; otherwise unequal lengths reach the
		// annotation-name comparison and the indexing below.
		assert(annotationNames.length == annotationASTs.length);
		// Index 0 is valid because the name check has already proved core:location is the only
		// annotation.
		int coreLocationIndex = 0;
		TypeRep givenType = new BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[]{});
		if(!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:autoattr:equalityAttributeDcl AST.");
		}
		// A wrong child count is rejected before any child is reified, so the indexes 0 to 5 below
		// stay in range.
		if(childASTs.length != 6) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:equalityAttributeDcl expected " + 6 + " child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = {"core:location"};
		// Arrays.equals compares order and length, so extra, missing or renamed annotations are
		// all rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:equalityAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
	
		Object  c_equalityKwd;
		try {
			// Each child is reified against the type for its position; a failure is wrapped with
			// the production name, child name, total child count 6 and the child's index.
			c_equalityKwd = Reflection.reify(new BaseTypeRep("silver:extension:autoattr:Equality_kwd"), childASTs[0]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:extension:autoattr:equalityAttributeDcl", "_G_5", 6, 0, s);
		}
		Object  c_attributeKwd;
		try {
			c_attributeKwd = Reflection.reify(new BaseTypeRep("silver:definition:core:Attribute_kwd"), childASTs[1]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:extension:autoattr:equalityAttributeDcl", "_G_4", 6, 1, s);
		}
		Object  c_inh;
		try {
			c_inh = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new common.TypeRep[]{}), childASTs[2]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:extension:autoattr:equalityAttributeDcl", "inh", 6, 2, s);
		}
		Object  c_comma;
		try {
			c_comma = Reflection.reify(new BaseTypeRep("silver:definition:core:Comma_t"), childASTs[3]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:extension:autoattr:equalityAttributeDcl", "_G_2", 6, 3, s);
		}
		Object  c_syn;
		try {
			c_syn = Reflection.reify(new BaseTypeRep("silver:definition:core:Name", new common.TypeRep[]{}), childASTs[4]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:extension:autoattr:equalityAttributeDcl", "syn", 6, 4, s);
		}
		Object  c_semi;
		try {
			c_semi = Reflection.reify(new BaseTypeRep("silver:definition:core:Semi_t"), childASTs[5]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:extension:autoattr:equalityAttributeDcl", "_G_0", 6, 5, s);
		}
		Object  coreLocation;
		try {
			// Failures while reifying the location are reported as annotation errors naming
			// core:location.
			coreLocation = Reflection.reify(new BaseTypeRep("core:Location", new common.TypeRep[]{}), annotationASTs[coreLocationIndex]);
		} catch(SilverException s) {
			throw new AnnotationReifyTraceException("silver:extension:autoattr:equalityAttributeDcl", "core:location", s);
		}
		return new PequalityAttributeDcl(c_equalityKwd, c_attributeKwd, c_inh, c_comma, c_syn, c_semi, coreLocation);
	}

	/**
	 * Builds nodes from positional arrays for generic construction, with no check of array lengths
	 * or element types.
	 */
	public	static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			// The children array follows the same order as the index constants, and annotations[0]
			// must be the location.
			return new PequalityAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final FunctionTypeRep getType() {
			// The signature lists the six child types in index order. The annotation is named
			// "core:location", as reify expects.
			return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[]{}), new common.TypeRep[]{new BaseTypeRep("silver:extension:autoattr:Equality_kwd"), new BaseTypeRep("silver:definition:core:Attribute_kwd"), new BaseTypeRep("silver:definition:core:Name", new common.TypeRep[]{}), new BaseTypeRep("silver:definition:core:Comma_t"), new BaseTypeRep("silver:definition:core:Name", new common.TypeRep[]{}), new BaseTypeRep("silver:definition:core:Semi_t")}, new String[]{"core:location"}, new common.TypeRep[]{new BaseTypeRep("core:Location", new common.TypeRep[]{})});
		}
		public final String toString() {
			return "silver:extension:autoattr:equalityAttributeDcl";
		}
	}
	/**
	 * One shared factory for generic node construction; its toString gives the production's full
	 * name.
	 */
	public static final	NodeFactory<NAGDcl> factory = new Factory();
}
