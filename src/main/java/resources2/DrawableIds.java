/*
 * Holds thirty-one named integer constants as mutable public static fields in two groups whose
 * value ranges do not overlap, so each value belongs to exactly one field.
 */
package resources2;

public abstract class DrawableIds {
          /**
           * There are five drawableBig fields; though declared first, they continue numerically
           * right after the plain group, with drawableZ at 2131231695 and drawableBigA at
           * 2131231696.
           */
          public static int drawableBigA = 2131231696;
          public static int drawableBigB = 2131231697;
          public static int drawableBigC = 2131231700;
          public static int drawableBigD = 2131231701;
          public static int drawableBigE = 2131231702;
          /**
           * The twenty-six plain fields rise strictly from 2131231649 to 2131231695. Gaps between
           * neighbours are uneven up to drawableK, after which each field is one more than the
           * previous.
           */
          public static int drawableA = 2131231649;
          public static int drawableB = 2131231650;
          public static int drawableC = 2131231652;
          public static int drawableD = 2131231654;
          public static int drawableE = 2131231655;
          public static int drawableF = 2131231657;
          public static int drawableG = 2131231661;
          public static int drawableH = 2131231663;
          public static int drawableI = 2131231674;
          public static int drawableJ = 2131231676;
          public static int drawableK = 2131231680;
          public static int drawableL = 2131231681;
          public static int drawableM = 2131231682;
          public static int drawableN = 2131231683;
          public static int drawableO = 2131231684;
          public static int drawableP = 2131231685;
          public static int drawableQ = 2131231686;
          public static int drawableR = 2131231687;
          public static int drawableS = 2131231688;
          public static int drawableT = 2131231689;
          public static int drawableU = 2131231690;
          public static int drawableV = 2131231691;
          public static int drawableW = 2131231692;
          public static int drawableX = 2131231693;
          public static int drawableY = 2131231694;
          public static int drawableZ = 2131231695;
}
