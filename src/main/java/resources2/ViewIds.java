/*
 * Holds one hundred twenty-four named integer constants as mutable public static fields with no
 * methods. The names come in letter families: viewBigX and viewBigX0 exist for every letter, viewX
 * and viewX0 for every letter, and viewX1 only for A through T. Each family's values rise strictly
 * from A onward, and the five families occupy separate ranges, so every value belongs to exactly
 * one field.
 */
package resources2;

public abstract class ViewIds {

  /**
   * Numeric order differs from declaration order. The unsuffixed viewBig values run from
   * 2131365175 to 2131365203, directly after viewZ at 2131365174, while each viewBig0 partner sits
   * in a later block.
   */
  public static int viewBigA = 2131365175;
  /**
   * The viewBig0 values run from 2131365234 to 2131365266, directly after viewZ0 at 2131365233 and
   * just before viewA1 at 2131365267.
   */
  public static int viewBigA0 = 2131365234;
  public static int viewBigB = 2131365176;
  public static int viewBigB0 = 2131365235;
  public static int viewBigC = 2131365177;
  public static int viewBigC0 = 2131365236;
  public static int viewBigD = 2131365179;
  public static int viewBigD0 = 2131365237;
  public static int viewBigE = 2131365180;
  /**
   * Gaps inside the viewBig0 block belong to no field in this class; for example, 2131365238 and
   * 2131365239 fall between viewBigD0 and viewBigE0.
   */
  public static int viewBigE0 = 2131365240;
  public static int viewBigF = 2131365181;
  public static int viewBigF0 = 2131365242;
  public static int viewBigG = 2131365182;
  public static int viewBigG0 = 2131365243;
  public static int viewBigH = 2131365183;
  public static int viewBigH0 = 2131365244;
  public static int viewBigI = 2131365184;
  public static int viewBigI0 = 2131365245;
  public static int viewBigJ = 2131365185;
  public static int viewBigJ0 = 2131365246;
  public static int viewBigK = 2131365186;
  public static int viewBigK0 = 2131365248;
  public static int viewBigL = 2131365187;
  public static int viewBigL0 = 2131365249;
  public static int viewBigM = 2131365188;
  public static int viewBigM0 = 2131365250;
  public static int viewBigN = 2131365189;
  public static int viewBigN0 = 2131365251;
  public static int viewBigO = 2131365190;
  public static int viewBigO0 = 2131365252;
  public static int viewBigP = 2131365191;
  public static int viewBigP0 = 2131365253;
  public static int viewBigQ = 2131365192;
  public static int viewBigQ0 = 2131365254;
  public static int viewBigR = 2131365193;
  public static int viewBigR0 = 2131365255;
  public static int viewBigS = 2131365195;
  public static int viewBigS0 = 2131365256;
  public static int viewBigT = 2131365196;
  public static int viewBigT0 = 2131365257;
  public static int viewBigU = 2131365197;
  public static int viewBigU0 = 2131365258;
  public static int viewBigV = 2131365198;
  public static int viewBigV0 = 2131365259;
  public static int viewBigW = 2131365199;
  public static int viewBigW0 = 2131365263;
  public static int viewBigX = 2131365201;
  public static int viewBigX0 = 2131365264;
  public static int viewBigY = 2131365202;
  public static int viewBigY0 = 2131365265;
  public static int viewBigZ = 2131365203;
  public static int viewBigZ0 = 2131365266;

  /**
   * viewA and viewB, at 2131363711 and 2131363712, sit far below the rest. viewC through viewZ
   * then run consecutively from 2131365151 to 2131365174.
   */
  public static int viewA = 2131363711;
  /**
   * The viewX0 family runs from 2131365204 to 2131365233, starting right after viewBigZ at
   * 2131365203.
   */
  public static int viewA0 = 2131365204;
  /**
   * The viewX1 family runs from 2131365267 to 2131365288 and is the highest block in this class.
   */
  public static int viewA1 = 2131365267;
  public static int viewB = 2131363712;
  public static int viewB0 = 2131365205;
  public static int viewB1 = 2131365268;
  public static int viewC = 2131365151;
  public static int viewC0 = 2131365206;
  public static int viewC1 = 2131365269;
  public static int viewD = 2131365152;
  public static int viewD0 = 2131365207;
  public static int viewD1 = 2131365270;
  public static int viewE = 2131365153;
  public static int viewE0 = 2131365208;
  public static int viewE1 = 2131365273;
  public static int viewF = 2131365154;
  public static int viewF0 = 2131365209;
  public static int viewF1 = 2131365274;
  public static int viewG = 2131365155;
  public static int viewG0 = 2131365210;
  public static int viewG1 = 2131365275;
  public static int viewH = 2131365156;
  public static int viewH0 = 2131365211;
  public static int viewH1 = 2131365276;
  public static int viewI = 2131365157;
  public static int viewI0 = 2131365213;
  public static int viewI1 = 2131365277;
  public static int viewJ = 2131365158;
  public static int viewJ0 = 2131365214;
  public static int viewJ1 = 2131365278;
  public static int viewK = 2131365159;
  public static int viewK0 = 2131365215;
  public static int viewK1 = 2131365279;
  public static int viewL = 2131365160;
  public static int viewL0 = 2131365216;
  public static int viewL1 = 2131365280;
  public static int viewM = 2131365161;
  public static int viewM0 = 2131365217;
  public static int viewM1 = 2131365281;
  public static int viewN = 2131365162;
  public static int viewN0 = 2131365219;
  public static int viewN1 = 2131365282;
  public static int viewO = 2131365163;
  public static int viewO0 = 2131365220;
  public static int viewO1 = 2131365283;
  public static int viewP = 2131365164;
  public static int viewP0 = 2131365222;
  public static int viewP1 = 2131365284;
  public static int viewQ = 2131365165;
  public static int viewQ0 = 2131365223;
  public static int viewQ1 = 2131365285;
  public static int viewR = 2131365166;
  public static int viewR0 = 2131365224;
  public static int viewR1 = 2131365286;
  public static int viewS = 2131365167;
  public static int viewS0 = 2131365225;
  public static int viewS1 = 2131365287;
  public static int viewT = 2131365168;
  public static int viewT0 = 2131365226;
  public static int viewT1 = 2131365288;
  /**
   * From U onward there is no viewX1 field; only the plain and 0-suffixed names continue.
   */
  public static int viewU = 2131365169;
  public static int viewU0 = 2131365228;
  public static int viewV = 2131365170;
  public static int viewV0 = 2131365229;
  public static int viewW = 2131365171;
  public static int viewW0 = 2131365230;
  public static int viewX = 2131365172;
  public static int viewX0 = 2131365231;
  public static int viewY = 2131365173;
  public static int viewY0 = 2131365232;
  public static int viewZ = 2131365174;
  public static int viewZ0 = 2131365233;
    
}
