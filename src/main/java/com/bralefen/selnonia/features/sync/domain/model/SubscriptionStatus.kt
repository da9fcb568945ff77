package com.bralefen.selnonia.features.sync.domain.model

/** `profiles.subscription_status` as the server writes it in [raw]. */
enum class SubscriptionStatus(val raw: String) {
    Trial("trial"),
    Purchased("purchased"),
    Expired("expired");

    companion object {
        /** An unknown value reads as [Trial], so the trial end date still decides access. */
        fun fromRaw(raw: String): SubscriptionStatus = entries.firstOrNull { it.raw == raw } ?: Trial
    }
}
