package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Store 接口，继承自 Flow 接口。
 *
 * @param T 存储数据的类型。
 */
interface Store<T> : Flow<T>
