/*
 * Wraps a list of CarInfoData entries in a single data property.
 */
package com.jalberel.mobila_android.models

class CarInformation(
    val data: List<CarInfoData>
)
