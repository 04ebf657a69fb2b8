/*
 * Home event that loadSection posts with its section while its scope is active.
 */
package app.home

import sections.Section

class ShowItemEvent(val item: Section) : ActionDestination()
