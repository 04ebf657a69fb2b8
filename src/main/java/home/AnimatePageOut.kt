package home

import sections.Section

/**
 * Plays the slide-out animation on the page of the section.
 */
class AnimatePageOut(val page: Section) : Home2ViewEvent
