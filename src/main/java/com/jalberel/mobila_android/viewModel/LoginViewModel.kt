package com.jalberel.mobila_android.viewModel

import androidx.lifecycle.SavedStateHandle

/** The login screens load the article kinds as the splash does. */
class LoginViewModel(
    savedStateHandle: SavedStateHandle
) : SplashViewModel(savedStateHandle)
