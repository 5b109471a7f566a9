// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the listener of the ads shown
// among dramas. The stand-in shows no ads, so it has nothing to tell.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
