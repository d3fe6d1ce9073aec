// Small working replacement for the OkGo library (com.lzy.okgo), written from the app's callers.
package com.lzy.okgo.cache;

/** Cache modes; the app only ever asks for none. */
public enum CacheMode {
    /**
     * This stub has only NO_CACHE, while the library also has DEFAULT and several modes that read
     * a cache.
     */
    NO_CACHE
}
