/*
 * Provides shared Compose building blocks: a top bar, section captions, a list row and a search
 * field. Each one applies fixed padding plus Material theme colours and type, so the pages that
 * use them line up the same way. Their strings come from this package's own R resources. The row
 * and the field take the caller's modifier first, then add their own sizing and padding.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A page's top bar: the title, a back button when [onBack] is given, and trailing actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PebbleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The title is kept to one line and ellipsized when it is too long.
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        navigationIcon = {
            if (onBack != null) {
                // The navigation slot holds a button only when onBack is given; otherwise the bar
                // shows no navigation icon.
                IconButton(onClick = onBack) {
                    // The auto-mirrored arrow flips direction in right-to-left layouts.
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.pebble_back))
                }
            }
        },
        actions = actions,
    )
}

/** The small caption above a group of rows. */
@Composable
fun SectionHeader(text: String) {
    // The caption is shown uppercased, so "Learn" appears as "LEARN".
    Text(
        text = text.uppercase(),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 6.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** The note below a group of rows. */
@Composable
fun SectionFooter(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** One full-width row of a list; [modifier] comes first, so a caller's background and click cover the row. */
@Composable
fun ListRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // Because the caller's modifier comes before fillMaxWidth and padding, a click or background
    // it adds covers the padding too. heightIn(min = 48.dp) keeps short rows at least 48dp tall.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** A one-line search field with a clear button while it holds text. */
@Composable
fun SearchField(value: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier = Modifier) {
    // The field is fully controlled: it shows value and reports edits through onValueChange,
    // storing nothing itself.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Outlined.Search, null) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Clearing sends "" through the same callback, and the button disappears once the
                // caller passes the empty value back.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(Icons.Outlined.Clear, stringResource(R.string.pebble_clear_text))
                }
            }
        },
        singleLine = true,
    )
}
