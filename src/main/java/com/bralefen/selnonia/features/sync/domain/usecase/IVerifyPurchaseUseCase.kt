package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result

/** Has the server check a store purchase token for the signed-in account. */
interface IVerifyPurchaseUseCase {
    suspend operator fun invoke(purchaseToken: String): Result<Unit, DataError>
}
