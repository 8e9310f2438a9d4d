package com.google.android.gms.internal.ads

import androidx.navigation.NavController

/** The restoration preview's directions (MivoViaNavEntry kind 1): the controller it navigates on. */
class Sh_2(val navController: NavController)
