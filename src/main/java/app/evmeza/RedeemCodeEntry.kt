package app.evmeza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.navigation.routes.NavRoute
import app.support.composeIn
import components.PrimaryButton
import kotlinx.coroutines.launch
import screens.NavEntry
import tap.photo.boost.restoration.R

/**
 * The entry of the first commit's RedeemCodeGraph: its only destination, the dialog DestinationSpec kind 14
 * ("RedeemCodeDestination") that settings and the start open; it closes back to the screen below.
 */
class RedeemCodeEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val viewModel = viewModel {
                EvmeZaViewModel(component.webPurchaseRepository, component.analyticsDispatcher, component.toaster, component.premiumStatus)
            }
            RedeemCodeDialog(viewModel, onDone = { navController.popBackStack() })
        }
    }
}

/**
 * A typed code is checked as a web user id by [RedeemCodeAction]; while it runs the dialog shows
 * progress, and an active web subscription turns it to the success text.
 */
@Composable
private fun RedeemCodeDialog(viewModel: EvmeZaViewModel, onDone: () -> Unit) {
    val state by viewModel.redeemStateFlow.collectAsState()
    var code by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.redeem_code_title), color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        when (state) {
            RedeemState.SUCCESS -> {
                Text(stringResource(R.string.redeem_code_success), color = Color.Black, fontSize = 15.sp)
                PrimaryButton(text = stringResource(R.string.redeem_code_done), onClick = onDone)
            }
            RedeemState.LOADING -> CircularProgressIndicator()
            RedeemState.REDEEM -> {
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    label = { Text(stringResource(R.string.redeem_code_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                PrimaryButton(
                    text = stringResource(R.string.redeem_code_button),
                    enabled = code.isNotBlank(),
                    onClick = { viewModel.viewModelScope.launch { RedeemCodeAction(viewModel, code)() } },
                )
            }
        }
    }
}
