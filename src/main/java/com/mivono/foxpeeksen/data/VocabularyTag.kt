/*
 * Tag record whose translated name may be absent, so it is nullable.
 */
package com.mivono.foxpeeksen.data

data class VocabularyTag(
    val id: Int,
    val name: String,
    val translatedName: String?
)
