/*
 * Lets callers read a node's genName annotation as a StringCatter.
 */
package silver.extension.strategyattr;

import common.StringCatter;

public interface AgenName {
	public abstract StringCatter getAnno_silver_extension_strategyattr_genName();
}
