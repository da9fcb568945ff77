package com.bralefen.selnonia.features.sync.domain.usecase

/** Hands the profile's subscription status and trial end to the billing service. */
interface ISetSubscriptionStatusUseCase {
    operator fun invoke(raw: String, trialEndsAt: String)
}
