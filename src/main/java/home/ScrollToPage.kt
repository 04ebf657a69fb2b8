package home

import sections.Section

/**
 * Shows the page of the section and selects its bottom navigation item.
 */
class ScrollToPage(val page: Section) : Home2ViewEvent
