/*
 * The three-state outcome of a repository fetch: data, a business error, or still loading.
 */
package unnamed

import com.hncj.android.ad.network.BusinessException

sealed class LoadResult<out T> {
    class Success<out T>(val data: T) : LoadResult<T>()

    class Failure(val error: BusinessException) : LoadResult<Nothing>()

    class Loading : LoadResult<Nothing>()
}
