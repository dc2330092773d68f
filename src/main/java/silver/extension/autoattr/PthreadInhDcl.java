/*
 * Defines a Silver production statement that threads one inherited attribute through a list of
 * named children by forwarding to ordinary attribute equations. It holds three lazily demanded
 * children and a location annotation: the inherited attribute name, the synthesized attribute name
 * and the list of child names. The forward pairs each name with the one before it. Unless the
 * later name is the production's left-hand side, it emits `later.inh = earlier.syn`, or `later.inh
 * = earlier.inh` when the earlier name is the left-hand side, and joins the results into one
 * statement. The static tables hold the unparse equation and the local lhsName, which is read from
 * the enclosing frame's signature; they stay unset until initProductionAttributeDefinitions fills
 * them, and reify rebuilds the node from a reflected AST.
 */
package silver.extension.autoattr;

import common.AttributeSection;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.ListTypeRep;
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

import core.PbogusLoc;
import core.Pfoldr;
import core.Pimplode;
import core.Pmap;
import core.Ptail;
import core.PzipWith;
import core.reflect.NAST;

import java.util.Arrays;

import silver.definition.core.NBlockContext;
import silver.definition.core.NName;
import silver.definition.core.NProductionStmt;
import silver.definition.core.Paccess;
import silver.definition.core.PattributeDef;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PconcreteDefLHS;
import silver.definition.core.PerrorProductionStmt;
import silver.definition.core.PproductionStmtAppend;
import silver.definition.core.PqName;
import silver.definition.core.PqNameAttrOccur;
import silver.definition.core.PqNameId;
import silver.definition.core.TDot_t;
import silver.definition.core.TEqual_t;
import silver.definition.core.TSemi_t;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;

/**
 * Attribute tables are static and shared by every instance; per-instance state is only the three
 * children and the location.
 */
public final class PthreadInhDcl extends NProductionStmt {
  /**
   * Child positions, matching the order used by the constructor, getChild, getChildLazy and
   * childTypes.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;
  public static final int i_children = 2;
  public final static Class<?>[] childTypes = {StringCatter.class, StringCatter.class, DecoratedNode.class};
  /**
   * The local slot count comes from the generated Init tables; an index such as lhsName's selects
   * the same entry in occurs_local, localAttributes and localInheritedAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_autoattr_threadInhDcl;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * Indexed by global attribute numbers; slots not assigned here stay null, and this file fills
   * only the unparse slot and the lhsName local.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * The outer index is the child position; inner arrays are not allocated in this file, so
   * getChildInheritedAttributes yields null for any child whose row is still unset.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [3][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  /**
   * Each child field first holds whatever the caller passed, possibly a thunk, and is overwritten
   * with its demanded value when its getter first runs.
   */
  private Object child_inh;
  private Object child_syn;
  private Object child_children;
  /**
   * Stores children unevaluated; the location goes to the superclass, from which every node built
   * in evalForward reads it back.
   */
  public PthreadInhDcl(final Object c_inh, final Object c_syn, final Object c_children, final Object a_core_location) {
    super(a_core_location);

    this.child_inh = c_inh;
    this.child_syn = c_syn;
    this.child_children = c_children;
  }
  @SuppressWarnings("unchecked")
  public final StringCatter getChild_inh() {
    // Util.demand forces the value, and the assignment caches it so later calls skip
    // re-evaluation; the cast fails if the child is not a StringCatter.
    return (StringCatter) (this.child_inh = Util.demand(this.child_inh));
  }
  @SuppressWarnings("unchecked")
  public final StringCatter getChild_syn() {
    return (StringCatter) (this.child_syn = Util.demand(this.child_syn));
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_children() {
    return (ConsCell) (this.child_children = Util.demand(this.child_children));
  }
  public Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_inh();
    case 1: return this.getChild_syn();
    case 2: return this.getChild_children();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so a child that has not been demanded comes back
   * as a thunk; out-of-range indices give null, as in getChild.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return this.child_inh;
    case 1: return this.child_syn;
    case 2: return this.child_children;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  /**
   * Returning true makes decoration use evalForward's tree for attributes this production does not
   * define itself.
   */
  public boolean hasForward() {
    return true;
  }
  // Forwards to one equation per adjacent pair of children, each taking its inh value from its predecessor
  public Node evalForward(final DecoratedNode context) {
    // foldr nests as append(s1, append(s2, ... base)); with a single name the zip yields no
    // statements, so the forward is just the base statement.
    return (NProductionStmt)Pfoldr.invoke(new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // Partial application supplies only the location argument, leaving both statements open
        // for the fold to pass.
        return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The location thunks read it from the undecorated node, so every generated node
            // carries this statement's source location.
            return ((NProductionStmt)context.undecorate()).getAnno_core_location();
          }
        })});
      }
    }),
    new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // An error statement with an empty message list reports no errors, serving as the neutral
        // base of the fold and as the result for skipped pairs.
        return new PerrorProductionStmt(ConsCell.nil, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return ((NProductionStmt)context.undecorate()).getAnno_core_location();
          }
        }));
      }
    }),
    new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // zipWith receives tail(children) and then children, so `first` is each name and `second`
        // the name before it, and the zip stops at the shorter list. Example with children [a, b,
        // lhs, c] and lhsName lhs: the pairs (b,a), (lhs,b) and (c,lhs) give b.inh = a.syn, an
        // empty statement, and c.inh = lhs.inh.
        return PzipWith.invoke(new NodeFactory<NProductionStmt>() {
  	      public final NProductionStmt invoke(final Object[] children, final Object[] namedNotation) {
            final Object first = children[0];
            final Object second = children[1];
            // Decorates first to get its name string and compares it with lhsName; only when they
            // differ is an attribute definition built, otherwise the pair yields the empty error
            // statement.
            return ((StringCatter)((NName)Util.demand(first)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)).toString().compareTo(((StringCatter)context.localAsIs(Init.lhsName__ON__silver_extension_autoattr_threadInhDcl)).toString()) != 0 ? new PattributeDef(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new PconcreteDefLHS(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // The equation's target is the later name, wrapped as a concrete definition
                    // left-hand side.
                    return new PqNameId((NName)Util.demand(first), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                  }
                }));
              }
            }),
            new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Tokens in the generated syntax get a bogus location rather than this statement's
                // location.
                return new TDot_t(new StringCatter("."), PbogusLoc.invoke());
              }
            }),
            new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // The attribute defined on the target is always the inh child, passed lazily
                    // as the qualified name.
                    return PqName.invoke(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                      }
                    }),
                    context.childAsIsLazy(0));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                  }
                }));
              }
            }),
            new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new TEqual_t(new StringCatter("="), PbogusLoc.invoke());
              }
            }),
            new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Paccess(new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PbaseExpr(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        // The right-hand side reads an attribute from the earlier name.
                        return new PqNameId((NName)Util.demand(second), new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                      }
                    }));
                  }
                }),
                new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new TDot_t(new StringCatter("."), PbogusLoc.invoke());
                  }
                }),
                new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return PqName.invoke(new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                          }
                        }),
                        new Thunk(new Thunk.Evaluable() {
                          public final Object eval() {
                            // Picks inh when the earlier name is the left-hand side and syn for
                            // any other child; e.g. with inh "env" and syn "envOut", the pair
                            // (b,a) reads a.envOut, while (c,lhs) reads lhs.env.
                            return ((StringCatter)((NName)Util.demand(second)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name)).toString().compareTo(((StringCatter)context.localAsIs(Init.lhsName__ON__silver_extension_autoattr_threadInhDcl)).toString()) == 0 ? (StringCatter)context.childAsIs(0) : (StringCatter)context.childAsIs(1);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return ((NProductionStmt)context.undecorate()).getAnno_core_location();
                  }
                }));
              }
            }),
            new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke());
              }
            }),
            new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((NProductionStmt)context.undecorate()).getAnno_core_location();
              }
            })) : new PerrorProductionStmt(ConsCell.nil, new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((NProductionStmt)context.undecorate()).getAnno_core_location();
              }
            }));
          }
  		  // The lambda's type is two Names to a ProductionStmt, matching the pair that zipWith
  		  // passes it.
  		  public final FunctionTypeRep getType() {
  		    // silver:definition:core:ProductionStmt(silver:definition:core:Name, silver:definition:core:Name, )
  		    return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]), new BaseTypeRep("silver:definition:core:Name", new TypeRep[0])}, new String[0], new TypeRep[0]);
  		  }
  		  public final String toString() {
  			return "lambda at silver:extension:autoattr:Threaded.sv:110:8";
  		  }
        },
        new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The first zip list is the child list shifted by one, so it starts at the second
            // name.
            return Ptail.invoke(context.childAsIsLazy(2));
          }
        }),
        context.childAsIsLazy(2));
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:extension:autoattr:threadInhDcl";
  }
  public final BaseTypeRep getType() {
    try {
      // Forces each child and unifies its reflected type with the declared one; a mismatch throws,
      // and a SilverException raised in the block is rethrown as a TraceException naming the
      // child.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:extension:autoattr:threadInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:extension:autoattr:threadInhDcl'", e);
    }
    try {
      // The list child must unify with a list of Name.
      if (!TypeRep.unify(new ListTypeRep(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0])), Reflection.getType(this.getChild_children()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'children' of production 'silver:extension:autoattr:threadInhDcl'", e);
    }
    return new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
  }
  static void initProductionAttributeDefinitions() {
    // Equation 'unparse'
    synthesizedAttributes[silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Builds `thread <inh>, <syn> on <names>;` with the names unparsed and joined by ", ";
        // e.g. inh "env", syn "envOut" and names a and b give "thread env, envOut on a, b;".
        return new StringCatter(new StringCatter("thread "), new StringCatter(((StringCatter)context.childAsIs(0)), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)context.childAsIs(1)), new StringCatter(new StringCatter(" on "), new StringCatter(Pimplode.invoke(new StringCatter(", "), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // An attribute section maps unparse over the names undecorated, so the names need no
            // decoration here.
            return Pmap.invoke(new AttributeSection.Undecorated(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Name, context), context.childAsIsLazy(2));
          }
        })), new StringCatter(";")))))));
      }
    };
    // Equation 'lhsName'
    localAttributes[Init.lhsName__ON__silver_extension_autoattr_threadInhDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Takes the element name of the output in the enclosing frame's signature, decorating each
        // intermediate node in this context; the forward compares child names against this value.
        return (StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement);
      }
    };
  }
  public static PthreadInhDcl reify(final TypeRep resultTy, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
    // Annotation names and ASTs must pair one to one; the assert runs only when assertions are
    // enabled.
    assert(annoNames.length ==  annoASTs.length);
    int ia_core_location = 0;
    {
      TypeRep givenTy = new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]);
      // The expected result type must unify with ProductionStmt before any child is reified.
      if (!TypeRep.unify(resultTy, givenTy)) {
        throw new SilverError("reify is constructing " + resultTy.toString() + ", but found " + givenTy.toString() + " production silver:extension:autoattr:threadInhDcl AST.");
      }
    }
    // Exactly three child ASTs are accepted, in the order inh, syn, children.
    if (childASTs.length != 3) {
      throw new SilverError("Production silver:extension:autoattr:threadInhDcl expected 3 child(ren), but got " + childASTs.length + ".");
    }
    {
      String[] expectedNames = {"core:location"};
      // Arrays.equals requires exactly the single annotation core:location; any extra, missing or
      // different name is rejected.
      if (!Arrays.equals(annoNames, expectedNames)) {
          throw new SilverError("Production silver:extension:autoattr:threadInhDcl expected " + Util.namesToString(expectedNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
      }
    }
    Object c_inh = null;
    {
      try {
        // A reification failure is rethrown with the production name, child name, child count 3
        // and index, so the trace shows which child failed.
        c_inh = Reflection.reify(new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:extension:autoattr:threadInhDcl", "inh", 3, 0, e);
      }
    }
    Object c_syn = null;
    {
      try {
        c_syn = Reflection.reify(new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:extension:autoattr:threadInhDcl", "syn", 3, 1, e);
      }
    }
    Object c_children = null;
    {
      try {
        c_children = Reflection.reify(new ListTypeRep(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0])), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:extension:autoattr:threadInhDcl", "children", 3, 2, e);
      }
    }
    Object a_core_location = null;
    {
      try {
        // annoASTs[0] is the location, since the name check above matched exactly one entry.
        a_core_location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[0]), annoASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:extension:autoattr:threadInhDcl", "core:location", e);
      }
    }
    return new PthreadInhDcl(c_inh, c_syn, c_children, a_core_location);
  }
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public Factory() {}
    public final NProductionStmt invoke(final Object[] children, final Object[] annotations) {
      // Expects at least three children and one annotation, in the order declared by getType
      // below.
      return new PthreadInhDcl(children[0], children[1], children[2], annotations[0]);
    }
    public final FunctionTypeRep getType() {
      // silver:definition:core:ProductionStmt(String, String, [silver:definition:core:Name], )
      return new FunctionTypeRep(new BaseTypeRep("silver:definition:core:ProductionStmt", new TypeRep[0]), new TypeRep[] {new BaseTypeRep("String"), new BaseTypeRep("String"), new ListTypeRep(new BaseTypeRep("silver:definition:core:Name", new TypeRep[0]))}, new String[] {"core:location"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[0])});
    }
    public final String toString() {
      return "silver:extension:autoattr:threadInhDcl";
    }
  }
}
