/*
 * Holds a mutable pair of scale factors, which default to 1 on both axes.
 */
package value;

public class ScaleXY {
  public float scaleX;
  public float scaleY;

  public ScaleXY(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  /** No scaling. */
  public ScaleXY() {
    this(1f, 1f);
  }
}
