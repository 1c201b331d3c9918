/*
 * Bundles search matches into five category lists, each defaulting to empty, so a caller can set
 * only the categories it found.
 */
package com.mivono.foxpeeksen.data

data class SearchResults(
    val letters: List<Letter> = emptyList(),
    val vocabulary: List<VocabularyWord> = emptyList(),
    val phrases: List<PhraseItem> = emptyList(),
    val grammar: List<GrammarItem> = emptyList(),
    val readings: List<ReadingItem> = emptyList()
) {
    /**
     * Returns true only when all five lists are empty.
     */
    fun isEmpty(): Boolean =
        letters.isEmpty() && vocabulary.isEmpty() && phrases.isEmpty() && grammar.isEmpty() && readings.isEmpty()
}
