/*
 * Defines a production statement that threads one attribute pair through a list of names and
 * forwards to ordinary attribute equations built from them. The three children are the inherited
 * attribute name string, the synthesized attribute name string and the list of Names. They are
 * stored possibly unevaluated and are forced on first use by their getters. Static tables shared
 * by every instance hold the unparse equation and the lhsName local, which reads the enclosing
 * production's output name from the frame. evalForward compares each listed name against that
 * local to decide which equations to emit. Instances are built directly, by the Factory, or by
 * reify from a reflected AST.
 */
package silver.extension.autoattr;

import java.util.Arrays;

import silver.definition.core.NProductionStmt;

@SuppressWarnings({"unused","unchecked"})
public final class PthreadSynDcl extends NProductionStmt {
	// Child indexes used throughout: 0 is the inherited name, 1 the synthesized name, 2 the name
	// list, matching getChild, getChildLazy, childTypes and the Factory's argument order.
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	public static final int i_children = 2;
	public static final Class<?> [] childTypes = new Class<?> [] {common.StringCatter.class, common.StringCatter.class, common.DecoratedNode.class};
	// The local count comes from the Init counter for this production and sizes occurs_local,
	// localAttributes and localInheritedAttributes alike.
	public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_threadSynDcl;
	public static final String[]
		occurs_local = new String[num_local_attrs];
	// Indexed by ProductionStmt inherited-attribute index; a slot that was never assigned returns
	// null from getForwardInheritedAttributes.
	public static final common.Lazy[]
		forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
	// Shared by all instances and filled by initProductionAttributeDefinitions; slots without an
	// equation stay null, so getSynthesized returns null for them.
	public static final common.Lazy[]
		synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
	// One outer slot per child, three in all; the inner arrays are not allocated here, so
	// getChildInheritedAttributes yields null for a child whose slot was never set.
	public static final common.Lazy[][]
		childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[]
		localAttributes = new common.Lazy[num_local_attrs];
	// Indexed by local key like localAttributes; inner arrays start as null.
	public static final common.Lazy[][] 
		localInheritedAttributes = new common.Lazy[num_local_attrs][];
	// Each child field first holds whatever the constructor received, possibly an unevaluated
	// thunk, and its getter overwrites it with the forced value.
	private Object child_inh;
	private Object child_syn;
	private Object child_children;
	// The location goes to the superclass as the annotation, and children are stored unforced, so
	// construction evaluates nothing.
	public PthreadSynDcl(final Object a_inh, final Object a_syn, final Object a_children, final Object a_location) {
		super(a_location);
		this.child_inh = a_inh;
		this.child_syn = a_syn;
		this.child_children = a_children;
	}
	public final common.StringCatter getChild_inh() {
		// Writing the demanded value back means later calls skip evaluation and getChildLazy
		// afterwards returns the forced value instead of the thunk.
		this.child_inh = common.Util.demand(this.child_inh);
		return (common.StringCatter)this.child_inh;
	}
	public final common.StringCatter getChild_syn() {
		this.child_syn = common.Util.demand(this.child_syn);
		return (common.StringCatter)this.child_syn;
	}
	public final common.ConsCell getChild_children() {
		this.child_children = common.Util.demand(this.child_children);
		return (common.ConsCell)this.child_children;
	}
	// Forces the requested child through its getter; an index outside 0 to 2 returns null instead
	// of throwing.
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_inh();
			case 1: return this.getChild_syn();
			case 2: return this.getChild_children();
			default: {
				return null;
			}
		}
	}
	// Returns the stored field without forcing it, so the caller may receive a thunk or, once a
	// getter has run, the plain value.
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_inh;
			case 1: return this.child_syn;
			case 2: return this.child_children;
			default: {
				return null;
			}
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	// Reads the shared static table; an unset slot returns null and an index past the table's end
	// throws ArrayIndexOutOfBoundsException.
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	// Always true because evalForward always builds a replacement tree, so attributes with no
	// equation here are answered by that forward.
	public boolean hasForward() {
		return true;
	}
	// For each adjacent pair of names, if the later one is the lhs, its syn is defined from the
	// earlier one's syn (or inh when the earlier one is the lhs); all other pairs contribute nothing.
	public common.Node evalForward(final common.DecoratedNode context) {
		// Folds the per-pair statements right to left with productionStmtAppend, seeded by an
		// error statement with an empty error list. Worked example: names [a, b, c] with lhs c
		// give pairs (b, a) and (c, b). The first pair becomes an empty error statement and the
		// second c.syn = b.syn, so the result is append(empty, append(c.syn = b.syn;, empty)).
		return (NProductionStmt)core.Pfoldr.invoke(
				new common.Thunk(new common.Thunk.Evaluable() {
		
							public final Object eval() {
								// Partially applies productionStmtAppend with only named-argument
								// slot 0, set to this statement's location, so foldr can supply
								// the two statements positionally.
								return silver.definition.core.PproductionStmtAppend.factory.invokeNamedPartial(
										null,
										new int[]{0},
										new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
										
													public final Object eval() {
														// The location is read lazily from the undecorated
														// node, so every generated syntax node points back
														// at this thread declaration.
														return ((NProductionStmt)context.undecorate()).getAnno_core_location();
													}
												})});
							}
						}),
				new common.Thunk(new common.Thunk.Evaluable() {
		
							public final Object eval() {
								// Seed of the fold: an error statement carrying no errors, which
								// ends the append chain.
								return new silver.definition.core.PerrorProductionStmt(
										common.ConsCell.nil,
										new common.Thunk(new common.Thunk.Evaluable() {
										
													public final Object eval() {
														return ((NProductionStmt)context.undecorate()).getAnno_core_location();
													}
												}));
							}
						}),
				new common.Thunk(new common.Thunk.Evaluable() {
		
							public final Object eval() {
								// zipWith pairs tail(children) with children, so each call gets a
								// name as firstName and the name just before it as secondName.
								return core.PzipWith.invoke(
										new common.NodeFactory<silver.definition.core.NProductionStmt>() {
										
													public final silver.definition.core.NProductionStmt invoke(final Object[] args, final Object[] namedArgs) {
														final Object firstName = args[0];
														final Object secondName = args[1];
														// Only the later name of the pair is tested, by
														// comparing the text of its name attribute with the
														// lhsName local; compareTo returning 0 means the
														// strings are equal.
														return ((common.StringCatter)((silver.definition.core.NName)common.Util.demand(firstName)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)).toString().compareTo(((common.StringCatter)context.localAsIs(Init.lhsName__ON__silver_extension_autoattr_threadSynDcl)).toString()) == 0 ?
																new silver.definition.core.PattributeDef(
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						// The equation's left side is firstName used as a
																						// plain identifier, which here is the production's
																						// output because it matched lhsName.
																						return new silver.definition.core.PconcreteDefLHS(
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return new silver.definition.core.PqNameId(
																														((silver.definition.core.NName)common.Util.demand(firstName)),
																														new common.Thunk(new common.Thunk.Evaluable() {
																														
																																	public final Object eval() {
																																		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																																	}
																																}));
																											}
																										}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																											}
																										}));
																					}
																				}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						// Punctuation tokens carry bogusLoc, while the
																						// syntax nodes around them carry this statement's
																						// location.
																						return new silver.definition.core.TDot_t(
																								new common.StringCatter("."),
																								(core.PbogusLoc.invoke()));
																					}
																				}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						// The attribute being defined is named by the syn
																						// child string, passed lazily into qName.
																						return new silver.definition.core.PqNameAttrOccur(
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return silver.definition.core.PqName.invoke(
																														new common.Thunk(new common.Thunk.Evaluable() {
																														
																																	public final Object eval() {
																																		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																																	}
																																}),
																														context.childAsIsLazy(1));
																											}
																										}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																											}
																										}));
																					}
																				}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						return new silver.definition.core.TEqual_t(
																								new common.StringCatter("="),
																								(core.PbogusLoc.invoke()));
																					}
																				}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						// The right side is an access on the earlier name,
																						// secondName.attr, where attr is chosen below.
																						return new silver.definition.core.Paccess(
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return new silver.definition.core.PbaseExpr(
																														new common.Thunk(new common.Thunk.Evaluable() {
																														
																																	public final Object eval() {
																																		return new silver.definition.core.PqNameId(
																																				((silver.definition.core.NName)common.Util.demand(secondName)),
																																				new common.Thunk(new common.Thunk.Evaluable() {
																																				
																																							public final Object eval() {
																																								return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																																							}
																																						}));
																																	}
																																}),
																														new common.Thunk(new common.Thunk.Evaluable() {
																														
																																	public final Object eval() {
																																		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																																	}
																																}));
																											}
																										}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return new silver.definition.core.TDot_t(
																														new common.StringCatter("."),
																														(core.PbogusLoc.invoke()));
																											}
																										}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return new silver.definition.core.PqNameAttrOccur(
																														new common.Thunk(new common.Thunk.Evaluable() {
																														
																																	public final Object eval() {
																																		return silver.definition.core.PqName.invoke(
																																				new common.Thunk(new common.Thunk.Evaluable() {
																																				
																																							public final Object eval() {
																																								return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																																							}
																																						}),
																																				new common.Thunk(new common.Thunk.Evaluable() {
																																				
																																							public final Object eval() {
																																								// If the earlier name is itself the lhs, its
																																								// inherited attribute is read instead of its
																																								// synthesized one. So a pair (top, top) with lhs top
																																								// gives top.syn = top.inh, while (c, b) with lhs c
																																								// gives c.syn = b.syn.
																																								return ((common.StringCatter)((silver.definition.core.NName)common.Util.demand(secondName)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)).toString().compareTo(((common.StringCatter)context.localAsIs(Init.lhsName__ON__silver_extension_autoattr_threadSynDcl)).toString()) == 0 ? 
																																										((common.StringCatter)context.childAsIs(0)) :
																																										((common.StringCatter)context.childAsIs(1));
																																							}
																																						}));
																																	}
																																}),
																														new common.Thunk(new common.Thunk.Evaluable() {
																														
																																	public final Object eval() {
																																		return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																																	}
																																}));
																											}
																										}),
																								new common.Thunk(new common.Thunk.Evaluable() {
																								
																											public final Object eval() {
																												return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																											}
																										}));
																					}
																				}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						return new silver.definition.core.TSemi_t(
																								new common.StringCatter(";"),
																								(core.PbogusLoc.invoke()));
																					}
																				}),
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																					}
																				})) :
																new silver.definition.core.PerrorProductionStmt(
																		common.ConsCell.nil,
																		new common.Thunk(new common.Thunk.Evaluable() {
																		
																					public final Object eval() {
																						return ((NProductionStmt)context.undecorate()).getAnno_core_location();
																					}
																				}));
													}
													
													// Type reported for the pair function: two Names in,
													// one ProductionStmt out, with no named parameters.
													public final common.FunctionTypeRep getType() {
														return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]), new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0])}, new String[] {}, new common.TypeRep[] {});
													}
													
													public final String toString() {
														return "lambda at silver:extension:autoattr:Threaded.sv:139:8";
													}
												},
										new common.Thunk(new common.Thunk.Evaluable() {
										
													public final Object eval() {
														// The first list is the tail of the still-unforced
														// children list; the same lazy child is passed again
														// as the second list.
														return core.Ptail.invoke(context.childAsIsLazy(2));
													}
												}),
										context.childAsIsLazy(2));
							}
						}));
	}
	// Looks up the forward's inherited equation for the given index in the shared table; null when
	// nothing was stored there.
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	// Local equations are looked up by key in the shared table; lhsName's key is the one filled by
	// initProductionAttributeDefinitions.
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	// Returns whatever name is stored at the index; the array starts with every entry null.
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:extension:autoattr:threadSynDcl";
	}
	// Forces each child in index order and unifies its runtime type with the declared one: String,
	// String, then a list of Name. The first mismatch is reported as a TraceException naming that
	// child. If all three match, the production's type, ProductionStmt, is returned.
	public final common.BaseTypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_inh()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:threadSynDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_syn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:threadSynDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0])), common.Reflection.getType(this.getChild_children()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:extension:autoattr:threadSynDcl'", e);
		}
		return new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
	}
	@SuppressWarnings("all")
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new common.Lazy() {
		
			public Object eval(final common.DecoratedNode context) {
				// Builds the unparse text by concatenation. For example, inh "i", syn "s" and
				// names a and b give "thread i, s on a, b;". Each name's text comes from mapping
				// the Name unparse attribute over the undecorated children list.
				return new common.StringCatter(new common.StringCatter("thread "),
				new common.StringCatter((common.StringCatter)context.childAsIs(0),
				new common.StringCatter(new common.StringCatter(", "),
				new common.StringCatter((common.StringCatter)context.childAsIs(1),
				new common.StringCatter(new common.StringCatter(" on "),
				new common.StringCatter(
						core.Pimplode.invoke(
								new common.StringCatter(", "),
								new common.Thunk(new common.Thunk.Evaluable() {
								
											public final Object eval() {
												return core.Pmap.invoke(
														new common.AttributeSection.Undecorated(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name, context),
														context.childAsIsLazy(2));
											}
										})),
				new common.StringCatter(";")))))));
			}
		};
		localAttributes[Init.lhsName__ON__silver_extension_autoattr_threadSynDcl] = new common.Lazy() {
		
			public Object eval(final common.DecoratedNode context) {
				// Follows frame, then signature, then outputElement, then elementName, decorating
				// each intermediate value with this context. The result is the name of the
				// enclosing production's left-hand side, which evalForward compares against.
				return (common.StringCatter)((silver.definition.env.NNamedSignatureElement)((silver.definition.env.NNamedSignature)((silver.definition.core.NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
			}
		};
	}
	// Rebuilds an instance from a reflected AST. First the requested type must unify with
	// ProductionStmt, there must be exactly three children, and the annotation names must be
	// exactly core:location. Then each child is reified at its declared type, and each failure is
	// wrapped with the production name, child name, child count 3 and child index.
	public static PthreadSynDcl reify(final common.TypeRep fndcl, final core.reflect.NAST[] _children, final String[] _anno_names, final core.reflect.NAST[] _anno_children) {
		// Checked only when Java assertions are enabled; otherwise mismatched arrays surface later
		// as index errors or the name check below.
		assert _anno_names.length == _anno_children.length;
		final int _anno_location_index;
		_anno_location_index = 0;
		final common.TypeRep type = new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]);
		if (!common.TypeRep.unify(fndcl, type)) {
			throw new common.exceptions.SilverError("reify is constructing " + fndcl.toString() + ", but found " + type.toString() + " production silver:extension:autoattr:threadSynDcl AST.");
		}
		if (!(_children.length == 3)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:threadSynDcl expected 3 child(ren), but got " + _children.length + ".");
		}
		final String[] _expectedAnnos = new String[] {"core:location"};
		// Arrays.equals requires the same length and order, so a missing, extra or renamed
		// annotation all fail here.
		if (!Arrays.equals(_anno_names, _expectedAnnos)) {
			throw new common.exceptions.SilverError("Production silver:extension:autoattr:threadSynDcl expected " + common.Util.namesToString(_expectedAnnos, "no") + " annotation(s), but got " + common.Util.namesToString(_anno_names, "none") + ".");
		}
		Object a_inh = null;
		Object a_syn = null;
		Object a_children = null;
		Object a_location = null;
		try {
			a_inh = common.Reflection.reify(new common.BaseTypeRep("String"), _children[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadSynDcl", "inh", 3, 0, e);
		}
		try {
			a_syn = common.Reflection.reify(new common.BaseTypeRep("String"), _children[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadSynDcl", "syn", 3, 1, e);
		}
		try {
			a_children = common.Reflection.reify(new common.ListTypeRep(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0])), _children[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:extension:autoattr:threadSynDcl", "children", 3, 2, e);
		}
		try {
			// The location is read from the first annotation child, which the check above
			// guarantees is the one named core:location.
			a_location = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), _anno_children[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:extension:autoattr:threadSynDcl", "core:location", e);
		}
		return new PthreadSynDcl(a_inh, a_syn, a_children, a_location);
	}
	// A single shared factory instance builds this production from positional children and
	// annotations.
	public static final common.NodeFactory<NProductionStmt> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NProductionStmt> {
		/**
		 * Positions 0 to 2 map to inh, syn and children, and annotations[0] is the location;
		 * shorter arrays throw ArrayIndexOutOfBoundsException because lengths are not checked.
		 */
		public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
			return new PthreadSynDcl(children[0], children[1], children[2], annotations[0]);
		}
		public final common.FunctionTypeRep getType() {
			// The named parameter is listed as "core:location", the annotation name reify expects.
			return new common.FunctionTypeRep(new common.BaseTypeRep("silver:definition:core:ProductionStmt", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.ListTypeRep(new common.BaseTypeRep("silver:definition:core:Name", new common.TypeRep[0]))}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
		}
		/**
		 * Reports the production's full name, the same string getName returns.
		 */
		public final String toString() {
			return "silver:extension:autoattr:threadSynDcl";
		}
	}
	
}
