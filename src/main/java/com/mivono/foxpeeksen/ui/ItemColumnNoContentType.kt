package com.mivono.foxpeeksen.ui

/** [ItemColumn] 列表项的默认 contentType：始终为 null。 */
internal object ItemColumnNoContentType : (Any?) -> Nothing? {
    /**
     * The value is ignored, so the result never depends on the item.
     */
    override fun invoke(value: Any?): Nothing? = null
}
