/*
 * Holds a phrase's numeric id and its text as one immutable value.
 */
package com.mivono.foxpeeksen.data

data class PhraseItem(
    val id: Int,
    val phrase: String
)
