/*
 * Turns a whole character stream into one AST_c node. parse reads the Reader to its end into text,
 * records the input name and the offset where each line starts, then runs a table-driven LR loop
 * over a stack of Entry records. scan supplies one token at a time; a shift wraps it with
 * terminal(), and a reduction pops LENGTH entries, builds the node with reduce() and pushes the
 * state that GOTO gives. location and where turn character offsets into file, line and column for
 * tokens, node spans and error messages. The three instance fields are replaced at the start of
 * each parse and read by every helper during it.
 */
package silver.reflect;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import silver.reflect.concretesyntax.NAST_c;

/**
 * The parser of the AST text syntax of grammar silver:reflect:concretesyntax, the text that
 * silver:reflect:serialize writes. A scanner of its terminals (whitespace between tokens is
 * skipped) feeds a canonical LR(1) parser whose tables are built from its productions, so that a
 * syntax error is found at the bad token, before any reduction, with the exact expected set:
 * <pre>
 *   AST_c       ::= QName_t '(' ASTs_c ',' NamedASTs_c ')' | QName_t '(' ASTs_c ')'
 *                 | QName_t '(' NamedASTs_c ')' | QName_t '(' ')'
 *                 | 'terminal' '(' QName_t ',' String_t ',' AST_c ')'
 *                 | '[' ASTs_c ']' | '[' ']' | String_t | Int_t | Float_t | 'true' | 'false'
 *   ASTs_c      ::= ASTs_c ',' AST_c | AST_c
 *   NamedASTs_c ::= NamedASTs_c ',' NamedAST_c | NamedAST_c
 *   NamedAST_c  ::= QName_t '=' AST_c
 * </pre>
 * Each reduction builds the node of that production, with a location (annotation core:location)
 * that spans its first to its last token. Text that does not fit raises a CopperSyntaxError whose
 * message starts with "file:line:column: ".
 */
public class Parser_silver_reflect_astParser extends CopperParser<NAST_c, CopperSyntaxError> {

	/** Terminal names by terminal number; 0 is the end of the input. */
	private static final String[] TERMINAL_NAMES = { "EOF", "Colon_t", "Comma_t", "Equal_t", "False_kwd", "Float_t", "Int_t", "LParen_t", "LSqr_t", "QName_t", "RParen_t", "RSqr_t", "String_t", "Terminal_kwd", "True_kwd" };

	/**
	 * The token patterns, by terminal number. The keywords and Float_t's NaN and Infinity win over
	 * a QName_t of the same length; otherwise the longest match wins.
	 */
	private static final Pattern[] TOKENS = new Pattern[TERMINAL_NAMES.length];
	/**
	 * scan skips runs of these characters before each token, so they never reach the parser; a
	 * newline is not a token, so the AST text may be split over lines freely.
	 */
	private static final Pattern WHITESPACE = Pattern.compile("[ \\t\\r\\n\\f]+");
	static {
		// TOKENS[0] stays null because end of input has no pattern; scan starts its loop at 1 and
		// returns terminal 0 itself when no text remains.
		TOKENS[index("Colon_t")] = Pattern.compile(":");
		TOKENS[index("Comma_t")] = Pattern.compile(",");
		TOKENS[index("Equal_t")] = Pattern.compile("=");
		TOKENS[index("LParen_t")] = Pattern.compile("\\(");
		TOKENS[index("RParen_t")] = Pattern.compile("\\)");
		TOKENS[index("LSqr_t")] = Pattern.compile("\\[");
		TOKENS[index("RSqr_t")] = Pattern.compile("\\]");
		// Each of the three keywords also matches QName_t at the same length. Under scan's tie
		// rule, True_kwd and Terminal_kwd, numbered after QName_t, replace it, while False_kwd,
		// numbered before it, is matched first and simply kept.
		TOKENS[index("True_kwd")] = Pattern.compile("true");
		TOKENS[index("False_kwd")] = Pattern.compile("false");
		TOKENS[index("Terminal_kwd")] = Pattern.compile("terminal");
		// One or more identifier segments joined by single colons, so a name such as
		// core:reflect:AST is one token. Colon_t matches only a colon that is not followed by
		// another segment, as in "a:" or "a: b".
		TOKENS[index("QName_t")] = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*(:[A-Za-z_][A-Za-z_0-9]*)*");
		// A string literal as escapeString writes it, quotes included.
		TOKENS[index("String_t")] = Pattern.compile("\"([^\"\\\\]|\\\\.)*\"", Pattern.DOTALL);
		// The leading minus belongs to the literal. On 1.5, Float_t's three-character match beats
		// Int_t's one-character match, so digits followed by a fraction are never split.
		TOKENS[index("Int_t")] = Pattern.compile("-?[0-9]+");
		// Every form of Float.toString: 1.5, -2.0E-5, NaN, Infinity, -Infinity.
		TOKENS[index("Float_t")] = Pattern.compile("-?[0-9]+\\.[0-9]+([eE]-?[0-9]+)?|NaN|-?Infinity");
	}

	/**
	 * Linear search from a terminal name to its number, used only by the static initializers. A
	 * misspelled name throws and so fails class initialization.
	 */
	private static int index(final String name) {
		for (int i = 0; i < TERMINAL_NAMES.length; i++) {
			if (TERMINAL_NAMES[i].equals(name)) {
				return i;
			}
		}
		throw new IllegalArgumentException(name);
	}

	/**
	 * The one terminal that scan lets a keyword or Float_t of equal length displace.
	 */
	private static final int QNAME = index("QName_t");
	/**
	 * Equal to Integer.MAX_VALUE. Being positive like a shift code, it must be tested before the
	 * shift branch in parse. It appears once, in the end-of-input column of state 9, the state
	 * GOTO gives from state 0 on AST_c.
	 */
	private static final int ACCEPT = 0x7fffffff;

	/**
	 * ACTION[state][terminal]: 0 error, s + 1 shift to state s, -(p + 1) reduce by production p,
	 * ACCEPT accept.
	 */
	private static final int[][] ACTION = {
		{0, 0, 0, 0, 2, 3, 4, 0, 5, 6, 0, 0, 7, 8, 9},
		{-13, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{-11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{-10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 11, 12, 13, 0, 14, 15, 0, 16, 17, 18, 19},
		{0, 0, 0, 0, 0, 0, 0, 22, 0, 0, 0, 0, 0, 0, 0},
		{-9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 23, 0, 0, 0, 0, 0, 0, 0},
		{-12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{2147483647, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -13, 0, 0, 0, 0, 0, 0, 0, 0, -13, 0, 0, 0},
		{0, 0, -11, 0, 0, 0, 0, 0, 0, 0, 0, -11, 0, 0, 0},
		{0, 0, -10, 0, 0, 0, 0, 0, 0, 0, 0, -10, 0, 0, 0},
		{0, 0, 0, 0, 11, 12, 13, 0, 14, 15, 0, 25, 17, 18, 19},
		{0, 0, 0, 0, 0, 0, 0, 27, 0, 0, 0, 0, 0, 0, 0},
		{-8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -9, 0, 0, 0, 0, 0, 0, 0, 0, -9, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 28, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -12, 0, 0, 0, 0, 0, 0, 0, 0, -12, 0, 0, 0},
		{0, 0, -15, 0, 0, 0, 0, 0, 0, 0, 0, -15, 0, 0, 0},
		{0, 0, 29, 0, 0, 0, 0, 0, 0, 0, 0, 30, 0, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 36, 0, 37, 38, 39},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 44, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -8, 0, 0, 0, 0, 0, 0, 0, 0, -8, 0, 0, 0},
		{0, 0, 29, 0, 0, 0, 0, 0, 0, 0, 0, 45, 0, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 46, 0, 37, 38, 39},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 49, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 11, 12, 13, 0, 14, 15, 0, 0, 17, 18, 19},
		{-7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -13, 0, 0, 0, 0, 0, 0, 0, -13, 0, 0, 0, 0},
		{0, 0, -11, 0, 0, 0, 0, 0, 0, 0, -11, 0, 0, 0, 0},
		{0, 0, -10, 0, 0, 0, 0, 0, 0, 0, -10, 0, 0, 0, 0},
		{0, 0, 0, 0, 11, 12, 13, 0, 14, 15, 0, 51, 17, 18, 19},
		{0, 0, 0, 53, 0, 0, 0, 54, 0, 0, 0, 0, 0, 0, 0},
		{-5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -9, 0, 0, 0, 0, 0, 0, 0, -9, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 55, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -12, 0, 0, 0, 0, 0, 0, 0, -12, 0, 0, 0, 0},
		{0, 0, -15, 0, 0, 0, 0, 0, 0, 0, -15, 0, 0, 0, 0},
		{0, 0, 56, 0, 0, 0, 0, 0, 0, 0, 57, 0, 0, 0, 0},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 59, 0, 0, 0, 0},
		{0, 0, -17, 0, 0, 0, 0, 0, 0, 0, -17, 0, 0, 0, 0},
		{0, 0, 60, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -7, 0, 0, 0, 0, 0, 0, 0, 0, -7, 0, 0, 0},
		{0, 0, -5, 0, 0, 0, 0, 0, 0, 0, 0, -5, 0, 0, 0},
		{0, 0, 61, 0, 0, 0, 0, 0, 0, 0, 62, 0, 0, 0, 0},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 63, 0, 0, 0, 0},
		{0, 0, 64, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -14, 0, 0, 0, 0, 0, 0, 0, 0, -14, 0, 0, 0},
		{0, 0, -8, 0, 0, 0, 0, 0, 0, 0, -8, 0, 0, 0, 0},
		{0, 0, 29, 0, 0, 0, 0, 0, 0, 0, 0, 65, 0, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 66, 0, 0, 37, 38, 39},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 68, 0, 37, 38, 39},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 71, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 0, 0, 37, 38, 39},
		{-3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 74, 0, 0, 0, 0, 0},
		{-4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 76, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 0, 0, 37, 38, 39},
		{0, 0, -3, 0, 0, 0, 0, 0, 0, 0, 0, -3, 0, 0, 0},
		{0, 0, -4, 0, 0, 0, 0, 0, 0, 0, 0, -4, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 78, 0, 0},
		{0, 0, -7, 0, 0, 0, 0, 0, 0, 0, -7, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -18, 0, 0, 0, 0, 0, 0, 0, -18, 0, 0, 0, 0},
		{0, 0, -5, 0, 0, 0, 0, 0, 0, 0, -5, 0, 0, 0, 0},
		{0, 0, 79, 0, 0, 0, 0, 0, 0, 0, 80, 0, 0, 0, 0},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 81, 0, 0, 0, 0},
		{0, 0, 82, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -14, 0, 0, 0, 0, 0, 0, 0, -14, 0, 0, 0, 0},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 83, 0, 0, 0, 0},
		{0, 0, 0, 53, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -16, 0, 0, 0, 0, 0, 0, 0, -16, 0, 0, 0, 0},
		{0, 0, 84, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 85, 0, 0, 0, 0},
		{0, 0, 86, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 0, 0, 37, 38, 39},
		{0, 0, -3, 0, 0, 0, 0, 0, 0, 0, -3, 0, 0, 0, 0},
		{0, 0, -4, 0, 0, 0, 0, 0, 0, 0, -4, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 88, 0, 0},
		{-2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 89, 90, 91, 0, 92, 93, 0, 0, 94, 95, 96},
		{0, 0, -2, 0, 0, 0, 0, 0, 0, 0, 0, -2, 0, 0, 0},
		{0, 0, 0, 0, 89, 90, 91, 0, 92, 93, 0, 0, 94, 95, 96},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 99, 0, 0, 0, 0},
		{0, 0, 100, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -13, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -11, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -10, 0, 0, 0, 0},
		{0, 0, 0, 0, 11, 12, 13, 0, 14, 15, 0, 101, 17, 18, 19},
		{0, 0, 0, 0, 0, 0, 0, 103, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -9, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 104, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -12, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 105, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 106, 0, 0, 0, 0},
		{0, 0, -2, 0, 0, 0, 0, 0, 0, 0, -2, 0, 0, 0, 0},
		{0, 0, 0, 0, 89, 90, 91, 0, 92, 93, 0, 0, 94, 95, 96},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -8, 0, 0, 0, 0},
		{0, 0, 29, 0, 0, 0, 0, 0, 0, 0, 0, 108, 0, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 109, 0, 37, 38, 39},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 112, 0, 0, 0, 0, 0},
		{-6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -6, 0, 0, 0, 0, 0, 0, 0, 0, -6, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 113, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -7, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -5, 0, 0, 0, 0},
		{0, 0, 114, 0, 0, 0, 0, 0, 0, 0, 115, 0, 0, 0, 0},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 116, 0, 0, 0, 0},
		{0, 0, 117, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, -6, 0, 0, 0, 0, 0, 0, 0, -6, 0, 0, 0, 0},
		{0, 0, 0, 0, 31, 32, 33, 0, 34, 35, 0, 0, 37, 38, 39},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -3, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -4, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 119, 0, 0},
		{0, 0, 58, 0, 0, 0, 0, 0, 0, 0, 120, 0, 0, 0, 0},
		{0, 0, 121, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -2, 0, 0, 0, 0},
		{0, 0, 0, 0, 89, 90, 91, 0, 92, 93, 0, 0, 94, 95, 96},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 123, 0, 0, 0, 0},
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -6, 0, 0, 0, 0}
	};
	/** GOTO[state][nonterminal]: the state after reducing to that nonterminal (S', AST_c, ASTs_c, NamedASTs_c, NamedAST_c). */
	private static final int[][] GOTO = {
		{-1, 9, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 19, 20, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 19, 25, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 39, 40, 41, 42},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 39, 46, 47, 42},
		{-1, -1, -1, -1, -1},
		{-1, 49, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 19, 51, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 66, -1, -1, -1},
		{-1, 39, 68, 69, 42},
		{-1, -1, -1, -1, -1},
		{-1, 71, -1, 72, 42},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, 74},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 71, -1, 76, 42},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 71, -1, 86, 42},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 96, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 97, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 19, 101, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 106, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 39, 109, 110, 42},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 71, -1, 117, 42},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, 121, -1, -1, -1},
		{-1, -1, -1, -1, -1},
		{-1, -1, -1, -1, -1}
	};
	/** The left-hand nonterminal and the length of each production. */
	private static final int[] LHS = { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 3, 3, 4 };
	/**
	 * LENGTH[p] is how many stack entries a reduction by production p pops and how many values it
	 * hands to reduce; LHS[p] picks the GOTO column. Production 0 (length 2) is never reduced:
	 * reaching it is the ACCEPT entry, and no ACTION entry holds -1.
	 */
	private static final int[] LENGTH = { 2, 6, 4, 4, 3, 8, 3, 2, 1, 1, 1, 1, 1, 3, 1, 3, 1, 3 };

	/** A parse stack entry: its state, its value and the span of text it covers. */
	private static final class Entry {
		/**
		 * The parser state after pushing this entry; the bottom sentinel uses state 0.
		 */
		final int state;
		/**
		 * A Terminal after a shift, the node that reduce built after a reduction, and null for the
		 * bottom sentinel.
		 */
		final Object value;
		/**
		 * Character offsets [index, endIndex) into text. After a reduction they run from the first
		 * popped entry's start to the last popped entry's end.
		 */
		final int index, endIndex;
		Entry(final int state, final Object value, final int index, final int endIndex) {
			this.state = state;
			this.value = value;
			this.index = index;
			this.endIndex = endIndex;
		}
	}

	/**
	 * The whole input, read once. scan, error and the location helpers all index into it.
	 */
	private String text;
	private String fileName;
	/**
	 * The offset of the first character of each line, ascending from 0, so a binary search maps an
	 * offset to its line.
	 */
	private int[] lineStarts;

	@Override
	public NAST_c parse(final Reader input, final String inputName) throws IOException, CopperSyntaxError {
		final StringBuilder sb = new StringBuilder();
		final char[] buf = new char[4096];
		// Reads until read reports the end of the stream. The whole input is buffered because scan
		// matches patterns against one String.
		for (int n; (n = input.read(buf)) > 0;) {
			sb.append(buf, 0, n);
		}
		text = sb.toString();
		fileName = inputName;
		final ArrayList<Integer> starts = new ArrayList<>();
		starts.add(0);
		// Worked example: for the text "ab\ncd", lineStarts becomes {0, 3}.
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n') {
				starts.add(i + 1);
			}
		}
		lineStarts = starts.stream().mapToInt(Integer::intValue).toArray();

		final ArrayList<Entry> stack = new ArrayList<>();
		// The bottom sentinel stays below every reduction's entries. GOTO reads its state whenever
		// a reduction clears everything above it.
		stack.add(new Entry(0, null, 0, 0));
		int pos = 0;
		// One token of lookahead. It is rescanned only after a shift, so a chain of reductions
		// keeps consulting the same token until it can be shifted.
		int[] token = scan(pos);
		while (true) {
			final int state = stack.get(stack.size() - 1).state;
			final int action = ACTION[state][token[0]];
			// Worked example on the input false: scan yields {4, 0, 5} and ACTION[0][4] = 2 shifts
			// into state 1. End of input, {0, 5, 5}, then meets ACTION[1][0] = -13, a reduction by
			// production 12 (one entry, to AST_c). GOTO[0][1] is 9 and ACTION[9][0] is ACCEPT, so
			// the node built for false is returned.
			if (action == ACCEPT) {
				return (NAST_c) stack.get(stack.size() - 1).value;
			} else if (action > 0) {
				// The lexeme is cut from text by the token's offsets, and the Terminal gets the
				// line and column of its start.
				final String lexeme = text.substring(token[1], token[2]);
				stack.add(new Entry(action - 1, terminal(token[0], lexeme, location(token[1]), token[1], token[2]), token[1], token[2]));
				// Scanning resumes at the token's end; scan skips any whitespace after it.
				pos = token[2];
				token = scan(pos);
			} else if (action < 0) {
				final int p = -action - 1;
				// Index of the first entry the production covers. Everything from there to the top
				// is the right-hand side, leftmost symbol first.
				final int base = stack.size() - LENGTH[p];
				final Object[] v = new Object[LENGTH[p]];
				for (int k = 0; k < v.length; k++) {
					v[k] = stack.get(base + k).value;
				}
				// Read before the entries are removed. The span runs from the first symbol's start
				// to the last symbol's end, so it includes whitespace inside the node but none
				// around it.
				final int start = stack.get(base).index, end = stack.get(stack.size() - 1).endIndex;
				// reduce runs while the popped entries are still on the stack, because location(s,
				// base, n) reads their offsets.
				final Object node = reduce(p, v, stack, base);
				stack.subList(base, stack.size()).clear();
				// After the clear, the entry at base - 1 is the new top; its state and the
				// production's left side select the state to push. GOTO holds -1 where no
				// transition exists.
				stack.add(new Entry(GOTO[stack.get(base - 1).state][LHS[p]], node, start, end));
			} else {
				// A zero entry means the lookahead is not valid in this state. error lists every
				// terminal whose entry in this row is nonzero.
				throw error(token, state);
			}
		}
	}

	/**
	 * The next token from {@code pos}, after any whitespace: {terminal number, start, end}. At
	 * the end of the input it is {0, length, length}.
	 */
	private int[] scan(int pos) throws CopperSyntaxError {
		// lookingAt anchors the match at pos without requiring it to reach the end of the region.
		final Matcher ws = WHITESPACE.matcher(text).region(pos, text.length());
		if (ws.lookingAt()) {
			pos = ws.end();
		}
		// End of input after optional trailing whitespace. The end-of-input token is empty and
		// sits at the text's length.
		if (pos == text.length()) {
			return new int[] { 0, pos, pos };
		}
		// best stays -1 until some pattern matches. bestEnd starts at pos, and the m.end() > pos
		// test below admits only non-empty matches.
		int best = -1, bestEnd = pos;
		for (int t = 1; t < TOKENS.length; t++) {
			final Matcher m = TOKENS[t].matcher(text).region(pos, text.length());
			// The longest match wins, with terminals tried in number order; on a tie, only a
			// QName_t already chosen is displaced. Worked example on true: QName_t (9) matches
			// four characters first, then True_kwd (14) ties at four and replaces it. On NaN,
			// Float_t (5) matches first, and QName_t's equal match cannot displace it.
			if (m.lookingAt() && m.end() > pos && (m.end() > bestEnd || (m.end() == bestEnd && best == QNAME))) {
				best = t;
				bestEnd = m.end();
			}
		}
		if (best < 0) {
			// No pattern matches at pos, so the error reports the single character there, with its
			// own file:line:column prefix.
			throw new CopperSyntaxError(location(pos), pos, where(pos) + "syntax error: unexpected character '" + text.charAt(pos) + "'");
		}
		// Returned as {terminal number, start offset, end offset}, with the end exclusive.
		return new int[] { best, pos, bestEnd };
	}

	private CopperSyntaxError error(final int[] token, final int state) {
		final StringBuilder expected = new StringBuilder();
		// The expected set is read straight from the failing state's ACTION row. It lists every
		// terminal with a shift, reduce or accept entry there, with end of input first.
		for (int t = 0; t < TERMINAL_NAMES.length; t++) {
			if (ACTION[state][t] != 0) {
				expected.append(expected.length() == 0 ? "" : ", ").append(t == 0 ? "end of input" : TERMINAL_NAMES[t]);
			}
		}
		// At end of input there is no lexeme, so the message shows only the words end of input.
		final String found = token[0] == 0 ? "end of input" : TERMINAL_NAMES[token[0]] + " '" + text.substring(token[1], token[2]) + "'";
		return new CopperSyntaxError(location(token[1]), token[1], where(token[1]) + "syntax error: unexpected " + found + "; expected " + expected);
	}

	private VirtualLocation location(final int index) {
		int line = java.util.Arrays.binarySearch(lineStarts, index);
		if (line < 0) {
			line = -line - 2;
		}
		// Lines count from 1 and columns from 0.
		return new VirtualLocation(fileName, line + 1, index - lineStarts[line]);
	}

	/**
	 * The prefix of every syntax error message: file, line and column joined by colons, then a
	 * colon and a space.
	 */
	private String where(final int index) {
		final VirtualLocation vl = location(index);
		return vl.getFileName() + ":" + vl.getLine() + ":" + vl.getColumn() + ": ";
	}

	/** The location from the start of stack entry {@code base} to the end of the {@code n}th entry from it. */
	private core.NLocation location(final ArrayList<Entry> s, final int base, final int n) {
		// Runs from the start of the first covered entry to the end of the nth one, and passes the
		// text between them, whitespace included.
		final int index = s.get(base).index, endIndex = s.get(base + n - 1).endIndex;
		return common.Terminal.toLocation(location(index), index, endIndex, text.substring(index, endIndex));
	}

	private static common.Terminal terminal(final int t, final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		// Numbers follow TERMINAL_NAMES. Terminal 0, end of input, is never shifted: its column
		// holds only reductions, zeros and ACCEPT, so parse never reaches the default case.
		switch (t) {
			case 1: return new silver.reflect.concretesyntax.TColon_t(lexeme, vl, index, endIndex);
			case 2: return new silver.reflect.concretesyntax.TComma_t(lexeme, vl, index, endIndex);
			case 3: return new silver.reflect.concretesyntax.TEqual_t(lexeme, vl, index, endIndex);
			case 4: return new silver.reflect.concretesyntax.TFalse_kwd(lexeme, vl, index, endIndex);
			case 5: return new silver.reflect.concretesyntax.TFloat_t(lexeme, vl, index, endIndex);
			case 6: return new silver.reflect.concretesyntax.TInt_t(lexeme, vl, index, endIndex);
			case 7: return new silver.reflect.concretesyntax.TLParen_t(lexeme, vl, index, endIndex);
			case 8: return new silver.reflect.concretesyntax.TLSqr_t(lexeme, vl, index, endIndex);
			case 9: return new silver.reflect.concretesyntax.TQName_t(lexeme, vl, index, endIndex);
			case 10: return new silver.reflect.concretesyntax.TRParen_t(lexeme, vl, index, endIndex);
			case 11: return new silver.reflect.concretesyntax.TRSqr_t(lexeme, vl, index, endIndex);
			case 12: return new silver.reflect.concretesyntax.TString_t(lexeme, vl, index, endIndex);
			case 13: return new silver.reflect.concretesyntax.TTerminal_kwd(lexeme, vl, index, endIndex);
			case 14: return new silver.reflect.concretesyntax.TTrue_kwd(lexeme, vl, index, endIndex);
			default: throw new IllegalStateException("no terminal " + t);
		}
	}

	private Object reduce(final int p, final Object[] v, final ArrayList<Entry> s, final int base) {
		// Cases follow the production numbers of LHS and LENGTH, and each passes the popped values
		// in right-hand-side order, terminals included. Cases 13 to 16, the ASTs_c and NamedASTs_c
		// list productions, pass no location. There is no case 0 because production 0 is accepted,
		// not reduced.
		switch (p) {
			case 1: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(v[0], v[1], v[2], v[3], v[4], v[5], location(s, base, 6));
			case 2: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(v[0], v[1], v[2], v[3], location(s, base, 4));
			case 3: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(v[0], v[1], v[2], v[3], location(s, base, 4));
			case 4: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(v[0], v[1], v[2], location(s, base, 3));
			case 5: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], location(s, base, 8));
			case 6: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(v[0], v[1], v[2], location(s, base, 3));
			case 7: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(v[0], v[1], location(s, base, 2));
			case 8: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(v[0], location(s, base, 1));
			case 9: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(v[0], location(s, base, 1));
			case 10: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(v[0], location(s, base, 1));
			case 11: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(v[0], location(s, base, 1));
			case 12: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(v[0], location(s, base, 1));
			case 13: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(v[0], v[1], v[2]);
			case 14: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(v[0]);
			case 15: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(v[0], v[1], v[2]);
			case 16: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(v[0]);
			case 17: return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(v[0], v[1], v[2], location(s, base, 3));
			default: throw new IllegalStateException("no production " + p);
		}
	}
}
