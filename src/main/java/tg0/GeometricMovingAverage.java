package tg0;

public class GeometricMovingAverage {

    public double average;

    public int sampleCount;
    public final double alpha;

    /**
     * Each MovingAverage may have a unique warmup period. During this time,
     * new samples' weighted values are incremented instead of being subject to
     * exponential decay. This allows the average to quickly represent the
     * initial samples.
     */
    public final int warmupCount;

    public double getAverage() {
        return average;
    }

    /**
     * @param alpha The decay factor, alpha, for the exponential moving average,
     *              also called the smoothing factor.
     */
    public GeometricMovingAverage(double alpha) {
        // A value of -1 means no samples yet, and callers read it as unknown.
        average = -1;
        this.alpha = alpha;
        // An alpha of 0.05 gives a warm-up of 20 samples; an alpha of 0 avoids dividing by zero
        // and keeps warm-up forever.
        warmupCount = alpha == 0.0 ? Integer.MAX_VALUE : (int) Math.ceil(1.0 / alpha);
    }

    /**
     * @param nextSample The next sample to incorporate into the moving average.
     */
    public void update(double nextSample) {
        double prevWeight = 1 - alpha;

        if (sampleCount > warmupCount) {//actual computation
            // Averages logarithms, so every sample must be positive.
            average = Math.exp(prevWeight * Math.log(average) + alpha * Math.log(nextSample));
        } else if(sampleCount > 0){//non-normalized moving average.
            // During warm-up, older samples weigh (1-alpha)·n/(n+1); for n=1 and alpha 0.05 that
            // is 0.475.
            double A = prevWeight * sampleCount;
            prevWeight = A / (sampleCount+1);
            average = Math.exp(prevWeight*(Math.log(average)) + (1-prevWeight)* Math.log(nextSample));
        }else{
            average = nextSample;
        }

        sampleCount++;
    }

    public void reset() {
        average = -1;
        sampleCount = 0;
    }
}
