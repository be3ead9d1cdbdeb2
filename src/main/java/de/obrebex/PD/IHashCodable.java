package de.obrebex.PD;

import java.math.BigInteger;

/**
 * A table row whose content has a hash code.
 */
public interface IHashCodable {
  /**
   * Returns a BigInteger, so the code is not bound to the int range.
   */
  BigInteger calculateHashCode(char[] text);
}
