// Stand-in for the maker's SDK (cm.logic): splash page running the policy, permission, splash-ad and go-to-main steps.
package cm.logic.tool;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import cm.largeboard.main.alert.AgreementGuideAlert;
import cm.lib.utils.MediationUtilsKt;

public abstract class CMSplashActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 1001;
    private static final int REQUEST_AGREEMENT_GUIDE = 1002;
    private static final String KEY_POLICY_AGREED = "policy_agreed";

    public abstract String getSplashAdKey();

    /** Time the splash stays before goToMain, in ms. */
    public abstract long getDelayTime();

    public abstract List<String> getPermissions();

    public abstract SpannableString getPermissionDialogContent();

    public abstract SpannableString getPolicyDialogContent();

    public abstract ViewGroup getSplashAdContainer();

    /** Some permissions were refused for good. */
    public abstract void onPermissionDenied(List<String> permission);

    /** Some permissions were refused but may be asked for again. */
    public abstract void onPermissionRation(List<String> permission);

    public abstract void onUserAgreePolicy();

    /** The steps end here; the subclass decides what follows. */
    public abstract void onUserRefusePolicy();

    /** Preloads the app's ads once permissions are settled. */
    public abstract void requestAd();

    public abstract void goToMain();

    /** Runs after the subclass's onCreate, so its content view is set. */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("cm_splash", MODE_PRIVATE);
        if (preferences.getBoolean(KEY_POLICY_AGREED, false)) {
            onUserAgreePolicy();
            requestSplashPermissions();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getPolicyDialogContent())
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> agreePolicy())
                .setNegativeButton("不同意", (d, which) -> startActivityForResult(
                        new Intent(this, AgreementGuideAlert.class), REQUEST_AGREEMENT_GUIDE))
                .show();
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void agreePolicy() {
        getSharedPreferences("cm_splash", MODE_PRIVATE).edit().putBoolean(KEY_POLICY_AGREED, true).apply();
        onUserAgreePolicy();
        requestSplashPermissions();
    }

    /** The agreement guide, opened on refusal, answers with a boolean "agree" extra (none when closed). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_AGREEMENT_GUIDE) {
            return;
        }
        if (data != null && data.getBooleanExtra("agree", false)) {
            agreePolicy();
        } else {
            onUserRefusePolicy();
        }
    }

    private void requestSplashPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onSplashPermissionGet();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(getPermissionDialogContent())
                .setCancelable(false)
                .setPositiveButton("好的", (d, which) -> ActivityCompat.requestPermissions(
                        this, missing.toArray(new String[0]), REQUEST_PERMISSIONS))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean askAgain = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        if (grantResults.length > 0 && denied.isEmpty()) {
            onSplashPermissionGet();
        } else if (askAgain) {
            onPermissionRation(denied);
        } else {
            onPermissionDenied(denied);
        }
    }

    /** All permissions granted: preloads the ads; the subclass then calls showSplashAd(). */
    public void onSplashPermissionGet() {
        requestAd();
    }

    /** Requests the splash ad (this build draws none) and goes to main after getDelayTime(). */
    public void showSplashAd() {
        MediationUtilsKt.getMediationMgr().requestAdAsync(getSplashAdKey(), "splash");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) {
                goToMain();
            }
        }, getDelayTime());
    }
}
