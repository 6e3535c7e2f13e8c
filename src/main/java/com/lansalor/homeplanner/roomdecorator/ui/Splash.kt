/*
 * Splash content: the logo and the app name centered in BaseScaffold, while an effect waits two
 * seconds and then calls onTimeout.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import kotlinx.coroutines.delay

/**
 * The app's logo and name; calls onTimeout once, after a short delay.
 */
@Composable
fun Splash(onTimeout: () -> Unit) {
    // Keyed on Unit, the effect starts when Splash enters composition and is not restarted by
    // recomposition. If Splash leaves before the delay ends, the effect is cancelled and onTimeout
    // is never called.
    LaunchedEffect(Unit) {
        // The delay is in milliseconds, so this waits two seconds.
        delay(2000)
        onTimeout()
    }
    BaseScaffold {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(R.drawable.appicon), null, Modifier.size(120.dp))
            Text(stringResource(R.string.app_name))
        }
    }
}
