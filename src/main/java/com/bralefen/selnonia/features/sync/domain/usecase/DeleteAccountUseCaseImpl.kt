/*
 * Runs account deletion by handing the call to the injected data source.
 */
package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.AccountDeletionDataSource

class DeleteAccountUseCaseImpl(
    private val accountDeletionDataSource: AccountDeletionDataSource,
) : IDeleteAccountUseCase {
    /**
     * Returns the data source's Result unchanged, failure included.
     */
    override suspend operator fun invoke(): Result<Unit, DataError> = accountDeletionDataSource.deleteAccount()
}
