/*
 * Declares no members, so implementing it adds only a type tag.
 */
package app.payment2;

public interface MarketTag {
}
