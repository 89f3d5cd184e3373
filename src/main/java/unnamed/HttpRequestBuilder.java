/*
 * Wraps one HttpRequest in a fluent builder: the add and set methods change the wrapped request
 * and return the builder. Each terminal method joins the request URL with the configured base URL,
 * then passes the request to HttpExecutor with a parser. The scheduler starts as the IO scheduler
 * and can be switched to the main thread or cleared before the terminal call. The static methods
 * change global configuration shared by every builder, such as tags, callbacks, logging and debug
 * mode.
 */
package unnamed;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HttpRequestBuilder {
   private HttpRequest request;
   private Scheduler scheduler = IoSchedulerProvider.io();

   private HttpRequestBuilder(HttpRequest request) {
      this.request = request;
   }

   /**
    * Paths starting with "http" pass through unchanged; otherwise exactly one slash joins the two
    * parts. For example, "api/x" with base "srv" gives "srv/api/x", and "/api/x" with base "srv/"
    * also gives "srv/api/x". Both arguments must be non-null, or startsWith throws.
    */
   private static String joinUrl(String path, String baseUrl) {
      if (path.startsWith("http")) {
         return path;
      } else if (path.startsWith("/")) {
         StringBuilder builder;
         if (baseUrl.endsWith("/")) {
            builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append(path.substring(1));
            return builder.toString();
         } else {
            builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append(path);
            return builder.toString();
         }
      } else if (baseUrl.endsWith("/")) {
         StringBuilder builder = new StringBuilder();
         builder.append(baseUrl);
         builder.append(path);
         return builder.toString();
      } else {
         return baseUrl + "/" + path;
      }
   }

   /**
    * A null array is ignored; otherwise each tag is forwarded to ConfigHelper one at a time.
    */
   public static void addTags(String... tags) {
      if (tags != null) {
         int index = 0;

         for(int length = tags.length; index < length; ++index) {
            ConfigHelper.addTag(tags[index]);
         }

      }
   }

   public static HttpRequestBuilder forFileUrl(String url) {
      return of(FileRequest.create(url));
   }

   public static HttpRequestBuilder forHyUrl(String url) {
      return of(HyRequest.create(url));
   }

   public static HttpRequestBuilder forMediaUrl(String url) {
      return of(MediaRequest.create(url));
   }

   public static HttpRequestBuilder forUrl(String url) {
      return of(UrlRequest.create(url));
   }

   public static HttpRequestBuilder of(HttpRequest request) {
      return new HttpRequestBuilder(request);
   }

   public static void removeTags(String... tags) {
      if (tags != null) {
         int index = 0;

         for(int length = tags.length; index < length; ++index) {
            ConfigHelper.removeTag(tags[index]);
         }

      }
   }

   public static void setCallback(ConfigHelper.Callback callback) {
      ConfigHelper.setCallback(callback);
   }

   public static void setDebug(boolean debug) {
      HttpExecutor.setDebug(debug);
   }

   public static void setLogListener(ConfigHelper.LogListener listener) {
      ConfigHelper.setLogListener(listener);
   }

   public HttpRequestBuilder addFile(String key, File file) {
      this.request.addFile(key, file);
      return this;
   }

   public HttpRequestBuilder addHeader(String name, String value) {
      this.request.addHeader(name, value);
      return this;
   }

   public HttpRequestBuilder addParam(String key, Object value) {
      this.request.addParam(key, value);
      return this;
   }

   /**
    * Keeps a call chain unbroken while adding the parameter only when the condition holds.
    */
   public HttpRequestBuilder addParamIf(String key, Object value, boolean condition) {
      if (condition) {
         this.request.addParam(key, value);
      }

      return this;
   }

   public HttpRequestBuilder addParams(Map<? extends String, ?> params) {
      this.request.addParams(params);
      return this;
   }

   /**
    * With no scheduler, execute returns the observable without scheduleOn, and
    * downloadWithProgress passes null on to HttpExecutor.
    */
   public HttpRequestBuilder clearScheduler() {
      this.scheduler = null;
      return this;
   }

   public <T> HttpObservable<String> downloadFile(String path) {
      return this.execute(new DownloadParser(path));
   }

   public HttpObservable<ProgressResult<String>> downloadWithProgress(String path) {
      return this.downloadWithProgress(path, 0L);
   }

   /**
    * The offset is passed through unchanged; the overload above always starts at 0.
    */
   public HttpObservable<ProgressResult<String>> downloadWithProgress(String path, long offset) {
      return HttpExecutor.download(this.prepareRequest(this.request), path, offset, this.scheduler);
   }

   /**
    * The scheduler is read when execute runs, so subscribeOnMain or clearScheduler must be called
    * before it to take effect.
    */
   public <T> HttpObservable<T> execute(ResponseParser<T> parser) {
      HttpObservable observable = HttpExecutor.execute(this.prepareRequest(this.request), parser);
      Scheduler current = this.scheduler;
      return current != null ? observable.scheduleOn(current) : observable;
   }

   public <T> HttpObservable<T> getBean(Class<T> type) {
      return this.execute(BeanParser.of(type));
   }

   public <T> HttpObservable<T> getBeanDirect(Class<T> type) {
      return this.execute(new BeanParser<>(type));
   }

   public <T> HttpObservable<List<T>> getBeanList(Class<T> type) {
      return this.execute(new ListResponseParser<>(type));
   }

   public HttpObservable<String> getStringDefault() {
      return this.getBean(String.class);
   }

   public HttpRequestBuilder subscribeOnMain() {
      this.scheduler = MainSchedulerProvider.mainThread();
      return this;
   }

   public HttpRequestBuilder setTag(String tag) {
      this.request.setTag(tag);
      return this;
   }

   /**
    * Overwrites the request's URL in place with the joined one, so the request keeps the full URL
    * afterwards.
    */
   public HttpRequest prepareRequest(HttpRequest request) {
      request.setUrl(joinUrl(request.getUrl(), ConfigHelper.getBaseUrl()));
      return request;
   }

   public <T> HttpObservable<T> getSerialBean(Class<T> type) {
      return this.execute(new SerialBeanParser<>(type));
   }
}
