/*
 * Holds two mutable, nullable flags for subscribe and terms.
 */
package com.jalberel.mobila_android.repository

data class MyAccountData(
    var subscribe: Boolean?,
    var terms: Boolean?,
)
