/*
 * Groups under one id the PhonicsSound entries that a spelling maps to.
 */
package com.mivono.foxpeeksen.data

data class Phonics(val id: Int, val spelling: String, val sounds: List<PhonicsSound>)
