/*
 * Holds one definition with its id, part of speech, text, optional translation and examples.
 */
package com.mivono.foxpeeksen.data

data class VocabularyDefinition(
    val id: Int,
    val partOfSpeech: String,
    val definition: String,
    val translatedDefinition: String?,
    val examples: List<VocabularyExample>
)
