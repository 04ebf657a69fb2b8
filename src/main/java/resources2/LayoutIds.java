/*
 * Holds four mutable public static integer constants whose values rise strictly, skipping one
 * number between layoutB and layoutC.
 */
package resources2;

public abstract class LayoutIds {
          public static int layoutA = 2131427412;
          public static int layoutB = 2131427413;
          public static int layoutC = 2131427415;
          public static int layoutD = 2131427416;
}
