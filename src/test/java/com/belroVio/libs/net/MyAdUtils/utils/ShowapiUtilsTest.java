/*
 * Exercises the utility classes that fetch almanac, today-in-history, dream, constellation,
 * auspiciousness, translation and riddle data from Hosts.showapi, served here by the local server
 * that setUp obtains. Each test gives listeners that put a result or an error message into the got
 * map, then blocks in LocalHosts.await until the expected keys appear, because the callbacks
 * arrive asynchronously. Almanac answers are checked against the lunar calendar library, so the
 * served data must agree with Lunar for the same dates. The last test points Hosts.showapi at
 * paths under "down/" to check that a non-JSON answer reaches onError or is dropped, never thrown.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.bean.CrazyDreamBean;
import com.belroVio.libs.bean.LanguagePhotoBean;
import com.belroVio.libs.bean.LanguageTextBean;
import com.belroVio.libs.bean.LanguageVoiceBean;
import com.belroVio.libs.bean.MeasuringAuspiciousnessBean;
import com.belroVio.libs.bean.TodayHistoryBean;
import com.belroVio.libs.net.Hosts;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.welterel.app.LocalHosts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowapiUtilsTest {

    /**
     * JUnit builds a new instance for each test, so the map starts empty every time. await
     * conditions count keys, so a listener that writes twice under one key does not raise the
     * size.
     */
    private final Map<String, Object> got = new HashMap<>();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is kept for its url and its hits map, a count of requests per path, which the
        // error-page test reads.
        server = LocalHosts.point();
    }

    /**
     * The listener stores the response body under the given key on success, or the error message
     * under that same key on failure.
     */
    private AlmanacUtils.OnAlmanacResultListener almanacInto(String key) {
        return new AlmanacUtils.OnAlmanacResultListener() {
            @Override
            public void onError(String msg) {
                got.put(key, msg);
            }

            @Override
            public void onResult(AlmanacBean almanacBean, String time) {
                got.put(key, almanacBean.getShowapi_res_body());
            }
        };
    }

    @Test
    public void almanacOfTwoDatesIsTheLunarCalendarsAndIsCached() throws Exception {
        // Both entry points are asked, each with a yyyyMMdd date. The 春节 check below relies on
        // 20240210 being the lunar new year's day.
        AlmanacUtils.getAlmanacData("20240210", almanacInto("spring"));
        AlmanacUtils.getAlmanacData8564("20261217", almanacInto("winter"));
        LocalHosts.await(() -> got.size() == 2);
        // The same day is computed locally. The ganzhi field must contain its day stem-branch
        // followed by 日, and yi must equal the library's list joined with single spaces.
        Lunar spring = Solar.fromYmd(2024, 2, 10).getLunar();
        AlmanacBean body = (AlmanacBean) got.get("spring");
        assertTrue(body.getGanzhi().contains(spring.getDayInGanZhi() + "日"));
        assertTrue(body.getJieri().contains("春节"));
        assertEquals(String.join(" ", spring.getDayYi()), body.getYi());
        assertTrue(((AlmanacBean) got.get("winter")).getGanzhi().contains(Solar.fromYmd(2026, 12, 17).getLunar().getDayInGanZhi()));

        // Nothing listens on loopback port 1, so a network request would fail. The next answer
        // must come from a cache, and must come synchronously, since got is read without awaiting.
        Hosts.showapi = "http://127.0.0.1:1/";
        // Clearing got ensures that the "again" entry can come only from the cached call below.
        got.clear();
        AlmanacUtils.getAlmanacData("20240210", almanacInto("again"));
        assertEquals(body.getGanzhi(), ((AlmanacBean) got.get("again")).getGanzhi());
    }

    @Test
    public void historyListsTheEventsOfTheDay() throws Exception {
        TodayHistoryUtils.OnTodayHistoryResultListener listener = new TodayHistoryUtils.OnTodayHistoryResultListener() {
            @Override
            public void onResult(TodayHistoryBean bean) {
                // The key takes got.size at callback time (history0, history1, history2). That is
                // why each request is sent only after the previous one has been awaited.
                got.put("history" + got.size(), bean.getShowapi_res_body().getList());
            }

            @Override
            public void onError(String e) {
                got.put("error", e);
            }
        };
        TodayHistoryUtils.getTodayHistoryData("0101", listener);
        LocalHosts.await(() -> got.size() == 1);
        TodayHistoryUtils.getTodayHistoryData("0102", listener);
        LocalHosts.await(() -> got.size() == 2);
        java.util.List<TodayHistoryBean.EventBean> newYear = (java.util.List<TodayHistoryBean.EventBean>) got.get("history0");
        // 0101 yields two events, the first in 1912, and 0102 yields an empty list rather than an
        // error.
        assertEquals(2, newYear.size());
        assertEquals("1912", newYear.get(0).getYear());
        assertTrue(((java.util.List<?>) got.get("history1")).isEmpty());

        // without a date, today's
        TodayHistoryUtils.getTodayHistoryData(null, listener);
        LocalHosts.await(() -> got.size() == 3);
        assertTrue(got.containsKey("history2"));
        for (TodayHistoryBean.EventBean e : (java.util.List<TodayHistoryBean.EventBean>) got.get("history2")) {
            // Month and day are compared as unpadded numbers, for example "1/5", so getMonth and
            // getDay must not carry leading zeros. An empty list checks nothing.
            assertEquals(java.time.LocalDate.now().getMonthValue() + "/" + java.time.LocalDate.now().getDayOfMonth(), e.getMonth() + "/" + e.getDay());
        }
    }

    @Test
    public void dreamFoundByKeywordAndUnknownKeywordIsAnError() throws Exception {
        CrazyDreamUtils.OnCrazyDreamResultListener listener = new CrazyDreamUtils.OnCrazyDreamResultListener() {
            @Override
            public void onError(String msg) {
                got.put("error", msg);
            }

            @Override
            public void onResult(CrazyDreamBean bean, String keyWords) {
                // Results are keyed by the keyword passed back, and only the first list item's
                // title is kept.
                got.put(keyWords, bean.getShowapi_res_body().getList().get(0).getTitle());
            }
        };
        CrazyDreamUtils.getCrazyDreamData("下雨", listener);
        // An unknown keyword arrives through onError with a message containing 没有找到, under the
        // single "error" key.
        CrazyDreamUtils.getCrazyDreamData("宇宙飞船", listener);
        LocalHosts.await(() -> got.size() == 2);
        assertEquals("梦见下雨", got.get("下雨"));
        assertTrue(((String) got.get("error")).contains("没有找到"));
    }

    @Test
    public void fortuneOfASignForEachPeriod() throws Exception {
        // The sign key "shizi" is sent, and it must come back through getStar.
        ConstellationUtils.getConstellationData("shizi", new ConstellationUtils.OnConstellationResultListener() {
            @Override
            public void onError(String msg) {
                got.put("error", msg);
            }

            @Override
            public void onResult(ConstellationBean bean) {
                got.put("fortune", bean.getShowapi_res_body());
            }
        });
        LocalHosts.await(() -> !got.isEmpty());
        ConstellationBean.ShowapiResBodyBean body = (ConstellationBean.ShowapiResBodyBean) got.get("fortune");
        assertEquals("shizi", body.getStar());
        // The day's summary star must be at least 1, and the week, month, year and tomorrow
        // sections must all be present.
        assertTrue(body.getDay().getSummary_star() >= 1);
        assertTrue(body.getWeek() != null && body.getMonth() != null && body.getYear() != null && body.getTomorrow() != null);
    }

    @Test
    public void callerGivenPathAnswersItsBody() throws Exception {
        // Here the caller passes the full URL (Hosts.showapi plus a path) together with a
        // parameter name and value. The body is checked only through its string form.
        MeasuringAuspiciousnessUtils.getMeasuringAuspiciousnessData(Hosts.showapi + "1601-2", "keyWords", "鱼",
                new MeasuringAuspiciousnessUtils.OnMeasuringAuspiciousnessResultListener() {
                    @Override
                    public void onError(String msg) {
                        got.put("error", msg);
                    }

                    @Override
                    public void onResult(MeasuringAuspiciousnessBean bean) {
                        got.put("body", bean.getShowapi_res_body());
                    }
                });
        LocalHosts.await(() -> !got.isEmpty());
        assertTrue(String.valueOf(got.get("body")).contains("梦见鱼"));
    }

    /** Asks for the text, photo and voice translations; each answer or "error" lands in got. */
    private void translateAll() throws Exception {
        // The three requests go out together. Each writes a separate key with either its
        // translation or "error", so a size of 3 means all three have answered, one way or the
        // other.
        TranslationShowapiTencentUtils.getTextTranslation("你好", "zh", "en", new TranslationShowapiTencentUtils.OnTranslationTextResultListener() {
            @Override
            public void onResult(LanguageTextBean bean, String text) {
                got.put("text", bean.getShowapi_res_body().getResponse().getTargetText());
            }

            @Override
            public void onError() {
                got.put("text", "error");
            }
        });
        // Photo and voice send the same Base64 data, and the expected answers differ only in the
        // bracketed target language.
        String data = Base64.getEncoder().encodeToString("早上好".getBytes(StandardCharsets.UTF_8));
        TranslationShowapiTencentUtils.getPhotoTranslation("zh", "jp", data, new TranslationShowapiTencentUtils.OnTranslationVoicPhotoResultListener() {
            @Override
            public void onResult(LanguagePhotoBean bean) {
                // The photo answer nests its translation inside the first value of imageRecord.
                got.put("photo", bean.getShowapi_res_body().getResponse().getImageRecord().getValue().get(0).getTargetText());
            }

            @Override
            public void onError() {
                got.put("photo", "error");
            }
        });
        TranslationShowapiTencentUtils.getVoiceTranslation("zh", "kr", data, new TranslationShowapiTencentUtils.OnTranslationVoiceResultListener() {
            @Override
            public void onResult(LanguageVoiceBean bean) {
                got.put("voice", bean.getShowapi_res_body().getResponse().getTargetText());
            }

            @Override
            public void onError() {
                got.put("voice", "error");
            }
        });
        LocalHosts.await(() -> got.size() == 3);
    }

    @Test
    public void translationsOfTextPhotoAndVoice() throws Exception {
        // languageType is expected to list 16 entries.
        assertEquals(16, TranslationShowapiTencentUtils.languageType().size());
        translateAll();
        assertEquals("[en] 你好", got.get("text"));
        assertEquals("[jp] 早上好", got.get("photo"));
        assertEquals("[kr] 早上好", got.get("voice"));
    }

    /** An error page instead of JSON: each translation reports an error, and the riddle fetch drops it without a crash. */
    @Test
    public void errorPageIsAnErrorNotACrash() throws Exception {
        // Every request below now goes to a path under down/; the riddle request, for example, is
        // recorded in hits as down/1618-3.
        Hosts.showapi = server.url() + "down/";
        // getJok takes only a result callback, so all the test can check is that the callback
        // never runs.
        BrainTeasersUtils.getJok(bean -> got.put("riddle", bean));
        translateAll();
        assertEquals("error", got.get("text"));
        assertEquals("error", got.get("photo"));
        assertEquals("error", got.get("voice"));
        // translateAll has already awaited the translations; this waits until the riddle request
        // has reached the server.
        LocalHosts.await(() -> server.hits.containsKey("down/1618-3"));
        // the answer's way back to the main thread
        for (int i = 0; i < 10; i++) {
            // Ten rounds of a 50 ms sleep, each followed by running the main looper, give a late
            // callback about half a second to land before the check.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A missing "riddle" entry means getJok dropped the error page instead of delivering a
        // bean.
        assertFalse(got.containsKey("riddle"));
    }
}
