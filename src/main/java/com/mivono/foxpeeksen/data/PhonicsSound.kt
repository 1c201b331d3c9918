/*
 * One sound of a spelling: IPA text, a nullable soundFile, and example strings.
 */
package com.mivono.foxpeeksen.data

data class PhonicsSound(val id: Int, val ipa: String, val soundFile: String?, val examples: List<String>)
