/*
 * Combines a collection attribute's parts. eval evaluates the base list, then appends each piece's
 * list in index order.
 */
package silver.definition.env;

public class CAoptionalGrammars extends common.CollectionAttribute {
  public CAoptionalGrammars(final int index) {
    super(index);
  }

  @SuppressWarnings("unchecked")
  public Object eval(final common.DecoratedNode context) {
    common.ConsCell result = (common.ConsCell)getBase().eval(context);
    // Base [a] with pieces [b] and [c] gives [a, b, c]; with zero pieces the base list is returned
    // untouched.
    for (int i = 0; i < getPieces().size(); i++)
      result = common.AppendCell.append(result, (common.ConsCell)getPieces().get(i).eval(context));
    return result;
  }

}
