/*
 * Pairs one line of text with a speaker that may be null.
 */
package com.mivono.foxpeeksen.data

data class PhraseLine(
    val speaker: String?,
    val line: String
)
