/*
 * Gives every attribute and local of this grammar a numbered slot, names those slots, and runs
 * this grammar's setup phases together with those of the grammars it depends on. The numbers come
 * from static initializers: each index field takes the current value of a counter for its
 * nonterminal or production and then raises it, so after loading each counter equals the size its
 * table needs. The phases then use that state: initAllStatics passes the call on to the
 * dependencies, init writes slot names and decorator lists before the productions store their
 * equations, and postInit applies those lists to production classes. Every field is static, so one
 * copy serves the whole program.
 */
package silver.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.Decorator;
import common.TopNode;

/**
 * Initializes the static tables of the grammar silver:definition:concrete_syntax:ast. The three phases run in order
 * (initAllStatics, init, postInit), each at most once, and each first runs the same phase of the
 * grammars this one builds on.
 */
public class Init {
	// Set before a phase does its work, so a cycle of grammars calling back returns at once.
	private static boolean preInit = false;
	/**
	 * init and postInit each have their own flag, so finishing one phase does not mark the next as
	 * done; a second run of init would append the same decorators to the lists again, since a
	 * LinkedList accepts duplicates.
	 */
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loads the Init classes of the grammars this one builds on, so that every attribute index is
	 * claimed before any table sized by a count is made.
	 */
	public static void initAllStatics() {
		if(preInit) { return; } else { preInit = true; }
		// The dependencies are called in one fixed order in every phase: core, then env, then
		// definition.core.
		core.Init.initAllStatics();
		silver.definition.env.Init.initAllStatics();
		silver.definition.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Names this grammar's slots first, then lets the other grammars run, then stores the equations.
	 */
	public static void init() {
		if(init) { return; } else { init = true; }
		setupInheritedAttributes();
		core.Init.init();
		silver.definition.env.Init.init();
		silver.definition.core.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after every init; applies the decorators of this grammar's nonterminals to its productions.
	 */
	public static void postInit() {
		// The dependencies' postInit runs before this grammar applies its own decorators, so their
		// decorators are applied first.
		if(postInit) { return; } else { postInit = true; }
		core.Init.postInit();
		silver.definition.env.Init.postInit();
		silver.definition.core.Init.postInit();
		postInit();
		// Each call pairs a production class with the decorator list of its nonterminal, and those
		// lists get this grammar's entries only inside init, so if postInit ran first these calls
		// would see lists without them. The three lexer-class productions take the
		// SyntaxLexerClassModifier list, which init fills with the className and classTerminals
		// decorators.
		Decorator.applyDecorators(NSyntaxLexerClassModifier.decorators, PlexerClassDisambiguate.class);
		Decorator.applyDecorators(NSyntaxLexerClassModifier.decorators, PlexerClassExtends.class);
		Decorator.applyDecorators(NSyntaxLexerClassModifier.decorators, PlexerClassPrefixSeperator.class);
		// The three term productions take the SyntaxTerminalModifier list, which init fills with
		// the componentGrammarMarkingTerminals and subClasses decorators.
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermDominates.class);
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermMarking.class);
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermUsePrefixSeperatorFor.class);
		// ntLayout takes the SyntaxNonterminalModifier list, whose entry from this grammar is the
		// nonterminalName decorator of silver.definition.core.
		Decorator.applyDecorators(NSyntaxNonterminalModifier.decorators, PntLayout.class);
	}

	/**
	 * Writes each slot's name into the static tables of this grammar's nonterminals and
	 * productions, at the indices claimed by the fields below. Each write touches another class's
	 * static array, loading that class if needed; by then Init's own static initializers have
	 * finished, so a table sized from an Init count already covers every index Init claims. An
	 * index at or past a table's length would throw ArrayIndexOutOfBoundsException.
	 */
	private static void setupInheritedAttributes() {
		// A local's name is the production's full name, then :local:, then the local's name, as
		// with allDoms here; an attribute's name, in the occurs_inh and occurs_syn writes below,
		// is just the attribute's full name.
		PtermDominates.occurs_local[allDoms__ON__silver_definition_concrete_syntax_ast_termDominates] = "silver:definition:concrete_syntax:ast:termDominates:local:allDoms";
		PtermUsePrefixSeperatorFor.occurs_local[allTerms__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:allTerms";
		PtermUsePrefixSeperatorFor.occurs_local[distinctSepTermRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:distinctSepTermRefs";
		PtermDominates.occurs_local[domRefs__ON__silver_definition_concrete_syntax_ast_termDominates] = "silver:definition:concrete_syntax:ast:termDominates:local:domRefs";
		PlexerClassDisambiguate.occurs_local[funName__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:definition:concrete_syntax:ast:lexerClassDisambiguate:local:funName";
		// The index must come from the counter of the same kind and nonterminal as the table:
		// occurs_inh pairs with an inh counter and occurs_syn with a syn counter, otherwise the
		// name lands in another attribute's slot or past the end.
		NSyntaxLexerClassModifier.occurs_inh[silver_definition_concrete_syntax_ast_className__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:className";
		NSyntaxLexerClassModifier.occurs_inh[silver_definition_concrete_syntax_ast_classTerminals__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:classTerminals";
		NSyntaxTerminalModifier.occurs_inh[silver_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
		// An attribute on several nonterminals claims a separate index on each, and the numbers
		// can differ: containingGrammar is slot 0 on SyntaxDcl but slot 2 on
		// SyntaxLexerClassModifier, after className 0 and classTerminals 1.
		NSyntaxDcl.occurs_inh[silver_definition_concrete_syntax_ast_containingGrammar__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:containingGrammar";
		NSyntaxLexerClassModifier.occurs_inh[silver_definition_concrete_syntax_ast_containingGrammar__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:containingGrammar";
		NSyntaxDcl.occurs_syn[silver_definition_concrete_syntax_ast_cstDcls__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:cstDcls";
		NSyntaxDcl.occurs_inh[silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:cstEnv";
		NSyntaxLexerClassModifier.occurs_inh[silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:cstEnv";
		NSyntaxNonterminalModifier.occurs_inh[silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:definition:concrete_syntax:ast:cstEnv";
		NSyntaxTerminalModifier.occurs_inh[silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:cstEnv";
		NSyntaxDcl.occurs_syn[silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:cstErrors";
		NSyntaxLexerClassModifier.occurs_syn[silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:cstErrors";
		NSyntaxNonterminalModifier.occurs_syn[silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:definition:concrete_syntax:ast:cstErrors";
		NSyntaxTerminalModifier.occurs_syn[silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:cstErrors";
		NSyntaxDcl.occurs_syn[silver_definition_concrete_syntax_ast_cstNormalize__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:cstNormalize";
		NSyntaxNonterminalModifier.occurs_syn[silver_definition_concrete_syntax_ast_customLayout__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:definition:concrete_syntax:ast:customLayout";
		NSyntaxLexerClassModifier.occurs_syn[silver_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:disambiguationClasses";
		NSyntaxTerminalModifier.occurs_syn[silver_definition_concrete_syntax_ast_dominatesXML__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:dominatesXML";
		NSyntaxTerminalModifier.occurs_syn[silver_definition_concrete_syntax_ast_marking__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:marking";
		NSyntaxDcl.occurs_syn[silver_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:parserAttributeAspectContribs";
		NSyntaxTerminalModifier.occurs_syn[silver_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:prefixSeperatorToApply";
		NSyntaxDcl.occurs_syn[silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:prefixSeperator";
		NSyntaxLexerClassModifier.occurs_syn[silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:prefixSeperator";
		NSyntaxDcl.occurs_syn[silver_definition_concrete_syntax_ast_sortKey__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:sortKey";
		NSyntaxTerminalModifier.occurs_inh[silver_definition_concrete_syntax_ast_subClasses__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:subClasses";
		NSyntaxLexerClassModifier.occurs_syn[silver_definition_concrete_syntax_ast_superClassContribs__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:definition:concrete_syntax:ast:superClassContribs";
		NSyntaxTerminalModifier.occurs_inh[silver_definition_concrete_syntax_ast_terminalName__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:definition:concrete_syntax:ast:terminalName";
		NSyntaxDcl.occurs_syn[silver_definition_concrete_syntax_ast_xmlCopper__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:concrete_syntax:ast:xmlCopper";
		// Attributes declared in other grammars, such as nonterminalName from
		// silver.definition.core here and fullName from silver.definition.env next, still get
		// their slots on this grammar's nonterminals from this class's counters.
		NSyntaxNonterminalModifier.occurs_inh[silver_definition_core_nonterminalName__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier] = "silver:definition:core:nonterminalName";
		NSyntaxDcl.occurs_syn[silver_definition_env_fullName__ON__silver_definition_concrete_syntax_ast_SyntaxDcl] = "silver:definition:env:fullName";
		PlexerClassExtends.occurs_local[superRefsL__ON__silver_definition_concrete_syntax_ast_lexerClassExtends] = "silver:definition:concrete_syntax:ast:lexerClassExtends:local:superRefsL";
		PlexerClassExtends.occurs_local[superRefs__ON__silver_definition_concrete_syntax_ast_lexerClassExtends] = "silver:definition:concrete_syntax:ast:lexerClassExtends:local:superRefs";
		PlexerClassDisambiguate.occurs_local[syntaxDcl__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:definition:concrete_syntax:ast:lexerClassDisambiguate:local:syntaxDcl";
		// The syntaxDcl local gets a table with one slot per inherited attribute of SyntaxDcl, so
		// equations for that local's inherited attributes can be stored under the same index
		// numbers SyntaxDcl uses.
		PlexerClassDisambiguate.localInheritedAttributes[syntaxDcl__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate] = new common.Lazy[NSyntaxDcl.num_inh_attrs];
		PntLayout.occurs_local[termRefs__ON__silver_definition_concrete_syntax_ast_ntLayout] = "silver:definition:concrete_syntax:ast:ntLayout:local:termRefs";
		PtermUsePrefixSeperatorFor.occurs_local[termRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor] = "silver:definition:concrete_syntax:ast:termUsePrefixSeperatorFor:local:termRefs";
		PlexerClassDisambiguate.occurs_local[terms__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:definition:concrete_syntax:ast:lexerClassDisambiguate:local:terms";
		// These lists are read by the applyDecorators calls in postInit; the last entry is a
		// decorator from silver.definition.core, added to a nonterminal of this grammar.
		NSyntaxLexerClassModifier.decorators.add(DclassName.singleton);
		NSyntaxLexerClassModifier.decorators.add(DclassTerminals.singleton);
		NSyntaxTerminalModifier.decorators.add(DcomponentGrammarMarkingTerminals.singleton);
		NSyntaxTerminalModifier.decorators.add(DsubClasses.singleton);
		NSyntaxNonterminalModifier.decorators.add(silver.definition.core.DnonterminalName.singleton);
	}

	/**
	 * Each production stores its own equations through its static
	 * initProductionAttributeDefinitions; this runs after the slot names are written, so the
	 * indices the equations use already have names in the tables.
	 */
	private static void initProductionAttributeDefinitions() {
		PconsNonterminalMod.initProductionAttributeDefinitions();
		PlexerClassDisambiguate.initProductionAttributeDefinitions();
		PlexerClassExtends.initProductionAttributeDefinitions();
		PlexerClassPrefixSeperator.initProductionAttributeDefinitions();
		PnilNonterminalMod.initProductionAttributeDefinitions();
		PntLayout.initProductionAttributeDefinitions();
		PsyntaxDisambiguationGroup.initProductionAttributeDefinitions();
		PsyntaxParserAttributeAspect.initProductionAttributeDefinitions();
		PtermDominates.initProductionAttributeDefinitions();
		PtermMarking.initProductionAttributeDefinitions();
		PtermUsePrefixSeperatorFor.initProductionAttributeDefinitions();
	}

	// counts of attributes on this grammar's nonterminals and of locals of its productions
	public static int count_inh__ON__Syntax = 0;
	public static int count_syn__ON__Syntax = 0;
	public static int count_inh__ON__SyntaxDcl = 0;
	public static int count_syn__ON__SyntaxDcl = 0;
	public static int count_inh__ON__SyntaxLexerClassModifier = 0;
	public static int count_syn__ON__SyntaxLexerClassModifier = 0;
	public static int count_inh__ON__SyntaxLexerClassModifiers = 0;
	public static int count_syn__ON__SyntaxLexerClassModifiers = 0;
	public static int count_inh__ON__SyntaxNonterminalModifier = 0;
	public static int count_syn__ON__SyntaxNonterminalModifier = 0;
	public static int count_inh__ON__SyntaxNonterminalModifiers = 0;
	public static int count_syn__ON__SyntaxNonterminalModifiers = 0;
	public static int count_inh__ON__SyntaxProductionModifier = 0;
	public static int count_syn__ON__SyntaxProductionModifier = 0;
	public static int count_inh__ON__SyntaxProductionModifiers = 0;
	public static int count_syn__ON__SyntaxProductionModifiers = 0;
	public static int count_inh__ON__SyntaxRoot = 0;
	public static int count_syn__ON__SyntaxRoot = 0;
	public static int count_inh__ON__SyntaxTerminalModifier = 0;
	public static int count_syn__ON__SyntaxTerminalModifier = 0;
	public static int count_inh__ON__SyntaxTerminalModifiers = 0;
	public static int count_syn__ON__SyntaxTerminalModifiers = 0;
	/**
	 * Local counters are kept per production or function. One that no index below raises, such as
	 * the one for lookupStrings, stays 0 as far as this class goes, and a class that sizes its
	 * local tables from it at load time gets zero-length tables.
	 */
	public static int count_local__ON__silver_definition_concrete_syntax_ast_consNonterminalMod = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_lexerClassExtends = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_lexerClassPrefixSeperator = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_lookupStrings = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_makeCopperName = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_nilNonterminalMod = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_ntLayout = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_syntaxDisambiguationGroup = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_syntaxParserAttributeAspect = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_termDominates = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_termMarking = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = 0;
	public static int count_local__ON__silver_definition_concrete_syntax_ast_xmlCopperRef = 0;

	// attribute occurrence and local indices
	public static final int allDoms__ON__silver_definition_concrete_syntax_ast_termDominates = count_local__ON__silver_definition_concrete_syntax_ast_termDominates++;
	public static final int allTerms__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
	public static final int distinctSepTermRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
	public static final int domRefs__ON__silver_definition_concrete_syntax_ast_termDominates = count_local__ON__silver_definition_concrete_syntax_ast_termDominates++;
	public static final int funName__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate++;
	/**
	 * className and classTerminals are the first two claims on SyntaxLexerClassModifier's inh
	 * counter, so they take slots 0 and 1.
	 */
	public static final int silver_definition_concrete_syntax_ast_className__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_definition_concrete_syntax_ast_classTerminals__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_containingGrammar__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_definition_concrete_syntax_ast_containingGrammar__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	/**
	 * SyntaxDcl's synthesized attributes take cstDcls 0, cstErrors 1, cstNormalize 2,
	 * parserAttributeAspectContribs 3, prefixSeperator 4, sortKey 5, xmlCopper 6 and fullName 7,
	 * so count_syn__ON__SyntaxDcl ends at 8.
	 */
	public static final int silver_definition_concrete_syntax_ast_cstDcls__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_inh__ON__SyntaxNonterminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_cstEnv__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_syn__ON__SyntaxNonterminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_cstErrors__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_cstNormalize__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_definition_concrete_syntax_ast_customLayout__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_syn__ON__SyntaxNonterminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_definition_concrete_syntax_ast_dominatesXML__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_marking__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_definition_concrete_syntax_ast_prefixSeperatorToApply__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_definition_concrete_syntax_ast_prefixSeperator__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_definition_concrete_syntax_ast_sortKey__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	/**
	 * subClasses and terminalName take inherited slots 2 and 3 on SyntaxTerminalModifier, after
	 * componentGrammarMarkingTerminals 0 and cstEnv 1, so that counter ends at 4.
	 */
	public static final int silver_definition_concrete_syntax_ast_subClasses__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_superClassContribs__ON__silver_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_definition_concrete_syntax_ast_terminalName__ON__silver_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_definition_concrete_syntax_ast_xmlCopper__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	/**
	 * nonterminalName follows cstEnv on SyntaxNonterminalModifier, so the two inherited slots
	 * there are cstEnv 0 and nonterminalName 1.
	 */
	public static final int silver_definition_core_nonterminalName__ON__silver_definition_concrete_syntax_ast_SyntaxNonterminalModifier = count_inh__ON__SyntaxNonterminalModifier++;
	public static final int silver_definition_env_fullName__ON__silver_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int superRefsL__ON__silver_definition_concrete_syntax_ast_lexerClassExtends = count_local__ON__silver_definition_concrete_syntax_ast_lexerClassExtends++;
	public static final int superRefs__ON__silver_definition_concrete_syntax_ast_lexerClassExtends = count_local__ON__silver_definition_concrete_syntax_ast_lexerClassExtends++;
	/**
	 * syntaxDcl is slot 1 of lexerClassDisambiguate, between funName 0 and terms 2; that same
	 * index selects both its name and its inherited-attribute table.
	 */
	public static final int syntaxDcl__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate++;
	public static final int termRefs__ON__silver_definition_concrete_syntax_ast_ntLayout = count_local__ON__silver_definition_concrete_syntax_ast_ntLayout++;
	public static final int termRefs__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = count_local__ON__silver_definition_concrete_syntax_ast_termUsePrefixSeperatorFor++;
	public static final int terms__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_definition_concrete_syntax_ast_lexerClassDisambiguate++;

	// global decorator references
	static final DecoratedNode context = TopNode.singleton;
}
