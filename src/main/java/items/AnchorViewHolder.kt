/*
 * Declares a holder that wraps an anchor View as an ItemsAction.
 */
package items

import android.view.View

class AnchorViewHolder(val anchorView: View) : ItemsAction()
