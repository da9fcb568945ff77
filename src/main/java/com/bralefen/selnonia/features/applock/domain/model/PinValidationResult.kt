package com.bralefen.selnonia.features.applock.domain.model

/**
 * Outcome of PIN validation — identifies *which* rejection rule fired,
 * or [Valid] if none did.
 */
enum class PinValidationResult {
    /**
     * Only one entry is reported per validation, even when several rules match.
     */
    Valid,
    NotSixDigits,
    AllSameDigits,
    Sequential,
    Blocklisted,
}
