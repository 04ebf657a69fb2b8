/*
 * A LoginEvent whose only payload is the js string.
 */
package auth.signin

class ScriptInjection(
    val js: String
): LoginEvent()
