// Stand-in for the short-drama content SDK (com.bytedance.sdk.djx): the extra information that
// comes with a drama list. The stand-in has none to give.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
