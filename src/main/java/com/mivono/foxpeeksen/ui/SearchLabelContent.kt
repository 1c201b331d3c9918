/*
 * A composable row-content lambda written as a class; it ignores the row scope and shows the
 * stored label as text.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SearchLabelContent(private val label: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(label)
    }
}
