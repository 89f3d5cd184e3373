/*
 * Public, mutable pair of a millisecond timestamp and a string value.
 */
package unnamed;

public class TimedValue {
    public TimedValue(long timeMillis,String value){
        this.timeMillis=timeMillis;
        this.value=value;
    }
    public long timeMillis;
    public String value;
}
