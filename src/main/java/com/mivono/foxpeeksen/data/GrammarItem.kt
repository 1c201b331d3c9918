/*
 * Read-only value holding a grammar item's id, names and category; translatedName may be null.
 */
package com.mivono.foxpeeksen.data

data class GrammarItem(val id: Int, val name: String, val translatedName: String?, val categoryName: String)
