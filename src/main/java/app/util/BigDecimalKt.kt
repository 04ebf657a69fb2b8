/*
 * Drops trailing zeros, so 1.500 gives 1.5; every zero, such as 0.00, gives BigDecimal.ZERO.
 */
package app.util

import java.math.BigDecimal

internal fun BigDecimal.normalize(): BigDecimal =
  if (compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else stripTrailingZeros()
