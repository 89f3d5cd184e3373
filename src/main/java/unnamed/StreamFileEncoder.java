/*
 * Supplies the encoders and decoders used to load a File. The incoming stream goes to the disk
 * cache byte for byte through StreamEncoder, and decoding a stream is refused. A cached file is
 * handed back wrapped as a resource, so the file must reach the cache before it can be loaded.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads File data: the disk cache's file itself. The source stream goes to the cache as it is;
 * a file is only had from the cache.
 */
public class StreamFileEncoder implements ModelLoaders<InputStream, File> {

    @Override
    public SourceEncoder<InputStream> getSourceEncoder() {
        return new StreamEncoder();
    }

    @Override
    public ResourceEncoder<File> getEncoder() {
        // No encoder for the decoded resource: only the source bytes are cached, and the resource
        // is the cache file itself.
        return null;
    }

    @Override
    public ResourceDecoder<InputStream, File> getSourceDecoder() {
        return new ResourceDecoder<InputStream, File>() {
            @Override
            public Resource<File> decode(InputStream source, int width, int height) {
                // Every call throws, so a File can be had only through getFileDecoder reading the
                // cache.
                throw new UnsupportedOperationException("File data comes only from the disk cache");
            }

            @Override
            public String getId() {
                return "";
            }
        };
    }

    @Override
    public ResourceDecoder<File, File> getFileDecoder() {
        return new ResourceDecoder<File, File>() {
            @Override
            public Resource<File> decode(File source, int width, int height) throws IOException {
                // Wraps the cache file without opening, reading or copying it.
                return new Resource<File>() {
                    @Override
                    public File get() {
                        return source;
                    }

                    @Override
                    public int getSize() {
                        // The file's length in bytes, narrowed to int.
                        return (int) source.length();
                    }

                    // Does nothing, so releasing the resource leaves the file in the cache.
                    @Override
                    public void recycle() {
                    }
                };
            }

            @Override
            public String getId() {
                return "StreamFileEncoder";
            }
        };
    }
}
