// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): a drama as the JSON config
// lists it (see DJXSdk). Gson reads it from the config and writes it for the app.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    /** Number of episodes. */
    public int total;
}
