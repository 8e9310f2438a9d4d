// The material3 tooltip state under the name ActionRunner's kind 18 uses.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

typealias PresetRepository = TooltipState
