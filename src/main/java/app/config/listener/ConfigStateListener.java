/*
 * Callback interface for configuration state: a ready signal and a change signal with a force
 * flag.
 */
package app.config.listener;

public interface ConfigStateListener {

    void onReady();

    void onChanged(boolean force);
}
