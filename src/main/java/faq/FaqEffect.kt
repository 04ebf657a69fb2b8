/*
 * Base type for the one-off events that the FAQ view model sends to the view.
 */
package faq

import app.mvi2.ViewEvent

sealed class FaqEffect : ViewEvent
