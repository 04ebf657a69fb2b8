/*
 * Item event carrying an InfoDialogType as its only payload.
 */
package app.item.detail

import com.garvetor.dmarketmobile.presentation.fragment.infodialog.InfoDialogType

class ShowInfoDialogEvent(val infoDialogType: InfoDialogType) : ItemEvent()
