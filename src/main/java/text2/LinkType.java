/*
 * Enumerates three link kinds, URL, EMAIL and PHONE, with no fields or methods.
 */
package text2;

public enum LinkType {
    URL,
    EMAIL,
    PHONE

    ;
}
