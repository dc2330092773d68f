/*
 * Abstract base for nodes holding a list of let assignments, with the same split as its sibling.
 * The attribute counts, name tables, decorators and default synthesized attributes are static and
 * shared by every instance. Each node holds a location annotation that is fetched lazily.
 */
package silver.modification.let_fix;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.Util;

import core.Alocation;
import core.NLocation;

import java.util.LinkedList;

public abstract class NLetAssigns extends Node implements Alocation {

public static final int num_inh_attrs = Init.count_inh__ON__LetAssigns;

/**
 * Sizes both occurs_syn and defaultSynthesizedAttributes, so their indices run from zero to
 * num_syn_attrs minus one.
 */
public static final int num_syn_attrs = Init.count_syn__ON__LetAssigns;

public static final String[] occurs_inh = new String[num_inh_attrs];

public static final String[] occurs_syn = new String[num_syn_attrs];

public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();

public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

private Object anno_core_location;
/**
 * The location argument is kept as given; it is demanded only when getAnno_core_location is first
 * called.
 */
protected NLetAssigns(final Object a_core_location) {
super();

anno_core_location = a_core_location;
}
@Override
public final NLocation getAnno_core_location() { return (NLocation) (anno_core_location = Util.demand(anno_core_location)); }

public final int getNumberOfInhAttrs() { return num_inh_attrs; }

public final int getNumberOfSynAttrs() { return num_syn_attrs; }

public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }

public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }

public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

public final String[] getAnnoNames() {
String[] base = new String[1];
base[0] = "core:location";
return base;
}

/**
 * Matches the name exactly; any string other than the one listed in getAnnoNames raises
 * SilverInternalError.
 */
public final Object getAnno(final String name) {
if (name.equals("core:location")) { return getAnno_core_location(); }
throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}

}
