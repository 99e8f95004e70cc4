/*
 * Immutable record that satisfies Header by returning its stored counter and flag, and also keeps
 * a timestamp and Parameters, while its two trailing int arguments are dropped.
 */
package settings;

public class Record implements Header {
    public Record(long id, Parameters params, Counter counter, Flag flag, int ignored, int alsoIgnored){
        // The first constructor argument is stored as the timestamp.
        this.timestamp = id;
        this.params = params;
        this.counter = counter;
        this.flag = flag;
    }

    @Override
    public Counter getCounter() {
        return counter;
    }

    @Override
    public Flag getFlag() {
        return flag;
    }

    public final long timestamp;
    public final Parameters params;
    public final Counter counter;
    public final Flag flag;
}
