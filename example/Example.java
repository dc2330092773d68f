/**
 * Plays the part of a compiled program that uses the libraries: it runs the Init phases of the
 * grammars it uses, builds its input, calls the libraries and prints what they compute.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {

	/**
	 * Runs the Init phases, then the five sections in order. The sections share only the IO token
	 * singleton and keep no state between them.
	 */
	public static void main(final String[] args) throws Exception {
		// The Init phases of every grammar used, each phase for all of them before the next: a
		// grammar adds attributes to the nonterminals of those it builds on. The Init of
		// silver:composed:idetest runs them for every grammar of the build.
		silver.composed.idetest.Init.initAllStatics();
		silver.composed.idetest.Init.init();
		silver.composed.idetest.Init.postInit();
		// Each section below decorates nodes whose attribute indices come from the Init classes,
		// so the sections run only after all three phases above.
		standardLibrary();
		ideAndUtilities();
		reflection();
		rewriting();
		ideHooks();
	}

	/**
	 * Lists, characters, terminal-id sets, files and monads of the standard library.
	 */
	static void standardLibrary() throws java.io.IOException {
		// Each IO function and action below takes this token to sequence its effect.
		final common.IOToken io = common.IOToken.singleton;
		// The Java booleans are boxed and become the heads of a two-cell list.
		final common.ConsCell bools = common.ConsCell.fromList(java.util.Arrays.asList(true, false));
		System.out.println("all/any [true, false] = " + core.Pall.invoke(bools) + " / " + core.Pany.invoke(bools) + ", equalsBoolean(true, true) = " + lib.extcore.PequalsBoolean.invoke(true, true));
		System.out.println("isAlpha(ab) " + core.PisAlpha.invoke(new common.StringCatter("ab")) + ", isDigit(12a) " + core.PisDigit.invoke(new common.StringCatter("12a")) + ", isLower(abc) " + core.PisLower.invoke(new common.StringCatter("abc")) + ", isSpace(\" \\t\") " + core.PisSpace.invoke(new common.StringCatter(" \t")));
		System.out.println("unescapeString(a\\tb) = " + core.PunescapeString.invoke(new common.StringCatter("a\\tb")));
		// An unknown escape such as \q makes unescapeString fail with a RuntimeException. The
		// printed text is the message of its cause, not of the exception itself.
		try { core.PunescapeString.invoke(new common.StringCatter("a\\qb")); } catch (final RuntimeException e) { System.out.println("unescapeString(a\\qb) fails: " + e.getCause().getMessage()); }
		// ids1 holds the same ids as ids2 in another order, and ids3 holds part of them. This lets
		// the set equality and subset checks be shown apart from list order.
		final common.ConsCell ids1 = common.ConsCell.fromList(java.util.Arrays.asList(3, 1, 2)), ids2 = common.ConsCell.fromList(java.util.Arrays.asList(1, 2, 3)), ids3 = common.ConsCell.fromList(java.util.Arrays.asList(1, 3));
		System.out.println("terminalIdEq(3, 3) " + core.PterminalIdEq.invoke(3, 3) + ", terminalIdLte(4, 3) " + core.PterminalIdLte.invoke(4, 3) + ", terminalSetEq([3,1,2], [1,2,3]) " + core.PterminalSetEq.invoke(ids1, ids2) + ", terminalSubset([1,3], [1,2,3]) " + core.PterminalSubset.invoke(ids3, ids2));
		// This temporary folder holds every file this section makes. The deleteTree call further
		// down removes it with all it holds.
		final java.nio.file.Path tmp = java.nio.file.Files.createTempDirectory("example");
		// Neither path exists yet: mkdirM makes sub, and writeFile makes f.txt.
		final common.StringCatter sub = new common.StringCatter(tmp.resolve("sub").toString()), file = new common.StringCatter(tmp.resolve("f.txt").toString());
		// The array gives the IOMonad's stateIn inherited attribute a lazy that yields the IO
		// token. The monadic actions below are decorated with it.
		final common.Lazy[] stateIn = common.Util.populateInh(core.monad.NIOMonad.num_inh_attrs, new int[] {core.monad.Init.core_monad_stateIn__ON__core_monad_IOMonad}, new common.Lazy[] {context -> io});
		// Monadic actions such as mkdirM are decorated under TopNode with stateIn, and their
		// stateVal is read. Functions such as isDirectory return an IOVal that is decorated with
		// no inherited attributes, and its iovalue is read. Because the concatenation is evaluated
		// left to right, mkdirM runs before isDirectory looks at the folder.
		System.out.println("mkdirM(sub) = " + new core.monad.PmkdirM(sub).decorate(common.TopNode.singleton, stateIn).synthesized(core.monad.Init.core_monad_stateVal__ON__core_monad_IOMonad) + ", isDirectory(sub) = " + core.PisDirectory.invoke(sub, io).decorate().synthesized(core.Init.core_iovalue__ON__core_IOVal));
		core.PwriteFile.invoke(file, new common.StringCatter("text"), io);
		// The file time depends on the clock, so only whether it is positive is printed. The
		// Integer cast is needed because synthesized returns a generic result.
		System.out.println("isFile(f.txt) = " + core.PisFile.invoke(file, io).decorate().synthesized(core.Init.core_iovalue__ON__core_IOVal) + ", fileTimeM(f.txt) > 0: " + ((Integer) new core.monad.PfileTimeM(file).decorate(common.TopNode.singleton, stateIn).synthesized(core.monad.Init.core_monad_stateVal__ON__core_monad_IOMonad) > 0));
		// The one-element list is built by hand from a cell whose tail is the shared empty list.
		System.out.println("deleteFiles([f.txt]) = " + core.PdeleteFiles.invoke(new common.ConsCell(file, common.ConsCell.nil), io).decorate().synthesized(core.Init.core_iovalue__ON__core_IOVal));
		// The removal covers tmp, sub and anything left inside, so the isDirectory check that
		// follows reports on a path that is gone.
		core.PdeleteTree.invoke(new common.StringCatter(tmp.toString()), io);
		System.out.println("after deleteTree, isDirectory(tmp) = " + core.PisDirectory.invoke(new common.StringCatter(tmp.toString()), io).decorate().synthesized(core.Init.core_iovalue__ON__core_IOVal));
		// The Either results are inspected as raw nodes: getName gives the production, and
		// getChild(0) gives the value it holds.
		System.out.println("returnEither(1) = " + core.monad.PreturnEither.invoke(1).getChild(0) + " (" + core.monad.PreturnEither.invoke(1).getName() + "), failEither(e) is " + core.monad.PfailEither.invoke(new common.StringCatter("e")).getName());
		System.out.println("mplusEither(left(1), right(2)) = right " + core.monad.PmplusEither.invoke(new core.Pleft(1), new core.Pright(2)).getChild(0) + ", mplusEither(left(1), left(2)) = left " + core.monad.PmplusEither.invoke(new core.Pleft(1), new core.Pleft(2)).getChild(0));
		// nil() tests identity with the shared empty list, so this is true only if failList
		// returns that very cell.
		System.out.println("failMaybe(1) is " + core.monad.PfailMaybe.invoke(1).getName() + ", failList(1) is empty: " + core.monad.PfailList.invoke(1).nil());
		// A hand-written function value with one positional Integer parameter, used as the state
		// update for modifyState.
		final common.NodeFactory<Object> twice = new common.NodeFactory<Object>() {
			// The child may arrive as a lazy value, so it is demanded before the cast. For
			// example, a child of 21 gives 42.
			public Object invoke(final Object[] children, final Object[] annotations) { return 2 * (Integer) common.Util.demand(children[0]); }
			public common.FunctionTypeRep getType() { return new common.FunctionTypeRep(new common.BaseTypeRep("Integer"), new common.TypeRep[] {new common.BaseTypeRep("Integer")}, new String[0], new common.TypeRep[0]); }
		};
		// The State nonterminal is decorated with stateIn 21, and stateOut is read. Applying twice
		// to 21 gives 42.
		System.out.println("modifyState(x -> 2 * x) from 21 gives state " + new core.monad.PmodifyState(twice).decorate(common.TopNode.singleton, common.Util.populateInh(core.monad.NState.num_inh_attrs, new int[] {core.monad.Init.core_monad_stateIn__ON__core_monad_State}, new common.Lazy[] {context -> 21})).synthesized(core.monad.Init.core_monad_stateOut__ON__core_monad_State));
	}

	/**
	 * Runs the IO of an IOVal, as the program's start does, and gives its value.
	 */
	static Object ioValue(final core.NIOVal v) {
		// An IOVal needs no inherited attributes here, so a null array is passed.
		final common.DecoratedNode d = v.decorate(common.TopNode.singleton, (common.Lazy[]) null);
		// Demanding io first runs the action's effects before its value is read. Reading only
		// iovalue would skip the run that the program's start performs.
		d.synthesized(core.Init.core_io__ON__core_IOVal);
		return d.synthesized(core.Init.core_iovalue__ON__core_IOVal);
	}

	/**
	 * IDE resource functions on a project folder, raw sets and string-list utilities.
	 */
	static void ideAndUtilities() throws java.io.IOException {
		final common.IOToken io = common.IOToken.singleton;
		// A fresh temporary folder, so the project members listed below are only what this section
		// creates.
		final java.io.File project = java.nio.file.Files.createTempDirectory("project").toFile();
		// An empty file that gives the project one member to list and delete.
		new java.io.File(project, "notes.txt").createNewFile();
		final Object notes = ioValue(ide.PgetIdeResource.invoke(new common.StringCatter(new java.io.File(project, "notes.txt").getPath()), io));
		// getProjectMembers returns a Maybe; the result is cast to just, and its child 0 is the
		// member list. The second delete acts on a file the first one already removed.
		System.out.println("project " + ioValue(ide.PgetProjectPath.invoke(project, io)) + " holds " + ((common.ConsCell) ((core.Pjust) ioValue(ide.PgetProjectMembers.invoke(project, io))).getChild(0)).toList()
			+ "; notes.txt exists: " + ioValue(ide.PresourceExists.invoke(notes, io)) + ", deleted: " + ioValue(ide.Pdelete.invoke(notes, io))
			+ ", deleted again: " + ioValue(ide.Pdelete.invoke(notes, io)));
		// File.delete removes only an empty folder, so this succeeds only if notes.txt is gone.
		project.delete();
		// A comparator for the raw tree sets: Integer.compare gives a negative, zero or positive
		// result. For example, compare(1, 3) is -1.
		final common.NodeFactory<Integer> byNumber = new common.NodeFactory<Integer>() {
			// The children are cast without being demanded, so the sets must pass plain Integers.
			public Integer invoke(final Object[] c, final Object[] named) { return Integer.compare((Integer) c[0], (Integer) c[1]); }
			public common.FunctionTypeRep getType() { return null; }
		};
		// The elements are added in the order 3, 1, 2. The set keeps them by byNumber, so its list
		// form does not follow the insertion order.
		final Object s1 = silver.util.raw.treeset.Padd.invoke(common.ConsCell.fromList(java.util.List.of(3, 1, 2)), silver.util.raw.treeset.Pempty.invoke(byNumber));
		final Object s2 = silver.util.raw.treeset.Padd.invoke(common.ConsCell.fromList(java.util.List.of(2, 3, 4)), silver.util.raw.treeset.Pempty.invoke(byNumber));
		// In set terms, the intersection of {1,2,3} and {2,3,4} is {2,3}, and removing 1 and 2
		// from {1,2,3} leaves {3}. s1 itself is not changed by these calls, so isEmpty is asked of
		// all three elements.
		System.out.println("{1,2,3} intersect {2,3,4}: " + silver.util.raw.treeset.PtoList.invoke(silver.util.raw.treeset.Pintersect.invoke(s1, s2)).toList()
			+ ", {1,2,3} removeAll [1,2]: " + silver.util.raw.treeset.PtoList.invoke(silver.util.raw.treeset.PremoveAll.invoke(common.ConsCell.fromList(java.util.List.of(1, 2)), s1)).toList()
			+ ", isEmpty: " + silver.util.raw.treeset.PisEmpty.invoke(s1));
		// The duplicate b gives makeSet something to drop and rem something to keep.
		final common.ConsCell names = common.ConsCell.fromList(java.util.List.of(new common.StringCatter("b"), new common.StringCatter("a"), new common.StringCatter("b")));
		System.out.println("[b,a,b] makeSet: " + silver.util.PmakeSet.invoke(names).toList() + ", rem [a]: "
			+ silver.util.Prem.invoke(names, common.ConsCell.fromList(java.util.List.of(new common.StringCatter("a")))).toList()
			+ ", contains a: " + silver.util.Pcontains.invoke(new common.StringCatter("a"), names));
	}

	/**
	 * A term reflected to an AST, serialized, deserialized (also text that is not an AST) and
	 * pretty-printed.
	 */
	static void reflection() {
		// The term mixes a list, strings, both Maybe forms, a boolean and a float, so reflection
		// and serialization cover several value kinds.
		final Object term = new core.Ppair(common.ConsCell.fromList(java.util.List.of(
				new core.Ppair(new common.StringCatter("x"), new core.Pjust(1)),
				new core.Ppair(new common.StringCatter("y"), new core.Pnothing()))),
			new core.Ppair(true, 2.5f));
		final core.reflect.NAST ast = silver.reflect.Preflect.invoke(term);
		// serialize returns an Either node whose child 0 is taken as the text.
		final common.StringCatter text = (common.StringCatter) silver.reflect.Pserialize.invoke(term).getChild(0);
		System.out.println("serialized:   " + text);
		// The first argument names the text, separate from the text itself.
		final core.NEither back = silver.reflect.PdeserializeAST.invoke(new common.StringCatter("term.txt"), text);
		// The deserialized AST is decorated and its serialize attribute read, for a round trip
		// through text.
		final core.NEither again = ((core.reflect.NAST) back.getChild(0)).decorate().synthesized(silver.reflect.Init.silver_reflect_serialize__ON__core_reflect_AST);
		System.out.println("deserialized and serialized again: " + again.getChild(0));
		// VarTypeRep leaves the expected type open, so reify rebuilds the term from the AST alone.
		// Equal texts show the reflect–reify round trip kept the term.
		System.out.println("reified back, equal: " + text.toString().equals(silver.reflect.Pserialize.invoke(common.Reflection.reify(new common.VarTypeRep(), ast)).getChild(0).toString()));
		// The text stops after "core:pair(1,", so it is not a complete AST, and child 0 holds what
		// deserializeAST gives for that failure.
		System.out.println("bad text:     " + silver.reflect.PdeserializeAST.invoke(new common.StringCatter("bad.txt"), new common.StringCatter("core:pair(1,")).getChild(0));
		// The AST's pp attribute is laid out at a width of 80 columns.
		System.out.println("pretty (80):  " + silver.langutil.pp.Pshow.invoke(80, ast.decorate().synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__core_reflect_AST)));
	}

	/**
	 * A reflected term rewritten top-down by a rule (each 1 becomes 10) and printed, then the rule
	 * pretty-printed.
	 */
	static void rewriting() {
		// Matches the integer 1 and replaces it with 10.
		final silver.rewrite.NStrategy rule = new silver.rewrite.PrewriteRule(
				new silver.rewrite.PintegerASTPattern(1), new silver.rewrite.PintegerASTExpr(10));
		// topDown visits every node from the root down. try keeps a node unchanged where the rule
		// does not match, so 2 and the pair survive. printTerm then prints the result.
		final silver.rewrite.NStrategy strategy = new silver.rewrite.Psequence(
				new silver.rewrite.PtopDown(new silver.rewrite.Ptry(rule)), new silver.rewrite.PprintTerm());
		// The pair (1, [1, 2]) is reflected into an AST, so the rule meets 1 twice and 2 once.
		final core.reflect.NAST term = common.Reflection.reflect(
				new core.Ppair(1, common.ConsCell.fromList(java.util.List.of(1, 2))));
		// The strategy receives its term as the inherited term attribute. Reading result runs the
		// rewrite, and the print comes from printTerm, not from this code.
		strategy.decorate(common.TopNode.singleton, common.Util.populateInh(silver.rewrite.NStrategy.num_inh_attrs,
				new int[] { silver.rewrite.Init.silver_rewrite_term__ON__silver_rewrite_Strategy },
				new common.Lazy[] { context -> term }))
				.synthesized(silver.rewrite.Init.silver_rewrite_result__ON__silver_rewrite_Strategy); // prints core:pair(10, [10, 2])
		// The rule is decorated with no inherited attributes, since only its pp attribute is read.
		System.out.println(silver.langutil.pp.Pshow.invoke(80, rule.decorate(common.TopNode.singleton, (common.Lazy[]) null)
				.synthesized(silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy))); // rule(1 -> 10)
	}

	/**
	 * Plays the IDE host: makes a project (a grammar folder holding a source file, and IDE
	 * properties naming the grammar to compile) and calls the hooks of silver:composed:idetest on it.
	 */
	static void ideHooks() throws java.io.IOException {
		final common.IOToken io = common.IOToken.singleton;
		// A temporary project folder, removed by deleteTree at the end of this section.
		final java.nio.file.Path project = java.nio.file.Files.createTempDirectory("ideproject");
		// Grammar a:b sits in folder a/b, the path its name maps to.
		java.nio.file.Files.createDirectories(project.resolve("a/b"));
		java.nio.file.Files.writeString(project.resolve("a/b/One.sv"), "grammar a:b;\n");
		// A one-property list naming the grammar to compile, passed to every hook below except the
		// second analyze.
		final common.ConsCell props = new common.ConsCell(new ide.PmakeIdeProperty(new common.StringCatter("grammar_to_compile"), new common.StringCatter("a:b")), common.ConsCell.nil);
		// Messages are given as their texts.
		final java.util.function.Function<Object, java.util.List<Object>> texts = messages -> ((common.ConsCell) messages).toList().stream()
			.map(m -> ((common.Node) m).getChild(silver.langutil.Perr.i_message)).collect(java.util.stream.Collectors.toList());
		System.out.println("project " + project + ": grammar to compile " + silver.composed.idetest.PgetGrammarToCompile.invoke(props).toList()
			+ ", stub for a new file " + silver.composed.idetest.PgetStubForNewFile.invoke(props).toString().replace("\n", "\\n")
			+ ", MWDA enabled: " + silver.composed.idetest.PgetEnableMWDA.invoke(props)
			+ ", system messages " + texts.apply(silver.composed.idetest.PgetSysMessages.invoke(common.ConsCell.fromList(java.util.List.of(new common.StringCatter("out of memory"))))));
		System.out.println("arguments: " + ((common.ConsCell) ioValue(silver.composed.idetest.PgetArgStrings.invoke(props, project.toFile(), io))).toList());
		// Run before the bin folder exists, so the messages show how export behaves without
		// bin/build.xml.
		System.out.println("export before bin/build.xml: " + texts.apply(ioValue(silver.composed.idetest.Pexport.invoke(project.toFile(), props, io))));
		java.nio.file.Files.createDirectories(project.resolve("bin"));
		java.nio.file.Files.writeString(project.resolve("bin/build.xml"), "<project/>");
		// The jar's bytes are a few characters of text, enough for export to copy.
		java.nio.file.Files.writeString(project.resolve("bin/export.jar"), "jar");
		// Checks whether export placed export.jar at the project root.
		System.out.println("export with bin/export.jar: " + texts.apply(ioValue(silver.composed.idetest.Pexport.invoke(project.toFile(), props, io)))
			+ ", export.jar copied: " + java.nio.file.Files.exists(project.resolve("export.jar")));
		System.out.println("analyze: " + texts.apply(ioValue(silver.composed.idetest.Panalyze.invoke(project.toFile(), props, io))));
		// The empty list stands for a project without the grammar_to_compile property.
		System.out.println("analyze without grammar_to_compile: " + texts.apply(ioValue(silver.composed.idetest.Panalyze.invoke(project.toFile(), common.ConsCell.nil, io))));
		// generate writes its own output first, so this heading comes before that output and its
		// messages.
		System.out.println("generate prints:");
		System.out.println("generate: " + texts.apply(ioValue(silver.composed.idetest.Pgenerate.invoke(project.toFile(), props, io))));
		// Removes the whole project tree, including the copied jar and bin.
		core.PdeleteTree.invoke(new common.StringCatter(project.toString()), io);
	}
}
