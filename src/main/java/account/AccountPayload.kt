/*
 * Empty sealed root for account payload types, with no members of its own.
 */
package account

sealed class AccountPayload
