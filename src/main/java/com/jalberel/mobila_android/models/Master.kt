/*
 * Wraps a list of MasterData with an integer code; it and its nested types are all Serializable.
 */
package com.jalberel.mobila_android.models

import java.io.Serializable

class Master(
    val data: List<MasterData>,
    val code: Int
) :
    Serializable
