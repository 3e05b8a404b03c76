// Stand-in for the ad mediation SDK (cm.tt.cmmediationchina): ad requests and ad pages; no ad is drawn.
package cm.tt.cmmediationchina.core.in;

import android.app.Activity;

import cm.lib.core.in.ICMObserver;
import cm.tt.cmmediationchina.core.im.SimpleMediationMgrListener;

public interface IMediationMgr extends ICMObserver<SimpleMediationMgrListener> {
    /** Reports onAdLoaded after the call returns. */
    void requestAdAsync(String adKey, String scene);

    void requestAdAsync(String adKey, String scene, int widthDp, int heightDp);

    /** Reports onAdImpression, onAdReward, then onAdClosed after the call returns. */
    void showAdPage(Activity activity, String adKey, String scene);
}
