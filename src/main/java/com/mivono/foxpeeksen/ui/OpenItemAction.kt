/*
 * A reusable no-argument callback that passes its fixed item reference to onOpen.
 */
package com.mivono.foxpeeksen.ui

import com.mivono.foxpeeksen.data.ItemRef

internal class OpenItemAction(private val onOpen: (ItemRef) -> Unit, private val ref: ItemRef) : () -> Unit {
    override fun invoke() = onOpen(ref)
}
