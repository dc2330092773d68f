package silver.definition.concrete_syntax;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:definition:concrete_syntax. The three phases run in order
 * (initAllStatics, init, postInit), each at most once, and each first runs the same phase of the
 * grammars this one builds on.
 */
public class Init {
	// Set before a phase does its work, so a cycle of grammars calling back returns at once.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the Init classes of the grammars this one builds on, so that every attribute index is
	 * claimed before any table sized by a count is made.
	 */
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		silver.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.driver.util.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		// The attribute names are stored before the other grammars run their init.
		setupInheritedAttributes();
		core.Init.init();
		silver.langutil.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		silver.definition.concrete_syntax.ast.Init.init();
		silver.driver.util.Init.init();
		init();
		// The equations are stored only after every grammar this one builds on has run its init.
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of this grammar's nonterminals to its productions.
	 */
	public static void postInit() {
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		silver.definition.concrete_syntax.ast.Init.postInit();
		silver.driver.util.Init.postInit();
		postInit();

	}

	private static void setupInheritedAttributes() {
		silver.driver.util.NInterfaceItem.occurs_syn[silver_definition_concrete_syntax_maybeParserSpecs__ON__silver_driver_util_InterfaceItem] = "silver:definition:concrete_syntax:maybeParserSpecs";
		silver.driver.util.NInterfaceItem.occurs_syn[silver_definition_concrete_syntax_maybeSyntaxAst__ON__silver_driver_util_InterfaceItem] = "silver:definition:concrete_syntax:maybeSyntaxAst";
		silver.definition.core.NNonterminalModifier.occurs_syn[silver_definition_concrete_syntax_nonterminalModifiers__ON__silver_definition_core_NonterminalModifier] = "silver:definition:concrete_syntax:nonterminalModifiers";
		silver.definition.core.NAGDcl.occurs_syn[silver_definition_concrete_syntax_syntaxAst__ON__silver_definition_core_AGDcl] = "silver:definition:concrete_syntax:syntaxAst";
		NTerminalModifier.occurs_syn[silver_definition_concrete_syntax_terminalModifiers__ON__silver_definition_concrete_syntax_TerminalModifier] = "silver:definition:concrete_syntax:terminalModifiers";
		// errors and unparse belong to silver:langutil, but on TerminalModifier their slots come
		// from this grammar's counter.
		NTerminalModifier.occurs_syn[silver_langutil_errors__ON__silver_definition_concrete_syntax_TerminalModifier] = "silver:langutil:errors";
		NTerminalModifier.occurs_syn[silver_langutil_unparse__ON__silver_definition_concrete_syntax_TerminalModifier] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		// An interface item that does not hold this kind of information gives nothing().
		silver.driver.util.NInterfaceItem.defaultSynthesizedAttributes[silver_definition_concrete_syntax_maybeParserSpecs__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			// Each evaluation builds a new Pnothing.
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// An interface item that does not hold this kind of information gives nothing().
		silver.driver.util.NInterfaceItem.defaultSynthesizedAttributes[silver_definition_concrete_syntax_maybeSyntaxAst__ON__silver_driver_util_InterfaceItem] = new common.Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				return new core.Pnothing();
			}
		};
		// The productions store their own equations after the defaults are set.
		PparserSpecsInterfaceItem.initProductionAttributeDefinitions();
		PsyntaxAstInterfaceItem.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions
	public static int count_inh__ON__TerminalModifier = 0;
	public static int count_syn__ON__TerminalModifier = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_parserSpecsInterfaceItem = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_syntaxAstInterfaceItem = 0;

	// attribute occurrence and local indices
	public static final int silver_definition_concrete_syntax_maybeParserSpecs__ON__silver_driver_util_InterfaceItem = silver.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_definition_concrete_syntax_maybeSyntaxAst__ON__silver_driver_util_InterfaceItem = silver.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_definition_concrete_syntax_nonterminalModifiers__ON__silver_definition_core_NonterminalModifier = silver.definition.core.Init.count_syn__ON__NonterminalModifier++;
	public static final int silver_definition_concrete_syntax_syntaxAst__ON__silver_definition_core_AGDcl = silver.definition.core.Init.count_syn__ON__AGDcl++;
	/**
	 * Starting from 0, terminalModifiers gets 0, errors 1 and unparse 2, which leaves
	 * count_syn__ON__TerminalModifier at 3.
	 */
	public static final int silver_definition_concrete_syntax_terminalModifiers__ON__silver_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	public static final int silver_langutil_errors__ON__silver_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	public static final int silver_langutil_unparse__ON__silver_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;
}
