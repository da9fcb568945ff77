package com.bralefen.selnonia.features.sync.domain.usecase

/** Whether a session is open right now. */
interface IIsLoggedInUseCase {
    operator fun invoke(): Boolean
}
