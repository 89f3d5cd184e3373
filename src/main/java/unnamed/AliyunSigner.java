package unnamed;

/**
 * Aliyun's CDN URL authentication; type A's query key is "auth_key".
 */
class AliyunSigner extends CdnUrlSigner {

    AliyunSigner() {
        super("auth_key");
    }
}
