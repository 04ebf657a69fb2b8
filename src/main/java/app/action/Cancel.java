/*
 * A stateless SectionBase action created through a public constructor rather than shared as a
 * singleton.
 */
package app.action;

public final class Cancel extends SectionBase {

    public Cancel() {
        super();
    }
}
