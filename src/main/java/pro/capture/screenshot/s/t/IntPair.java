/*
 * A mutable holder for two ints, set by the constructor and open to change through public fields.
 */
package pro.capture.screenshot.s.t;

public class IntPair {

  public int first;
  public int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
