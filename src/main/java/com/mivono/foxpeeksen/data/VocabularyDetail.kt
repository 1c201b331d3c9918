/*
 * Groups one word with its definitions, phrasals and tags.
 */
package com.mivono.foxpeeksen.data

data class VocabularyDetail(
    val id: Int,
    val word: String,
    val definitions: List<VocabularyDefinition>,
    val phrasals: List<Phrasal>,
    val tags: List<VocabularyTag>
)
