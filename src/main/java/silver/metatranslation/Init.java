package silver.metatranslation;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.TopNode;

import core.reflect.NAST;
import core.reflect.PnonterminalAST;

/**
 * Runtime setup of the grammar silver:metatranslation, the translation of a reflected AST into the
 * expression (translation) or pattern (patternTranslation) that builds or matches it. The AST is
 * decorated with givenLocation, the location the generated trees carry.
 */
public class Init {
	/**
	 * Each phase runs only once. Its flag is set before the dependencies are called, so a cycle of
	 * grammars that leads back here returns at once.
	 */
	static private boolean preInit = false;
	static private boolean init = false;
	static private boolean postInit = false;

	public static void initAllStatics() {
		if(preInit) return;
		preInit = true;
		core.Init.initAllStatics();
		core.reflect.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
	}

	public static void init() {
		if(init) return;
		init = true;
		// The collection object must exist before the grammars that add pieces to it run init.
		setupInheritedAttributes();
		core.Init.init();
		core.reflect.Init.init();
		silver.definition.core.Init.init();
		// These equations are set after the dependencies run init. setBase needs the collection
		// object that setupInheritedAttributes already created.
		initProductionAttributeDefinitions();
	}

	/**
	 * postInit only forwards to the dependencies, because this grammar has no postInit work of its
	 * own.
	 */
	public static void postInit() {
		if(postInit) return;
		postInit = true;
		core.Init.postInit();
		core.reflect.Init.postInit();
		silver.definition.core.Init.postInit();
	}

	private static void setupInheritedAttributes() {
		NAST.occurs_inh[silver_metatranslation_givenLocation__ON__core_reflect_AST] = "silver:metatranslation:givenLocation";
		NAST.occurs_syn[silver_metatranslation_translation__ON__core_reflect_AST] = "silver:metatranslation:translation";
		NAST.occurs_syn[silver_metatranslation_patternTranslation__ON__core_reflect_AST] = "silver:metatranslation:patternTranslation";
		PnonterminalAST.occurs_local[directAntiquoteProductions__ON__core_reflect_nonterminalAST] = "core:reflect:nonterminalAST:local:directAntiquoteProductions";
		// The names of the antiquote productions: the base list, then each piece's list in the order
		// the grammars added them.
		PnonterminalAST.localAttributes[directAntiquoteProductions__ON__core_reflect_nonterminalAST] = new CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				// With no pieces, the result is the base list alone. With pieces p1 and p2, it is
				// base ++ p1 ++ p2.
				ConsCell result = (ConsCell)(getBase().eval(context));
				for (int i = 0; i < getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)getPieces().get(i).eval(context));
				}
				return result;
			}
		};
	}

	private static void initProductionAttributeDefinitions() {
		// translate and translatePattern decorate the AST (child 1) with the location in child 0.
		Ptranslate.childInheritedAttributes[Ptranslate.i_ast][silver_metatranslation_givenLocation__ON__core_reflect_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The location is handed over as is, without decoration.
			return context.childAsIs(Ptranslate.i_loc);
		}};
		PtranslatePattern.childInheritedAttributes[PtranslatePattern.i_ast][silver_metatranslation_givenLocation__ON__core_reflect_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return context.childAsIs(PtranslatePattern.i_loc);
		}};
		// No antiquote production is named by this grammar itself; the grammars that declare them add
		// pieces.
		((CollectionAttribute)PnonterminalAST.localAttributes[directAntiquoteProductions__ON__core_reflect_nonterminalAST]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}});
	}

	public static int count_local__ON__silver_metatranslation_makeName = 0;
	public static int count_local__ON__silver_metatranslation_makeQName = 0;
	public static int count_local__ON__silver_metatranslation_translate = 0;
	public static int count_local__ON__silver_metatranslation_translatePattern = 0;
	/**
	 * Each index is taken by incrementing a counter in core.reflect.Init when this class
	 * initialises. An index fits only arrays sized from that counter afterwards, and the load
	 * order of grammars decides its value.
	 */
	public static final int silver_metatranslation_givenLocation__ON__core_reflect_AST = core.reflect.Init.count_inh__ON__AST++;
	public static final int silver_metatranslation_translation__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int silver_metatranslation_patternTranslation__ON__core_reflect_AST = core.reflect.Init.count_syn__ON__AST++;
	public static final int directAntiquoteProductions__ON__core_reflect_nonterminalAST = core.reflect.Init.count_local__ON__core_reflect_nonterminalAST++;

	static final DecoratedNode context;

	static {
		context = TopNode.singleton;
	}
}
