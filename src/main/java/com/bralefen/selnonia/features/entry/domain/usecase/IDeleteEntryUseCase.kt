/*
 * Contract for deleting the stored entry with the given id.
 */
package com.bralefen.selnonia.features.entry.domain.usecase

interface IDeleteEntryUseCase {
    suspend operator fun invoke(id: Long)
}
