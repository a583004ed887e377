/*
 * Measures repeated timed operations: each start() records a wall-clock start, and each stop()
 * adds the elapsed time to a running total, bumps the count and logs the count, this duration and
 * the integer mean.
 */
package d;

import logging.TagLogger;

public final class TimeStat {
    public final TagLogger logger;
    public String name;
    public long startTime;
    public long totalTime;
    public long count;
    public long avgTime;
    public final boolean enabled = true;

    public long getAvgTime() {
        return avgTime;
    }

    public TimeStat(String name) {
        this.logger = com.didi.sdk.logging.LoggerFactory.getLogger("TimeStat");
        this.name = name;
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
    }

    public long stop() {
        long currentTime = System.currentTimeMillis() - this.startTime;
        this.totalTime += currentTime;
        this.count += 1;
        // Integer division truncates: stops of 10 and 5 ms give a total of 15 over 2, so 7, not
        // 7.5.
        this.avgTime = this.totalTime / this.count;
        this.logger.print(this.name + ": total operation: " + this.count + ", process time: " + currentTime + "ms, avg time: " + this.avgTime + "ms");
        return currentTime;
    }
}
