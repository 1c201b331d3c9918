/*
 * Groups a meaning, its optional translation, and a list of PhraseExample values.
 */
package com.mivono.foxpeeksen.data

data class PhraseMeaning(
    val meaning: String,
    val translatedMeaning: String?,
    val examples: List<PhraseExample>
)
