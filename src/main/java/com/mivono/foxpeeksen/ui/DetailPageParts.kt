/*
 * Holds composable lambdas for the detail pages as object properties, so each is built once when
 * the object is first used and every page shares that instance. Each lambda reads its text through
 * stringResource during composition, so labels follow the current resources rather than being
 * fixed when the lambda is created.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Draw
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivono.foxpeeksen.R
import com.mivono.pebble.SectionHeader

// Shared composable lambdas used by the detail pages.
object DetailPageParts {

    internal val practiceIcon: @Composable () -> Unit =
        @Composable {
            // Accessibility services read the content description as this icon's label.
            Icon(
                imageVector = Icons.Outlined.Draw,
                contentDescription = stringResource(R.string.practice),
            )
        }

    internal val pronunciationsHeader: @Composable () -> Unit =
        @Composable {
            SectionHeader(stringResource(R.string.pronunciations))
        }

    internal val examplesHeader: @Composable () -> Unit =
        @Composable {
            SectionHeader(stringResource(R.string.examples))
        }

    internal val vocabularyHeader: @Composable () -> Unit =
        @Composable {
            SectionHeader(stringResource(R.string.vocabulary))
        }

    internal val clearIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Outlined.Draw,
                contentDescription = stringResource(R.string.clear),
            )
        }
}
