package unnamed;

import java.io.File;

/**
 * What loading a T into a Z takes: decoders from the source and from the disk cache, and the
 * encoders that write the source data and the result to the cache.
 */
public interface ModelLoaders<T, Z> {
    SourceEncoder<T> getSourceEncoder();

    ResourceEncoder<Z> getEncoder();

    ResourceDecoder<T, Z> getSourceDecoder();

    ResourceDecoder<File, Z> getFileDecoder();
}
