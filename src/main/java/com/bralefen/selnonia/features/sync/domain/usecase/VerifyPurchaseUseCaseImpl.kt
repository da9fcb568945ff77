package com.bralefen.selnonia.features.sync.domain.usecase

import com.bralefen.selnonia.features.core.error.domain.DataError
import com.bralefen.selnonia.features.core.error.domain.Result
import com.bralefen.selnonia.features.sync.domain.datasource.PurchaseVerificationDataSource

class VerifyPurchaseUseCaseImpl(
    private val purchaseVerificationDataSource: PurchaseVerificationDataSource,
) : IVerifyPurchaseUseCase {
    override suspend operator fun invoke(purchaseToken: String): Result<Unit, DataError> =
        purchaseVerificationDataSource.verify(PLATFORM, purchaseToken, PRODUCT_ID)

    private companion object {
        const val PLATFORM = "desktop"
        const val PRODUCT_ID = "full_access"
    }
}
