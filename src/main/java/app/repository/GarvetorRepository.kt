package app.repository

import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent
import com.garvetor.dmarketmobile.model.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GarvetorRepository {

    /**
     * Sorts ascending by order; compareValues puts a null order before any non-null one.
     */
    class FaqArticleComparator : Comparator<FaqArticleContent> {
        override fun compare(a: FaqArticleContent, b: FaqArticleContent) =
            compareValues(a.order, b.order)
    }

    class FaqCategoryComparator : Comparator<FaqCategoryContent> {
        override fun compare(a: FaqCategoryContent, b: FaqCategoryContent) =
            compareValues(a.order, b.order)
    }

    class PaymentFieldValuesAsync(
        private val repository: GarvetorRepository,
        private val paymentType: PaymentType,
        private val methodId: String,
        private val fieldId: String
    ) {

        /**
         * Starts at once on the io dispatcher. loadSettings runs inside the block, so its failure
         * surfaces from await() like a request error, and in a non-supervisor scope also cancels
         * the given scope.
         */
        operator fun invoke(coroutineScope: CoroutineScope) = coroutineScope.async(repository.dispatchers.io) {
            repository.garvetorRestApi.getPaymentMethodFieldValues(
                repository.environmentVersion,
                repository.userManager.loadSettings(),
                paymentType.value,
                methodId,
                fieldId,
            )
        }
    }
}
