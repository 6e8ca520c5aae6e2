// Stand-in for com.lzy.okgo.cache.CacheMode (OkGo): the cache policies the app names.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
