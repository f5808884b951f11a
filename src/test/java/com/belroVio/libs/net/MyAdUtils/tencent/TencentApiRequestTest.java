/*
 * Sends signed text, image and speech translation requests through TencentApiRequest to the local
 * server and checks each answer. It then replaces the signing key so that the server refuses the
 * signature. Each listener writes its result, or its "code msg" error, into the shared got map
 * under its own key. Because answers arrive on other threads, the test waits on the map's size or
 * keys. APP_KEY is static, so tearDown puts back the value captured when the instance was built,
 * and later tests sign with the first key again.
 */
package com.belroVio.libs.net.MyAdUtils.tencent;

import com.belroVio.libs.net.MyAdUtils.tencent.image.NIpImageTranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.image.NlpImageIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTextIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTexttranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.utils.TencentAISignSort;
import com.welterel.app.LocalHosts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TencentApiRequestTest {

    /**
     * Both callbacks of one listener write the same key, so each key holds either the translated
     * text or the error code and message joined by a space.
     */
    private final Map<String, String> got = new HashMap<>();
    /**
     * Captured at construction, before the test changes the key.
     */
    private final String appKey = TencentAISignSort.APP_KEY;

    @After
    public void tearDown() {
        TencentAISignSort.APP_KEY = appKey;
    }

    private NlpTextIListener text(String key) {
        return new NlpTextIListener() {
            @Override
            public void onError(String code, String msg) {
                got.put(key, code + " " + msg);
            }

            @Override
            public void onResult(NlpTexttranslateBean bean, String source, String target, String input) {
                got.put(key, bean.getData().getTarget_text());
            }
        };
    }

    private NlpImageIListener image(String key) {
        return new NlpImageIListener() {
            @Override
            public void onError(String code, String msg) {
                got.put(key, code + " " + msg);
            }

            @Override
            public void onResult(NIpImageTranslateBean bean) {
                got.put(key, bean.getData().getTarget_text());
            }
        };
    }

    @Test
    public void signedTranslationsAnswerAndAWrongSignIsRefused() throws Exception {
        LocalHosts.point();
        // The image and speech calls take Base64 of UTF-8 text. The expected answers show the
        // server returning that text prefixed with the bracketed target language.
        String hello = Base64.getEncoder().encodeToString("你好 世界".getBytes(StandardCharsets.UTF_8));
        TencentApiRequest.tengxun_nlp_texttranslate("zh", "en", "今天 天气好", text("text"));
        TencentApiRequest.tengxun_nlp_imagetranslate("zh", "en", hello, image("image"));
        // Speech is given the language names "中文" and "英文" rather than codes, yet its expected
        // answer still carries the "[en]" tag.
        TencentApiRequest.tengxun_nlp_speechRanslate("中文", "英文", hello, image("speech"));
        LocalHosts.await(() -> got.size() == 3);
        assertEquals("[en] 今天 天气好", got.get("text"));
        assertEquals("[en] 你好 世界", got.get("image"));
        assertEquals("[en] 你好 世界", got.get("speech"));

        // With any other key, the signature that TencentAISignSort builds no longer matches, and
        // the request ends in onError with code 16389.
        TencentAISignSort.APP_KEY = "another key";
        TencentApiRequest.tengxun_nlp_texttranslate("zh", "en", "你好", text("refused"));
        LocalHosts.await(() -> got.containsKey("refused"));
        assertEquals("16389 sign invalid", got.get("refused"));
    }
}
