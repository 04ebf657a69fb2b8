/*
 * Screen event carrying the info dialog type that ItemViewModel.showInfoDialog receives.
 */
package app.item.event

import com.garvetor.dmarketmobile.presentation.fragment.infodialog.InfoDialogType

class InfoDialogEvent(val infoDialogType: InfoDialogType) : ScreenEvent()
