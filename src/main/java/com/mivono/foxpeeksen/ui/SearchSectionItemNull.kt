/*
 * A shared function object that accepts any value and always returns null.
 */
package com.mivono.foxpeeksen.ui

internal object SearchSectionItemNull : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
