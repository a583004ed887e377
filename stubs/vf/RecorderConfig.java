// Stands for the recorder SDK's capture settings.
package vf;

public class RecorderConfig {
    public int sampleRate = 16000;
    public int channels = 1;
}
