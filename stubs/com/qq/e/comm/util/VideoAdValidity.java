// Stand-in for the GDT (优量汇) ad SDK's ad validity.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID, NONE_CACHE, SHOWED
}
