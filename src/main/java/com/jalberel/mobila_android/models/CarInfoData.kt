/*
 * Holds an integer id and a Maintenance that may be null.
 */
package com.jalberel.mobila_android.models

class CarInfoData(
    val id: Int,
    val maintenance: Maintenance?
)
