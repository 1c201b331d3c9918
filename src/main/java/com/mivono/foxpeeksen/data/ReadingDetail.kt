/*
 * Carries a reading's id, title, body text and its list of highlights.
 */
package com.mivono.foxpeeksen.data

data class ReadingDetail(
    val id: Int,
    val title: String,
    val body: String,
    val highlights: List<ReadingHighlight>
)
