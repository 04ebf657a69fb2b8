/*
 * Holds three mutable public static integer constants with strictly rising values.
 */
package resources2;

public abstract class DimenIds {
          public static int dimenA = 2131101046;
          public static int dimenB = 2131101048;
          public static int dimenC = 2131101069;
      }
