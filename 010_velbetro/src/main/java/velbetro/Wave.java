package velbetro;

// A Wave is an immutable container of sound data, with
// one or more channels.
public interface Wave {
  // Rebuild this tree to be as balanced as possible.
  public Wave balanceTree();

  // The number of channels in this Wave
  public int chan();
  // The length of this Wave, in seconds
  public double len();

  // The average amplitude of this Wave across all
  // channels.
  public double aveAmp();
  // The average amplitude of this Wave on the
  // given channel.
  public double aveAmp(int c);

  // The amplitude of this Wave at time t, averaged
  // across all channels.
  public double amp(double t);
  // The amplitude of this Wave at time t, on the
  // given channel.
  public double amp(double t, int c);

  // A wave composed of only channel c of this wave
  public Wave chan(int c);
  /* A wave composed of the part of this wave between
     the two given times */
  public Wave sub(double t, double pos);
  /* A wave composed of the first pos seconds of this
     wave */
  public Wave left(double pos);
  /* A wave composed of everything except the first pos
     seconds of this wave */
  public Wave right(double pos);

  // concatenation of this Wave with other Wave
  public Wave concat(Wave other);
  // This Wave with another wave inserted at time
  // position pos
  public Wave insert(Wave other, double pos);
  // This Wave with another wave written over it,
  // starting at time position pos
  public Wave overwrite(Wave other, double pos);
  /* A wave composed of everything from this wave except
     times between start and end. */
  public Wave delete(double start, double end);

  // A Wave of this length, played in reverse
  public Wave reverse();

  // Return the underlying data of this wave.
  public Object unwrap();

  // Return an interned (shared) version of this Wave.
  public Wave intern();
}
