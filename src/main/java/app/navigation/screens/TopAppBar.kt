package app.navigation.screens

import androidx.compose.runtime.Composable
import app.recharge.ui.SettingsTopBar

/** The settings screen's top bar; its back control runs [navIcon]. */
@Composable
fun TopAppBar(navIcon: () -> Unit) = SettingsTopBar(onBackClick = navIcon)
