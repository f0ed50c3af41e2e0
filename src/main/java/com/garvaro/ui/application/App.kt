/*
 * Builds the app's dependency component once, when the application is created.
 */
package com.garvaro.ui.application

import android.app.Application
import com.garvaro.ui.internal.di.AppComponent
import com.garvaro.ui.internal.di.DaggerAppComponent

class App : Application() {

    /**
     * Set only in onCreate; reading it earlier throws.
     */
    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.factory().create(this)
    }
}
