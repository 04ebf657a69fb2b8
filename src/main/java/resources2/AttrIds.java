/*
 * Holds sixteen named integer constants as public static fields that are not final, so any code
 * may reassign them. The values rise strictly from attrA to attrP, so no two fields share a value.
 */
package resources2;

public abstract class AttrIds {
          public static int attrA = 2130968612;
          public static int attrB = 2130968646;
          public static int attrC = 2130968648;
          public static int attrD = 2130968753;
          public static int attrE = 2130968754;
          public static int attrF = 2130968757;
          public static int attrG = 2130968978;
          public static int attrH = 2130969254;
          public static int attrI = 2130969570;
          public static int attrJ = 2130969571;
          public static int attrK = 2130969577;
          public static int attrL = 2130969579;
          public static int attrM = 2130969581;
          public static int attrN = 2130970136;
          public static int attrO = 2130970137;
          public static int attrP = 2130970138;
      }
