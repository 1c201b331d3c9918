/*
 * Fixed ARGB colors fed into the Material 3 light and dark schemes; each has a Dark partner except
 * SecondaryLabel, which both schemes share.
 */
package com.mivono.foxpeeksen.ui.theme

import androidx.compose.ui.graphics.Color

// iOS 系统色，对齐 iOS HIG light/dark。
val IosBlue = Color(0xFF007AFF)
val IosBlueDark = Color(0xFF0A84FF)
val IosRed = Color(0xFFFF3B30)
val IosRedDark = Color(0xFFFF453A)

val GroupedBackground = Color(0xFFF2F2F7)
val GroupedBackgroundDark = Color(0xFF000000)
val GroupedCard = Color(0xFFFFFFFF)
val GroupedCardDark = Color(0xFF1C1C1E)

val SecondaryLabel = Color(0xFF8E8E93)
val Selection = Color(0xFFE5E5EA)
val SelectionDark = Color(0xFF3A3A3C)
val Separator = Color(0xFFC6C6C8)
val SeparatorDark = Color(0xFF3A3A3C)
