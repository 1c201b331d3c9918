/*
 * Wraps Compose content in MaterialTheme, picking one of two fixed color schemes from darkTheme
 * (which defaults to the system setting). Outside editor previews, it also matches the window's
 * status and navigation bar icon tint to that choice. Both schemes use one grouped color for
 * background and surface, and a card color for the three lowest surface containers.
 */
package com.mivono.foxpeeksen.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The lowest three container levels all use the white card color, so cards and most containers
 * look alike; only High and Highest step darker.
 */
private val LightColorScheme = lightColorScheme(
    primary = IosBlue,
    onPrimary = Color.White,
    secondary = SecondaryLabel,
    secondaryContainer = Selection,
    onSecondaryContainer = Color.Black,
    error = IosRed,
    background = GroupedBackground,
    surface = GroupedBackground,
    surfaceContainerLowest = GroupedCard,
    surfaceContainerLow = GroupedCard,
    surfaceContainer = GroupedCard,
    surfaceContainerHigh = Color(0xFFE5E5EA),
    surfaceContainerHighest = Color(0xFFD1D1D6),
    onSurface = Color.Black,
    onSurfaceVariant = SecondaryLabel,
    outline = Separator,
)

private val DarkColorScheme = darkColorScheme(
    primary = IosBlueDark,
    onPrimary = Color.White,
    secondary = SecondaryLabel,
    secondaryContainer = SelectionDark,
    onSecondaryContainer = Color.White,
    error = IosRedDark,
    background = GroupedBackgroundDark,
    surface = GroupedBackgroundDark,
    surfaceContainerLowest = GroupedCardDark,
    surfaceContainerLow = GroupedCardDark,
    surfaceContainer = GroupedCardDark,
    surfaceContainerHigh = Color(0xFF2C2C2E),
    surfaceContainerHighest = Color(0xFF3A3A3C),
    onSurface = Color.White,
    onSurfaceVariant = SecondaryLabel,
    outline = SeparatorDark,
)

@Composable
fun FoxPeeksEnTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    
    val view = LocalView.current
    // Skipped in the layout editor's preview, which has no real app window to change.
    if (!view.isInEditMode) {
        // SideEffect runs this after each successful recomposition, so the bar tints follow
        // darkTheme as it changes.
        SideEffect {
            val window = (view.context as Activity).window
            // 状态栏和导航栏图标明暗与主题一致
            val windowInsetsController = WindowCompat.getInsetsController(window, view)
            
            // Light bars mean dark icons, so a light theme (darkTheme false) sets both flags to
            // true.
            windowInsetsController.isAppearanceLightStatusBars = !darkTheme
            windowInsetsController.isAppearanceLightNavigationBars = !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
