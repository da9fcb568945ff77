/*
 * Checks a candidate PIN against format and strength rules in a fixed order and returns the first
 * failing PinValidationResult, or Valid.
 */
package com.bralefen.selnonia.features.applock.domain

import com.bralefen.selnonia.features.applock.domain.model.PinValidationResult

/**
 * Pure PIN-format validation: six digits, not all the same, not a straight
 * sequence, not on the blocklist.
 */
object PinValidator {
    const val PIN_LENGTH = 6

    private val BLOCKLIST = setOf(
        "123456",
        "000000",
        "654321",
        "111111",
        "121212",
        "112233",
        "159357",
    )

    fun validate(pin: String): PinValidationResult {
        if (pin.length != PIN_LENGTH || !pin.all(Char::isDigit)) {
            return PinValidationResult.NotSixDigits
        }

        // The order decides which reason is reported: 111111 is both uniform and blocklisted but
        // yields AllSameDigits, and 123456 yields Sequential.
        return when {
            pin.all { it == pin[0] } -> PinValidationResult.AllSameDigits
            isStraightSequence(pin) -> PinValidationResult.Sequential
            pin in BLOCKLIST -> PinValidationResult.Blocklisted
            else -> PinValidationResult.Valid
        }
    }

    private fun isStraightSequence(pin: String): Boolean {
        // Char subtraction gives code differences: 345678 steps +1 at each pair, while 901234
        // fails because 0 minus 9 is -9.
        val ascending = pin.zipWithNext().all { (a, b) -> b - a == 1 }
        val descending = pin.zipWithNext().all { (a, b) -> b - a == -1 }
        return ascending || descending
    }
}
