package home

import sections.Section

/**
 * Plays the slide-in animation on the page of the section.
 */
class AnimatePageIn(val page: Section) : Home2ViewEvent
