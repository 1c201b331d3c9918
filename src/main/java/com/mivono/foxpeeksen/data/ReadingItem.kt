/*
 * Holds only a reading's id and title, without the body or highlights.
 */
package com.mivono.foxpeeksen.data

data class ReadingItem(
    val id: Int,
    val title: String
)
