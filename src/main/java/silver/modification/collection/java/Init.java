/*
 * Registers, for an attribute-grammar compiler, the Java translation equations of collection
 * operator nodes and of collection declarations and definitions, as Lazy equations stored in
 * static per-production arrays. initAllStatics, init and postInit each run at most once and fan
 * out to the same dependency grammars in a fixed order. init first names slots and allocates local
 * inherited arrays, then installs equations. Operator nodes turn the leftOpTranslation and
 * rightOpTranslation text their parent supplies into one Java expression. Declarations place that
 * expression inside a generated fold loop over a base value and pieces, and definitions emit
 * setBase or addPiece calls on the generated objects.
 */
package silver.modification.collection.java;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import core.Pcons;
import core.Phead;
import core.Ppair;

import silver.definition.core.NBlockContext;
import silver.definition.env.NDclInfo;
import silver.definition.env.PgetValueDclAll;
import silver.definition.type.NType;
import silver.modification.collection.NOperation;
import silver.modification.collection.PaddOperation;
import silver.modification.collection.PappendCollectionValueDef;
import silver.modification.collection.PbandOperation;
import silver.modification.collection.PbaseCollectionValueDef;
import silver.modification.collection.PborOperation;
import silver.modification.collection.PcollectionAttributeDclInh;
import silver.modification.collection.PcollectionAttributeDclProd;
import silver.modification.collection.PcollectionAttributeDclSyn;
import silver.modification.collection.PfunctionOperation;
import silver.modification.collection.PinhAppendColAttributeDef;
import silver.modification.collection.PinhBaseColAttributeDef;
import silver.modification.collection.PmulOperation;
import silver.modification.collection.PplusPlusOperationList;
import silver.modification.collection.PplusPlusOperationString;
import silver.modification.collection.PsynAppendColAttributeDef;
import silver.modification.collection.PsynBaseColAttributeDef;
import silver.translation.java.core.CAgenFiles;
import silver.translation.java.core.CAsetupInh;
import silver.translation.java.core.PmakeName;
import silver.translation.java.core.PwrapLazy;

/**
 * Holds only static state and static methods. init allocates and fills arrays indexed by the slot
 * fields at the bottom of the class, and those fields are assigned when the class is first loaded,
 * which is before any of its static methods runs.
 */
public class Init {

  /**
   * Per-phase guards. Each is set to true as the first step of its phase, so a repeated call
   * returns immediately and each phase body runs at most once.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  /**
   * Runs the static-setup phase of every dependency grammar listed below, in that order.
   */
  public static void initAllStatics() {
    if (preInit) {
      return;
    }
    // The flag is set before the dependency calls, not after. If a dependency's Init calls back
    // into this one, that call then returns at once instead of recursing without end.
    preInit = true;

    // The same dependency order is repeated in init and postInit, so each dependency meets its
    // phases in the same sequence. Keep the three lists in step when a grammar is added or
    // removed.
    silver.definition.flow.env.Init.initAllStatics();
    silver.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    core.Init.initAllStatics();
    silver.definition.type.syntax.Init.initAllStatics();
    silver.definition.type.Init.initAllStatics();
    silver.translation.java.type.Init.initAllStatics();
    silver.translation.java.core.Init.initAllStatics();
    silver.definition.env.Init.initAllStatics();
    silver.definition.core.Init.initAllStatics();
    silver.util.Init.initAllStatics();
    // This is a different class from this one, in the parent package. Its count_inh, count_syn and
    // count_local counters are the ones the slot fields below draw their indices from.
    silver.modification.collection.Init.initAllStatics();

    initAllStatics();
  }

  /**
   * Runs the equation phase. It first names slots and allocates local inherited arrays for this
   * grammar, then lets every dependency run its own init, and only after that installs this
   * grammar's equations.
   */
  public static void init() {
    if (init) {
      return;
    }
    init = true;
    // Must come before initProductionAttributeDefinitions, which writes into the inner arrays
    // allocated here, for instance localInheritedAttributes[o][leftOpTranslation]. Indexing into
    // an inner array that is still null throws NullPointerException.
    setupInheritedAttributes();

    silver.definition.flow.env.Init.init();
    silver.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    core.Init.init();
    silver.definition.type.syntax.Init.init();
    silver.definition.type.Init.init();
    silver.translation.java.type.Init.init();
    silver.translation.java.core.Init.init();
    silver.definition.env.Init.init();
    silver.definition.core.Init.init();
    silver.util.Init.init();
    silver.modification.collection.Init.init();

    init();

    // Installed last, after every listed dependency has run its init. The get-or-create checks on
    // setupInh and genFiles slots below therefore see any collection object a dependency already
    // placed there.
    initProductionAttributeDefinitions();
  }

  /**
   * Runs the final phase for each dependency grammar in the same order as the other phases. Apart
   * from those calls, this class does no post-initialization work of its own.
   */
  public static void postInit() {
    if (postInit) {
      return;
    }
    postInit = true;

    silver.definition.flow.env.Init.postInit();
    silver.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    core.Init.postInit();
    silver.definition.type.syntax.Init.postInit();
    silver.definition.type.Init.postInit();
    silver.translation.java.type.Init.postInit();
    silver.translation.java.core.Init.postInit();
    silver.definition.env.Init.postInit();
    silver.definition.core.Init.postInit();
    silver.util.Init.postInit();
    silver.modification.collection.Init.postInit();

    postInit();
  }

  // Registers attribute names and allocates inherited-attribute slots for locals
  private static void setupInheritedAttributes() {
    // Records the fully qualified attribute name at each slot index this class claimed on
    // Operation. The strings are stored at the same indices that
    // initProductionAttributeDefinitions uses for the equations, so a name and its equation share
    // one slot number.
    NOperation.occurs_inh[silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation] = "silver:modification:collection:java:leftOpTranslation";
    NOperation.occurs_inh[silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation] = "silver:modification:collection:java:rightOpTranslation";
    // translation is a synthesized attribute on Operation, so its name goes into occurs_syn rather
    // than occurs_inh, even though its index field lives in this class.
    NOperation.occurs_syn[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = "silver:translation:java:core:translation";
    // ugh_dcl_hack is a local whose value is an NDclInfo (see its equation below), so its
    // inherited-attribute array is sized to NDclInfo.num_inh_attrs. The local also gets its
    // qualified name under the same local index.
    PcollectionAttributeDclProd.localInheritedAttributes[ugh_dcl_hack__ON__silver_modification_collection_collectionAttributeDclProd] = new Lazy[NDclInfo.num_inh_attrs];
    PcollectionAttributeDclProd.occurs_local[ugh_dcl_hack__ON__silver_modification_collection_collectionAttributeDclProd] = "silver:modification:collection:collectionAttributeDclProd:local:ugh_dcl_hack";
    // The local o holds an NOperation, so it gets one array entry per Operation inherited
    // attribute. initProductionAttributeDefinitions then fills the leftOpTranslation and
    // rightOpTranslation entries. The same pattern repeats for the Syn and Inh declarations below.
    PcollectionAttributeDclProd.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclProd] = new Lazy[NOperation.num_inh_attrs];
    PcollectionAttributeDclProd.occurs_local[o__ON__silver_modification_collection_collectionAttributeDclProd] = "silver:modification:collection:collectionAttributeDclProd:local:o";
    // className holds a StringCatter rather than a tree node, so it gets only a name and no
    // inherited-attribute array.
    PcollectionAttributeDclSyn.occurs_local[className__ON__silver_modification_collection_collectionAttributeDclSyn] = "silver:modification:collection:collectionAttributeDclSyn:local:className";
    PcollectionAttributeDclSyn.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclSyn] = new Lazy[NOperation.num_inh_attrs];
    PcollectionAttributeDclSyn.occurs_local[o__ON__silver_modification_collection_collectionAttributeDclSyn] = "silver:modification:collection:collectionAttributeDclSyn:local:o";
    PcollectionAttributeDclInh.occurs_local[className__ON__silver_modification_collection_collectionAttributeDclInh] = "silver:modification:collection:collectionAttributeDclInh:local:className";
    PcollectionAttributeDclInh.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclInh] = new Lazy[NOperation.num_inh_attrs];
    PcollectionAttributeDclInh.occurs_local[o__ON__silver_modification_collection_collectionAttributeDclInh] = "silver:modification:collection:collectionAttributeDclInh:local:o";
  }

  /**
   * Installs every equation in three groups. First comes translation on the seven operator
   * productions. Next come the locals, inherited equations and collection contributions of the
   * three declaration productions. Last comes translation for the six definition productions. Each
   * equation is a Lazy whose eval receives the decorated node it runs on, so no text is built
   * until an attribute is demanded.
   */
  private static void initProductionAttributeDefinitions() {
    // Builds call text for a function used as the combining operator, from child 1's text f and
    // the two operand texts inherited from the parent. With left result and right R: if child 2 is
    // true the text is f.invoke(new Object[]{result, R}, null); else if child 3 is true it is
    // f.invoke(result, R); otherwise it is new f(result, R).
    PfunctionOperation.synthesizedAttributes[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Child 2 is tested first, so when children 2 and 3 are both true the Object-array form is
        // chosen. Both children are cast to Boolean and unboxed, so a null child throws
        // NullPointerException.
        return ((Boolean) context.childAsIs(2)).booleanValue()
            ? new StringCatter((StringCatter) context.childAsIs(1),
            new StringCatter(new StringCatter(".invoke(new Object[]{"),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(", "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter("}, null)"))))))
            : ((Boolean) context.childAsIs(3)).booleanValue()
            ? new StringCatter((StringCatter) context.childAsIs(1),
            new StringCatter(new StringCatter(".invoke("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(", "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")"))))))
            : new StringCatter(new StringCatter("new "),
            new StringCatter((StringCatter) context.childAsIs(1),
            new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(", "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")")))))));
      }
    };
    // String concatenation: emits new common.StringCatter(L, R). With the declarations' operands
    // this becomes new common.StringCatter(result, R) on each fold step.
    PplusPlusOperationString.synthesizedAttributes[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("new common.StringCatter("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(", "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")")))));
      }
    };
    // List append: emits common.AppendCell.append(L, R), passing the accumulated value first and
    // the current piece second.
    PplusPlusOperationList.synthesizedAttributes[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("common.AppendCell.append("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(", "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")")))));
      }
    };
    // Logical or, emitted as (L || R). The parentheses keep the text a single operand wherever it
    // is placed, and with the declarations' operands it reads (result || R) on each fold step.
    PborOperation.synthesizedAttributes[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(" || "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")")))));
      }
    };
    // Like the or case but with &&; the add and mul equations below use the same (L op R) shape
    // with + and *.
    PbandOperation.synthesizedAttributes[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(" && "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")")))));
      }
    };
    // Example fold for add in the generated loop: base 1 and pieces 2 and 3 give result = 1, then
    // (1 + 2) = 3, then (3 + 3) = 6.
    PaddOperation.synthesizedAttributes[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(" + "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")")))));
      }
    };
    // For mul, base 1 and pieces 2 and 3 give 1, then 2, then 6. A base of 0 keeps the result at 0
    // whatever the pieces are.
    PmulOperation.synthesizedAttributes[silver_translation_java_core_translation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(" * "),
            new StringCatter((StringCatter) context.inherited(Init.silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation),
            new StringCatter(")")))));
      }
    };

    // collectionAttributeDclProd
    PcollectionAttributeDclProd.localAttributes[ugh_dcl_hack__ON__silver_modification_collection_collectionAttributeDclProd] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Resolves the local's declaration by looking up the name held in local fName among the
        // value declarations of the environment inherited by the production statement. It keeps
        // the first declaration in the returned list, and the Thunk delays the lookup until head
        // forces it.
        return (NDclInfo) Phead.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Both arguments are passed as lazies, so the name and the environment are computed
            // only if getValueDclAll demands them.
            return PgetValueDclAll.invoke(context.localAsIsLazy(silver.modification.collection.Init.fName__ON__silver_modification_collection_collectionAttributeDclProd),
                context.contextInheritedLazy(silver.definition.core.Init.silver_definition_env_env__ON__silver_definition_core_ProductionStmt));
          }
        }));
      }
    };
    PcollectionAttributeDclProd.localAttributes[o__ON__silver_modification_collection_collectionAttributeDclProd] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The combining operator comes from child 6's operation attribute. If the declaration's
        // child layout changes, this index must be updated; the Syn and Inh declarations read the
        // same attribute from child 7.
        return (NOperation) context.childDecorated(6)
            .synthesized(silver.modification.collection.Init.silver_modification_collection_operation__ON__silver_modification_collection_NameOrBOperator);
      }
    };
    // Inside the generated fold loop the accumulator variable is named result, so the operator's
    // left operand is that name. It must match the variable declared in the setupInh text
    // generated below.
    PcollectionAttributeDclProd.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclProd][silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("result");
      }
    };
    PcollectionAttributeDclProd.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclProd][silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Right operand: the current piece, evaluated and cast to the attribute's Java type, which
        // is child 4's type translated by transType. For a type translated as T the text is
        // (T)this.getPieces().get(i).eval(context), and it relies on the loop variable i of the
        // generated loop.
        return new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) ((NType) context.childDecorated(4)
            .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
            new StringCatter(")this.getPieces().get(i).eval(context)")));
      }
    };
    // If another grammar has already created the setupInh collection object for this production,
    // it is reused. Otherwise a CAsetupInh is created at that slot. Either way, this grammar's
    // piece is added next.
    if (PcollectionAttributeDclProd.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_setupInh__ON__silver_definition_core_ProductionStmt] == null) {
      PcollectionAttributeDclProd.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_setupInh__ON__silver_definition_core_ProductionStmt] = new CAsetupInh(silver.translation.java.core.Init.silver_translation_java_core_setupInh__ON__silver_definition_core_ProductionStmt);
    }
    ((CollectionAttribute) PcollectionAttributeDclProd.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_setupInh__ON__silver_definition_core_ProductionStmt])
        .addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Emits Java that stores an anonymous common.CollectionAttribute in the enclosing block's
        // localAttributes, at the index taken from ugh_dcl_hack. Its eval starts from the base
        // value cast to child 4's type and folds each piece in list order with the operator
        // translation. With zero pieces the loop never runs and the base is returned. The frame
        // and the type are decorated with no inherited equations before their synthesized text is
        // read.
        return new StringCatter(new StringCatter("\t\t"),
            new StringCatter((StringCatter) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_className__ON__silver_definition_core_BlockContext),
            new StringCatter(new StringCatter(".localAttributes["),
            new StringCatter((StringCatter) context.localDecorated(Init.ugh_dcl_hack__ON__silver_modification_collection_collectionAttributeDclProd)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] = new common.CollectionAttribute(){\n"),
            new StringCatter(new StringCatter("\t\t\tpublic Object eval(common.DecoratedNode context) {\n"),
            new StringCatter(new StringCatter("\t\t\t\t"),
            new StringCatter((StringCatter) ((NType) context.childDecorated(4)
            .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
            new StringCatter(new StringCatter(" result = ("),
            new StringCatter((StringCatter) ((NType) context.childDecorated(4)
            .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
            new StringCatter(new StringCatter(")this.getBase().eval(context);\n"),
            new StringCatter(new StringCatter("\t\t\t\tfor(int i = 0; i < this.getPieces().size(); i++){\n"),
            new StringCatter(new StringCatter("\t\t\t\t\tresult = "),
            new StringCatter((StringCatter) context.localDecorated(Init.o__ON__silver_modification_collection_collectionAttributeDclProd)
            .synthesized(Init.silver_translation_java_core_translation__ON__silver_modification_collection_Operation),
            new StringCatter(new StringCatter(";\n"),
            new StringCatter(new StringCatter("\t\t\t\t}\n"),
            new StringCatter(new StringCatter("\t\t\t\treturn result;\n"),
            new StringCatter(new StringCatter("\t\t\t}\n"), new StringCatter("\t\t};\n")))))))))))))))))));
      }
    });

    // collectionAttributeDclSyn
    PcollectionAttributeDclSyn.localAttributes[className__ON__silver_modification_collection_collectionAttributeDclSyn] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The generated class name is CA followed by the attribute's name from child 2. An
        // attribute named total gives CAtotal, which also names the file CAtotal.java below.
        return new StringCatter(new StringCatter("CA"),
            (StringCatter) context.childDecorated(2)
            .synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name));
      }
    };
    PcollectionAttributeDclSyn.localAttributes[o__ON__silver_modification_collection_collectionAttributeDclSyn] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The operator is read from child 7 here, one position later than in
        // collectionAttributeDclProd, and the type comes from child 5 instead of child 4.
        return (NOperation) context.childDecorated(7)
            .synthesized(silver.modification.collection.Init.silver_modification_collection_operation__ON__silver_modification_collection_NameOrBOperator);
      }
    };
    // As in the production-local case, the fold accumulator is named result, matching the
    // declaration emitted in the file text below.
    PcollectionAttributeDclSyn.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclSyn][silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("result");
      }
    };
    PcollectionAttributeDclSyn.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclSyn][silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Casts each piece's value to child 5's translated type, giving
        // (T)this.getPieces().get(i).eval(context) for a type translated as T.
        return new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) ((NType) context.childDecorated(5)
            .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
            new StringCatter(")this.getPieces().get(i).eval(context)")));
      }
    };
    // genFiles is a collection on this production. Whichever code finds this slot empty creates
    // the CAgenFiles object, and this grammar then sets its base value.
    if (PcollectionAttributeDclSyn.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl] == null) {
      PcollectionAttributeDclSyn.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl] = new CAgenFiles(silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl);
    }
    // Generates the Java class file for the synthesized collection attribute
    ((CollectionAttribute) PcollectionAttributeDclSyn.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl])
        .setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The base value is a one-element list: a pair of file name and file contents, consed onto
        // the empty list. Each part is a Thunk, so the name and the Java source are built only
        // when the pair's components are demanded.
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Ppair(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // The file name is the className local plus .java, for example CAtotal.java.
                return new StringCatter((StringCatter) context.localAsIs(Init.className__ON__silver_modification_collection_collectionAttributeDclSyn),
                    new StringCatter(".java"));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // Source of a class in the package that makeName derives from the grammar name,
                // extending common.CollectionAttribute. Its constructor takes an int index and
                // passes it to super, matching the new X(index) text emitted by the synthesized
                // base and append definitions below. Its eval runs the same fold as the
                // production-local version, with one indentation level less.
                return new StringCatter(new StringCatter("package "),
                    new StringCatter(PmakeName.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl)),
                    new StringCatter(new StringCatter(";\n\n"),
                    new StringCatter(new StringCatter("public class "),
                    new StringCatter((StringCatter) context.localAsIs(Init.className__ON__silver_modification_collection_collectionAttributeDclSyn),
                    new StringCatter(new StringCatter(" extends common.CollectionAttribute {\n\n"),
                    new StringCatter(new StringCatter("\tpublic "),
                    new StringCatter((StringCatter) context.localAsIs(Init.className__ON__silver_modification_collection_collectionAttributeDclSyn),
                    new StringCatter(new StringCatter("(final int index) {\n"),
                    new StringCatter(new StringCatter("\t\tsuper(index);\n"),
                    new StringCatter(new StringCatter("\t}\n\n"),
                    new StringCatter(new StringCatter("\tpublic Object eval(common.DecoratedNode context) {\n"),
                    new StringCatter(new StringCatter("\t\t"),
                    new StringCatter((StringCatter) ((NType) context.childDecorated(5)
                    .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
                    new StringCatter(new StringCatter(" result = ("),
                    new StringCatter((StringCatter) ((NType) context.childDecorated(5)
                    .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
                    new StringCatter(new StringCatter(")this.getBase().eval(context);\n"),
                    new StringCatter(new StringCatter("\t\tfor(int i = 0; i < this.getPieces().size(); i++){\n"),
                    new StringCatter(new StringCatter("\t\t\tresult = "),
                    new StringCatter((StringCatter) context.localDecorated(Init.o__ON__silver_modification_collection_collectionAttributeDclSyn)
                    .synthesized(Init.silver_translation_java_core_translation__ON__silver_modification_collection_Operation),
                    new StringCatter(new StringCatter(";\n"),
                    new StringCatter(new StringCatter("\t\t}\n"),
                    new StringCatter(new StringCatter("\t\treturn result;\n"),
                    new StringCatter(new StringCatter("\t}\n\n"), new StringCatter("}\n")))))))))))))))))))))))));
              }
            }));
          }
        }), ConsCell.nil);
      }
    });

    // collectionAttributeDclInh
    PcollectionAttributeDclInh.localAttributes[className__ON__silver_modification_collection_collectionAttributeDclInh] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Same naming rule as the synthesized declaration: CA followed by child 2's name.
        return new StringCatter(new StringCatter("CA"),
            (StringCatter) context.childDecorated(2)
            .synthesized(silver.definition.core.Init.silver_definition_core_name__ON__silver_definition_core_Name));
      }
    };
    PcollectionAttributeDclInh.localAttributes[o__ON__silver_modification_collection_collectionAttributeDclInh] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Child 7 supplies the operator and child 5 the type, the same layout as the synthesized
        // declaration.
        return (NOperation) context.childDecorated(7)
            .synthesized(silver.modification.collection.Init.silver_modification_collection_operation__ON__silver_modification_collection_NameOrBOperator);
      }
    };
    PcollectionAttributeDclInh.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclInh][silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Accumulator name, matching the result variable declared in the generated class.
        return new StringCatter("result");
      }
    };
    PcollectionAttributeDclInh.localInheritedAttributes[o__ON__silver_modification_collection_collectionAttributeDclInh][silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Casts each piece to child 5's translated type, as for the synthesized declaration.
        return new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) ((NType) context.childDecorated(5)
            .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
            new StringCatter(")this.getPieces().get(i).eval(context)")));
      }
    };
    // Same get-or-create step as for the synthesized declaration, on this production's own
    // genFiles slot.
    if (PcollectionAttributeDclInh.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl] == null) {
      PcollectionAttributeDclInh.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl] = new CAgenFiles(silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl);
    }
    // Generates the Java class file for the inherited collection attribute
    ((CollectionAttribute) PcollectionAttributeDclInh.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_genFiles__ON__silver_definition_core_AGDcl])
        .setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return new Ppair(new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                return new StringCatter((StringCatter) context.localAsIs(Init.className__ON__silver_modification_collection_collectionAttributeDclInh),
                    new StringCatter(".java"));
              }
            }), new Thunk(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // Identical to the synthesized class text except that the constructor takes no
                // arguments and calls super(). That matches the new X() text emitted by the
                // inherited base and append definitions below.
                return new StringCatter(new StringCatter("package "),
                    new StringCatter(PmakeName.invoke(context.contextInheritedLazy(silver.definition.core.Init.silver_definition_core_grammarName__ON__silver_definition_core_AGDcl)),
                    new StringCatter(new StringCatter(";\n\n"),
                    new StringCatter(new StringCatter("public class "),
                    new StringCatter((StringCatter) context.localAsIs(Init.className__ON__silver_modification_collection_collectionAttributeDclInh),
                    new StringCatter(new StringCatter(" extends common.CollectionAttribute {\n\n"),
                    new StringCatter(new StringCatter("\tpublic "),
                    new StringCatter((StringCatter) context.localAsIs(Init.className__ON__silver_modification_collection_collectionAttributeDclInh),
                    new StringCatter(new StringCatter("() {\n"),
                    new StringCatter(new StringCatter("\t\tsuper();\n"),
                    new StringCatter(new StringCatter("\t}\n\n"),
                    new StringCatter(new StringCatter("\tpublic Object eval(common.DecoratedNode context) {\n"),
                    new StringCatter(new StringCatter("\t\t"),
                    new StringCatter((StringCatter) ((NType) context.childDecorated(5)
                    .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
                    new StringCatter(new StringCatter(" result = ("),
                    new StringCatter((StringCatter) ((NType) context.childDecorated(5)
                    .synthesized(silver.definition.type.syntax.Init.silver_definition_type_typerep__ON__silver_definition_type_syntax_TypeExpr))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(silver.translation.java.type.Init.silver_translation_java_type_transType__ON__silver_definition_type_Type),
                    new StringCatter(new StringCatter(")this.getBase().eval(context);\n"),
                    new StringCatter(new StringCatter("\t\tfor(int i = 0; i < this.getPieces().size(); i++){\n"),
                    new StringCatter(new StringCatter("\t\t\tresult = "),
                    new StringCatter((StringCatter) context.localDecorated(Init.o__ON__silver_modification_collection_collectionAttributeDclInh)
                    .synthesized(Init.silver_translation_java_core_translation__ON__silver_modification_collection_Operation),
                    new StringCatter(new StringCatter(";\n"),
                    new StringCatter(new StringCatter("\t\t}\n"),
                    new StringCatter(new StringCatter("\t\treturn result;\n"),
                    new StringCatter(new StringCatter("\t}\n\n"), new StringCatter("}\n")))))))))))))))))))))))));
              }
            }));
          }
        }), ConsCell.nil);
      }
    });

    PbaseCollectionValueDef.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Translation of name := expr on a collection local. It emits the statement as a Java
        // comment, then a setBase call on the CollectionAttribute at the index of child 0's
        // looked-up declaration in the frame class's localAttributes. Example output: // x := e,
        // then ((common.CollectionAttribute)C.localAttributes[k]).setBase(W); where C is the
        // frame's class name, k the index and W the wrapLazy text of child 1.
        return new StringCatter(new StringCatter("\t\t// "),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName),
            new StringCatter(new StringCatter(" := "),
            new StringCatter((StringCatter) context.childDecorated(1)
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
            new StringCatter(new StringCatter("\n"),
            new StringCatter(new StringCatter("\t\t((common.CollectionAttribute)"),
            new StringCatter((StringCatter) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_className__ON__silver_definition_core_BlockContext),
            new StringCatter(new StringCatter(".localAttributes["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("]).setBase("),
            new StringCatter(PwrapLazy.invoke(context.childDecoratedLazy(1)), new StringCatter(");\n"))))))))))));
      }
    };
    // Same as the base-value case but for name <- expr. It emits addPiece instead of setBase, so
    // each such statement appends one piece, and the generated loop folds pieces in the order the
    // calls ran.
    PappendCollectionValueDef.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("\t\t// "),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QName),
            new StringCatter(new StringCatter(" <- "),
            new StringCatter((StringCatter) context.childDecorated(1)
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
            new StringCatter(new StringCatter("\n"),
            new StringCatter(new StringCatter("\t\t((common.CollectionAttribute)"),
            new StringCatter((StringCatter) ((NBlockContext) context.inherited(silver.definition.core.Init.silver_definition_core_frame__ON__silver_definition_core_ProductionStmt))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_className__ON__silver_definition_core_BlockContext),
            new StringCatter(new StringCatter(".localAttributes["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_definition_core_lookupValue__ON__silver_definition_core_QName))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameLookup))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("]).addPiece("),
            new StringCatter(PwrapLazy.invoke(context.childDecoratedLazy(1)), new StringCatter(");\n"))))))))))));
      }
    };
    // Translation of lhs.attr := expr for a synthesized collection attribute. The emitted Java
    // first creates the attribute object if the slot at the occurrence index is still null,
    // constructing the class named by makeCAClassName with that index, and then calls setBase with
    // the wrapped expression. The append form emits the same guard, so the base and append
    // statements of one attribute can run in either order and still share one object.
    PsynBaseColAttributeDef.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Child 0 is held already decorated, since childAsIs is cast to DecoratedNode. Its unparse
        // text goes into the comment line, and its translation is the Java array expression
        // holding the slot. The occurrence index comes from child 1's dcl and is recomputed for
        // each of its four uses.
        return new StringCatter(new StringCatter("\t\t// "),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("."),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),
            new StringCatter(new StringCatter(" := "),
            new StringCatter((StringCatter) context.childDecorated(2)
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
            new StringCatter(new StringCatter("\n"),
            new StringCatter(new StringCatter("\t\tif("),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] == null)\n"),
            new StringCatter(new StringCatter("\t\t\t"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] = new "),
            new StringCatter(PmakeCAClassName.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // The class name comes from the full name of the attribute's own declaration
            // (attrDcl), whereas the index comes from the occurrence's dcl. The Thunk defers
            // reading it until makeCAClassName demands it.
            return (StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
                .synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur))
                .decorate(context, (Lazy[]) null)
                .synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
          }
        })), new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter(");\n"),
            new StringCatter(new StringCatter("\t\t((common.CollectionAttribute)"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("]).setBase("),
            new StringCatter(PwrapLazy.invoke(context.childDecoratedLazy(2)), new StringCatter(");\n"))))))))))))))))))))))))))));
      }
    };
    // Same text as the synthesized base definition except for <- and addPiece. The repeated null
    // guard lets this statement create the object when it runs before the base definition.
    PsynAppendColAttributeDef.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("\t\t// "),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("."),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),
            new StringCatter(new StringCatter(" <- "),
            new StringCatter((StringCatter) context.childDecorated(2)
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
            new StringCatter(new StringCatter("\n"),
            new StringCatter(new StringCatter("\t\tif("),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] == null)\n"),
            new StringCatter(new StringCatter("\t\t\t"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] = new "),
            new StringCatter(PmakeCAClassName.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
                .synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur))
                .decorate(context, (Lazy[]) null)
                .synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
          }
        })), new StringCatter(new StringCatter("("),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter(");\n"),
            new StringCatter(new StringCatter("\t\t((common.CollectionAttribute)"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("]).addPiece("),
            new StringCatter(PwrapLazy.invoke(context.childDecoratedLazy(2)), new StringCatter(");\n"))))))))))))))))))))))))))));
      }
    };
    // Inherited base definition: the same emitted guard and setBase call as the synthesized one,
    // except that the object is built with new X() and no index. That matches the no-argument
    // constructor of the generated inherited class.
    PinhBaseColAttributeDef.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("\t\t// "),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("."),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),
            new StringCatter(new StringCatter(" := "),
            new StringCatter((StringCatter) context.childDecorated(2)
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
            new StringCatter(new StringCatter("\n"),
            new StringCatter(new StringCatter("\t\tif("),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] == null)\n"),
            new StringCatter(new StringCatter("\t\t\t"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] = new "),
            new StringCatter(PmakeCAClassName.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
                .synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur))
                .decorate(context, (Lazy[]) null)
                .synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
          }
        })), new StringCatter(new StringCatter("();\n"),
            new StringCatter(new StringCatter("\t\t((common.CollectionAttribute)"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("]).setBase("),
            new StringCatter(PwrapLazy.invoke(context.childDecoratedLazy(2)), new StringCatter(");\n"))))))))))))))))))))))))));
      }
    };
    // Inherited append definition: no-argument construction as in the inherited base case, then
    // addPiece with the wrapped expression.
    PinhAppendColAttributeDef.synthesizedAttributes[silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(new StringCatter("\t\t// "),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("."),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_QNameAttrOccur),
            new StringCatter(new StringCatter(" <- "),
            new StringCatter((StringCatter) context.childDecorated(2)
            .synthesized(silver.definition.core.Init.silver_langutil_unparse__ON__silver_definition_core_Expr),
            new StringCatter(new StringCatter("\n"),
            new StringCatter(new StringCatter("\t\tif("),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] == null)\n"),
            new StringCatter(new StringCatter("\t\t\t"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("] = new "),
            new StringCatter(PmakeCAClassName.invoke(new Thunk(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return (StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
                .synthesized(silver.definition.core.Init.silver_definition_core_attrDcl__ON__silver_definition_core_QNameAttrOccur))
                .decorate(context, (Lazy[]) null)
                .synthesized(silver.definition.env.Init.silver_definition_env_fullName__ON__silver_definition_env_DclInfo);
          }
        })), new StringCatter(new StringCatter("();\n"),
            new StringCatter(new StringCatter("\t\t((common.CollectionAttribute)"),
            new StringCatter((StringCatter) ((DecoratedNode) context.childAsIs(0))
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_translation__ON__silver_definition_core_DefLHS),
            new StringCatter(new StringCatter("["),
            new StringCatter((StringCatter) ((NDclInfo) ((DecoratedNode) context.childAsIs(1))
            .synthesized(silver.definition.core.Init.silver_definition_env_dcl__ON__silver_definition_core_QNameAttrOccur))
            .decorate(context, (Lazy[]) null)
            .synthesized(silver.translation.java.core.Init.silver_translation_java_core_attrOccursIndex__ON__silver_definition_env_DclInfo),
            new StringCatter(new StringCatter("]).addPiece("),
            new StringCatter(PwrapLazy.invoke(context.childDecoratedLazy(2)), new StringCatter(");\n"))))))))))))))))))))))))));
      }
    };
  }

  /**
   * Counter of local slots for makeCAClassName, starting at zero. The local-slot fields below draw
   * from counters in the parent package's Init instead.
   */
  public static int count_local__ON__silver_modification_collection_java_makeCAClassName = 0;
  /**
   * Each slot index is claimed by post-incrementing a shared counter when this class is loaded, so
   * the index equals the counter's value at that moment. For example, if count_inh__ON__Operation
   * is 0 when these run, leftOpTranslation gets 0, rightOpTranslation gets 1, and the counter is
   * left at 2 for any later claimant.
   */
  public static final int silver_modification_collection_java_leftOpTranslation__ON__silver_modification_collection_Operation = silver.modification.collection.Init.count_inh__ON__Operation++;
  public static final int silver_modification_collection_java_rightOpTranslation__ON__silver_modification_collection_Operation = silver.modification.collection.Init.count_inh__ON__Operation++;
  /**
   * translation on Operation takes its index from the synthesized counter, which is separate from
   * the inherited one, so it can share a number with an inherited slot.
   */
  public static final int silver_translation_java_core_translation__ON__silver_modification_collection_Operation = silver.modification.collection.Init.count_syn__ON__Operation++;
  /**
   * Local slots are numbered per production. ugh_dcl_hack and o take consecutive indices from
   * collectionAttributeDclProd's counter. The Syn and Inh declarations below have their own
   * counters, so their className and o locals can share numbers with these.
   */
  public static final int ugh_dcl_hack__ON__silver_modification_collection_collectionAttributeDclProd = silver.modification.collection.Init.count_local__ON__silver_modification_collection_collectionAttributeDclProd++;
  public static final int o__ON__silver_modification_collection_collectionAttributeDclProd = silver.modification.collection.Init.count_local__ON__silver_modification_collection_collectionAttributeDclProd++;
  public static final int className__ON__silver_modification_collection_collectionAttributeDclSyn = silver.modification.collection.Init.count_local__ON__silver_modification_collection_collectionAttributeDclSyn++;
  public static final int o__ON__silver_modification_collection_collectionAttributeDclSyn = silver.modification.collection.Init.count_local__ON__silver_modification_collection_collectionAttributeDclSyn++;
  public static final int className__ON__silver_modification_collection_collectionAttributeDclInh = silver.modification.collection.Init.count_local__ON__silver_modification_collection_collectionAttributeDclInh++;
  public static final int o__ON__silver_modification_collection_collectionAttributeDclInh = silver.modification.collection.Init.count_local__ON__silver_modification_collection_collectionAttributeDclInh++;

  /**
   * Each anonymous eval in this class takes its own context parameter, which shadows this field
   * inside those methods.
   */
  static final DecoratedNode context = TopNode.singleton;
}
