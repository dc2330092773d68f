/*
 * Wraps the function ide:getIdeResource as a node whose children are a resource id string and an
 * IO token, each possibly still unevaluated. Unlike its sibling nodes, both typed getters cast,
 * because the id child must be a StringCatter. The static invoke forces the id and the token,
 * casts both, and hands them to the IDE utility getIdeResource. The Factory adapts a positional
 * argument array to that call and reports the function's type.
 */
package ide;

/**
 * getIdeResource(strId, io):
 * Look up the ide resource with the given resource id.
 */
public final class PgetIdeResource extends common.FunctionNode {

    /**
     * Position 0 is the resource id and position 1 the IO token, matching the getChild switch.
     */
    public static final int i_resourceid = 0;
    public static final int i_i = 1;

    /**
     * Both positions carry concrete classes: a StringCatter id and an IOToken.
     */
    public static final Class<?> childTypes[] = new Class<?>[] {common.StringCatter.class, common.IOToken.class};

    public static final int num_local_attrs = Init.count_local__ON__ide_getIdeResource;
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final common.Lazy[][] childInheritedAttributes  = new common.Lazy[2][];
    public static final common.Lazy[] localAttributes  = new common.Lazy[num_local_attrs];
    public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

    private Object child_resourceid;
    private Object child_i;

    public PgetIdeResource(final Object c_resourceid, final Object c_i) {
        this.child_resourceid = c_resourceid;
        this.child_i = c_i;
    }

    @SuppressWarnings("unchecked")
	public final common.StringCatter getChild_resourceid() {
        // Forces the id and caches it in the field; a forced value that is not a StringCatter
        // fails this cast.
        return (common.StringCatter)(child_resourceid = common.Util.demand(child_resourceid));
    }

    @SuppressWarnings("unchecked")
	public final common.IOToken getChild_i() {
        return (common.IOToken)(child_i = common.Util.demand(child_i));
    }

    public Object getChild(final int index) {
        switch(index) {
        case 0: return getChild_resourceid();
        case 1: return getChild_i();
        default: return null;
        }
    }

    public Object getChildLazy(final int index) {
        switch(index) {
        case 0:
        	// Returns the raw field, unforced unless getChild_resourceid has already run.
        	return child_resourceid;
        case 1:
        	return child_i;
        	// Indexes other than 0 and 1 give null.
        	default: return null;
        }
    }

    public final int getNumberOfChildren() {
        return 2;
    }

    public common.Lazy[] getLocalInheritedAttributes(int key) {
        // A key beyond localInheritedAttributes throws ArrayIndexOutOfBoundsException.
        return localInheritedAttributes[key];
    }

    public common.Lazy[] getChildInheritedAttributes(int key) {
        return childInheritedAttributes[key];
    }

    public common.Lazy getLocal(int key) {
        return localAttributes[key];
    }

    public final int getNumberOfLocalAttrs() {
        return num_local_attrs;
    }

    public final String getNameOfLocalAttr(int index) {
        return occurs_local[index];
    }

    public String getName() {
        return "ide:getIdeResource";
    }

    public static core.NIOVal invoke(final Object c_resourceid, final Object c_i) {
        try {
            // The id is forced and cast before the IO token is; a wrong class in either slot
            // raises ClassCastException.
            return edu.umn.cs.melt.ide.util.Util.getIdeResource((common.StringCatter)common.Util.demand(c_resourceid), (common.IOToken)common.Util.demand(c_i));
        } catch (Throwable t) {
            // Wraps every failure with the function name for tracing.
            throw new common.exceptions.TraceException("Error while evaluating function ide:getIdeResource", t);
        }
    }

    public static final common.NodeFactory<? extends core.NIOVal> factory = new Factory();

    public static final class Factory extends common.NodeFactory<core.NIOVal> {
        public final core.NIOVal invoke(final Object[] children, final Object[] namedNotApplicable) {
            return PgetIdeResource.invoke(children[0], children[1]);
        }

        public final common.FunctionTypeRep getType() {
            // Declares (String, core:IO) -> core:IOVal<String>; the first parameter is String
            // here, while the runtime check is against StringCatter.
            return new common.FunctionTypeRep(new common.BaseTypeRep("core:IOVal", new common.TypeRep[] {new common.BaseTypeRep("String")}),
                    new common.TypeRep[] {new common.BaseTypeRep("String"), new common.BaseTypeRep("core:IO", new common.TypeRep[] {})},
                    new String[] {},
                    new common.TypeRep[] {});
        }

        public final String toString() {
            return "ide:getIdeResource";
        }
    }
}
