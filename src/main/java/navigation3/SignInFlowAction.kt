/*
 * Navigation event carrying a TransferMode, imported here under the alias SignInFlow.
 */
package navigation3

import app.market.model.TransferMode as SignInFlow

class SignInFlowAction(val signInFlow: SignInFlow) : NavigationAction()
