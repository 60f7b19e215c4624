package pro.capture.screenshot.s.t;

public final class R {

  private R() {}
  
}
