/*
 * Builds and evaluates one concrete-syntax node with eight children: a keyword, a left
 * parenthesis, a qualified terminal name, a comma, a string literal, a comma, a nested AST_c node
 * and a right parenthesis, plus a core:location annotation. Children are stored possibly
 * unevaluated and are forced and cached by their getters. Attribute definitions live in static
 * tables shared by every instance and are filled by initProductionAttributeDefinitions. The ast
 * attribute and the errors contribution both read the local locReifyRes, which reifies the nested
 * child's own ast into a core:Location, so a bad location becomes an error message plus a
 * placeholder location. Instances are built by the constructor, by Factory from raw child values,
 * or by the static reify from reflective ASTs after type, arity and annotation checks.
 */
package silver.reflect.concretesyntax;

/**
 * A node of nonterminal AST_c whose per-child storage and attribute lookup are defined here, while
 * the location annotation is held by NAST_c.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 extends NAST_c {
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final Object c_keyword, final Object c_lparen, final Object c_terminalName, final Object c_comma1, final Object c_lexeme, final Object c_comma2, final Object c_location, final Object c_rparen, final Object a_core_location) {
    // The annotation goes to the NAST_c constructor; the eight children are kept exactly as
    // passed, possibly still unevaluated, and are forced only when a getter asks for them.
    super(a_core_location);

    childKeyword = c_keyword;
    childLparen = c_lparen;
    child_terminalName = c_terminalName;
    childComma1 = c_comma1;
    child_lexeme = c_lexeme;
    childComma2 = c_comma2;
    child_location = c_location;
    childRparen = c_rparen;
  }

  /**
   * Index constants 0 to 7 fix each child's position; getChild, getChildLazy, the attribute code,
   * childTypes and reify's error reports all rely on them matching the constructor's argument
   * order.
   */
  public static final int i__G_7 = 0;
  private Object childKeyword;
  public final silver.reflect.concretesyntax.TTerminal_kwd getChild__G_7() {
    // demand forces a possibly lazy value and the result is written back into the field, so later
    // calls see the forced value; the cast throws ClassCastException if the stored value has
    // another type.
    return (silver.reflect.concretesyntax.TTerminal_kwd) (childKeyword = common.Util.demand(childKeyword));
  }
  public static final int i__G_6 = 1;
  private Object childLparen;
  public final silver.reflect.concretesyntax.TLParen_t getChild__G_6() {
    return (silver.reflect.concretesyntax.TLParen_t) (childLparen = common.Util.demand(childLparen));
  }
  public static final int i_terminalName = 2;
  private Object child_terminalName;
  public final silver.reflect.concretesyntax.TQName_t getChild_terminalName() {
    return (silver.reflect.concretesyntax.TQName_t) (child_terminalName = common.Util.demand(child_terminalName));
  }
  public static final int i__G_4 = 3;
  private Object childComma1;
  public final silver.reflect.concretesyntax.TComma_t getChild__G_4() {
    return (silver.reflect.concretesyntax.TComma_t) (childComma1 = common.Util.demand(childComma1));
  }
  public static final int i_lexeme = 4;
  private Object child_lexeme;
  public final silver.reflect.concretesyntax.TString_t getChild_lexeme() {
    return (silver.reflect.concretesyntax.TString_t) (child_lexeme = common.Util.demand(child_lexeme));
  }
  public static final int i__G_2 = 5;
  private Object childComma2;
  public final silver.reflect.concretesyntax.TComma_t getChild__G_2() {
    return (silver.reflect.concretesyntax.TComma_t) (childComma2 = common.Util.demand(childComma2));
  }
  public static final int i_location = 6;
  private Object child_location;
  /**
   * The only nonterminal child, so it is the one child that gets decorated with inherited
   * attributes and whose own attributes (unparse, ast, location annotation) are read below.
   */
  public final silver.reflect.concretesyntax.NAST_c getChild_location() {
    return (silver.reflect.concretesyntax.NAST_c) (child_location = common.Util.demand(child_location));
  }
  public static final int i__G_0 = 7;
  private Object childRparen;
  public final silver.reflect.concretesyntax.TRParen_t getChild__G_0() {
    return (silver.reflect.concretesyntax.TRParen_t) (childRparen = common.Util.demand(childRparen));
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its getter; an index outside 0 to 7 yields null rather
    // than an exception.
    switch (index) {
    case i__G_7: return getChild__G_7();
    case i__G_6: return getChild__G_6();
    case i_terminalName: return getChild_terminalName();
    case i__G_4: return getChild__G_4();
    case i_lexeme: return getChild_lexeme();
    case i__G_2: return getChild__G_2();
    case i_location: return getChild_location();
    case i__G_0: return getChild__G_0();
    default: return null;
    }
  }

  @Override
  public java.lang.Object getChildLazy(final int index) {
    // Returns the stored value without demand, so the result may be an unevaluated wrapper or a
    // value an earlier getter already forced and wrote back.
    switch (index) {
    case i__G_7: return childKeyword;
    case i__G_6: return childLparen;
    case i_terminalName: return child_terminalName;
    case i__G_4: return childComma1;
    case i_lexeme: return child_lexeme;
    case i__G_2: return childComma2;
    case i_location: return child_location;
    case i__G_0: return childRparen;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the eight index constants, the childTypes array and the count checked in
    // reify.
    return 8;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // These lookups index the static tables directly, so a key outside the table throws
    // ArrayIndexOutOfBoundsException and a slot that was never filled returns null.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy [] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy [] getChildInheritedAttributes(final int key) {
    // Only the row for the location child is allocated in the static block; keys for the seven
    // terminal children return null.
    return childInheritedAttributes[key];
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
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
  }

  @Override
  public boolean hasForward() {
    // Because no forward is claimed, callers are expected not to reach evalForward, which throws
    // SilverInternalError if they do.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 erroneously claimed to forward");
  }

  @Override
  public final common.BaseTypeRep getType() {
    // Forces each child in declaration order and unifies its runtime type with the declared type;
    // the first mismatch or failure is rethrown as a TraceException naming that child, so later
    // children are not checked.
    try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), common.Reflection.getType(getChild__G_7()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_7\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), common.Reflection.getType(getChild__G_6()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_6\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), common.Reflection.getType(getChild_terminalName()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'terminalName\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), common.Reflection.getType(getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_4\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:String_t"), common.Reflection.getType(getChild_lexeme()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'lexeme\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_2\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    try {
     // The nested child is checked against AST_c built with an empty parameter list, the same form
     // used for the result type below.
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]), common.Reflection.getType(getChild_location()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'location\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    try {
     if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), common.Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0\'", e);
    }
    // The result is AST_c with no type arguments whenever all eight checks pass.
    return new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]);
  }

  /**
   * Fills slots of the shared static tables keyed by Init constants; until it runs those slots are
   * null. It defines unparse, the local locReifyRes, ast, and a base value for the errors
   * collection attribute.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Concatenates the literal pieces with the two terminal lexemes and the nested child's
        // unparse; for a terminal name Foo, a lexeme "a" and a child printing as L, the result is
        // terminal(Foo, "a", L).
        return new common.StringCatter(new common.StringCatter("terminal("), new common.StringCatter(((silver.reflect.concretesyntax.TQName_t) context.childAsIs(i_terminalName)).lexeme, new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(((silver.reflect.concretesyntax.TString_t) context.childAsIs(i_lexeme)).lexeme, new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childDecorated(i_location).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c), new common.StringCatter(")")))))));
      }
    };
    localAttributes[Init.locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Builds a one-argument function object and applies it at once to the nested child's ast
        // attribute, fetched lazily so that ast is computed only when reification demands it.
        return new common.NodeFactory<core.NEither>() {
          public final core.NEither invoke(final Object[] args, final Object[] namedArgs) {
            // Exactly one positional argument and no named ones are expected; these checks only
            // run with Java assertions enabled.
            assert args != null && args.length == 1;
            assert namedArgs == null || namedArgs.length == 0;
              final common.TypeRep resultType = new common.BaseTypeRep("core:Location", new common.TypeRep[0]);

            // reifyChecked yields an Either: a left holding a String message when the AST cannot
            // become a Location, or a right holding the Location.
            return common.Reflection.reifyChecked(resultType, (core.reflect.NAST)common.Util.demand(args[0]));
          }

          public final common.FunctionTypeRep getType() {
            return new common.FunctionTypeRep(new common.BaseTypeRep("core:Either", new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:Location", new common.TypeRep[0])}), new common.TypeRep[] {new common.BaseTypeRep("core:reflect:AST", new common.TypeRep[0])}, new String[0], new common.TypeRep[0]);
          }
          // Gives the function object the printable name reify.
          public final java.lang.String toString() { return "reify"; }
        }.invoke(new Object[] {context.childDecoratedSynthesizedLazy(i_location, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c)}, null);
      }
    };
    // Produces a reflective terminal AST from the name lexeme, the decoded literal text and the
    // reified location, each of the last two wrapped in a Thunk so neither is computed until used.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new core.reflect.PterminalAST(((silver.reflect.concretesyntax.TQName_t) context.childAsIs(i_terminalName)).lexeme, new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return core.PunescapeString.invoke(new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Passes start 1 and end length minus 1 of the literal lexeme; for a
                // four-character lexeme "ab" with its quotes, the bounds are 1 and 3, and the
                // resulting text is then passed through unescapeString.
                return core.Psubstring.invoke(1, new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return java.lang.Integer.valueOf(((silver.reflect.concretesyntax.TString_t) context.childAsIs(i_lexeme)).lexeme.length()).intValue() - 1;
                  }
                }), ((silver.reflect.concretesyntax.TString_t) context.childAsIs(i_lexeme)).lexeme);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // fromRight takes the Location from a right result of locReifyRes and otherwise falls
            // back to bogusLoc, so a failed reification still gives the terminal AST a location.
            return (core.NLocation)core.PfromRight.invoke(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0)), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return core.PbogusLoc.invoke();
              }
            }));
          }
        }));
      }
    };
    // The errors slot is shared by all contributions to this collection attribute, so an existing
    // collection object is kept and only created when the slot is still empty; setBase then
    // installs this node's base value into it.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new common.Thunk(new common.Thunk.Evaluable() {
          public final common.ConsCell eval() {
            // Fetches the decorated locReifyRes lazily; it is forced only when the match below
            // starts.
            final common.Thunk<common.DecoratedNode> currMatch = new common.Thunk(new common.Thunk.Evaluable() {
              public final common.DecoratedNode eval() {
                return context.localDecorated(Init.locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0);
              }
            });
            // subpattern match function
            common.PatternLazy<common.DecoratedNode, common.ConsCell> subMatch = new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
              @Override
              public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                // Loops so that a scrutinee that is neither left nor right can be replaced by its
                // forward and matched again.
                while (true) {
                  common.DecoratedNode scrutinee = scrutineeIter;
                
                  common.Node scrutineeNode = scrutinee.undecorate();
                  // A left means reification failed; its child 0 is the message, read through a
                  // thunk so it is not forced until the error needs it.
                  if (scrutineeNode instanceof core.Pleft) {
                    final common.Thunk<common.StringCatter> pvMsg = new common.Thunk(new common.Thunk.Evaluable() {
                      public final common.StringCatter eval() {
                        return (common.StringCatter)scrutinee.childAsIs(0);
                      }
                    });
                    return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable() {
                      public final common.ConsCell eval() {
                        final common.Thunk<common.StringCatter> msg = new common.Thunk(new common.Thunk.Evaluable() {
                          public final common.StringCatter eval() {
                            return (common.StringCatter)pvMsg.eval();
                          }
                        });
                        return core.Pcons.invoke(new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new silver.langutil.Perr(new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // The error is placed at the nested child's own core:location
                                // annotation, not at this node's annotation.
                                return ((silver.reflect.concretesyntax.NAST_c)context.childDecorated(i_location).undecorate()).getAnno_core_location();
                              }
                            }), msg);
                          }
                        }), common.ConsCell.nil);
                      }
                    }).eval();
                  } else if (scrutineeNode instanceof core.Pright) {
                    new common.Thunk(new common.Thunk.Evaluable() {
                      public final core.NLocation eval() {
                        return (core.NLocation)scrutinee.childAsIs(0);
                      }
                    });
                    // A right means the location reified, so this node contributes an empty error
                    // list.
                    return common.ConsCell.nil;
                  } else {
                    // If the value forwards, matching continues on the forward; otherwise Perror
                    // raises a pattern-match failure with the fixed message.
                    if (!scrutineeIter.undecorate().hasForward()) {
                      return (common.ConsCell) core.Perror.invoke(new common.StringCatter("Error: pattern match failed at silver:reflect:concretesyntax ConcreteSyntax.sv:65:6\n"));
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }
            };
            // Runs the match on the forced locReifyRes; the whole result is itself wrapped in a
            // Thunk that is evaluated immediately.
            return subMatch.eval(context, (common.DecoratedNode)currMatch.eval());
          }
        }).eval();
      }
    });
  }

  /**
   * Declared Java classes of the eight children, in the same order as the index constants.
   */
  public static final Class<?>[] childTypes = {silver.reflect.concretesyntax.TTerminal_kwd.class, silver.reflect.concretesyntax.TLParen_t.class, silver.reflect.concretesyntax.TQName_t.class, silver.reflect.concretesyntax.TComma_t.class, silver.reflect.concretesyntax.TString_t.class, silver.reflect.concretesyntax.TComma_t.class, silver.reflect.concretesyntax.NAST_c.class, silver.reflect.concretesyntax.TRParen_t.class};
  /**
   * Local-attribute count taken from Init; it sizes occurs_local, localAttributes and
   * localInheritedAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy [] forwardInheritedAttributes = new common.Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
  public static final common.Lazy [] synthesizedAttributes = new common.Lazy [silver.reflect.concretesyntax.NAST_c.num_syn_attrs];
  /**
   * One row per child, all null until allocated; the static block fills only the location row.
   */
  public static final common.Lazy [][] childInheritedAttributes = new common.Lazy[8][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  static {
    // Sized by the number of inherited attributes of AST_c, since the location child is an AST_c
    // node.
    childInheritedAttributes[i_location] = new common.Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
  }

  public static final class Factory extends common.NodeFactory<silver.reflect.concretesyntax.NAST_c> {
    public final silver.reflect.concretesyntax.NAST_c invoke(final Object[] children, final Object[] annotations) {
      // Maps children positionally to the constructor and takes annotations[0] as the location;
      // shorter arrays cause ArrayIndexOutOfBoundsException.
      return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    public final common.FunctionTypeRep getType() {
      // Describes the constructor as a function from the eight child types to AST_c with one named
      // annotation core:location of type core:Location.
      return new common.FunctionTypeRep(new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]), new common.TypeRep[] {new common.BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), new common.BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), new common.BaseTypeRep("silver:reflect:concretesyntax:String_t"), new common.BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]), new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t")}, new String[] {"core:location"}, new common.TypeRep[] {new common.BaseTypeRep("core:Location", new common.TypeRep[0])});
    }
    public final java.lang.String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0"; }
  }

  /**
   * A single shared Factory instance, usable wherever a NodeFactory for AST_c is needed.
   */
  public static final common.NodeFactory<silver.reflect.concretesyntax.NAST_c> factory = new Factory();

  /**
   * Rebuilds a node from reflective ASTs: checks the requested type, the child count and the
   * annotation names, then reifies each child and the annotation in order, and reports the first
   * failure as a SilverError or a trace exception.
   */
  public static silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 reify(final common.TypeRep resultType, final core.reflect.NAST[] childASTs, final java.lang.String[] annotationNames, final core.reflect.NAST[] annotationASTs) {
    // Names and ASTs must pair up one-to-one; this only runs with Java assertions enabled.
    assert annotationNames.length == annotationASTs.length;
    int annotationIndex = 0;

    final common.TypeRep givenType = new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]);
    // resultType may be a type the caller expects, so unification failure means the caller asked
    // for something other than AST_c.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 AST.");
    }
    // Any count other than eight is rejected before any child is reified.
    if (childASTs.length != 8) {
      throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected 8 child(ren), but got " + childASTs.length + ".");
    }
    final java.lang.String[] expectedAnnotationNames = new java.lang.String[] {
      "core:location"
    };
    // Arrays.equals compares order and exact names, so only the single name core:location passes;
    // an empty array or an extra name fails.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_keyword = null;
    try {
      // Each child is reified against its declared type; a failure is wrapped with the production
      // name, the child name, the child count 8 and the child index, so the failing position is
      // visible.
      c_keyword = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_7", 8, i__G_7, e);
    }

    Object c_lparen = null;
    try {
      c_lparen = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_6", 8, i__G_6, e);
    }

    Object c_terminalName = null;
    try {
      c_terminalName = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "terminalName", 8, i_terminalName, e);
    }

    Object c_comma1 = null;
    try {
      c_comma1 = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_4", 8, i__G_4, e);
    }

    Object c_lexeme = null;
    try {
      c_lexeme = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:String_t"), childASTs[4]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "lexeme", 8, i_lexeme, e);
    }

    Object c_comma2 = null;
    try {
      c_comma2 = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[5]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_2", 8, i__G_2, e);
    }

    Object c_location = null;
    try {
      c_location = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c", new common.TypeRep[0]), childASTs[6]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "location", 8, i_location, e);
    }

    Object c_rparen = null;
    try {
      c_rparen = common.Reflection.reify(new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[7]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_0", 8, i__G_0, e);
    }

    Object annoLocation = null;
    try {
      // annotationIndex++ reads index 0, the only annotation accepted by the name check above.
      annoLocation = common.Reflection.reify(new common.BaseTypeRep("core:Location", new common.TypeRep[0]), annotationASTs[annotationIndex++]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "core:location", e);
    }

    // All children are already reified values, so the new node stores them directly without
    // further checks.
    return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(c_keyword, c_lparen, c_terminalName, c_comma1, c_lexeme, c_comma2, c_location, c_rparen, annoLocation);
  }
}
