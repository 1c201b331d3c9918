/*
 * Minimal word record that pairs a numeric id with its text.
 */
package com.mivono.foxpeeksen.data

data class VocabularyWord(
    val id: Int,
    val word: String
)
