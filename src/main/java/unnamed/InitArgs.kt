package unnamed

typealias InitArgs = AppInfo
