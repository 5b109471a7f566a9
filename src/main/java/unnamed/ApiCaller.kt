/*
 * Turns suspending network calls that return ApiResponse into LoadResult values, either as one
 * suspended result or as a Flow that first emits Loading. The work runs on the given dispatcher,
 * which defaults to IO. A response that is not successful becomes a Failure carrying its code and
 * msg. On success, the optional callback runs before the data is transformed. Anything thrown is
 * logged and turned into a Failure by the same mapError path in both styles.
 */
package unnamed

import com.hncj.android.ad.network.ApiResponse
import com.hncj.android.ad.network.BusinessException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.HttpException

object ApiCaller {
    suspend fun <T, R> fetchWithTransform(
        networkCall: suspend () -> ApiResponse<out T>,
        successCall: suspend (ApiResponse<out T>) -> Unit = {},
        transform: (T?) -> R,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): LoadResult<R> {
        // The try sits inside withContext, so anything thrown by networkCall, successCall or
        // transform on the dispatcher becomes a Failure instead of reaching the caller.
        return withContext(dispatcher) {
            try {
                val apiResponse = networkCall()
                if (apiResponse.isSuccessful) {
                    successCall(apiResponse)
                    LoadResult.Success(transform(apiResponse.data))
                } else {
                    LoadResult.Failure(BusinessException(apiResponse.code, apiResponse.msg))
                }
            } catch (e: Throwable) {
                mapError(e)
            }
        }
    }

    /**
     * The cast to T is unchecked under erasure, so null data is passed through to Success as null.
     */
    suspend fun <T> fetchRaw(
        block: suspend () -> ApiResponse<out T>,
        onSuccess: suspend (ApiResponse<out T>) -> Unit = {},
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): LoadResult<T> = fetchWithTransform(block, onSuccess, { it as T }, dispatcher)

    fun <T, R> flowWithTransform(
        networkCall: suspend () -> ApiResponse<out T>,
        successCall: suspend (ApiResponse<out T>) -> Unit = {},
        transform: (T?) -> R,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Flow<LoadResult<R>> {
        // flowOn affects only the upstream builder, so the call runs on dispatcher. Because catch
        // comes after flowOn, an error thrown after Loading is emitted produces one extra Failure
        // emission in the collector's context.
        return flow<LoadResult<R>> {
            emit(LoadResult.Loading())
            val apiResponse = networkCall()
            if (apiResponse.isSuccessful) {
                successCall(apiResponse)
                emit(LoadResult.Success(transform(apiResponse.data)))
            } else {
                emit(LoadResult.Failure(BusinessException(apiResponse.code, apiResponse.msg)))
            }
        }.flowOn(dispatcher).catch { e ->
            emit(mapError(e))
        }
    }

    fun <T> flowRaw(
        block: suspend () -> ApiResponse<out T>,
        onSuccess: suspend (ApiResponse<out T>) -> Unit = {},
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Flow<LoadResult<T>> =
        flowWithTransform(block, onSuccess, { it as T }, dispatcher)

    private fun mapError(e: Throwable): LoadResult.Failure {
        AdLogger.e("CJAdSdk.AdHttp", e)
        return e.toFailure()
    }

    // Maps an error to a failure, reading the server's code and message from an HTTP error body when possible
    private fun Throwable.toFailure(): LoadResult.Failure {
        if (this is HttpException) {
            // A 403 skips reading the body and keeps the HTTP exception's own message.
            if (code() == 403) {
                return LoadResult.Failure(
                        BusinessException(code(), message)
                )
            } else {
                // For example, a 500 whose body parses to code 1001 yields Failure(1001, msg). A
                // null parse result or a missing body yields -100 with the exception message, and
                // a parse exception yields -100 with that exception's message.
                response()?.errorBody()?.let { errorBody ->
                    try {
                        Json.gsonCompat.fromJson(
                            errorBody.charStream(),
                            ApiResponse::class.java
                        )?.let {
                            return LoadResult.Failure(
                                BusinessException(it.code, it.msg)
                            )
                        } ?: return LoadResult.Failure(
                            BusinessException(
                                -100,
                                message
                            )
                        )
                    } catch (e: Exception) {
                        return LoadResult.Failure(BusinessException(-100, e.message))
                    }
                } ?: return LoadResult.Failure(BusinessException(-100, message))
            }
        } else {
            return LoadResult.Failure(BusinessException(-100, message))
        }
    }
}
