/*
 * Definition text, a translation that may be null, and example strings.
 */
package com.mivono.foxpeeksen.data

data class PhrasalDefinition(val definition: String, val translatedDefinition: String?, val examples: List<String>)
