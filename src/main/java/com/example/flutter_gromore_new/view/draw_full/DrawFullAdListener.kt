/*
 * Ad listener with no overrides, inheriting every IDJXAdListener callback.
 */
package com.example.flutter_gromore_new.view.draw_full

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

class DrawFullAdListener : IDJXAdListener()
