package unnamed;

/**
 * Tencent's CDN URL authentication; type A's query key is "sign".
 */
class TencentSigner extends CdnUrlSigner {

    TencentSigner() {
        super("sign");
    }
}
