package com.mivono.foxpeeksen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Draw
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.mivono.foxpeeksen.R
import com.mivono.pebble.SectionHeader

// Shared composable lambdas used by the detail pages.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$DetailPagesKt` {

    /**
     * The content description is what screen readers announce for this icon. The same Draw image
     * appears again below with a different description.
     */
    internal val `lambda$_147150485`: @Composable () -> Unit = composableLambdaInstance(
        -147150485,
        false,
        @Composable {
            Icon(
                imageVector = Icons.Outlined.Draw,
                contentDescription = stringResource(R.string.practice),
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$1108834530`: @Composable () -> Unit =
        composableLambdaInstance(1108834530, false, @Composable {
            SectionHeader(stringResource(R.string.pronunciations))
        }) as @Composable () -> Unit

    internal val `lambda$1660292979`: @Composable () -> Unit =
        composableLambdaInstance(1660292979, false, @Composable {
            SectionHeader(stringResource(R.string.examples))
        }) as @Composable () -> Unit

    internal val `lambda$_302653123`: @Composable () -> Unit =
        composableLambdaInstance(-302653123, false, @Composable {
            SectionHeader(stringResource(R.string.vocabulary))
        }) as @Composable () -> Unit

    /**
     * This uses the same image as the practice icon but is labelled "clear", so accessibility
     * services can tell the two actions apart despite identical visuals.
     */
    internal val `lambda$1525168348`: @Composable () -> Unit = composableLambdaInstance(
        1525168348,
        false,
        @Composable {
            Icon(
                imageVector = Icons.Outlined.Draw,
                contentDescription = stringResource(R.string.clear),
            )
        }
    ) as @Composable () -> Unit
}
