/*
 * One grammar topic; translated fields are null when no translation is found.
 */
package com.mivono.foxpeeksen.data

data class GrammarDetail(
    val id: Int,
    val name: String,
    val translatedName: String?,
    val explanation: String,
    val translatedExplanation: String?,
    val examples: List<String>
)
