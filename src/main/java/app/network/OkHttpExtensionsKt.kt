/*
 * Bridges Apollo and OkHttp: one extension routes an Apollo client's HTTP and WebSocket traffic
 * through the given OkHttpClient so its interceptors see both, and the other converts Apollo
 * header pairs into OkHttp Headers.
 */
package app.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import okhttp3.Headers
import okhttp3.OkHttpClient

fun ApolloClient.Builder.withInterceptors(okHttpClient: OkHttpClient) = apply {
    httpEngine(DefaultHttpEngine(okHttpClient))
    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
}

fun List<HttpHeader>.toHeaders(): Headers {
    val builder = Headers.Builder()
    forEach {
        // add keeps repeated names as separate entries; an empty list yields empty Headers.
        builder.add(it.name, it.value)
    }
    return builder.build()
}
