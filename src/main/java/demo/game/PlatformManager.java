/*
 * Holds one mutable static flag, which tests switch between 0 and 1 at runtime.
 */
package demo.game;

public class PlatformManager {

    /**
     * 1 in the review ("green") build, which shows no ads.
     */
    public static int isGreen = 0;
}
