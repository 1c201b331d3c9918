/*
 * A letter with uppercase and lowercase forms plus its pronunciation list, which may be empty.
 */
package com.mivono.foxpeeksen.data

data class Letter(val id: Int, val uppercase: String, val lowercase: String, val pronunciations: List<LetterPronunciation>)
