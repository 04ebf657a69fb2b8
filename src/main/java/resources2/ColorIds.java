/*
 * Holds thirty-seven named integer constants in two groups, as mutable public static fields with
 * no methods. Within each group the values rise strictly in declaration order, and the groups do
 * not overlap, so every value names one field.
 */
package resources2;

public abstract class ColorIds {

  /**
   * The eleven colorBig fields sit numerically above the plain group even though they are declared
   * first: colorBigA is 2131167465, just past colorZ at 2131167463.
   */
  public static int colorBigA = 2131167465;
          public static int colorBigB = 2131167466;
          public static int colorBigC = 2131167472;
          public static int colorBigD = 2131167477;
          public static int colorBigE = 2131167480;
          public static int colorBigF = 2131167481;
          public static int colorBigG = 2131167483;
          public static int colorBigH = 2131167494;
          public static int colorBigI = 2131167496;
          public static int colorBigJ = 2131167498;
          public static int colorBigK = 2131167499;

          /**
           * The plain group has twenty-six fields, from colorA at 2131167406 to colorZ at
           * 2131167463. The steps between neighbours vary, so a value cannot be computed from a
           * letter's position.
           */
          public static int colorA = 2131167406;
          public static int colorB = 2131167409;
          public static int colorC = 2131167410;
          public static int colorD = 2131167411;
          public static int colorE = 2131167412;
          public static int colorF = 2131167417;
          public static int colorG = 2131167418;
          public static int colorH = 2131167419;
          public static int colorI = 2131167420;
          public static int colorJ = 2131167421;
          public static int colorK = 2131167426;
          public static int colorL = 2131167428;
          public static int colorM = 2131167430;
          public static int colorN = 2131167431;
          public static int colorO = 2131167439;
          public static int colorP = 2131167440;
          public static int colorQ = 2131167441;
          public static int colorR = 2131167444;
          public static int colorS = 2131167448;
          public static int colorT = 2131167449;
          public static int colorU = 2131167451;
          public static int colorV = 2131167453;
          public static int colorW = 2131167454;
          public static int colorX = 2131167460;
          public static int colorY = 2131167461;
          public static int colorZ = 2131167463;
      }
