package com.mivono.foxpeeksen.ui

/**
 * Ignores its argument and always returns null, whatever is passed.
 */
internal object SearchSectionItemNull : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
