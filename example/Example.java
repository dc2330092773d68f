import common.ConsCell;
import common.StringCatter;

/**
 * Plays the part of a compiled program that uses the libraries: it runs the Init phases of the
 * grammars it uses, builds its input, calls the libraries and prints what they compute.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {

	public static void main(final String[] args) {
		core.Init.initAllStatics();
		core.Init.init();
		core.Init.postInit();

		final ConsCell bools = new ConsCell(true, new ConsCell(false, ConsCell.nil));
		System.out.println("all [true, false] = " + core.Pall.invoke(bools));
		System.out.println("any [true, false] = " + core.Pany.invoke(bools));
		System.out.println("unescapeString(a\\tb) = " + core.PunescapeString.invoke(new StringCatter("a\\tb")));
	}
}
