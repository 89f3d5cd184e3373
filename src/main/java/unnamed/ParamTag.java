package unnamed;

/**
 * A tag of a publish draft; no screen reads it yet.
 */
public class ParamTag implements java.io.Serializable {
}
