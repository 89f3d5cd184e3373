/*
 * Process-wide image loader. getInstance builds it once from the application context: each
 * GlideModule listed in the manifest adjusts the GlideBuilder before the build and registers
 * components after it, and only then is the loader published. The constructor fills three lookup
 * tables keyed by class pairs: decoders from data to resources, loader factories from models to
 * data, and transcoders from resources to drawables. Callers read these tables through the
 * package-level getters. The static helpers reach the singleton through createModelLoader. Memory
 * clearing, trimming and request clearing all assert the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;

import com.hpplay.glide.load.DecodeFormat;
import com.hpplay.glide.load.engine.Engine;
import com.hpplay.glide.manager.RequestManagerRetriever;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

public class ImageLoader {
    private final ReusableBitmapPool bitmapPool;
    private final Engine engine;
    private final Downsampler resourceDownsampler;
    private final MemoryCache memoryCache;
    private final LoaderRegistry loaderRegistry;
    private final DecoderRegistry modelLoaders;
    private final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();
    private final Handler mainHandler;
    private final DrawableTranscoder gifDrawableFactory;
    private final DrawableTranscoder bitmapDrawableFactory;
    private final DiskCacheFactory resourceCache;
    private final GifBitmapProvider bitmapPoolProvider;
    private final DecodeFormat decodeFormat;
    private final RequestTracker targetFactory = new RequestTracker();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built loader to
     * other threads.
     */
    private static volatile ImageLoader instance;

    ImageLoader(Engine engine, MemoryCache memoryCache, ReusableBitmapPool bitmapPool, Context context, DecodeFormat decodeFormat) {
        this.engine = engine;
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.decodeFormat = decodeFormat;
        // Must be set before the registerModelLoader calls below, which write into it.
        // transcoderRegistry and targetFactory are already set by their field initializers.
        this.loaderRegistry = new LoaderRegistry(context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.resourceDownsampler = new Downsampler(memoryCache, bitmapPool, decodeFormat);
        this.modelLoaders = new DecoderRegistry();
        // This decoder and the file decoder below are also handed to MediaUriBitmapLoader, so the
        // same instances serve several registrations.
        StreamBitmapDecoder streamBitmapDecoder = new StreamBitmapDecoder(bitmapPool, decodeFormat);
        this.modelLoaders.register(InputStream.class, Bitmap.class, streamBitmapDecoder);
        FileBitmapDecoder fileBitmapDecoder = new FileBitmapDecoder(bitmapPool, decodeFormat);
        this.modelLoaders.register(ParcelFileDescriptor.class, Bitmap.class, fileBitmapDecoder);
        MediaUriBitmapLoader mediaUriBitmapLoader = new MediaUriBitmapLoader(streamBitmapDecoder, fileBitmapDecoder);
        this.modelLoaders.register(ImageVideoWrapper.class, Bitmap.class, mediaUriBitmapLoader);
        // Reused in the ImageVideoWrapper to ImageResourceHolder entry together with
        // mediaUriBitmapLoader.
        GifStreamLoader gifStreamLoader = new GifStreamLoader(context, bitmapPool);
        this.modelLoaders.register(InputStream.class, GifDataSource.class, gifStreamLoader);
        this.modelLoaders.register(ImageVideoWrapper.class, ImageResourceHolder.class, new ImageVideoLoaderFactory(mediaUriBitmapLoader, gifStreamLoader, bitmapPool));
        this.modelLoaders.register(InputStream.class, File.class, new StreamFileEncoder());
        registerModelLoader(File.class, ParcelFileDescriptor.class, new FileFdLoaderFactory.FdFactory());
        registerModelLoader(File.class, InputStream.class, new FileStreamLoader.FileStreamFactory());
        // Integer.TYPE (the primitive int class) and Integer.class are distinct Class keys, so
        // both are registered to match either kind of model class.
        registerModelLoader(Integer.TYPE, ParcelFileDescriptor.class, new IntFdLoader.IntFdFactory());
        registerModelLoader(Integer.TYPE, InputStream.class, new IntStreamLoader.IntStreamFactory());
        registerModelLoader(Integer.class, ParcelFileDescriptor.class, new IntFdLoader.IntFdFactory());
        registerModelLoader(Integer.class, InputStream.class, new IntStreamLoader.IntStreamFactory());
        registerModelLoader(String.class, ParcelFileDescriptor.class, new StringFdLoader.StringFdFactory());
        registerModelLoader(String.class, InputStream.class, new StringStreamLoader.StringStreamFactory());
        registerModelLoader(Uri.class, ParcelFileDescriptor.class, new UriFdLoader.UriFdFactory());
        registerModelLoader(Uri.class, InputStream.class, new UriStreamLoader.UriStreamFactory());
        registerModelLoader(URL.class, InputStream.class, new UrlStreamLoader.UrlStreamFactory());
        registerModelLoader(DataModel.class, InputStream.class, new ModelStreamLoader.ModelStreamFactory());
        registerModelLoader(byte[].class, InputStream.class, new ByteArrayLoader.ByteArrayLoaderFactory());
        this.transcoderRegistry.register(Bitmap.class, DrawableResource.class, new BitmapDrawableTranscoder(context.getResources(), bitmapPool));
        this.transcoderRegistry.register(ImageResourceHolder.class, GifDrawableResource.class, new GifToDrawableTranscoder(new BitmapDrawableTranscoder(context.getResources(), bitmapPool)));
        // resourceCache and bitmapPoolProvider must exist before the two DrawableTranscoders that
        // take them.
        this.resourceCache = new DiskCacheFactory(bitmapPool);
        this.bitmapDrawableFactory = new DrawableTranscoder(bitmapPool, this.resourceCache);
        this.bitmapPoolProvider = new GifBitmapProvider(bitmapPool);
        this.gifDrawableFactory = new DrawableTranscoder(bitmapPool, this.bitmapPoolProvider);
    }

    public static <T> Loader<T, ParcelFileDescriptor> createFileDescriptorLoader(Class<T> cls, Context context) {
        return createModelLoader(cls, ParcelFileDescriptor.class, context);
    }

    public static <T, Y> Loader<T, Y> createModelLoader(Class<T> cls, Class<Y> cls2, Context context) {
        // A null model class yields a null loader and a debug log under the Glide tag. It returns
        // before the singleton is created.
        if (cls == null) {
            if (Log.isLoggable("Glide", Log.DEBUG)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }
            return null;
        }
        // The first call that reaches this line builds the singleton from the given context.
        return getInstance(context).getLoaderRegistry().buildModelLoader(cls, cls2);
    }

    public static <T> Loader<T, InputStream> createStreamLoader(Class<T> cls, Context context) {
        return createModelLoader(cls, InputStream.class, context);
    }

    public static void clearRequest(ResultCollector<?> resultCollector) {
        ThreadUtils.assertMainThread();
        Request request = resultCollector.getRequest();
        // A collector with no request is left alone. Otherwise the request is cleared and
        // detached, so a second clear does nothing.
        if (request != null) {
            request.clear();
            resultCollector.setRequest(null);
        }
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // Only the application context goes to the builder and the modules, so the
                    // caller's context, such as an Activity, is not passed on.
                    Context applicationContext = context.getApplicationContext();
                    List<GlideModule> modules = new ManifestParser(applicationContext).parse();
                    GlideBuilder glideBuilder = new GlideBuilder(applicationContext);
                    Iterator<GlideModule> it = modules.iterator();
                    while (it.hasNext()) {
                        // All module options are applied before build, and components are
                        // registered only on the built loader, so these two loops cannot swap
                        // places.
                        it.next().applyOptions(applicationContext, glideBuilder);
                    }
                    ImageLoader loader = glideBuilder.build();
                    Iterator<GlideModule> it2 = modules.iterator();
                    while (it2.hasNext()) {
                        it2.next().registerComponents(applicationContext, loader);
                    }
                    // Assigned only after registration, so any thread that sees a non-null
                    // instance gets every registered component.
                    instance = loader;
                }
            }
        }
        return instance;
    }

    private LoaderRegistry getLoaderRegistry() {
        return this.loaderRegistry;
    }

    public static RequestManager getRequestManager(Context context) {
        // Goes straight to RequestManagerRetriever and does not create this singleton.
        return RequestManagerRetriever.get().get(context);
    }

    <T, Z> ModelLoaders<T, Z> getModelLoaders(Class<T> cls, Class<Z> cls2) {
        return this.modelLoaders.get(cls, cls2);
    }

    <R> ResultCollector<R> buildTarget(ImageView imageView, Class<R> cls) {
        return this.targetFactory.buildTarget(imageView, cls);
    }

    <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> cls, Class<R> cls2) {
        return this.transcoderRegistry.get(cls, cls2);
    }

    public void clearMemory() {
        ThreadUtils.assertMainThread();
        this.memoryCache.clearMemory();
        this.bitmapPool.clearMemory();
    }

    public ReusableBitmapPool getBitmapPool() {
        return this.bitmapPool;
    }

    DrawableTranscoder getBitmapDrawableFactory() {
        return this.bitmapDrawableFactory;
    }

    DrawableTranscoder getGifDrawableFactory() {
        return this.gifDrawableFactory;
    }

    Engine getEngine() {
        return this.engine;
    }

    public <T, Y> void registerModelLoader(Class<T> cls, Class<Y> cls2, ResourceLoaderFactory<T, Y> resourceLoaderFactory) {
        // A factory that the registry returns as replaced is torn down; when null comes back,
        // nothing is torn down.
        ResourceLoaderFactory<T, Y> previous = this.loaderRegistry.register(cls, cls2, resourceLoaderFactory);
        if (previous != null) {
            previous.teardown();
        }
    }

    /**
     * The level is passed unchanged to the memory cache and then to the bitmap pool.
     */
    public void trimMemory(int level) {
        ThreadUtils.assertMainThread();
        this.memoryCache.trimMemory(level);
        this.bitmapPool.trimMemory(level);
    }
}
