/*
 * Holds one example sentence as an immutable value.
 */
package com.mivono.foxpeeksen.data

data class VocabularyExample(
    val sentence: String
)
