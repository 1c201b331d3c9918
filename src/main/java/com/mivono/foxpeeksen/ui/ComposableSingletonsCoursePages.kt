package com.mivono.foxpeeksen.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.foxpeeksen.R
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.SectionFooter
import com.mivono.pebble.SectionHeader

// Shared composable lambdas used by the course pages.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CoursePagesKt` {

    /**
     * The top bars that take a Modifier are plain composable lambdas: a composableLambdaInstance
     * cast to a one-parameter function type fails at run time, since the cast checks its arity.
     * Nothing is captured, so one instance is held here and reused.
     */
    internal val `lambda$369413913`: @Composable (Modifier) -> Unit =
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
    internal val `lambda$230868926`: @Composable (Modifier) -> Unit =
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
    internal val `lambda$_628166407`: @Composable (Modifier) -> Unit =
        @Composable { modifier: Modifier ->
            PebbleTopBar(
                title = stringResource(R.string.settings),
                modifier = modifier,
            )
        }

    internal val `lambda$1126191301`: @Composable () -> Unit =
        composableLambdaInstance(1126191301, false, @Composable {
            SectionHeader(stringResource(R.string.translation))
        }) as @Composable () -> Unit

    internal val `lambda$76819300`: @Composable () -> Unit =
        composableLambdaInstance(76819300, false, @Composable {
            SectionFooter(stringResource(R.string.translation_footer))
        }) as @Composable () -> Unit

    internal val `lambda$483245948`: @Composable () -> Unit =
        composableLambdaInstance(483245948, false, @Composable {
            SectionHeader(stringResource(R.string.speech))
        }) as @Composable () -> Unit

    internal val `lambda$_1380970883`: @Composable () -> Unit =
        composableLambdaInstance(-1380970883, false, @Composable {
            SectionHeader(stringResource(R.string.disclaimer))
        }) as @Composable () -> Unit

    internal val `lambda$1408929372`: @Composable () -> Unit =
        composableLambdaInstance(1408929372, false, @Composable {
            // Color and typography come explicitly from the theme here. The long disclaimer below
            // sets neither, so it takes the surrounding text defaults.
            Text(
                text = stringResource(R.string.disclaimer_short),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }) as @Composable () -> Unit

    /**
     * This header repeats the disclaimer header above under a separate key, so each use keeps its
     * own identity.
     */
    internal val `lambda$896216977`: @Composable () -> Unit =
        composableLambdaInstance(896216977, false, @Composable {
            SectionHeader(stringResource(R.string.disclaimer))
        }) as @Composable () -> Unit

    internal val `lambda$_2008178094`: @Composable () -> Unit =
        composableLambdaInstance(-2008178094, false, @Composable {
            Text(
                text = stringResource(R.string.disclaimer_long),
                modifier = Modifier.padding(16.dp),
            )
        }) as @Composable () -> Unit
}
