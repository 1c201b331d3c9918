/*
 * A phrase string with its PhrasalDefinition list; unlike the others here, it has no id.
 */
package com.mivono.foxpeeksen.data

data class Phrasal(val phrase: String, val definitions: List<PhrasalDefinition>)
