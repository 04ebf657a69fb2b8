/*
 * Home-screen action event wrapping a Section; only its class separates it from the details event.
 */
package app.home

import sections.Section

class ItemPreviewDestination(val item: Section) : ActionDestination()
