/*
 * A phrase with its id and a list of PhraseMeaning entries.
 */
package com.mivono.foxpeeksen.data

data class PhraseDetail(val id: Int, val phrase: String, val meanings: List<PhraseMeaning>)
