/*
 * Starts Koin once, when the process's Application is created. It registers the module that
 * AppModule declares and a definition that makes a new WordQuizViewModel for each view model
 * owner.
 */
package com.game.guesswho

import android.app.Application
import di.modules.AppModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import ui.quiz.WordQuizViewModel

/**
 * Starts Koin with the app's Context and Application and the round's view model.
 */
class GuessWhoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(
                module(moduleDeclaration = AppModule(this@GuessWhoApp)),
                module { viewModel { WordQuizViewModel() } }
            )
        }
    }
}
