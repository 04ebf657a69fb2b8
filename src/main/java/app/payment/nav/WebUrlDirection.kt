/*
 * Navigation event that carries nothing but a URL string.
 */
package app.payment.nav

class WebUrlDirection(val url: String) : PaymentDirection()
