package com.bralefen.selnonia.features.sync.domain.model

import kotlinx.datetime.Instant

/** The account's row in `profiles`: when its trial ends and what it has paid for. */
data class Profile(
    val id: String,
    val trialEndsAt: Instant,
    val subscriptionStatus: SubscriptionStatus,
)
