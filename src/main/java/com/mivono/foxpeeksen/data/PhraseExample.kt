/*
 * Holds one example as an ordered list of PhraseLine entries.
 */
package com.mivono.foxpeeksen.data

data class PhraseExample(val lines: List<PhraseLine>)
