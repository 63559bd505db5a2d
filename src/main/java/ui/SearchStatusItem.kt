package ui

import androidx.paging.compose.LazyPagingItems
import app.ui.compose.HeaderItem2

/**
 * The status row above search results: its text is made from the items the search has loaded.
 */
class SearchStatusItem(val text: (LazyPagingItems<HeaderItem2>) -> String) : HeaderItem2("search_status")
