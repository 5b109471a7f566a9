package unnamed

import io.flutter.plugin.common.MethodCall

/**
 * 从 Flutter 的 MethodCall 参数中读取通道信息的 CallArgs 实现。
 *
 * @property realChannel 参数 "realChannel" 的值，缺省时为 "000"。
 * @property channel 参数 "channel" 的值，缺省时为空字符串。
 * @param call Flutter 传入的方法调用。
 */
class FlutterCallArgs(private val call: MethodCall) :
    CallArgs {
    /**
     * Re-read from the call on every access. A missing or null argument gives "000".
     */
    override val realChannel: String
        get() = call.argument<String>("realChannel") ?: "000"

    /**
     * A missing or null "channel" argument reads as an empty string.
     */
    override val channel: String
        get() = call.argument<String>("channel") ?: ""


}
