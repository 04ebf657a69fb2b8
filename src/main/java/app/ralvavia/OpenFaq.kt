package app.ralvavia

/**
 * Opens the FAQ from a link in the P2P settings description.
 */
object OpenFaq : NavAction()
