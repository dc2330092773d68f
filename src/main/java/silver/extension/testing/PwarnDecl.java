/*
 * Defines the attribute-grammar node for a block made of a warn-code keyword, a string token,
 * curly braces and a nested declaration list. Its five children are stored unforced and forced by
 * the typed getters. Each getter caches the forced value back into its field. Attribute lookups go
 * through static tables shared by every instance, and `initProductionAttributeDefinitions` must
 * fill them before `unparse` or `errors` can be read. Any other attribute comes from the forward,
 * which is built from the nested list alone. The `Factory` and `reify` both build instances, the
 * latter from a reflected AST after checking its shape.
 */
package silver.extension.testing;

import common.CollectionAttribute;
import common.DecoratedNode;

import core.reflect.NAST;

import silver.definition.core.NAGDcl;
import silver.definition.core.NAGDcls;
import silver.definition.core.PmakeAppendAGDclOfAGDcls;
import silver.definition.core.TLCurly_t;
import silver.definition.core.TRCurly_t;
import silver.definition.core.TString_t;

public final class PwarnDecl extends NAGDcl {
	/**
	 * Child index constants, matching the positions used by `getChild`, `getChildLazy` and
	 * `childTypes`; the suffix numbers run opposite to the positions, so `i__G_4` is slot 0 and
	 * `i__G_0` is slot 4.
	 */
	public static final int i__G_4 = 0;
	public static final int i_s = 1;
	public static final int i__G_2 = 2;
	public static final int i_ags = 3;
	public static final int i__G_0 = 4;
	/**
	 * Expected class of each child, in the same order as the constructor arguments.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {TWarnCode_kwd.class,TString_t.class,TLCurly_t.class,NAGDcls.class,TRCurly_t.class};
	/**
	 * Count of local attributes taken from `Init`; it sizes the three local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_testing_warnDecl;
	public static final String[] occurs_local = new String[PwarnDecl.num_local_attrs];
	/**
	 * Per-production tables shared by all instances, indexed by the attribute numbers of `NAGDcl`;
	 * entries stay null until something assigns them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child, but the static block gives an array only to slot 3, the nested
	 * declaration list; the four token slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PwarnDecl.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PwarnDecl.num_local_attrs][];
	public static final common.NodeFactory<NAGDcl> factory;
	static {
		childInheritedAttributes[3] = new common.Lazy[NAGDcls.num_inh_attrs];
		factory = new Factory();
	}
	/**
	 * Each child field holds either an unevaluated value or, once a getter has run, the forced
	 * result.
	 */
	private Object childWarnCode;
	private Object child_s;
	private Object childLCurly;
	private Object child_ags;
	private Object childRCurly;
	
	/**
	 * Stores the children without forcing them, so building a node does no evaluation; the
	 * location goes to the superclass.
	 */
	public PwarnDecl(final Object c_warnCode, final Object c_s, final Object c_lcurly, final Object c_ags, final Object c_rcurly, final Object a_core_location) {
		super(a_core_location);
		this.childWarnCode = c_warnCode;
		this.child_s = c_s;
		this.childLCurly = c_lcurly;
		this.child_ags = c_ags;
		this.childRCurly = c_rcurly;
	}
	
	/**
	 * Forces the child and writes the result back into the field, so later calls skip evaluation;
	 * a value of the wrong class fails at the cast.
	 */
	public final TWarnCode_kwd getChild__G_4() {
		return (TWarnCode_kwd)(this.childWarnCode = common.Util.demand(this.childWarnCode));
	}
	
	public final TString_t getChild_s() {
		return (TString_t)(this.child_s = common.Util.demand(this.child_s));
	}
	
	public final TLCurly_t getChild__G_2() {
		return (TLCurly_t)(this.childLCurly = common.Util.demand(this.childLCurly));
	}
	
	public final NAGDcls getChild_ags() {
		return (NAGDcls)(this.child_ags = common.Util.demand(this.child_ags));
	}
	
	public final TRCurly_t getChild__G_0() {
		return (TRCurly_t)(this.childRCurly = common.Util.demand(this.childRCurly));
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild__G_4();
		case 1: return getChild_s();
		case 2: return getChild__G_2();
		case 3: return getChild_ags();
		case 4: return getChild__G_0();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.childWarnCode;
		case 1: return this.child_s;
		case 2: return this.childLCurly;
		case 3: return this.child_ags;
		case 4: return this.childRCurly;
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	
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
	
	@Override
	public boolean hasForward() {
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		return PmakeAppendAGDclOfAGDcls.invoke(common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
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
		return "silver:extension:testing:warnDecl";
	}
	
	@Override
	public final common.BaseTypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:extension:testing:WarnCode_kwd"), common.Reflection.getType(this.getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:extension:testing:warnDecl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:String_t"), common.Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:extension:testing:warnDecl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:extension:testing:warnDecl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:AGDcls", new common.TypeRep[]{}), common.Reflection.getType(this.getChild_ags()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ags' of production 'silver:extension:testing:warnDecl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:extension:testing:warnDecl'", e);
		}
		// The production's own result type, reached only if every child unified.
		return new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[]{});
	}
	
	/**
	 * Builds nodes from positional arrays: children 0 to 4 in constructor order, and
	 * `annotations[0]` as the location. Unlike `reify`, it checks neither array's length.
	 */
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final Object[] children, final Object[] annotations) {
			return new PwarnDecl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		
		@Override
		public final common.FunctionTypeRep getType() {
			// Describes the same signature that `getType` checks: five child types, one
			// `core:location` annotation of type `core:Location`, and the result type `AGDcl`.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[]{}), new common.TypeRep[]{new common.BaseTypeRep("silver:extension:testing:WarnCode_kwd"), new common.BaseTypeRep("silver:definition:core:String_t"), new common.BaseTypeRep("silver:definition:core:LCurly_t"), new common.BaseTypeRep("silver:definition:core:AGDcls", new common.TypeRep[]{}), new common.BaseTypeRep("silver:definition:core:RCurly_t")}, new String[]{"core:location"}, new common.TypeRep[]{new common.BaseTypeRep("core:Location", new common.TypeRep[]{})});
		}
		
		@Override
		public final String toString() {
			return "silver:extension:testing:warnDecl";
		}
	}
	
	/**
	 * Initializes basic synthesized attribute functions for this production.
	 */
	static void initProductionAttributeDefinitions() {
		// `unparse` concatenates the text "warnCode", the string token's lexeme, "{", the nested
		// list's `unparse` and "}" with no spaces between them. For a lexeme `"a"` and an inner
		// unparse `b`, the result is `warnCode"a"{b}`.
		PwarnDecl.synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcl] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter(new common.StringCatter("warnCode"), new common.StringCatter(((TString_t)context.childAsIs(1)).lexeme, new common.StringCatter(new common.StringCatter("{"), new common.StringCatter((common.StringCatter)context.childDecorated(3).synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_AGDcls), new common.StringCatter("}")))));
			}
		};
		// `errors` is a collection attribute, so an existing entry is reused rather than replaced;
		// only its base value is set below.
		if(PwarnDecl.synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] == null) {
			PwarnDecl.synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl);
		}
		((CollectionAttribute)PwarnDecl.synthesizedAttributes[silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcl]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Asks `PcontainsMessage` whether the nested list's errors, passed lazily, hold a
				// message matching a trimmed form of the lexeme, with the integer 1 as its second
				// argument.
				return !PcontainsMessage.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						// The trimmed text is computed by `core.Psubstring` with bounds 1 and
						// lexeme length minus 1.
						return core.Psubstring.invoke(1, new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								// For a lexeme of length 7, this end bound is 6.
								return java.lang.Integer.valueOf(((TString_t)context.childAsIs(1)).lexeme.length()).intValue() - 1;
							}
						}), ((TString_t)context.childAsIs(1)).lexeme);
					}
				}), java.lang.Integer.valueOf(1), context.childDecoratedSynthesizedLazy(3, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcls)).booleanValue() ? core.Pappend.invoke(new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
							public final Object eval() {
								return new silver.langutil.Perr(new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										// The error is placed at this node's own location
										// annotation, read from the undecorated node.
										return ((NAGDcl)context.undecorate()).getAnno_core_location();
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									public final Object eval() {
										return new common.StringCatter(new common.StringCatter("Warn code did not raise a warning containing "), new common.StringCatter(((TString_t)context.childAsIs(1)).lexeme, new common.StringCatter(new common.StringCatter(". Bubbling up errors from lines "), new common.StringCatter(new common.StringCatter(java.lang.String.valueOf(((TLCurly_t)context.childAsIs(2)).getLine())), new common.StringCatter(new common.StringCatter(" to "), new common.StringCatter(java.lang.String.valueOf(((TRCurly_t)context.childAsIs(4)).getLine())))))));
									}
								}));
							}
						}), common.ConsCell.nil);
					}
				}), context.childDecoratedSynthesizedLazy(3, silver.definition.core.Init.silver_langutil_errors__ON__silver_definition_core_AGDcls)) : common.ConsCell.nil;
			}
		});
	}
	
	/**
	 * Creates a new instance from a given AST, of type 'silver:definition:core:AGDcl'
	 */
	public static PwarnDecl reify(final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		int locationIndex = 0;
		final common.TypeRep givenType = new common.BaseTypeRep("silver:definition:core:AGDcl", new common.TypeRep[]{});
		// Rejects a request for any type that does not unify with `AGDcl`.
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:testing:warnDecl AST.");
		}
		// Exactly five child ASTs are required, one per child slot.
		if(childASTs.length != 5) {
			throw new common.exceptions.SilverError("Production silver:extension:testing:warnDecl expected 5 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[]{"core:location"};
		// `Arrays.equals` requires exactly one annotation name, `core:location`, so both extra and
		// missing annotations are rejected.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:extension:testing:warnDecl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		// Each child is reified against its expected type in turn. A failure is wrapped with the
		// production name, the child's name, the child count 5 and the child's index.
		Object warnCode = null;
		try {
			warnCode = common.Reflection.reify(new common.BaseTypeRep("silver:extension:testing:WarnCode_kwd"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:warnDecl", "_G_4", 5, 0, e);
		}
		Object s = null;
		try {
			s = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:String_t"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:warnDecl", "s", 5, 1, e);
		}
		Object lcurly = null;
		try {
			lcurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:LCurly_t"), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:warnDecl", "_G_2", 5, 2, e);
		}
		Object ags = null;
		try {
			ags = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:AGDcls", new common.TypeRep[]{}), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:warnDecl", "ags", 5, 3, e);
		}
		Object rcurly = null;
		try {
			rcurly = common.Reflection.reify(new common.BaseTypeRep("silver:definition:core:RCurly_t"), childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:testing:warnDecl", "_G_0", 5, 4, e);
		}
		Object coreLocation = null;
		try {
			// The location annotation is reified last, with its own trace wrapper naming
			// `core:location`.
			coreLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[]{}), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:testing:warnDecl", "core:location", e);
		}
		// Children are passed already reified, so the getters' demand calls simply return them.
		return new PwarnDecl(warnCode, s, lcurly, ags, rcurly, coreLocation);
	}
	
}
