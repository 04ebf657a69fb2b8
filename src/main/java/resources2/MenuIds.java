/*
 * Holds thirty-six named integer constants as mutable public static fields in two groups. Values
 * rise strictly within each group and the ranges do not overlap, so no value repeats.
 */
package resources2;

public abstract class MenuIds {
          /**
           * There are ten menuBig fields, each one more than the previous, starting at 2131559015,
           * one past menuZ.
           */
          public static int menuBigA = 2131559015;
          public static int menuBigB = 2131559016;
          public static int menuBigC = 2131559017;
          public static int menuBigD = 2131559018;
          public static int menuBigE = 2131559019;
          public static int menuBigF = 2131559020;
          public static int menuBigG = 2131559021;
          public static int menuBigH = 2131559022;
          public static int menuBigI = 2131559023;
          public static int menuBigJ = 2131559024;

          /**
           * The twenty-six plain fields run from 2131558985 to 2131559014 and are mostly
           * consecutive. The steps from menuM to menuN, from menuR to menuS and from menuX to
           * menuY skip numbers that no field here uses.
           */
          public static int menuA = 2131558985;
          public static int menuB = 2131558986;
          public static int menuC = 2131558987;
          public static int menuD = 2131558988;
          public static int menuE = 2131558989;
          public static int menuF = 2131558990;
          public static int menuG = 2131558991;
          public static int menuH = 2131558992;
          public static int menuI = 2131558993;
          public static int menuJ = 2131558994;
          public static int menuK = 2131558995;
          public static int menuL = 2131558996;
          public static int menuM = 2131558997;
          public static int menuN = 2131558999;
          public static int menuO = 2131559000;
          public static int menuP = 2131559001;
          public static int menuQ = 2131559002;
          public static int menuR = 2131559003;
          public static int menuS = 2131559005;
          public static int menuT = 2131559006;
          public static int menuU = 2131559007;
          public static int menuV = 2131559008;
          public static int menuW = 2131559009;
          public static int menuX = 2131559010;
          public static int menuY = 2131559013;
          public static int menuZ = 2131559014;
}
