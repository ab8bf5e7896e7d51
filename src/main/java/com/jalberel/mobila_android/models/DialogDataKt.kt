package com.jalberel.mobila_android.models
