/*
 * Entry point: runs the three Init phases in order, turns the command-line array into a cons list,
 * and calls Pmain with it and the IO token. It then decorates the result and exits with its
 * integer value. A SilverExit anywhere in the cause chain sets the exit code instead.
 */
package silver.composed.idetest;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TopNode;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverExit;

public class Main {
	public static void main(final String[] args) {
		Init.initAllStatics();
		
		Init.init();
		
		Init.postInit();
		try {
			final Node rv = Pmain.invoke(cvargs(args), IOToken.singleton);
			final DecoratedNode drv = (DecoratedNode) rv.decorate(TopNode.singleton, (Lazy[]) null);
			// The io attribute is demanded first and its value is discarded, so its evaluation
			// happens before the exit code is read.
			drv.synthesized(core.Init.core_io__ON__core_IOVal);
			System.exit((Integer) drv.synthesized(core.Init.core_iovalue__ON__core_IOVal));
		} catch (final Throwable t) {
			final Throwable rt = SilverException.getRootCause(t);
			if (rt instanceof SilverExit) {
				System.exit( ( (SilverExit) rt).getExitCode() );
			}
			
			Util.printStackCauses(t);
		}
	}
	
	public static ConsCell cvargs(final String[] args) {
		ConsCell result = ConsCell.nil;
		// Walking backward while prepending keeps the argument order: ["a","b"] becomes cons("a",
		// cons("b", nil)).
		for (int i = args.length - 1; i >= 0; i--) {
			result = new ConsCell(new StringCatter(args[i]), result);
		}
		return result;
	}
}
