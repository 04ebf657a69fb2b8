package eltero.article

import eltero.error.ArticleNotFoundException
import eltero.error.UnauthorizedException
import eltero.mapper.ArticleMapper
import eltero.model.ArticleLocale
import eltero.model.CachedArticle
import eltero.network.ApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import zendesk.eltero.android.internal.rest.HelpCenterApi

/**
 * Internal repository for fetching article content from the Help Center API.
 *
 * When the cached article matches the requested locale, it is served from the in-memory
 * cache without a network call. Otherwise the article and its attachments are fetched in
 * parallel, mapped to domain types on [ioDispatcher], and the result is stored in the cache
 * before returning.
 *
 * @param helpCenterApi The Help Center API interface.
 * @param ioDispatcher The dispatcher for mapping work.
 * @param articleInMemoryDataSource In-memory cache used to skip redundant network calls.
 */
internal class ArticleRepository(
    private val helpCenterApi: HelpCenterApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val articleInMemoryDataSource: ArticleInMemoryDataSource
) {

    /**
     * Records a view event for the given article.
     *
     * @param articleId The ID of the article that was viewed.
     * @param locale The locale under which the article was viewed.
     * @return [Result.success] on success, or [Result.failure] if the request fails.
     */
    suspend fun recordArticleView(articleId: Long, locale: ArticleLocale): Result<Unit> {
        return try {
            helpCenterApi.recordArticleView(articleId, locale.value)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fetches the article content and its attachments.
     *
     * The article and attachments are fetched in parallel.
     * The article DTO is mapped to domain types on [ioDispatcher].
     *
     * @param articleId The ID of the article to fetch.
     * @param locale The desired locale.
     * @return [Result.success] with the [CachedArticle], or [Result.failure] with one
     *   of the following error types if the request fails:
     *   - [ArticleNotFoundException] (404): The article was not found.
     *   - [UnauthorizedException] (401): The request was not authorized.
     *   - Other exceptions: Returned as-is.
     */
    suspend fun getArticleWithAttachments(
        articleId: Long,
        locale: ArticleLocale
    ): Result<CachedArticle> = supervisorScope {
        val cached = articleInMemoryDataSource.getArticle(articleId)
        // The cache is looked up by ID only, so an entry in another locale is refetched and
        // replaced.
        if (cached != null && locale.value == cached.locale) {
            return@supervisorScope Result.success(cached)
        }

        // Both requests start before either is awaited, so they run at the same time. Under
        // supervisorScope a failed request does not cancel its sibling or the scope; its exception
        // is rethrown at await and caught below.
        val articleDeferred = async { helpCenterApi.getArticle(locale.value, articleId) }
        val attachmentsDeferred =
          async { helpCenterApi.getAttachments(locale.value, articleId) }

        try {
            // If this await throws, the attachments result is never read, but the scope still
            // waits for that request to finish before returning.
            val articleResponse = articleDeferred.await()
            val attachmentDtos = attachmentsDeferred.await()

            val article = withContext(ioDispatcher) {
                ArticleMapper.map(articleResponse, ArticleMapper.mapAttachment(attachmentDtos))
            }
            // Saved only after both requests and the mapping succeed, so a failure never replaces
            // the cached entry.
            articleInMemoryDataSource.save(article)
            Result.success(article)
        } catch (e: ApiException) {
            // Only 404 and 401 become typed errors carrying the locale and ID; other codes are
            // returned unchanged.
            when (e.code()) {
                404 -> Result.failure(ArticleNotFoundException(locale.value, articleId))
                401 -> Result.failure(UnauthorizedException(locale.value, articleId))
                else -> Result.failure(e)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
