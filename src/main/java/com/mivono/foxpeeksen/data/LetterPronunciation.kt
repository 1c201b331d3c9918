/*
 * One pronunciation: IPA text, an example word, and a soundFile that may be null.
 */
package com.mivono.foxpeeksen.data

data class LetterPronunciation(val id: Int, val ipa: String, val exampleWord: String, val soundFile: String?)
