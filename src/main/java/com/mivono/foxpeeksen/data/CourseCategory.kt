/*
 * Course sections, each with a lowercase key stored in bookmarks.
 */
package com.mivono.foxpeeksen.data

enum class CourseCategory {
    Alphabet, Phonics, Vocabulary, Phrases, Grammar, Reading;

    val key: String get() = name.lowercase()
    companion object {
        // Returns null for any unknown key.
        fun fromKey(key: String) = entries.firstOrNull { it.key == key }
    }
}
