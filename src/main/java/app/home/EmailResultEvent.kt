/*
 * Home event that openSignUpCompletion posts with the provider, the e-mail and the result hash.
 */
package app.home

import com.garvetor.dmarketmobile.model.SignInProvider

class EmailResultEvent(val signInProvider: SignInProvider?, val email: String, val resultHash: String) : ActionDestination()
