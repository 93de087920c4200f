package velbetro;

public class WaveOps {
  /* Returns: A String which describes this wave, in more
     detail the larger targetStringLen is. A targetStringLen
     of 120 or more gets the most detailed one. */
  public static String describeWave(Wave wave, int targetStringLen) {
    if (targetStringLen < 10) {
      return "a Wave";
    } else if (targetStringLen < 60) {
      // From 10 to 59 characters of budget, amplitude is left out.
      return "a " + wave.chan() + " channel Wave with length " +
        wave.len();
    } else if (targetStringLen < 120) {
      return "a " + wave.chan() + " channel Wave with length " +
        wave.len() + " and average amplitude " + wave.aveAmp();
    }
    // Any targetStringLen of 120 or more falls through every branch and ends here; negative values
    // still return "a Wave".
    return describeWave(wave, 119);
  }
}
