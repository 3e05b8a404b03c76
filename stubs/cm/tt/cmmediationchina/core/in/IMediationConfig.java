// Stand-in for the ad mediation SDK (cm.tt.cmmediationchina): the ad placement an event is about.
package cm.tt.cmmediationchina.core.in;

public interface IMediationConfig {
    String getAdKey();
}
