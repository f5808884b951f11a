/*
 * Loads a text asset into the input field and lets the user encrypt or decrypt it through
 * CopyContent with a fixed key. Each button handler shows a result toast, puts the result in the
 * second field and copies it to the clipboard.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.belroVio.libs.net.MyAdUtils.bean.CopyContent;
import com.belroVio.libs.utils.FileUtils;
import com.belroVio.libs.utils.StringUtils;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

public class Base64Activity extends Activity {
    private EditText etAd;
    private EditText etAdBase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base64);
        initUI();
    }

    /**
     * Must run after setContentView so the lookups find both fields.
     */
    private void initUI() {
        etAd = (EditText) findViewById(R.id.et_ad);
        etAdBase = (EditText) findViewById(R.id.et_ad_base);
        String ad = FileUtils.readFileFromAssets(this,"flyAdListDe");
        etAd.setText(ad);
    }

    /**
     * Decrypts the trimmed input. An empty result counts as failure: the toast reads "decryption
     * failed" and the output field is cleared. On success the text is shown and copied.
     */
    public void btnDecrypt(View v) {
        String result = CopyContent.decrypt(
                etAd.getText().toString().trim(), "YOUR_CRYPT_KEY");
        if (StringUtils.isEmpty(result)) {
            ToastUtils.showToast(this, "解密失败");
            etAdBase.setText("");
        } else {
            ToastUtils.showToast(this, "解密成功");
            etAdBase.setText(result);
            copy(result);
        }
    }

    /**
     * Any exception from the clipboard service is printed and swallowed, so the handler still
     * finishes.
     */
    private void copy(String result) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like btnDecrypt but calls encrypt, with matching encryption toasts.
     */
    public void btnEncrypt(View v) {
        String result = CopyContent.encrypt(
                etAd.getText().toString().trim(), "YOUR_CRYPT_KEY");
        if (StringUtils.isEmpty(result)) {
            ToastUtils.showToast(this, "加密失败");
            etAdBase.setText("");
        } else {
            ToastUtils.showToast(this, "加密成功");
            etAdBase.setText(result);
            copy(result);
        }
    }
}
