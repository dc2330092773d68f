/*
 * Defines the strategy-expression node `printTerm`, which has no children and carries only the two
 * annotations `core:location` and `silver:extension:strategyattr:genName`. Its behaviour lives in
 * static per-production tables of lazy attribute equations, which
 * `initProductionAttributeDefinitions` fills and the instance getters read by index. The main
 * equation, `totalTranslation`, builds an expression tree: `core:unsafeTrace` applied to the
 * enclosing signature's output name and to `core:print(hackUnparse(name) ++ "\n\n",
 * core:unsafeIO())`. Nodes arrive in two ways: `reify` rebuilds one from an AST after checking
 * type, child count and annotation names, and `Factory.invoke` builds one from a raw annotation
 * array.
 */
package silver.extension.strategyattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import core.Ploc;
import core.reflect.NAST;

import silver.definition.core.NBlockContext;
import silver.definition.core.PapplicationEmpty;
import silver.definition.core.PapplicationExpr;
import silver.definition.core.PbaseExpr;
import silver.definition.core.PnameIdLower;
import silver.definition.core.PoneAppExprs;
import silver.definition.core.PplusPlus;
import silver.definition.core.PpresentAppExpr;
import silver.definition.core.PqNameCons;
import silver.definition.core.PqNameId;
import silver.definition.core.PsnocAppExprs;
import silver.definition.core.PstringConst;
import silver.definition.core.TColon_t;
import silver.definition.core.TComma_t;
import silver.definition.core.TIdLower_t;
import silver.definition.core.TLParen_t;
import silver.definition.core.TPlusPlus_t;
import silver.definition.core.TRParen_t;
import silver.definition.core.TString_t;
import silver.definition.env.NNamedSignature;
import silver.definition.env.NNamedSignatureElement;
import silver.metatranslation.PmakeName;
import silver.modification.copper.PnamePrint;
import silver.modification.copper.TPrint_kwd;

/**
 * Production class for `printTerm` under the `StrategyExpr` nonterminal. Every attribute table
 * here is static, so all instances share the same equations, and a lookup returns null until
 * `initProductionAttributeDefinitions` has run. The constructor stores only the two annotations.
 * There are no children and no forward.
 */
public final class PprintTerm extends NStrategyExpr {
  /**
   * Empty because the production has no children. This matches `getNumberOfChildren` returning 0
   * and the empty `childInheritedAttributes` table.
   */
  public static final Class<?> [] childTypes = {
    
  };
  /**
   * Number of local attributes, taken from the shared `Init` counter for this production. It sizes
   * `occurs_local`, `localAttributes` and `localInheritedAttributes`, so all three always have the
   * same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_extension_strategyattr_printTerm;
  /**
   * Names of local attributes, indexed like `localAttributes`. Nothing in this class writes an
   * entry, so `getNameOfLocalAttr` returns whatever the array holds, null unless another class
   * fills it.
   */
  public static final String [] occurs_local = new String [num_local_attrs];
  /**
   * Inherited-attribute equations for a forward tree, one slot per inherited attribute of the
   * nonterminal. This production never forwards, and nothing here assigns a slot, so every lookup
   * through `getForwardInheritedAttributes` yields null unless set elsewhere.
   */
  public static final Lazy [] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  /**
   * Synthesized equations shared by every `printTerm` node, indexed by the nonterminal's `Init`
   * attribute indices. `initProductionAttributeDefinitions` fills the `unparse`,
   * `liftedStrategies`, `isTotal` and `totalTranslation` slots. Any other index stays null here.
   */
  public static final Lazy [] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * Per-child tables of inherited equations, with one row per child. With zero children there are
   * no rows, so `getChildInheritedAttributes` has no valid key.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy [][] {
    
  };
  /**
   * Equations for local attributes, one per `Init` local index. This class assigns none, so
   * `getLocal` returns null for each key unless filled elsewhere.
   */
  public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
  /**
   * For each local attribute, an optional row of inherited equations given to that local when it
   * is decorated. The inner arrays start null, and this class never allocates one.
   */
  public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];

  /**
   * Takes the location annotation first and the `genName` annotation second. `reify` and
   * `Factory.invoke` both pass them in that order, and the superclass stores them.
   */
  public PprintTerm(final Object a_core_location, final Object a_silver_extension_strategyattr_genName) {
    super(a_core_location, a_silver_extension_strategyattr_genName);
  }

  /**
   * Has no children to return, so every index falls through to the default and yields null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    default: return null;
    }}

  /**
   * Lazy-child counterpart of `getChild`. Every index, including negative ones, returns null
   * because the production has no children.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    default: return null;
    }}

  /**
   * Always 0, in agreement with the empty `childTypes` and `childInheritedAttributes`. Callers
   * that loop from 0 to this count therefore never call `getChild`.
   */
  public final int getNumberOfChildren() {
    return 0;}

  /**
   * Reads the shared static table directly. It yields null for any slot
   * `initProductionAttributeDefinitions` did not fill, and throws ArrayIndexOutOfBoundsException
   * for an index outside the nonterminal's synthesized range.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * Returns the inherited-equation row for the local at `key`. The row is null unless something
   * filled it, since this class fills none.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];}

  /**
   * Indexes the zero-row child table, so any key is out of range. The method only matches the
   * shape of the base type for a production that has children.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];}

  /**
   * Declares that `printTerm` does not forward. Its attributes come from the equations in
   * `synthesizedAttributes` instead. Callers are expected to check this before calling
   * `evalForward`.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only when a caller asks for a forward despite `hasForward` returning false. It reports
   * that inconsistency as an internal error naming the production instead of returning a tree.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:extension:strategyattr:printTerm erroneously claimed to forward");
  }

  /**
   * Returns the forward's inherited equation at `index`. Because `hasForward` is false, these
   * slots have no effect on evaluation in this class.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Looks up a local attribute equation by its `Init` key in the shared table. It returns null for
   * each key unless another class has stored one there.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Equals the `Init` counter, so it is also the length of each of the three local tables.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Returns the stored name for a local index, or null if none was recorded. Indices at or above
   * `num_local_attrs` throw.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }


  /**
   * Fully qualified production name. The same string appears in the error messages of
   * `evalForward` and `reify` and in `Factory.toString`, so it should be changed in all of them
   * together.
   */
  public String getName() { return "silver:extension:strategyattr:printTerm"; }
  /**
   * Builds a fresh nonterminal type with no type arguments on each call, the same type `reify`
   * unifies against.
   */
  public final BaseTypeRep getType() {
    return new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {});
  }
  /**
   * Fills the shared static equation tables for this production. It must run before any
   * `printTerm` node is asked for these attributes, or `getSynthesized` hands back null. Every
   * equation is a `Lazy` that is evaluated against the `DecoratedNode` passed in, so nothing is
   * computed here except the table entries themselves.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse text is the constant `printTerm` for every instance, whatever the context. A
    // fresh StringCatter is created on each evaluation.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return new StringCatter("printTerm");
        }
      };
    // `liftedStrategies` is a collection attribute, so the slot holds a `CAliftedStrategies`
    // object that combines contributions rather than a plain equation. The object is created only
    // if the slot is still empty, which keeps any contributions already attached. `setBase` then
    // supplies the starting value.
    if (synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)(synthesizedAttributes[Init.silver_extension_strategyattr_liftedStrategies__ON__silver_extension_strategyattr_StrategyExpr])).setBase(new Lazy() {
        // Base value of the collection: the empty list `ConsCell.nil`. With no children and no
        // contributions added here, a `printTerm` node adds no lifted strategies of its own.
        public final Object eval(final DecoratedNode context) {
          return ConsCell.nil;
        }
       });
    // `isTotal` is the constant true for every `printTerm` node. Accordingly, `totalTranslation`
    // below is defined unconditionally and does not depend on any condition of the node.
    synthesizedAttributes[Init.silver_extension_strategyattr_isTotal__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          return ((Boolean)(true));
        }
      };
    // Builds the expression tree that stands for this strategy: `core:unsafeTrace(<output name>,
    // core:print(hackUnparse(<output name>) ++ "\n\n", core:unsafeIO()))`. The output name is read
    // from the `frame` inherited by this node, so `frame` must be supplied before the name thunks
    // are forced. Each child is wrapped in a Thunk, so subtrees are built only when demanded.
    synthesizedAttributes[Init.silver_extension_strategyattr_totalTranslation__ON__silver_extension_strategyattr_StrategyExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          // Application node. Its arguments in order are the function expression, the opening
          // parenthesis token, the argument list, the closing parenthesis token and the node's
          // location. Every application below follows the same five-part shape.
          return new PapplicationExpr(
              new Thunk(new Thunk.Evaluable() {
                public final Object eval(){
                  // Function position of the outer call: a plain expression that is just the
                  // qualified name `core:unsafeTrace`, followed by its location.
                  return new PbaseExpr(
                      new Thunk(new Thunk.Evaluable() {
                        public final Object eval(){
                          // Qualified name built as head, colon and rest. Here the head is `core`
                          // and the rest is a `PqNameId` holding `unsafeTrace`, giving the
                          // two-part name `core:unsafeTrace`.
                          return new PqNameCons(
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  // Lower-case identifier name node. It takes the identifier token
                                  // and, separately, a location holding the same numbers as the
                                  // token's own Ploc.
                                  return new PnameIdLower(
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          // Identifier token with text `core`. Its Ploc names the
                                          // file `StrategyUtils.sv`, and the token carries the
                                          // position numbers written alongside it.
                                          return new TIdLower_t(
                                              new StringCatter("core"),
                                              new Ploc(
                                                  new StringCatter("StrategyUtils.sv"),
                                                  Integer.valueOf(16),
                                                  Integer.valueOf(6),
                                                  Integer.valueOf(16),
                                                  Integer.valueOf(10),
                                                  Integer.valueOf(325),
                                                  Integer.valueOf(329)));
                                        }
                                      }),
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          // Location of the name node. It repeats the numbers of
                                          // the token in the sibling thunk, so the name and its
                                          // token report the same span.
                                          return new Ploc(
                                              new StringCatter("StrategyUtils.sv"),
                                              16,
                                              6,
                                              16,
                                              10,
                                              325,
                                              329);
                                        }
                                      }));
                                }
                              }),
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  // The `:` token between `core` and `unsafeTrace`. Its position
                                  // pair 329, 330 sits between the 325, 329 of `core` and the 330,
                                  // 341 of `unsafeTrace`.
                                  return new TColon_t(
                                      new StringCatter(":"),
                                      new Ploc(
                                          new StringCatter("StrategyUtils.sv"),
                                          Integer.valueOf(16),
                                          Integer.valueOf(10),
                                          Integer.valueOf(16),
                                          Integer.valueOf(11),
                                          Integer.valueOf(329),
                                          Integer.valueOf(330)));
                                }
                              }),
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  // Last segment of the qualified name. A `PqNameId` ends the
                                  // chain, whereas a `PqNameCons` continues it.
                                  return new PqNameId(
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          return new PnameIdLower(
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  // Identifier token `unsafeTrace`, the function that
                                                  // the outer application calls.
                                                  return new TIdLower_t(
                                                      new StringCatter("unsafeTrace"),
                                                      new Ploc(
                                                          new StringCatter("StrategyUtils.sv"),
                                                          Integer.valueOf(16),
                                                          Integer.valueOf(11),
                                                          Integer.valueOf(16),
                                                          Integer.valueOf(22),
                                                          Integer.valueOf(330),
                                                          Integer.valueOf(341)));
                                                }
                                              }),
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  return new Ploc(
                                                      new StringCatter("StrategyUtils.sv"),
                                                      16,
                                                      11,
                                                      16,
                                                      22,
                                                      330,
                                                      341);
                                                }
                                              }));
                                        }
                                      }),
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          return new Ploc(
                                              new StringCatter("StrategyUtils.sv"),
                                              16,
                                              11,
                                              16,
                                              22,
                                              330,
                                              341);
                                        }
                                      }));
                                }
                              }),
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  // Location of the whole qualified name. Its pair 325, 341
                                  // encloses the 325, 329 of `core` and the 330, 341 of
                                  // `unsafeTrace`.
                                  return new Ploc(
                                      new StringCatter("StrategyUtils.sv"),
                                      16,
                                      6,
                                      16,
                                      22,
                                      325,
                                      341);
                                }
                              }));
                        }
                      }),
                      new Thunk(new Thunk.Evaluable() {
                        public final Object eval(){
                          return new Ploc(
                              new StringCatter("StrategyUtils.sv"),
                              16,
                              6,
                              16,
                              22,
                              325,
                              341);
                        }
                      }));
                }
              }),
              new Thunk(new Thunk.Evaluable() {
                public final Object eval(){
                  // Opening parenthesis of the outer call. Each application takes explicit
                  // parenthesis tokens as children alongside its argument list.
                  return new TLParen_t(
                      new StringCatter("("),
                      new Ploc(
                          new StringCatter("StrategyUtils.sv"),
                          Integer.valueOf(16),
                          Integer.valueOf(22),
                          Integer.valueOf(16),
                          Integer.valueOf(23),
                          Integer.valueOf(341),
                          Integer.valueOf(342)));
                }
              }),
              new Thunk(new Thunk.Evaluable() {
                public final Object eval(){
                  // Two-argument list for `unsafeTrace`. A `PsnocAppExprs` appends one argument,
                  // after a comma token, to an existing list. Here the existing list is a
                  // `PoneAppExprs` holding the first argument, which gives `(name, print(...))`.
                  return new PsnocAppExprs(
                      new Thunk(new Thunk.Evaluable() {
                        public final Object eval(){
                          // Single-element argument list holding the first argument, the output
                          // name. It is later extended by the enclosing snoc.
                          return new PoneAppExprs(
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  // Marks the argument as present, wrapping the actual expression.
                                  return new PpresentAppExpr(
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          return new PbaseExpr(
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  // Unqualified name whose name node comes from
                                                  // `PmakeName` rather than from a literal token. The
                                                  // argument therefore refers to whatever output
                                                  // element name the surrounding signature has.
                                                  return new PqNameId(
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          // Builds a `Name` node from a string and a location.
                                                          // The string is the output element name looked up
                                                          // below, and the location comes from the next thunk.
                                                          return PmakeName.invoke(
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  // Walks from this node to the name: the inherited
                                                                  // `frame` as a BlockContext, then its `signature`,
                                                                  // then that signature's `outputElement`, then its
                                                                  // `elementName`. Each step decorates the
                                                                  // intermediate node with this node as parent before
                                                                  // reading its synthesized attribute. If `frame` was
                                                                  // not supplied to this node, the chain cannot
                                                                  // complete when forced.
                                                                  return (StringCatter)(((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement));
                                                                }
                                                              }),
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  // Location given to the made name. It is the same
                                                                  // span that the surrounding expression nodes repeat
                                                                  // down to the present-argument wrapper.
                                                                  return new Ploc(
                                                                      new StringCatter("StrategyUtils.sv"),
                                                                      17,
                                                                      8,
                                                                      17,
                                                                      60,
                                                                      351,
                                                                      403);
                                                                }
                                                              }));
                                                        }
                                                      }),
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new Ploc(
                                                              new StringCatter("StrategyUtils.sv"),
                                                              17,
                                                              8,
                                                              17,
                                                              60,
                                                              351,
                                                              403);
                                                        }
                                                      }));
                                                }
                                              }),
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  return new Ploc(
                                                      new StringCatter("StrategyUtils.sv"),
                                                      17,
                                                      8,
                                                      17,
                                                      60,
                                                      351,
                                                      403);
                                                }
                                              }));
                                        }
                                      }),
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          return new Ploc(
                                              new StringCatter("StrategyUtils.sv"),
                                              17,
                                              8,
                                              17,
                                              60,
                                              351,
                                              403);
                                        }
                                      }));
                                }
                              }),
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  return new Ploc(
                                      new StringCatter("StrategyUtils.sv"),
                                      17,
                                      8,
                                      17,
                                      60,
                                      351,
                                      403);
                                }
                              }));
                        }
                      }),
                      new Thunk(new Thunk.Evaluable() {
                        public final Object eval(){
                          // Comma token between `unsafeTrace`'s first argument, the output name,
                          // and its second argument, the `print` call.
                          return new TComma_t(
                              new StringCatter(","),
                              new Ploc(
                                  new StringCatter("StrategyUtils.sv"),
                                  Integer.valueOf(17),
                                  Integer.valueOf(60),
                                  Integer.valueOf(17),
                                  Integer.valueOf(61),
                                  Integer.valueOf(403),
                                  Integer.valueOf(404)));
                        }
                      }),
                      new Thunk(new Thunk.Evaluable() {
                        public final Object eval(){
                          // Second argument of `unsafeTrace`, marked present, whose expression is
                          // the `core:print(...)` application.
                          return new PpresentAppExpr(
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  // Application of `core:print`, with the same five parts as the
                                  // outer call: function, `(`, two-argument list, `)` and
                                  // location.
                                  return new PapplicationExpr(
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          return new PbaseExpr(
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  // Qualified name `core:print`, built head-colon-rest
                                                  // like `core:unsafeTrace`. The rest segment uses a
                                                  // different name production because of the `print`
                                                  // token.
                                                  return new PqNameCons(
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new PnameIdLower(
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  return new TIdLower_t(
                                                                      new StringCatter("core"),
                                                                      new Ploc(
                                                                          new StringCatter("StrategyUtils.sv"),
                                                                          Integer.valueOf(18),
                                                                          Integer.valueOf(8),
                                                                          Integer.valueOf(18),
                                                                          Integer.valueOf(12),
                                                                          Integer.valueOf(413),
                                                                          Integer.valueOf(417)));
                                                                }
                                                              }),
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  return new Ploc(
                                                                      new StringCatter("StrategyUtils.sv"),
                                                                      18,
                                                                      8,
                                                                      18,
                                                                      12,
                                                                      413,
                                                                      417);
                                                                }
                                                              }));
                                                        }
                                                      }),
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new TColon_t(
                                                              new StringCatter(":"),
                                                              new Ploc(
                                                                  new StringCatter("StrategyUtils.sv"),
                                                                  Integer.valueOf(18),
                                                                  Integer.valueOf(12),
                                                                  Integer.valueOf(18),
                                                                  Integer.valueOf(13),
                                                                  Integer.valueOf(417),
                                                                  Integer.valueOf(418)));
                                                        }
                                                      }),
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new PqNameId(
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  // Name node built from the `print` keyword token.
                                                                  // `print` is scanned as a keyword rather than as a
                                                                  // lower-case identifier, so it cannot go through
                                                                  // `PnameIdLower` the way `core`, `unsafeTrace` and
                                                                  // `hackUnparse` do.
                                                                  return new PnamePrint(
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          // Keyword token with text `print`, the final segment
                                                                          // of `core:print`.
                                                                          return new TPrint_kwd(
                                                                              new StringCatter("print"),
                                                                              new Ploc(
                                                                                  new StringCatter("StrategyUtils.sv"),
                                                                                  Integer.valueOf(18),
                                                                                  Integer.valueOf(13),
                                                                                  Integer.valueOf(18),
                                                                                  Integer.valueOf(18),
                                                                                  Integer.valueOf(418),
                                                                                  Integer.valueOf(423)));
                                                                        }
                                                                      }),
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          return new Ploc(
                                                                              new StringCatter("StrategyUtils.sv"),
                                                                              18,
                                                                              13,
                                                                              18,
                                                                              18,
                                                                              418,
                                                                              423);
                                                                        }
                                                                      }));
                                                                }
                                                              }),
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  return new Ploc(
                                                                      new StringCatter("StrategyUtils.sv"),
                                                                      18,
                                                                      13,
                                                                      18,
                                                                      18,
                                                                      418,
                                                                      423);
                                                                }
                                                              }));
                                                        }
                                                      }),
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new Ploc(
                                                              new StringCatter("StrategyUtils.sv"),
                                                              18,
                                                              8,
                                                              18,
                                                              18,
                                                              413,
                                                              423);
                                                        }
                                                      }));
                                                }
                                              }),
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  return new Ploc(
                                                      new StringCatter("StrategyUtils.sv"),
                                                      18,
                                                      8,
                                                      18,
                                                      18,
                                                      413,
                                                      423);
                                                }
                                              }));
                                        }
                                      }),
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          // Opening parenthesis of the `print` call.
                                          return new TLParen_t(
                                              new StringCatter("("),
                                              new Ploc(
                                                  new StringCatter("StrategyUtils.sv"),
                                                  Integer.valueOf(18),
                                                  Integer.valueOf(18),
                                                  Integer.valueOf(18),
                                                  Integer.valueOf(19),
                                                  Integer.valueOf(423),
                                                  Integer.valueOf(424)));
                                        }
                                      }),
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          // Two-argument list for `print`. The first element, in a
                                          // `PoneAppExprs`, is the concatenation, and the snoc
                                          // adds `core:unsafeIO()` after a comma.
                                          return new PsnocAppExprs(
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  return new PoneAppExprs(
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new PpresentAppExpr(
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  // Concatenation node, with left operand, `++` token,
                                                                  // right operand and location. The left is
                                                                  // `hackUnparse(<output name>)` and the right is the
                                                                  // string literal, so the printed text is the
                                                                  // unparsed name followed by the literal's two escape
                                                                  // sequences.
                                                                  return new PplusPlus(
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          // Call of `hackUnparse` with one argument. The
                                                                          // argument list is a bare `PoneAppExprs` with no
                                                                          // snoc, since there is no second argument.
                                                                          return new PapplicationExpr(
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  return new PbaseExpr(
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new PqNameId(
                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                public final Object eval(){
                                                                                                  return new PnameIdLower(
                                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                                        public final Object eval(){
                                                                                                          // Identifier token `hackUnparse`. Its name is
                                                                                                          // unqualified, so the call goes through `PqNameId`
                                                                                                          // directly with no `core:` prefix.
                                                                                                          return new TIdLower_t(
                                                                                                              new StringCatter("hackUnparse"),
                                                                                                              new Ploc(
                                                                                                                  new StringCatter("StrategyUtils.sv"),
                                                                                                                  Integer.valueOf(19),
                                                                                                                  Integer.valueOf(10),
                                                                                                                  Integer.valueOf(19),
                                                                                                                  Integer.valueOf(21),
                                                                                                                  Integer.valueOf(435),
                                                                                                                  Integer.valueOf(446)));
                                                                                                        }
                                                                                                      }),
                                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                                        public final Object eval(){
                                                                                                          return new Ploc(
                                                                                                              new StringCatter("StrategyUtils.sv"),
                                                                                                              19,
                                                                                                              10,
                                                                                                              19,
                                                                                                              21,
                                                                                                              435,
                                                                                                              446);
                                                                                                        }
                                                                                                      }));
                                                                                                }
                                                                                              }),
                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                public final Object eval(){
                                                                                                  return new Ploc(
                                                                                                      new StringCatter("StrategyUtils.sv"),
                                                                                                      19,
                                                                                                      10,
                                                                                                      19,
                                                                                                      21,
                                                                                                      435,
                                                                                                      446);
                                                                                                }
                                                                                              }));
                                                                                        }
                                                                                      }),
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new Ploc(
                                                                                              new StringCatter("StrategyUtils.sv"),
                                                                                              19,
                                                                                              10,
                                                                                              19,
                                                                                              21,
                                                                                              435,
                                                                                              446);
                                                                                        }
                                                                                      }));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  // Opening parenthesis of the `hackUnparse` call.
                                                                                  return new TLParen_t(
                                                                                      new StringCatter("("),
                                                                                      new Ploc(
                                                                                          new StringCatter("StrategyUtils.sv"),
                                                                                          Integer.valueOf(19),
                                                                                          Integer.valueOf(21),
                                                                                          Integer.valueOf(19),
                                                                                          Integer.valueOf(22),
                                                                                          Integer.valueOf(446),
                                                                                          Integer.valueOf(447)));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  // Single argument of `hackUnparse`: the output name,
                                                                                  // built by the same `PmakeName` route as
                                                                                  // `unsafeTrace`'s first argument but with its own
                                                                                  // location.
                                                                                  return new PoneAppExprs(
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new PpresentAppExpr(
                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                public final Object eval(){
                                                                                                  return new PbaseExpr(
                                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                                        public final Object eval(){
                                                                                                          return new PqNameId(
                                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                                public final Object eval(){
                                                                                                                  return PmakeName.invoke(
                                                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                                                        public final Object eval(){
                                                                                                                          // Same lookup chain as the first argument: `frame`,
                                                                                                                          // then `signature`, then `outputElement`, then
                                                                                                                          // `elementName`. It sits in a separate thunk, so
                                                                                                                          // forcing it walks and decorates the chain again
                                                                                                                          // rather than sharing the earlier result.
                                                                                                                          return (StringCatter)(((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(Init.silver_definition_core_frame__ON__silver_extension_strategyattr_StrategyExpr)).decorate(context, null).synthesized(silver.definition.core.Init.silver_definition_core_signature__ON__silver_definition_core_BlockContext)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_outputElement__ON__silver_definition_env_NamedSignature)).decorate(context, null).synthesized(silver.definition.env.Init.silver_definition_env_elementName__ON__silver_definition_env_NamedSignatureElement));
                                                                                                                        }
                                                                                                                      }),
                                                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                                                        public final Object eval(){
                                                                                                                          return new Ploc(
                                                                                                                              new StringCatter("StrategyUtils.sv"),
                                                                                                                              19,
                                                                                                                              22,
                                                                                                                              19,
                                                                                                                              74,
                                                                                                                              447,
                                                                                                                              499);
                                                                                                                        }
                                                                                                                      }));
                                                                                                                }
                                                                                                              }),
                                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                                public final Object eval(){
                                                                                                                  return new Ploc(
                                                                                                                      new StringCatter("StrategyUtils.sv"),
                                                                                                                      19,
                                                                                                                      22,
                                                                                                                      19,
                                                                                                                      74,
                                                                                                                      447,
                                                                                                                      499);
                                                                                                                }
                                                                                                              }));
                                                                                                        }
                                                                                                      }),
                                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                                        public final Object eval(){
                                                                                                          return new Ploc(
                                                                                                              new StringCatter("StrategyUtils.sv"),
                                                                                                              19,
                                                                                                              22,
                                                                                                              19,
                                                                                                              74,
                                                                                                              447,
                                                                                                              499);
                                                                                                        }
                                                                                                      }));
                                                                                                }
                                                                                              }),
                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                public final Object eval(){
                                                                                                  return new Ploc(
                                                                                                      new StringCatter("StrategyUtils.sv"),
                                                                                                      19,
                                                                                                      22,
                                                                                                      19,
                                                                                                      74,
                                                                                                      447,
                                                                                                      499);
                                                                                                }
                                                                                              }));
                                                                                        }
                                                                                      }),
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new Ploc(
                                                                                              new StringCatter("StrategyUtils.sv"),
                                                                                              19,
                                                                                              22,
                                                                                              19,
                                                                                              74,
                                                                                              447,
                                                                                              499);
                                                                                        }
                                                                                      }));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  // Closing parenthesis of `hackUnparse(...)`. Its
                                                                                  // pair 499, 500 immediately follows the argument's
                                                                                  // end at 499.
                                                                                  return new TRParen_t(
                                                                                      new StringCatter(")"),
                                                                                      new Ploc(
                                                                                          new StringCatter("StrategyUtils.sv"),
                                                                                          Integer.valueOf(19),
                                                                                          Integer.valueOf(74),
                                                                                          Integer.valueOf(19),
                                                                                          Integer.valueOf(75),
                                                                                          Integer.valueOf(499),
                                                                                          Integer.valueOf(500)));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  // Location of the whole `hackUnparse(...)` call. Its
                                                                                  // pair 435, 500 runs from the start of the
                                                                                  // `hackUnparse` token to the end of the closing
                                                                                  // parenthesis.
                                                                                  return new Ploc(
                                                                                      new StringCatter("StrategyUtils.sv"),
                                                                                      19,
                                                                                      10,
                                                                                      19,
                                                                                      75,
                                                                                      435,
                                                                                      500);
                                                                                }
                                                                              }));
                                                                        }
                                                                      }),
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          // The `++` operator token placed between the
                                                                          // `hackUnparse` call and the string literal.
                                                                          return new TPlusPlus_t(
                                                                              new StringCatter("++"),
                                                                              new Ploc(
                                                                                  new StringCatter("StrategyUtils.sv"),
                                                                                  Integer.valueOf(19),
                                                                                  Integer.valueOf(76),
                                                                                  Integer.valueOf(19),
                                                                                  Integer.valueOf(78),
                                                                                  Integer.valueOf(501),
                                                                                  Integer.valueOf(503)));
                                                                        }
                                                                      }),
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          // String-constant expression. Its token's text is
                                                                          // kept as written in source, quotes included.
                                                                          return new PstringConst(
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  // Token text is the Silver literal exactly as
                                                                                  // written: a double quote, two backslash-n escape
                                                                                  // pairs, and a closing double quote. The Java source
                                                                                  // escapes each of those quote and backslash
                                                                                  // characters once more, which is why the line shows
                                                                                  // extra backslashes.
                                                                                  return new TString_t(
                                                                                      new StringCatter("\"\\n\\n\""),
                                                                                      new Ploc(
                                                                                          new StringCatter("StrategyUtils.sv"),
                                                                                          Integer.valueOf(19),
                                                                                          Integer.valueOf(79),
                                                                                          Integer.valueOf(19),
                                                                                          Integer.valueOf(85),
                                                                                          Integer.valueOf(504),
                                                                                          Integer.valueOf(510)));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  return new Ploc(
                                                                                      new StringCatter("StrategyUtils.sv"),
                                                                                      19,
                                                                                      79,
                                                                                      19,
                                                                                      85,
                                                                                      504,
                                                                                      510);
                                                                                }
                                                                              }));
                                                                        }
                                                                      }),
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          // Location of the concatenation. Its pair 435, 510
                                                                          // spans from the start of `hackUnparse` to the end
                                                                          // of the string literal.
                                                                          return new Ploc(
                                                                              new StringCatter("StrategyUtils.sv"),
                                                                              19,
                                                                              10,
                                                                              19,
                                                                              85,
                                                                              435,
                                                                              510);
                                                                        }
                                                                      }));
                                                                }
                                                              }),
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  return new Ploc(
                                                                      new StringCatter("StrategyUtils.sv"),
                                                                      19,
                                                                      10,
                                                                      19,
                                                                      85,
                                                                      435,
                                                                      510);
                                                                }
                                                              }));
                                                        }
                                                      }),
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new Ploc(
                                                              new StringCatter("StrategyUtils.sv"),
                                                              19,
                                                              10,
                                                              19,
                                                              85,
                                                              435,
                                                              510);
                                                        }
                                                      }));
                                                }
                                              }),
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  // Comma separating `print`'s two arguments. Its pair
                                                  // 510, 511 follows the end of the concatenation at
                                                  // 510.
                                                  return new TComma_t(
                                                      new StringCatter(","),
                                                      new Ploc(
                                                          new StringCatter("StrategyUtils.sv"),
                                                          Integer.valueOf(19),
                                                          Integer.valueOf(85),
                                                          Integer.valueOf(19),
                                                          Integer.valueOf(86),
                                                          Integer.valueOf(510),
                                                          Integer.valueOf(511)));
                                                }
                                              }),
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  return new PpresentAppExpr(
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          // Zero-argument application of `core:unsafeIO`. It
                                                          // has only function, `(`, `)` and location, with no
                                                          // argument-list child, unlike the `PapplicationExpr`
                                                          // calls above.
                                                          return new PapplicationEmpty(
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  return new PbaseExpr(
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          return new PqNameCons(
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  return new PnameIdLower(
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new TIdLower_t(
                                                                                              new StringCatter("core"),
                                                                                              new Ploc(
                                                                                                  new StringCatter("StrategyUtils.sv"),
                                                                                                  Integer.valueOf(20),
                                                                                                  Integer.valueOf(10),
                                                                                                  Integer.valueOf(20),
                                                                                                  Integer.valueOf(14),
                                                                                                  Integer.valueOf(522),
                                                                                                  Integer.valueOf(526)));
                                                                                        }
                                                                                      }),
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new Ploc(
                                                                                              new StringCatter("StrategyUtils.sv"),
                                                                                              20,
                                                                                              10,
                                                                                              20,
                                                                                              14,
                                                                                              522,
                                                                                              526);
                                                                                        }
                                                                                      }));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  return new TColon_t(
                                                                                      new StringCatter(":"),
                                                                                      new Ploc(
                                                                                          new StringCatter("StrategyUtils.sv"),
                                                                                          Integer.valueOf(20),
                                                                                          Integer.valueOf(14),
                                                                                          Integer.valueOf(20),
                                                                                          Integer.valueOf(15),
                                                                                          Integer.valueOf(526),
                                                                                          Integer.valueOf(527)));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  return new PqNameId(
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new PnameIdLower(
                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                public final Object eval(){
                                                                                                  // Identifier token `unsafeIO`, the last segment of
                                                                                                  // the qualified name `core:unsafeIO`.
                                                                                                  return new TIdLower_t(
                                                                                                      new StringCatter("unsafeIO"),
                                                                                                      new Ploc(
                                                                                                          new StringCatter("StrategyUtils.sv"),
                                                                                                          Integer.valueOf(20),
                                                                                                          Integer.valueOf(15),
                                                                                                          Integer.valueOf(20),
                                                                                                          Integer.valueOf(23),
                                                                                                          Integer.valueOf(527),
                                                                                                          Integer.valueOf(535)));
                                                                                                }
                                                                                              }),
                                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                                public final Object eval(){
                                                                                                  return new Ploc(
                                                                                                      new StringCatter("StrategyUtils.sv"),
                                                                                                      20,
                                                                                                      15,
                                                                                                      20,
                                                                                                      23,
                                                                                                      527,
                                                                                                      535);
                                                                                                }
                                                                                              }));
                                                                                        }
                                                                                      }),
                                                                                      new Thunk(new Thunk.Evaluable() {
                                                                                        public final Object eval(){
                                                                                          return new Ploc(
                                                                                              new StringCatter("StrategyUtils.sv"),
                                                                                              20,
                                                                                              15,
                                                                                              20,
                                                                                              23,
                                                                                              527,
                                                                                              535);
                                                                                        }
                                                                                      }));
                                                                                }
                                                                              }),
                                                                              new Thunk(new Thunk.Evaluable() {
                                                                                public final Object eval(){
                                                                                  return new Ploc(
                                                                                      new StringCatter("StrategyUtils.sv"),
                                                                                      20,
                                                                                      10,
                                                                                      20,
                                                                                      23,
                                                                                      522,
                                                                                      535);
                                                                                }
                                                                              }));
                                                                        }
                                                                      }),
                                                                      new Thunk(new Thunk.Evaluable() {
                                                                        public final Object eval(){
                                                                          return new Ploc(
                                                                              new StringCatter("StrategyUtils.sv"),
                                                                              20,
                                                                              10,
                                                                              20,
                                                                              23,
                                                                              522,
                                                                              535);
                                                                        }
                                                                      }));
                                                                }
                                                              }),
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  return new TLParen_t(
                                                                      new StringCatter("("),
                                                                      new Ploc(
                                                                          new StringCatter("StrategyUtils.sv"),
                                                                          Integer.valueOf(20),
                                                                          Integer.valueOf(23),
                                                                          Integer.valueOf(20),
                                                                          Integer.valueOf(24),
                                                                          Integer.valueOf(535),
                                                                          Integer.valueOf(536)));
                                                                }
                                                              }),
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  // Closing parenthesis of the empty call
                                                                  // `core:unsafeIO()`. It directly follows the opening
                                                                  // one, with pairs 535, 536 and then 536, 537.
                                                                  return new TRParen_t(
                                                                      new StringCatter(")"),
                                                                      new Ploc(
                                                                          new StringCatter("StrategyUtils.sv"),
                                                                          Integer.valueOf(20),
                                                                          Integer.valueOf(24),
                                                                          Integer.valueOf(20),
                                                                          Integer.valueOf(25),
                                                                          Integer.valueOf(536),
                                                                          Integer.valueOf(537)));
                                                                }
                                                              }),
                                                              new Thunk(new Thunk.Evaluable() {
                                                                public final Object eval(){
                                                                  return new Ploc(
                                                                      new StringCatter("StrategyUtils.sv"),
                                                                      20,
                                                                      10,
                                                                      20,
                                                                      25,
                                                                      522,
                                                                      537);
                                                                }
                                                              }));
                                                        }
                                                      }),
                                                      new Thunk(new Thunk.Evaluable() {
                                                        public final Object eval(){
                                                          return new Ploc(
                                                              new StringCatter("StrategyUtils.sv"),
                                                              20,
                                                              10,
                                                              20,
                                                              25,
                                                              522,
                                                              537);
                                                        }
                                                      }));
                                                }
                                              }),
                                              new Thunk(new Thunk.Evaluable() {
                                                public final Object eval(){
                                                  // Location of `print`'s argument list. Its pair 435,
                                                  // 537 covers both arguments, from `hackUnparse`
                                                  // through the end of `core:unsafeIO()`.
                                                  return new Ploc(
                                                      new StringCatter("StrategyUtils.sv"),
                                                      19,
                                                      10,
                                                      20,
                                                      25,
                                                      435,
                                                      537);
                                                }
                                              }));
                                        }
                                      }),
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          // Closing parenthesis of `core:print(...)`.
                                          return new TRParen_t(
                                              new StringCatter(")"),
                                              new Ploc(
                                                  new StringCatter("StrategyUtils.sv"),
                                                  Integer.valueOf(20),
                                                  Integer.valueOf(25),
                                                  Integer.valueOf(20),
                                                  Integer.valueOf(26),
                                                  Integer.valueOf(537),
                                                  Integer.valueOf(538)));
                                        }
                                      }),
                                      new Thunk(new Thunk.Evaluable() {
                                        public final Object eval(){
                                          // Location of the `print` call, from the `core` token at
                                          // 413 to this closing parenthesis at 538.
                                          return new Ploc(
                                              new StringCatter("StrategyUtils.sv"),
                                              18,
                                              8,
                                              20,
                                              26,
                                              413,
                                              538);
                                        }
                                      }));
                                }
                              }),
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval(){
                                  return new Ploc(
                                      new StringCatter("StrategyUtils.sv"),
                                      18,
                                      8,
                                      20,
                                      26,
                                      413,
                                      538);
                                }
                              }));
                        }
                      }),
                      new Thunk(new Thunk.Evaluable() {
                        public final Object eval(){
                          // Location of the whole argument list of `unsafeTrace`, from its first
                          // argument at 351 to the end of the `print` call at 538.
                          return new Ploc(
                              new StringCatter("StrategyUtils.sv"),
                              17,
                              8,
                              20,
                              26,
                              351,
                              538);
                        }
                      }));
                }
              }),
              new Thunk(new Thunk.Evaluable() {
                public final Object eval(){
                  // Closing parenthesis of the outer `core:unsafeTrace(...)` call, the last token
                  // of the translation.
                  return new TRParen_t(
                      new StringCatter(")"),
                      new Ploc(
                          new StringCatter("StrategyUtils.sv"),
                          Integer.valueOf(20),
                          Integer.valueOf(26),
                          Integer.valueOf(20),
                          Integer.valueOf(27),
                          Integer.valueOf(538),
                          Integer.valueOf(539)));
                }
              }),
              new Thunk(new Thunk.Evaluable() {
                public final Object eval(){
                  // Location of the entire translation. Its pair 325, 539 runs from the first
                  // `core` token to the final closing parenthesis, enclosing every nested span
                  // above.
                  return new Ploc(
                      new StringCatter("StrategyUtils.sv"),
                      16,
                      6,
                      20,
                      27,
                      325,
                      539);
                }
              }));
        }
      };
  }

  /**
   * Rebuilds a `printTerm` node from reflected ASTs. It checks, in order, that the requested type
   * unifies, that there are no children and that the annotation names match exactly, then reifies
   * each annotation and constructs the node. Each failed check throws a SilverError describing the
   * mismatch.
   */
  public static PprintTerm reify(final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
    // Requires one AST per annotation name. As a Java assert, it is checked only when assertions
    // are enabled, so a mismatch that gets past it may instead fail at the index reads below.
    assert(annotationNames.length == annotationASTs.length);
    // Positions of the two annotations in both the names array and the AST array. They match the
    // order of `expectedAnnotationNames`, which the `Arrays.equals` check enforces before either
    // index is used.
    final int locationIndex = 0;
    final int genNameIndex = 1;
    final TypeRep givenType = new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {});
    // Unification may fail when the caller asks for a different nonterminal. For example, a result
    // type of `String` cannot unify with `StrategyExpr` and produces the reify error. A type
    // variable can unify, so a generic request still succeeds.
    if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:extension:strategyattr:printTerm AST.");}
    // Any child AST is an error, since the production takes none. For example, one supplied child
    // gives the message "expected 0 child(ren), but got 1."
    if (childASTs.length != 0) {throw new SilverError("Production silver:extension:strategyattr:printTerm expected 0 child(ren), but got " + childASTs.length + ".");}
    final String[] expectedAnnotationNames = new String[] {"core:location", "silver:extension:strategyattr:genName"};
    // `Arrays.equals` compares the arrays in order and requires equal length. So
    // `{"silver:extension:strategyattr:genName", "core:location"}` is rejected even though it has
    // the right names, as is a single-name array such as `{"core:location"}`.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {throw new SilverError("Production silver:extension:strategyattr:printTerm expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");}
    // Reifies the location annotation as `core:Location`. Any SilverException raised is rewrapped
    // in a trace exception that names this production and the `core:location` annotation, so
    // nested reify failures report their path.
    final Object location;try {location = Reflection.reify(new BaseTypeRep("core:Location", new TypeRep[] {}), annotationASTs[locationIndex]);} catch(final SilverException e1) {throw new AnnotationReifyTraceException("silver:extension:strategyattr:printTerm", "core:location", e1);}
    // Reifies `genName` as a `String`, wrapping failures the same way but naming the `genName`
    // annotation.
    final Object genName;try {genName = Reflection.reify(new BaseTypeRep("String"), annotationASTs[genNameIndex]);} catch(final SilverException e1) {throw new AnnotationReifyTraceException("silver:extension:strategyattr:printTerm", "silver:extension:strategyattr:genName", e1);}
    // Arguments follow the constructor's order: location first, then `genName`.
    return new PprintTerm(location, genName);
  }

  /**
   * Shared factory instance used to construct `printTerm` nodes generically, by annotation array,
   * without calling the constructor by name.
   */
  public final static NodeFactory<NStrategyExpr> factory = new Factory();
  public final static class Factory extends NodeFactory<NStrategyExpr> {
    /**
     * Ignores the child array `c` entirely and reads annotations by position. `a[0]` must be the
     * location and `a[1]` the `genName`, matching the order in `getType`. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final NStrategyExpr invoke(final Object[] c, final Object[] a) {
      return new PprintTerm(a[0], a[1]);
    }
    /**
     * Describes the production as a function with no positional parameters and two annotation
     * parameters, `core:location` of type `core:Location` and `genName` of type `String`,
     * returning `StrategyExpr`. The annotation order here must stay in step with `invoke` and
     * `reify`.
     */
    public final FunctionTypeRep getType() {
      return new FunctionTypeRep(new BaseTypeRep("silver:extension:strategyattr:StrategyExpr", new TypeRep[] {}), new TypeRep[] {}, new String[] {"core:location", "silver:extension:strategyattr:genName"}, new TypeRep[] {new BaseTypeRep("core:Location", new TypeRep[] {}), new BaseTypeRep("String")});
    }
    /**
     * Returns the same qualified name as `getName`, so the factory prints as its production.
     */
    public final String toString() { return "silver:extension:strategyattr:printTerm"; }
  }
}
