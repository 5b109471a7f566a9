package unnamed

/**
 * Store 接口，继承自 TypedBase 接口。
 *
 * @param T 存储数据的类型。
 */
interface Store<T> : TypedBase<T>
