/*
 * Stands in for the cast SDK's copy of Glide 3 (com.hpplay.glide), which no registry serves; only
 * what the app's image loader (unnamed.ImageLoader, GlideBuilder) calls. The engine is not rebuilt:
 * nothing in the app starts a load through it.
 */
package com.hpplay.glide.load.engine;

import java.util.concurrent.ExecutorService;

import unnamed.CacheStrategy;
import unnamed.MemoryCache;

/**
 * Runs the image loads: it holds the memory cache, the disk cache's factory and the executors for
 * disk cache and source work.
 */
public class Engine {
    private final MemoryCache memoryCache;
    private final CacheStrategy.Factory diskCacheFactory;
    private final ExecutorService diskCacheService;
    private final ExecutorService sourceService;

    public Engine(MemoryCache memoryCache, CacheStrategy.Factory diskCacheFactory, ExecutorService diskCacheService,
                  ExecutorService sourceService) {
        this.memoryCache = memoryCache;
        this.diskCacheFactory = diskCacheFactory;
        this.diskCacheService = diskCacheService;
        this.sourceService = sourceService;
    }
}
