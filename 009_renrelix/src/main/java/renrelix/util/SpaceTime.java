/*
 * Time and length units in seconds, where each length is the time light takes to cross it. A clock
 * reads the system time as seconds since 1970, and a stardate string shows days since then. The
 * start time is read once, during static initialization, and each call to startime() also stores
 * its reading in lastStartimeReturned.
 */
package renrelix.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SpaceTime {
    private SpaceTime(){}
    
    /**
     * Startime recorded when this class was initialized.
     */
    public static final double startimeAudivolvStarted = initStartime();
    
    /**
     * Units are in seconds, so minute is 60, hour 3600, day 86400 and year 365.25 days, which is
     * 31557600.
     */
    public static final double second = 1;
    public static final double minute = 60 * second;
    public static final double hour = 60 * minute;
    public static final double day = 24 * hour;
    public static final double year = 365.25 * day;
    
    /**
     * Each value is the period of a wave at the stated frequency in hertz, for example second /
     * 2.5 = 0.4.
     */
    public static final double humanBrainWaveDreaming = second / 2.5;
    public static final double humanBrainWaveRelaxing = second / 7;
    public static final double humanBrainWaveThinking = second / 12;
    public static final double slowestWaveHumanCanHear = second / 20;
    public static final double humanBrainWaveRushing = second / 30;

    public static final double millisecond = 0.001 * second;
    public static final double fastestWaveHumanCanHear = 6.666666666666667E-5;
    public static final double microsecond = 1.0E-6;
    public static final double nanosecond = 1.0E-9;
    
    private static final double speedOfLightMetersPerSecond = 299792458;
    // lengths are the time light needs to travel them
    public static final double meter = second / speedOfLightMetersPerSecond;
    /**
     * These literals follow meter = second / 299792458, about 3.3356e-9; centimeter is a hundredth
     * of that and millimeter a thousandth.
     */
    public static final double centimeter = 3.33564095198152E-11;
    public static final double millimeter = 3.3356409519815203E-12;
    public static final double micrometer = 3.3356409519815205E-15;
    public static final double nanometer = 3.3356409519815204E-18;
    public static final double mile = 5.368193752225749E-6;
    public static final double foot = 1.0167033621639674E-9;
    public static final double inch = 8.472528018033062E-11;
    public static final double ultraviolet = 8.339102379953801E-16;
    public static final double violet = 1.4009691998322386E-15;
    public static final double blue = 1.5677512474313145E-15;
    public static final double green = 1.7678897045502058E-15;
    public static final double yellow = 1.934671752149282E-15;
    public static final double orange = 2.0680973902285428E-15;
    public static final double red = 2.3349486663870644E-15;
    public static final double infrared = 3.669205047179672E-15;
    
    public static final String stardateHelpHtml = "<html>Stardate is the number of 24-hour time periods since year 1970, with decimal point.<br>All time calculations (including synchronizing audio) will be done in Stardate.<br>Star Trek predicted that we would simplify our time system. Lets start now.</html>";

    /**
     * Package-private and not final, so code in the same package can change the accuracy that
     * startimeAccuracyStdDev() reports.
     */
    static double localTimeStdDev = 0.02;
    
    /**
     * @return estimated standard deviation of startime accuracy, in seconds.
     */
    public static double startimeAccuracyStdDev(){
        return localTimeStdDev;
    }
    private static double initStartime() {
        return startime();
    }
    /**
     * @return current system time in seconds since 1970, also remembered as the last returned startime.
     */
    public static double startime(){
        // currentTimeMillis multiplied by 0.001 gives seconds since 1970 as a double.
        lastStartimeReturned = System.currentTimeMillis() * millisecond;
        return lastStartimeReturned;
    }
    
    private static double lastAccurateStartime = startimeAudivolvStarted;
    private static double medianDurationBetweenCallsOfStartime = Double.NaN;
    private static double lastStartimeReturned = Double.NaN;
    /**
     * Starts at the square of the default 0.02 accuracy, which is 0.0004. localTimeStdDev comes
     * earlier in textual order, so it is already 0.02 when this runs.
     */
    private static double accurateStartimeChangeInterval_decayingAverage_sumOfSquares = Math.pow(startimeAccuracyStdDev(), 2);
    
    /**
     * 
     * @param digitsAfterDecimal how long you want the decimal
     * @return stardate string for humans sorta
     */
    public static String stardateString(int digitsAfterDecimal){
        // The pattern is "0." followed by digitsAfterDecimal zeros taken from a 20-zero string, so
        // 3 gives "0.000". Values below 0 or above 20 make substring throw.
        final DecimalFormat format = new DecimalFormat("0." + "00000000000000000000".substring(0, digitsAfterDecimal));
        format.setRoundingMode(RoundingMode.FLOOR);
        // Divides seconds by day (86400) to get days since 1970, so 172800 seconds with 3 digits
        // formats as 2.000. FLOOR rounding keeps the shown digits from running ahead of the real
        // count.
        return format.format(startime() / (double) day);
    }

}
