/*
 * Links a highlighted word to its definition and an optional translated definition.
 */
package com.mivono.foxpeeksen.data

data class ReadingHighlight(
    val word: String,
    val definition: String,
    val translatedDefinition: String?
)
