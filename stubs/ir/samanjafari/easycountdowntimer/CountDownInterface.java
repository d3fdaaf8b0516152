// Stand-in for CountDownInterface of the EasyCountDownTimer library (ir.samanjafari.easycountdowntimer).
// That library is not served by Maven Central, so it is replaced by this listener, written from
// how the app calls it.
package ir.samanjafari.easycountdowntimer;

public interface CountDownInterface {

    /** Called once a second while counting, with the time left in milliseconds. */
    void onTick(long millisLeft);

    /** Called once when the count reaches zero. */
    void onFinish();
}
