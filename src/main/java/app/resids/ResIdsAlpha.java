/*
 * Holds int resource identifiers as public static fields of an abstract class that declares
 * nothing else, so it serves only as a holder and cannot be instantiated directly.
 */
package app.resids;

/**
 * The fields are not final, so they are not compile-time constants: they cannot be switch case
 * labels, and any code may reassign them. Values ascend with gaps, so none should be derived from
 * a neighbour by adding an offset.
 */
public abstract class ResIdsAlpha {
    public static int resource7f060552 = 2131101010;
    public static int resource7f060553 = 2131101011;
    public static int resource7f060555 = 2131101013;
    public static int resource7f060556 = 2131101014;
    public static int resource7f060557 = 2131101015;
    public static int resource7f060558 = 2131101016;
    public static int resource7f060559 = 2131101017;
    public static int resource7f06055a = 2131101018;
    public static int resource7f06055b = 2131101019;
    public static int resource7f06055e = 2131101022;
    public static int resource7f06055f = 2131101023;
    public static int resource7f060561 = 2131101025;
    public static int resource7f060565 = 2131101029;
    public static int resource7f060568 = 2131101032;
    public static int resource7f060569 = 2131101033;
    public static int resource7f06056a = 2131101034;
    public static int resource7f06056b = 2131101035;
    public static int resource7f06056e = 2131101038;
    public static int resource7f06056f = 2131101039;
    public static int resource7f060570 = 2131101040;
    public static int resource7f060572 = 2131101042;
    public static int resource7f060573 = 2131101043;
}
