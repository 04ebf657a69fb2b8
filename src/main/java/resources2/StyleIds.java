/*
 * Holds fifteen mutable public static integer constants whose values rise by one from styleA to
 * styleO, except for two skips, one after styleG and one after styleM, so no two fields share a
 * value.
 */
package resources2;

public abstract class StyleIds {
            public static int styleA = 2132083961;
            public static int styleB = 2132083962;
            public static int styleC = 2132083963;
            public static int styleD = 2132083964;
            public static int styleE = 2132083965;
            public static int styleF = 2132083966;
            public static int styleG = 2132083967;
            public static int styleH = 2132083969;
            public static int styleI = 2132083970;
            public static int styleJ = 2132083971;
            public static int styleK = 2132083972;
            public static int styleL = 2132083973;
            public static int styleM = 2132083974;
            public static int styleN = 2132083976;
            public static int styleO = 2132083977;
}
