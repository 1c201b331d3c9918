package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.foxpeeksen.R
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.SectionFooter
import com.mivono.pebble.SectionHeader

// Shared composable lambdas used by the course pages.
object CoursePageParts {

    /**
     * Nothing is captured, so one instance of each part is held here and reused.
     */
    internal val homeTopBar: @Composable (Modifier) -> Unit =
        @Composable { modifier: Modifier ->
            PebbleTopBar(
                title = stringResource(R.string.app_name),
                modifier = modifier,
            )
        }

    /**
     * This has the same content as the top bar above but its own instance, so editing one
     * leaves the other unchanged.
     */
    internal val onboardingTopBar: @Composable (Modifier) -> Unit =
        @Composable { modifier: Modifier ->
            PebbleTopBar(
                title = stringResource(R.string.app_name),
                modifier = modifier,
            )
        }

    /**
     * stringResource reads the title during composition, so it follows the current configuration's
     * strings.
     */
    internal val settingsTopBar: @Composable (Modifier) -> Unit =
        @Composable { modifier: Modifier ->
            PebbleTopBar(
                title = stringResource(R.string.settings),
                modifier = modifier,
            )
        }

    internal val translationHeader: @Composable () -> Unit =
        @Composable {
            SectionHeader(stringResource(R.string.translation))
        }

    internal val translationFooter: @Composable () -> Unit =
        @Composable {
            SectionFooter(stringResource(R.string.translation_footer))
        }

    internal val speechHeader: @Composable () -> Unit =
        @Composable {
            SectionHeader(stringResource(R.string.speech))
        }

    internal val disclaimerHeader: @Composable () -> Unit =
        @Composable {
            SectionHeader(stringResource(R.string.disclaimer))
        }

    internal val shortDisclaimer: @Composable () -> Unit =
        @Composable {
            // Color and typography come explicitly from the theme here. The long disclaimer below
            // sets neither, so it takes the surrounding text defaults.
            Text(
                text = stringResource(R.string.disclaimer_short),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

    /**
     * This header repeats the disclaimer header above as a separate instance, so each use keeps its
     * own identity.
     */
    internal val onboardingDisclaimerHeader: @Composable () -> Unit =
        @Composable {
            SectionHeader(stringResource(R.string.disclaimer))
        }

    internal val longDisclaimer: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.disclaimer_long),
                modifier = Modifier.padding(16.dp),
            )
        }
}
