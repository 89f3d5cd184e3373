package unnamed;

/**
 * The server's settings for the customer-service chat and live covers.
 */
public class EchatConfig {
    private String riskFlag;
    private String showLiveCover;

    public String getRiskFlag() {
        return riskFlag;
    }

    public String getShowLiveCover() {
        return showLiveCover;
    }
}
