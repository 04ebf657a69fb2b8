/*
 * Holds named string identifiers as mutable public static fields: thirty-one fixed integers in two
 * groups, plus a set copied from the string fields of an external R class when this class
 * initializes. The literal groups rise strictly and do not overlap. The copied fields get whatever
 * values that class defines, so their order and uniqueness are not set here.
 */
package resources2;

public abstract class StringIds {
            /**
             * There are five stringBig fields, all above the plain group: stringBigA is 2132020027
             * while stringZ is 2132020021, and the values skip 2132020030 and 2132020032.
             */
            public static int stringBigA = 2132020027;
            public static int stringBigB = 2132020028;
            public static int stringBigC = 2132020029;
            public static int stringBigD = 2132020031;
            public static int stringBigE = 2132020033;
            /**
             * The twenty-six plain fields rise strictly from 2132019964 to 2132020021, with uneven
             * gaps between neighbours.
             */
            public static int stringA = 2132019964;
            public static int stringB = 2132019967;
            public static int stringC = 2132019970;
            public static int stringD = 2132019971;
            public static int stringE = 2132019972;
            public static int stringF = 2132019974;
            public static int stringG = 2132019978;
            public static int stringH = 2132019993;
            public static int stringI = 2132019994;
            public static int stringJ = 2132019995;
            public static int stringK = 2132019996;
            public static int stringL = 2132019997;
            public static int stringM = 2132019998;
            public static int stringN = 2132019999;
            public static int stringO = 2132020000;
            public static int stringP = 2132020001;
            public static int stringQ = 2132020003;
            public static int stringR = 2132020004;
            public static int stringS = 2132020005;
            public static int stringT = 2132020006;
            public static int stringU = 2132020007;
            public static int stringV = 2132020011;
            public static int stringW = 2132020016;
            public static int stringX = 2132020017;
            public static int stringY = 2132020020;
            public static int stringZ = 2132020021;

    // The 2FA code step's texts (app.twofa2.TwoFaViewModel).
    public static int twoFaEnableNote = com.garvetor.dmarketmobile.R.string.twoFaEnableNote;
    /**
     * Each copy is taken once, at class initialization. Because these fields are not final,
     * reassigning one later changes only this field, not the R field it came from.
     */
    public static int twoFaDefaultNote = com.garvetor.dmarketmobile.R.string.twoFaDefaultNote;
    public static int twoFaEnableButton = com.garvetor.dmarketmobile.R.string.twoFaEnableButton;
    public static int twoFaDefaultButton = com.garvetor.dmarketmobile.R.string.twoFaDefaultButton;
    public static int twoFaEnableEmptyCodeError = com.garvetor.dmarketmobile.R.string.twoFaEnableEmptyCodeError;
    public static int twoFaDefaultEmptyCodeError = com.garvetor.dmarketmobile.R.string.twoFaDefaultEmptyCodeError;
    public static int twoFaInvalidCodeError = com.garvetor.dmarketmobile.R.string.twoFaInvalidCodeError;
    public static int genericError = com.garvetor.dmarketmobile.R.string.genericError;
    public static int twoFaAlreadyEnabledError = com.garvetor.dmarketmobile.R.string.twoFaAlreadyEnabledError;
    public static int twoFaAlreadyDisabledError = com.garvetor.dmarketmobile.R.string.twoFaAlreadyDisabledError;
}
