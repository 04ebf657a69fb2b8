/*
 * Common base type for all one-off events this email-link screen handles.
 */
package app.email.link

import app.mvi2.ViewEvent

sealed class EmailLinkEvent : ViewEvent
