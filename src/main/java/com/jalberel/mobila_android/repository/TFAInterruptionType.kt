/*
 * Names the two kinds of TFA interruption: registration and verification.
 */
package com.jalberel.mobila_android.repository

enum class TFAInterruptionType {
    REGISTRATION, VERIFICATION
}
