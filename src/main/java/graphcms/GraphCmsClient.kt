/*
 * Sends GraphQL queries to one CMS URL as plain OkHttp POST requests, using Apollo only to write
 * each request and read each response. Every public call lowercases the language for the query
 * variables, runs execute, then passes both answers, the requested language and English, to
 * byLanguage. That builds a map with up to two entries, so callers can choose one or fall back to
 * the other. Transport failures, non-success status codes, missing bodies and responses without
 * data all surface as exceptions from execute.
 */
package graphcms

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqArticleQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.FaqCategoryQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.PrivacyPolicyQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.TermsOfUseQuery
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqArticleContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.FaqCategoryContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.PrivacyPolicyContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.fragment.TermsOfUseContent
import com.garvetor.dmarketmobile.data.graphql.graphcms.query.type.FaqCategoryWhereInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

/**
 * The CMS's GraphQL endpoint: runs the app's four queries over OkHttp and answers their content
 * keyed by language code, the requested one (upper-cased, as asked) and "EN".
 */
class GraphCmsClient(
    private val url: String,
    private val okHttpClient: OkHttpClient,
) {

    /**
     * The map is keyed by language exactly as passed, not lowercased: for "de" the query sends
     * "de" and the keys are "EN" and "de".
     */
    suspend fun fetchFaqCategories(language: String): Map<String, List<FaqCategoryContent>> =
        execute(FaqCategoryQuery(Optional.present(language.lowercase()))).let { data ->
            byLanguage(language, data.current.map { it.faqCategoryContent }, data.en.map { it.faqCategoryContent })
        }

    /**
     * The category id is sent as a where-filter, so only that category's articles come back, in
     * both languages.
     */
    suspend fun getCategoryFaqs(language: String, categoryId: String): Map<String, List<FaqArticleContent>> =
        execute(
            FaqArticleQuery(
                Optional.present(language.lowercase()),
                Optional.present(FaqCategoryWhereInput(categoryId = Optional.present(categoryId))),
            )
        ).let { data ->
            byLanguage(language, data.current.map { it.faqArticleContent }, data.en.map { it.faqArticleContent })
        }

    /**
     * Only the first element of each list is used; an empty list gives null, which leaves that
     * language out of the map.
     */
    suspend fun fetchPrivacyPolicy(language: String): Map<String, PrivacyPolicyContent> =
        execute(PrivacyPolicyQuery(Optional.present(language.lowercase()))).let { data ->
            byLanguage(language, data.current.firstOrNull()?.privacyPolicyContent, data.en.firstOrNull()?.privacyPolicyContent)
        }

    suspend fun getTermsOfUseContent(language: String): Map<String, TermsOfUseContent> =
        execute(TermsOfUseQuery(Optional.present(language.lowercase()))).let { data ->
            byLanguage(language, data.current.firstOrNull()?.termsOfUseContent, data.en.firstOrNull()?.termsOfUseContent)
        }

    /** An empty or missing answer leaves its language out, so callers fall back to the other one. */
    private fun <T> byLanguage(language: String, current: T?, en: T?): Map<String, T> =
        buildMap {
            // English goes in first, so when the caller passes "EN" itself, the current entry put
            // next replaces it. A value that is not a List is dropped only when it is null.
            en?.takeUnless { it is List<*> && it.isEmpty() }?.let { put(EN, it) }
            current?.takeUnless { it is List<*> && it.isEmpty() }?.let { put(language, it) }
        }

    /**
     * OkHttp's execute blocks, so the whole call runs on the IO dispatcher.
     */
    private suspend fun <D : Operation.Data> execute(operation: Operation<D>): D = withContext(Dispatchers.IO) {
        // Apollo writes the request JSON into an Okio buffer, which is then read out as one UTF-8
        // string for the POST body.
        val body = Buffer().also { operation.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8()
        val request = Request.Builder()
            .url(url)
            .post(body.toRequestBody(JSON))
            .build()
        // use closes the response on every path, including the exceptions below; check throws
        // IllegalStateException for any non-2xx code.
        okHttpClient.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "CMS request ${operation.name()} failed: ${response.code}" }
            val source = response.body?.source() ?: error("CMS request ${operation.name()} has no body")
            // A response with data and partial GraphQL errors still returns its data; only a null
            // data field throws.
            val result = operation.parseJsonResponse(BufferedSourceJsonReader(source))
            result.data ?: error("CMS request ${operation.name()} failed: ${result.errors}")
        }
    }

    /**
     * EN is the fixed key for the fallback language, and JSON is the content type of every request
     * body.
     */
    private companion object {
        const val EN = "EN"
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
