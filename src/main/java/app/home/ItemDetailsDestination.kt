/*
 * Home-screen action event wrapping a Section, with the same shape as the preview event.
 */
package app.home

import sections.Section

class ItemDetailsDestination(val item: Section) : ActionDestination()
