/*
 * Contract for removing a stored checkpoint, given its id.
 */
package com.bralefen.selnonia.features.checkpoint.domain.usecase

interface IDeleteCheckpointUseCase {
    suspend operator fun invoke(id: Long)
}
