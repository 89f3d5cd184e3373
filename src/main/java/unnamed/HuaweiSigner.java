package unnamed;

/**
 * Huawei's CDN URL authentication; type A's query key is "auth_key".
 */
class HuaweiSigner extends CdnUrlSigner {

    HuaweiSigner() {
        super("auth_key");
    }
}
