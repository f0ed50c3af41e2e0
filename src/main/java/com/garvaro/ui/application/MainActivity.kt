/*
 * Hosts the Compose UI and gives MainScreen a MainViewModel built from the app's component.
 */
package com.garvaro.ui.application

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

class MainActivity : ComponentActivity() {

    private val viewModel: MainViewModel by viewModels {
        // The initializer runs only when the activity's store holds no MainViewModel, so one
        // instance survives rotation.
        viewModelFactory { initializer { (application as App).appComponent.mainViewModel() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            MainScreen(savedInstanceState, viewModel)
        }
    }
}
