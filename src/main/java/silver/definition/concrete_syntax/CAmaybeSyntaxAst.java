package silver.definition.concrete_syntax;

import common.Lazy;

/**
 * The concrete-syntax declarations an interface item holds, if it holds them: Maybe values joined by orElse.
 */
public class CAmaybeSyntaxAst extends common.CollectionAttribute {
	/**
	 * index is the slot of this attribute, passed through unchanged to CollectionAttribute.
	 */
	public CAmaybeSyntaxAst(int index) { super(index); }

	@Override
	public Object eval(final common.DecoratedNode context) {
		// Pieces are folded with orElse from left to right, so the first present value is kept.
		core.NMaybe l = (core.NMaybe)getBase().eval(context);
		// With no pieces the loop is skipped and the base Maybe is returned as it is.
		for(int i = 0; i < getPieces().size(); i++) {
			l = core.PorElse.invoke(l, (core.NMaybe)((Lazy)getPieces().get(i)).eval(context));
		}
		return l;
	}
}
