/*
 * Holds a string body through RequestBodyBase. Each call to getRequestBody has RequestBodyFactory
 * turn this wrapper into an OkHttp RequestBody.
 */
package unnamed;

import okhttp3.RequestBody;

public class StringRequestBody extends RequestBodyBase {
  protected StringRequestBody(String content) {
    super(content);
  }

  public static StringRequestBody create(String content) {
    return new StringRequestBody(content);
  }

  @Override
  public RequestBody getRequestBody() {
    return RequestBodyFactory.build(this);
  }
}
