/*
 * A stateless SectionBase action created through a public constructor rather than shared as a
 * singleton.
 */
package app.action;

public final class Reset extends SectionBase {

    public Reset() {
        super();
    }
}
