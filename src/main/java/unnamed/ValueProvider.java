package unnamed;

/**
 * @Description: 获取请求数据
 */
public interface ValueProvider<T> {

    /**
     * The request's type parameter fixes the type of the provided value.
     */
    T provide(ProviderRequest<T> request);
}
