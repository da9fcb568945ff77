/*
 * Feeds PinValidator one PIN for each refusal rule and checks which result comes back.
 */
package com.bralefen.selnonia.features.applock.domain

import com.bralefen.selnonia.features.applock.domain.model.PinValidationResult
import kotlin.test.Test
import kotlin.test.assertEquals

class PinValidatorTest {
    @Test
    fun weakPinsAreRefusedByTheFirstRuleThatFires() {
        assertEquals(PinValidationResult.NotSixDigits, PinValidator.validate("48291"))
        // Six characters that include a letter still give NotSixDigits, so the check is for six
        // digits, not only six characters.
        assertEquals(PinValidationResult.NotSixDigits, PinValidator.validate("48291a"))
        assertEquals(PinValidationResult.AllSameDigits, PinValidator.validate("111111"))
        assertEquals(PinValidationResult.Sequential, PinValidator.validate("345678"))
        assertEquals(PinValidationResult.Sequential, PinValidator.validate("987654"))
        // 121212 repeats no single digit and forms no run, so only the blocklist rejects it.
        assertEquals(PinValidationResult.Blocklisted, PinValidator.validate("121212"))
        assertEquals(PinValidationResult.Valid, PinValidator.validate("482915"))
    }
}
