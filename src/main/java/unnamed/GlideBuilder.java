/*
 * Builds an ImageLoader, giving each unset component a default: a source executor, a disk cache
 * executor, a bitmap pool, a memory cache, a disk cache factory, an Engine and a decode format. A
 * field that is already set is kept. The Engine is made after the caches and executors because its
 * constructor takes them.
 */
package unnamed;

import android.content.Context;

import com.hpplay.glide.load.DecodeFormat;
import com.hpplay.glide.load.engine.Engine;
import com.hpplay.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.util.concurrent.ExecutorService;

public class GlideBuilder {
    private Engine engine;
    private ReusableBitmapPool bitmapPool;
    private MemoryCache memoryCache;
    private ExecutorService sourceExecutor;
    private ExecutorService diskCacheExecutor;
    private DecodeFormat decodeFormat;
    private CacheStrategy.Factory diskCacheFactory;
    private final Context appContext;

    public GlideBuilder(Context context) {
        // Holding the application context keeps the builder and what it builds from pinning a
        // shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    ImageLoader build() {
        if (this.sourceExecutor == null) {
            // One source thread per reported processor, at least one; an 8-core device gets 8
            // threads.
            int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            this.sourceExecutor = new FifoPriorityThreadPoolExecutor(cores);
        }
        if (this.diskCacheExecutor == null) {
            // A single thread, so disk cache work runs one task at a time.
            this.diskCacheExecutor = new FifoPriorityThreadPoolExecutor(1);
        }
        // One calculator sizes both the bitmap pool and the memory cache, from the same device
        // figures.
        CacheSizeCalculator calculator = new CacheSizeCalculator(this.appContext);
        if (this.bitmapPool == null) {
            int size = calculator.getBitmapPoolSize();
            this.bitmapPool = new SizedBitmapPool(size);
        }
        if (this.memoryCache == null) {
            this.memoryCache = new SizedMemoryCache(calculator.getMemoryCacheSize());
        }
        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new InternalDiskCacheFactory(this.appContext);
        }
        if (this.engine == null) {
            this.engine = new Engine(this.memoryCache, this.diskCacheFactory, this.diskCacheExecutor, this.sourceExecutor);
        }
        if (this.decodeFormat == null) {
            this.decodeFormat = DecodeFormat.DEFAULT;
        }
        return new ImageLoader(this.engine, this.memoryCache, this.bitmapPool, this.appContext, this.decodeFormat);
    }
}
