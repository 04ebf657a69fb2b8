package kyc.verification

import navigation.HomeNavigation

/**
 * The host of the KYC applications list; it opens the KYC flow of the chosen type. It is the home
 * screen's navigation (the page sits in home's transactions tab), whose openKyc does this.
 */
typealias VerificationNavigator = HomeNavigation
