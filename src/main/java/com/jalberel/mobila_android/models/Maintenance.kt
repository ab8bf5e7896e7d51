/*
 * Groups a warning and an info, both WarningAndInfo, and either may be null.
 */
package com.jalberel.mobila_android.models

class Maintenance(
    val warning: WarningAndInfo?,
    val info: WarningAndInfo?
)
