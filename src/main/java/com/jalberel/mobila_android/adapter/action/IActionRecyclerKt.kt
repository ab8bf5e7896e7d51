package com.jalberel.mobila_android.adapter.action
