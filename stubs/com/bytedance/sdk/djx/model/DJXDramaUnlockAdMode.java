// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): how locked episodes unlock.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
