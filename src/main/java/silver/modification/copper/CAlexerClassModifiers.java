/*
 * Computes a collection attribute's list value by evaluating its base contribution and appending
 * each added piece's list to it.
 */
package silver.modification.copper;

import common.AppendCell;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;

public class CAlexerClassModifiers extends CollectionAttribute
{
  public CAlexerClassModifiers(final int synIndex)
  {
    super(synIndex);
  }

  public Object eval(final DecoratedNode context)
  {
    ConsCell accum = (ConsCell)this.getBase().eval(context);
    // Pieces are appended in index order after the base; with no pieces, the base list itself is
    // returned.
    for(int i = 0; i < this.getPieces().size(); i++)
      accum = AppendCell.append(accum, (ConsCell)((Lazy)this.getPieces().get(i)).eval(context));
    return accum;
  }
}
